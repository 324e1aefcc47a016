/*
 * Base fragment for an MVP-style screen. In onCreate it fills router-injected fields, then passes
 * the activity's app component to setupFragmentComponent so a subclass can build its presenter.
 * View creation runs onCreateView → createView → initView, and onViewCreated then calls initData.
 * It lazily builds one loading dialog and one tip dialog; both are closed in onDestroyView, where
 * the presenter is also destroyed and dropped. Resume tracking feeds onFirstResume, and hide/show
 * transactions map to onVisible/onInvisible.
 */
package com.lansator.needou.commonsdk.base;

import lib.common.base.log.LogUtils;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import framework.router.core.launcher.instance.RouterSingleton;
import lib.ui.widget.dialog.loading.view.LoadingDialog;
import lib.ui.widget.dialog.loading.view.TipDialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.toast.Toaster;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class YiQiBaseFragment<P extends IPresenter> extends Fragment implements FragmentLifecycleable, IFragment {
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a late subscriber
     * still sees the current lifecycle stage; lifecycle() returns this subject.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    @Nullable
    public P presenter;
    public TipDialog tipDialog;
    public LoadingDialog progressDialog;
    /**
     * 缓存读取
     */
    public Cache<String, Object> cache;

    /**
     * Toast提示语
     */
    public void showToast(String str) {
        // Gravity is a static Toaster setting reapplied on every call, so each toast here shows
        // centered with zero offset.
        Toaster.setGravity(Gravity.CENTER, 0, 0);
        Toaster.show(str);
    }

    /**
     * 根据id获取字符串
     */
    public String getStringById(int resId) {
        // A detached fragment has no context, and getResources() would throw
        // IllegalStateException, so the error is logged and an empty string returned.
        if (getContext() == null) {
            LogUtils.logError("getStringById 上下文为空");
            return "";
        }
        return getResources().getString(resId);
    }

    public void showLoading() {
        showLoadingDialog(true);
    }

    /**
     * 显示提示框
     * <br/>
     * 点击外面和返回键  dismiss
     */
    public void showLoadingDialog(boolean dismiss) {
        // Nothing is shown while the fragment is being removed or is detached, so no dialog is
        // built on a null context.
        if (isRemoving() || getContext() == null) {
            return;
        }
        // Cancelability is set only when the dialog is first built. A later call with a different
        // flag keeps the old setting until onDestroyView discards the dialog.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext());
            progressDialog.setCancelable(dismiss);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 获取 Cache
     */
    @NonNull
    @Override
    public synchronized Cache<String, Object> getCache() {
        // Synchronized lazy build from the activity's app component, using the FRAGMENT cache
        // type. On the first call getActivity() must be non-null.
        if (cache == null) {
            cache = ArmsUtils.obtainComponent(getActivity()).cacheFactory()
                    .build(CacheType.FRAGMENT);
        }
        return cache;
    }

    /**
     * 隐藏提示框
     */
    public void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setupFragmentComponent, so router-supplied fields are already set
        // when the subclass wires its dependencies.
        RouterSingleton.getInstance().inject(this);
        setupFragmentComponent(ArmsUtils.obtainComponent(getActivity()));
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    /**
     * The default returns null, meaning no view. The fragment then never gets onViewCreated, so
     * initData is not called either.
     */
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The tip dialog is only closed and kept. The loading dialog is nulled only if it was
        // showing; the next showLoadingDialog then builds a new one.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroyView();
        // The presenter is destroyed after super.onDestroyView(), and the field stays null until a
        // subclass assigns it again. setupFragmentComponent runs only from onCreate.
        if (presenter != null)
            presenter.onDestroy();
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed is true only between onResume and onPause.
        resumed = false;
    }

    /**
     * Stays true until the end of the first onResume.
     */
    public boolean firstResume = true;

    public boolean resumed = false;

    public void onFirstResume(boolean firstResume ){

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the flag is true only the first time. Example: first onResume
        // passes true; after onPause, the next onResume passes false.
        onFirstResume(firstResume);
        firstResume = false;
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    /**
     * Final, so subclasses cannot swap the subject that lifecycle-bound subscriptions listen to.
     */
    @Override
    public final @NonNull
    Subject<FragmentEvent> lifecycle() {
        return lifecycleSubject;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Shows a short tip that closes itself. Unlike the loading dialog, cancelability is applied on
     * every call, not only when the dialog is built.
     */
    public void showTip(boolean cancelable) {
        if (isRemoving() || getContext() == null) {
            return;
        }
        if (tipDialog == null) {
            tipDialog = new TipDialog(getContext());
        }
        tipDialog.setTipCancelable(cancelable);
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
        // Dismisses after 1000 ms. A no-argument Handler binds to the calling thread's Looper, so
        // this must run on a Looper thread. Dismissal is skipped if the fragment is being removed
        // by then; once its view is destroyed the tip is closed already, and dismissing it again
        // does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isRemoving()) {
                    tipDialog.dismiss();
                }
            }
        }, 1000);

    }

    /**
     * Hook called once from onCreate with the activity's app component; empty by default.
     */
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onInitUiCompletion() {
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only on hide/show transactions, not on pause or resume, so onVisible/onInvisible
        // and onResume track different events.
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }
}
