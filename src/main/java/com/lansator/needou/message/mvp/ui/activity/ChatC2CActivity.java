/*
 * Screen for a one-to-one chat that also drives paid calls with the other user. The video call
 * button asks the presenter for the call's charge, and onResult dispatches each answer by request
 * code: the charge opens a CallChargePopup, a status refresh only replaces chargeData, a started
 * call opens the call room, and a refusal shows its message and the top-up page. The static
 * helpers are the entry points for the popups and share chargeData and the callInProgress flag.
 */
package com.lansator.needou.message.mvp.ui.activity;

import app.message.di.DaggerComponent;
import core.module.common.message.contract.view.ChatEventTracker;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.module.core.ui.config.AppState;
import framework.common.route.helper.jump.AppRouter;
import lib.app.common.ui.dialog.TipDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.utils.PermissionUtils;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.expose.wdget.popup.CallChargePopup;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;
import com.lansator.needou.message.mvp.ui.popup.WebPopup;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomUserCardClickEvent;

import java.io.Serializable;

/**
 * Chat with one user: the conversation's messages from IM, a box to send a text, and the video
 * call button that starts the call-charge checks.
 */
@Route(path = "/message/c2c_chat")
public class ChatC2CActivity extends YiQiBaseActivity<MessagePresenter> implements ChatEventTracker {
    /**
     * Codes 0 and 1 share onResult with MessagePresenter's CALL_STARTED and CALL_REFUSED, so every
     * code must stay distinct or an answer is handled as the wrong kind.
     */
    public static final int REQUEST_CALL_CHARGE = 1;
    public static final int REQUEST_CALL_STATUS = 0;

