/*
 * A sign-in dialog: its sign button asks the presenter to sign in, and its close button just
 * dismisses it. When the presenter reports EVENT_SIGNED_IN through handleEvent, the dialog shows a
 * toast and dismisses itself. initView must run before initData, which sets the listener on the
 * button that initView found.
 */
package com.lansator.needou.trend.mvp.ui.fragment;

import core.common.module.trend.di.component.DaggerMainComponent;
import lib.app.module.trend.contract.view.BannerTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.trend.R;
import com.lansator.needou.trend.mvp.presenter.TrendPresenter;

/**
 * The daily sign-in dialog: signs the user in for today on the server, or closes.
 */
@Route(path = "/user/user_sign")
public class UserSignDialogFragment extends YiQiBaseDialogFragment<TrendPresenter> implements BannerTracker {
    /**
     * Found in initView and given its click listener in initData.
     */
    public TextView signButton;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection that sets presenter, with this dialog as its view.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_user_sign, container, false);
        signButton = rootView.findViewById(R.id.btn_sign);
        // Closing sends no request to the presenter.
        rootView.findViewById(R.id.btn_sign_close).setOnClickListener(v -> dismiss());
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        signButton.setOnClickListener(v -> {
            // With no presenter a tap does nothing.
            if (presenter != null) {
                presenter.signIn();
            }
        });
    }

    @Override
    public void handleEvent(int event, Object data) {
        // Any other event is ignored and the dialog stays open.
        if (event == TrendPresenter.EVENT_SIGNED_IN) {
            showToast(getStringRes(R.string.trend_signed_in));
            dismiss();
        }
    }

    @Override
    public void closePage() {
        // A close request from the presenter side dismisses the dialog as well.
        dismiss();
    }
}
