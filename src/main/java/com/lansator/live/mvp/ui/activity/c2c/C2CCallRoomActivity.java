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
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.uikit.call.CallWaitAnswerLayout;

/**
 * The one-to-one call room: shows the call waiting to be answered; answering joins the call's
 * room, refusing or hanging up leaves it and closes the screen.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterSingleton.getInstance().inject(this);
        waitLayout = new CallWaitAnswerLayout(this);
        setContentView(waitLayout);
        waitLayout.bindCallRoomInfo(roomInfo);
        waitLayout.setOnClickAnswerListener(new CallWaitAnswerLayout.AnswerListener() {
            @Override
            public void onAnswer() {
                LiveRoomManager manager = LiveRoomManager.getInstance();
                manager.setRoomInfo(roomInfo.getRoomId(), roomInfo.getCallType(), roomInfo.getCallMode(), "calling",
                        roomInfo.getCallUser().getAvatar(), roomInfo);
                manager.loginRoom(new LoginParams(roomInfo.getRoomId(), roomInfo.getRoomToken(), roomInfo.getCallType(),
                        roomInfo.getCallMode(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname()),
                        "c2c_match".equals(roomInfo.getCallMode()), null);
            }

            @Override
            public void onRefuse() {
                LiveRoomManager.getInstance().leave();
                finish();
            }

            @Override
            public void onProfileClick() {
                AppRouter.openUserInfo(C2CCallRoomActivity.this, roomInfo.getCallUser().getUserId(),
                        roomInfo.getCallUser().getAvatar(), "", pageFrom);
            }
        });
    }
}
