/*
 * Gives MVP dialog fragments the same kind of start-up order and helpers as the base activity:
 * centred toasts, string lookup and one loading dialog kept in progressDialog. Events are
 * registered in onCreate and unregistered in onDestroy, so those two hooks bracket the fragment's
 * life, and initData runs only once the view exists. setIntent merges an intent's extras into the
 * arguments so the fragment can be started with intent-style data. onDestroy dismisses loading,
 * unregisters, releases the presenter and then sets released, which callers can poll through
 * isReleased.
 */
package com.lansator.needou.commonsdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import framework.router.core.launcher.instance.RouterSingleton;
import lib.ui.widget.dialog.loading.view.LoadingDialog;

/**
 * Base dialog fragment for MVP dialogs: injects the router extras, lets the subclass set up its
 * component and register its events, builds the view with initView and then runs initData. A
 * bottom-style dialog spans the screen width at the bottom.
 */
public abstract class YiQiBaseDialogFragment<P extends IPresenter> extends DialogFragment {
    @Nullable
    public P presenter;
    public LoadingDialog progressDialog;
    @Nullable
    public OnDismissListener dismissListener;
    /**
     * Becomes true only at the end of onDestroy and is never reset, so true means this instance is
     * finished.
     */
    public boolean released;

    public interface OnDismissListener {
        void onDismiss();
    }

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void setDismissListener(@Nullable OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Empty hook; unless a subclass overrides it, the value passed in is ignored.
     */
    public void setData(@Nullable Object data) {
    }

    public boolean isReleased() {
        return released;
    }

    public void setIntent(Intent intent) {
        // Existing arguments are kept and the extras are added over them, so an extra with the
        // same key replaces the earlier value. With no extras the arguments are still set, as an
        // empty bundle if there were none.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            arguments.putAll(extras);
        }
        setArguments(arguments);
    }

    /**
     * A subclass returns true to get the bottom, full-width placement applied in onStart.
     */
    public boolean isBottomStyle() {
        return false;
    }

    public void registerEvents() {
    }

    public void unregisterEvents() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterSingleton.getInstance().inject(this);
        setupFragmentComponent(ArmsUtils.obtainComponent(requireContext()));
        registerEvents();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then; a fragment used without a
        // dialog has a null window here and its layout is left alone.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (isBottomStyle() && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public String getStringRes(int resId) {
        return getResources().getString(resId);
    }

    public void showToast(@NonNull String msg) {
        Toaster.setGravity(Gravity.CENTER, 0, 0);
        Toaster.show(msg);
    }

    public void showLoading() {
        // Skips showing while the fragment is being removed or has no context.
        if (isRemoving() || getContext() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showWaitDialog(boolean show) {
        if (show) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * True only while a loading dialog has been built and is on screen.
     */
    public boolean isLoadingShown() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        // Unregistered before super.onDestroy, which pairs it with the registerEvents call in
        // onCreate.
        unregisterEvents();
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
        released = true;
    }
}
