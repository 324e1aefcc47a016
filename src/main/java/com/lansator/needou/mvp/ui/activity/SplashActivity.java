/*
 * Requests the IM config for this app version as soon as the screen starts, then opens the main
 * tabs and finishes, whatever the answer. Only a reply with code 0 and non-null data is applied to
 * the local config. Errors and other codes go straight to the main screen with the config that is
 * already stored.
 */
package com.lansator.needou.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lansator.needou.R;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.mvp.model.api.Api;

import app.settings.ActivityDelegate;
import framework.common.route.helper.jump.AppRouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher: shows the app's name while it fetches the server's IM config into the local config
 * cache, then hands over to the main screen on the config's home page, with or without a fresh
 * config.
 */
public class SplashActivity extends YiQiBaseActivity<IPresenter> {
    private Api api;
    private Disposable request;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        api = appComponent.repositoryManager().obtainRetrofitService(Api.class);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        request = api.imConfig(ActivityDelegate.getVersion(this), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A code other than 0, or missing data, leaves the stored config as it was.
                    if (response.getCode() == 0 && response.getData() != null) {
                        ActivityDelegate.applyConfig(this, response.getData());
                    }
                    openMain();
                }, error -> openMain());
    }

    private void openMain() {
        // The home tab is read after applyConfig, so a fresh config can change which tab opens.
        // Finishing keeps the splash screen out of the back stack.
        AppRouter.openMainTabDefault(this, ActivityDelegate.getHomePageSelect(this));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing drops a reply that arrives after the screen is destroyed, so openMain does not
        // run afterwards.
        request.dispose();
        super.onDestroy();
    }
}
