package com.lansator.needou.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lansator.needou.R;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;

import framework.router.core.launcher.instance.RouterSingleton;

/**
 * The launcher: shows the app's name and hands over to the main screen.
 */
public class SplashActivity extends YiQiBaseActivity<IPresenter> {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RouterSingleton.getRouter().build("/app/main").navigation(this);
        finish();
    }
}