    public String userId;
    public String userName;
    public String faceUrl;
    public int action;
    public String pageFrom;
    public long limitedTime;
    public String videoShowId;
    public String videoCover;
    public boolean isPopupShowing;
    /**
     * Built in initData; onResume, onPause and refreshMessages use it, so they rely on initData
     * having run first.
     */
    public ChatMessages messages;
    /**
     * Set by the charge answer and replaced on each status refresh; showChargePrompt reads its
     * price and source.
     */
    public CallChargeData chargeData;
    public CallChargePopup chargePopup;
    public MessagePopup chargePrompt;
    /**
     * Guards voice call requests: set when one is sent, cleared only when the started or refused
     * answer arrives.
     */
    private boolean callInProgress;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter with this activity as its view; every click handler and static
        // helper below reaches the server through it.
        DaggerComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_chat_title)).setText(userName == null ? userId : userName);
        messages = new ChatMessages(findViewById(R.id.rv_messages), userId);
        EditText input = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> messages.send(input));
        // Uses the plain charge code, so the answer opens the charge popup rather than only
        // updating chargeData.
        findViewById(R.id.btn_video_call).setOnClickListener(v -> presenter.requestCallCharge(REQUEST_CALL_CHARGE, userId));
        messages.adapter.setOnItemClickListener((view, event, position, msg) -> {
            CustomUserCardClickEvent click = (CustomUserCardClickEvent) event;
            // Only user-card clicks of type 2 open the profile, tagged with the c2cChat source;
            // the cast assumes every event from this adapter is a CustomUserCardClickEvent.
            if (click.type == 2) {
                AppRouter.openUserInfo(this, click.data.getUserId(), null, null, "c2cChat");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start runs after the base resume and stop before the base pause, so the message list is
        // active only between them.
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
        // Example: the video button sends code 1, so its CallChargeData lands here and a new popup
        // with its own CallChargeListener is shown on each such answer.
        if (requestCode == REQUEST_CALL_CHARGE) {
            chargeData = (CallChargeData) data;
            chargePopup = new CallChargePopup(this, chargeData);
            chargePopup.setOnClickCallListener(new CallChargeListener(this, chargePopup, chargeData));
            chargePopup.showPopupWindow();
        } else if (requestCode == REQUEST_CALL_STATUS) {
            chargeData = (CallChargeData) data;
        } else if (requestCode == MessagePresenter.CALL_STARTED) {
            // Both call answers clear the flag so startVoiceCall can send again; the data is the
            // call request's CallRoomInfo, handed to the call room as a Serializable with state
            // waiting.
            setCallInProgress(false);
            AppRouter.openC2cCallRoom(this, "waiting", "ImChat", (Serializable) data);
        } else if (requestCode == MessagePresenter.CALL_REFUSED) {
            setCallInProgress(false);
            // Here data is the refusal's message text; after it the top-up page opens as a web
            // popup with the isDialog query flag set.
            showToast(String.valueOf(data));
            new WebPopup(this, AppState.RouteConstants.CHARGE_WEB_ROUTE + "?isDialog=1", 0.6f).showPopupWindow();
        }
    }

    /**
     * Each presenterFor accessor returns this same presenter, letting code outside the class reach
     * it through the activity.
     */
    public static MessagePresenter presenterForFreeCallCheck(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForFreeCallStart(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForPermissionRequest(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForChargeDismiss(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForChargeRequest(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForVideoCheck(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForVideoRequest(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForVoiceCheck(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForVoiceStart(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForGoddessCallCheck(ChatC2CActivity activity) {
        return activity.presenter;
    }

    public static MessagePresenter presenterForGoddessCallStart(ChatC2CActivity activity) {
        return activity.presenter;
    }

    /** After the top-up page closes: the call's charge against the new balance. */
    public static void refreshAfterCharge(ChatC2CActivity activity) {
        // Uses the status code, so the new CallChargeData only replaces chargeData and no second
        // popup opens.
        activity.presenter.requestCallCharge(REQUEST_CALL_STATUS, activity.userId);
    }

    /** Asks the server for a voice call with the chat's user. */
    public static void startVoiceCall(ChatC2CActivity activity, String source) {
        // Repeated taps return here, so one request is sent until its answer clears the flag.
        if (activity.isCallInProgress()) {
            return;
        }
        activity.setCallInProgress(true);
        activity.presenter.sendCallRequest(MessagePresenter.CALL_STARTED, MessagePresenter.CALL_REFUSED, activity.userId, "voice", "c2c_call",
                source, "ImChat", "语音呼叫", null, null, null);
    }

    /** What the call will cost, before it is asked for; the title names a voice or a video call. */
    public static void showChargePrompt(ChatC2CActivity activity, String title) {
        MessagePopup prompt = new MessagePopup(activity);
        activity.chargePrompt = prompt;
        prompt.getTitleView().setText(title);
        // Reads chargeData, so this must follow a charge answer; a null chargeData throws here.
        prompt.getDescView().setText(activity.getString(R.string.call_charge_prompt, activity.chargeData.getPrice()));
        prompt.getConfirmView().setText(R.string.dialog_btn_confirm_call);
        prompt.getCancelView().setText(R.string.btn_cancel);
        prompt.getCancelView().setOnClickListener(v -> prompt.dismiss());
        prompt.getConfirmView().setOnClickListener(v -> {
            prompt.dismiss();
            // Only the exact voice-call title starts a voice call; any other title goes to
            // startVideoCall. In both cases the source is chargeData's from value.
            if (TextUtils.equals(title, "语音呼叫")) {
                startVoiceCall(activity, activity.chargeData.getFrom());
            } else {
                startVideoCall(activity, activity.chargeData.getFrom());
            }
        });
        prompt.showPopupWindow();
    }

    /** Asks for the camera and microphone, explaining why first when they aren't granted, then for the video call. */
    public static void startVideoCall(ChatC2CActivity activity, String source) {
        TipDialog dialog = new TipDialog(activity);
        VideoPermissionClick click = new VideoPermissionClick(activity, source, dialog);
        // When the check already passes, the explanation dialog is never shown and the handler
        // runs at once; the dialog is still built because the handler is constructed with it.
        if (PermissionUtils.checkPermission(3, activity)) {
            click.onSingleClick();
            return;
        }
        dialog.getTitleView().setText(R.string.call_video_permission_title);
        dialog.getDescView().setText(R.string.error_permission_video);
        dialog.getConfirmView().setText(R.string.dialog_btn_confirm_call);
        dialog.getCancelView().setText(R.string.btn_cancel);
        // Confirm runs the same handler as the granted path, so both routes go through
        // VideoPermissionClick.
        dialog.getConfirmView().setOnClickListener(click);
        dialog.getCancelView().setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void refreshMessages(ChatC2CActivity activity) {
        activity.messages.refresh();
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
