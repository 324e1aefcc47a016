package com.lansator.needou.message.mvp.ui.activity;

import app.message.di.DaggerComponent;
import core.module.common.message.contract.view.ChatEventTracker;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;

/**
 * Chat with one user: the conversation's messages from IM, a box to send a text, and the video
 * call button that starts the call-charge checks.
 */
@Route(path = "/message/c2c_chat")
public class ChatC2CActivity extends YiQiBaseActivity<MessagePresenter> implements ChatEventTracker {
    public String userId;
    public String userName;
    public String faceUrl;
    public int action;
    public String pageFrom;
    public long limitedTime;
    public String videoShowId;
    public String videoCover;
    public boolean isPopupShowing;
    public ChatMessages messages;
    private boolean callInProgress;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_chat_title)).setText(userName == null ? userId : userName);
        messages = new ChatMessages(findViewById(R.id.rv_messages), userId, null);
        EditText input = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> messages.send(input));
    }

    @Override
    protected void onResume() {
        super.onResume();
        messages.start();
    }

    @Override
    protected void onPause() {
        messages.stop();
        super.onPause();
    }

    public boolean isCallInProgress() {
        return callInProgress;
    }

    public void setCallInProgress(boolean callInProgress) {
        this.callInProgress = callInProgress;
    }

    @Override
    public void onResult(int requestCode, Object data) {
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void finishLoadMore() {
    }

    @Override
    public void killMyself() {
        finish();
    }
}
