/*
 * Gives MVP activities a fixed start-up order and shared helpers: a toolbar up arrow that acts as
 * back, string lookup, centred toasts and one reusable loading dialog. The dialog is built on the
 * first showLoading and kept in progressDialog, and showWaitDialog and hideLoading lead to the
 * same show and dismiss pair. On destroy the dialog is dismissed first, then the presenter's
 * onDestroy runs and the field is cleared.
 */
package com.lansator.needou.commonsdk.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import framework.router.core.launcher.instance.RouterSingleton;
import lib.ui.widget.dialog.loading.view.LoadingDialog;

/**
 * Base activity for MVP screens: injects the router extras, lets the subclass set up its
 * component, shows the layout it names and then runs initData. The presenter is released in
 * onDestroy.
 */
public abstract class YiQiBaseActivity<P extends IPresenter> extends AppCompatActivity {
    /**
     * Left for the subclass to set; onDestroy skips the release when it is still null.
     */
    @Nullable
    public P presenter;
    public LoadingDialog progressDialog;

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setupActivityComponent and initData, so injected values are already in the
        // fields when those run.
        RouterSingleton.getInstance().inject(this);
        setupActivityComponent(ArmsUtils.obtainComponent(this));
        int layoutId = getLayoutId(savedInstanceState);
        // A subclass that returns 0 gets no content view here and has to set its own.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initData(savedInstanceState);
    }

    public void initToolbar(boolean showBack, String title) {
        setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow reports android.R.id.home; it is handled as back, and
        // returning true stops further handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public String getStringRes(int resId) {
        return getResources().getString(resId);
    }

    public void showToast(@NonNull String msg) {
        Toaster.setGravity(Gravity.CENTER, 0, 0);
        Toaster.show(msg);
    }

    public void showLoading() {
        // Nothing is built or shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        // Further calls while the dialog is already showing do nothing, so only one dialog is ever
        // on screen.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showWaitDialog(boolean show) {
        if (show) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to an activity that
        // is going away.
        dismissLoading();
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
    }
}
