package com.lansator.needou.group.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.group.mvp.presenter.GroupPresenter;

/**
 * The type of the group screens that DaggerGroupComponent injects but that are not in the app:
 * no layout, nothing to set up.
 */
public abstract class GroupScreenActivity extends YiQiBaseActivity<GroupPresenter> {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
