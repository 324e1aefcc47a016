/*
 * Dialog for typing a short text that a caller then handles. When set up, it wires close and
 * cancel to dismiss, keeps a counter showing the current length of the input, focuses the input
 * and raises the soft keyboard. The send button passes the input view to a listener the caller
 * registers with setOnSendClick, and the dialog does not read or clear the text itself. onStart
 * turns the window into an undimmed, full-screen, centered window with a fade-style animation, and
 * dismiss always hides the keyboard first. The other ChatEventTracker callbacks have empty bodies
 * here.
 */
package com.lansator.needou.message.mvp.ui.popup;

import com.jess.arms.di.component.AppComponent;
import common.core.ui.base.listener.SingleClickListener;
import core.module.common.message.contract.view.ChatEventTracker;
import app.message.di.DaggerComponent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.message.R;
import com.lansator.needou.message.databinding.DialogFragmentAddCommendBinding;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;

@Route(path = "/message/add_commend_dialog_fragment")
public class AddRecommendDialogFragment extends YiQiBaseDialogFragment<MessagePresenter> implements ChatEventTracker {
    /**
     * Set in initView; initData and dismiss use it without a null check, so they rely on initView
     * having run first.
     */
    public DialogFragmentAddCommendBinding binding;
    /**
     * Optional; while it is null, tapping send does nothing.
     */
    public View.OnClickListener sendClickListener;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.closeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                dismiss();
            }
        });

        binding.cancelButton.setOnClickListener(view -> dismiss());

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length of the whole current text, not the size of this change; for
                // example, typing "abc" shows "3". Adding "" turns the int into a string.
                binding.countText.setText(binding.contentEdit.getText().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus must be on the EditText before showSoftInput, so the keyboard is tied to this
        // field.
        binding.contentEdit.requestFocus();
        KeyboardUtils.showSoftInput(binding.contentEdit);

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != sendClickListener) {
                    // The EditText, not the clicked button, is passed as the View, so the listener
                    // can cast it and read what was typed.
                    sendClickListener.onClick(binding.contentEdit);
                }
            }
        });
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter, passing this dialog as the view it reports back to.
        DaggerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentAddCommendBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away, since it was raised in initData and
        // would otherwise stay open.
        KeyboardUtils.hideSoftInput(binding.getRoot());
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes are made in onStart because the dialog and its window exist by then;
        // either can still be null, so both are checked.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams wl = window.getAttributes();
                // A dim of 0 leaves the screen behind uncovered, even though the window fills the
                // whole screen.
                window.setDimAmount(0.0f);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.AlphaDialog_Animation);
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The width and height changes to wl only take effect once the attributes are
                // written back.
                window.setAttributes(wl);
            }
        }
    }

    public void setOnSendClick(View.OnClickListener listener) {
        this.sendClickListener = listener;
    }

    @Override
    public void showToast(@NonNull String message) {

    }

    @Override
    public String getStringRes(int resId) {
        return null;
    }

    @Override
    public void showWaitDialog(boolean isShow) {

    }

    @Override
    public void onResult(int requestCode, Object result) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    public void onEvent(@androidx.annotation.Nullable Object event) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }
}
