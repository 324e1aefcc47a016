/*
 * Runs one side of a one-to-one call: onCreate fills the routed fields, shows a waiting layout for
 * the incoming call and waits for the user's choice. Answering records the room in the
 * LiveRoomManager singleton, logs into the room and swaps the content to the calling layout, while
 * refusing leaves and closes. The calling layout's controls change the manager's camera, mic and
 * speaker state, and each time read the new state back from the manager to redraw.
 */
package com.lansator.live.mvp.ui.activity.c2c;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.live.seconds.LiveRoomManager;
import framework.common.route.helper.jump.AppRouter;
import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.lansator.live.mvp.model.entity.GameListBean;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.uikit.call.CallWaitAnswerLayout;
import com.lansator.uikit.call.CallingLayout;

/**
 * The one-to-one call room: shows the call waiting to be answered; answering joins the call's
 * room and shows the call's controls, refusing or hanging up leaves it and closes the screen.
 */
@Route(path = "/live/live_c2c_call_room")
public class C2CCallRoomActivity extends AppCompatActivity {
    @Autowired(name = "action")
    public String action;
    @Autowired(name = "object")
    public CallRoomInfo roomInfo;
    @Autowired(name = "pageFrom")
    public String pageFrom;
    public CallWaitAnswerLayout waitLayout;
    public CallingLayout callingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before roomInfo is used, because the routed fields stay null until
        // inject runs.
        RouterSingleton.getInstance().inject(this);
        waitLayout = new CallWaitAnswerLayout(this);
        setContentView(waitLayout);
        waitLayout.bindCallRoomInfo(roomInfo);
        waitLayout.setOnClickAnswerListener(new CallWaitAnswerLayout.AnswerListener() {
            @Override
            public void onAnswer() {
                LiveRoomManager manager = LiveRoomManager.getInstance();
                // The room info is recorded with state calling and the caller's avatar before the
                // login, and the layout switch comes last.
                manager.setRoomInfo(roomInfo.getRoomId(), roomInfo.getCallType(), roomInfo.getCallMode(), "calling",
                        roomInfo.getCallUser().getAvatar(), roomInfo);
                joinRoom();
                showCalling();
            }

            @Override
            public void onRefuse() {
                LiveRoomManager.getInstance().leave();
                finish();
            }

            @Override
            public void onProfileClick() {
                // Opens the caller's profile with their id and avatar, an empty string in the
                // fourth place, and the page this screen came from.
                AppRouter.openUserInfo(C2CCallRoomActivity.this, roomInfo.getCallUser().getUserId(),
                        roomInfo.getCallUser().getAvatar(), "", pageFrom);
            }
        });
    }

    private void joinRoom() {
        // The login carries the room id, token, type and mode, plus this user's id and nickname.
        // The boolean is true only for call mode c2c_match, and putting the literal first makes a
        // null mode give false.
        LiveRoomManager.getInstance().loginRoom(new LoginParams(roomInfo.getRoomId(), roomInfo.getRoomToken(), roomInfo.getCallType(),
                roomInfo.getCallMode(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname()),
                "c2c_match".equals(roomInfo.getCallMode()), null);
    }

    private void showCalling() {
        LiveRoomManager manager = LiveRoomManager.getInstance();
        callingLayout = new CallingLayout(this);
        // Replacing the content takes the waiting layout off the screen.
        setContentView(callingLayout);
        callingLayout.bindCallInfo(roomInfo);
        // The mic state is passed negated, so the layout gets true when the mic is off.
        callingLayout.updateMicState(!manager.isMicEnabled());
        callingLayout.updateLoudspeakerState(manager.isSpeakerOn());
        // Only video calls get the call controls and camera state; any other type, including null,
        // shows the voice speaker state instead.
        if ("video".equals(roomInfo.getCallType())) {
            callingLayout.showCallControls();
            callingLayout.updateCameraTurnState(manager.isCameraEnabled());
            callingLayout.updateCameraFacing(manager.isFrontCamera());
        } else {
            callingLayout.updateVoiceLoudspeakerState(manager.isSpeakerOn());
        }
        callingLayout.setOnCallingClickListener(new CallingLayout.CallingListener() {
            @Override
            public void onMinimize() {
                // Minimizing does not leave the room: the manager's float mode is turned on and
                // only this screen closes.
                manager.setFloatEnabled(true);
                finish();
            }

            @Override
            public void onRecharge() {
                AppRouter.openRechargeGolds(C2CCallRoomActivity.this, pageFrom);
            }

            @Override
            public void onCloseClick() {
                manager.leave();
                finish();
            }

            @Override
            public void onCameraToggle() {
                // Each toggle flips the manager's state and then reads it back, so the layout
                // shows what the manager reports rather than the intended value.
                manager.enableCamera(!manager.isCameraEnabled());
                callingLayout.updateCameraTurnState(manager.isCameraEnabled());
            }

            @Override
            public void onCameraSwitch() {
                manager.switchFrontCamera(!manager.isFrontCamera());
                callingLayout.updateCameraFacing(manager.isFrontCamera());
            }

            @Override
            public void onMicToggle() {
                manager.enableMic(!manager.isMicEnabled());
                callingLayout.updateMicState(!manager.isMicEnabled());
            }

            @Override
            public void onLoudspeakerToggle() {
                manager.setBuiltInSpeakerOn(!manager.isSpeakerOn());
                callingLayout.updateLoudspeakerState(manager.isSpeakerOn());
                // Voice calls also refresh the second speaker indicator, matching what showCalling
                // set up.
                if (!"video".equals(roomInfo.getCallType())) {
                    callingLayout.updateVoiceLoudspeakerState(manager.isSpeakerOn());
                }
            }

            @Override
            public void onRetry() {
                // Retry repeats the same login with the same room info.
                joinRoom();
            }

            @Override
            public void onGameClick(GameListBean.ListGame game) {
            }
        });
    }
}
