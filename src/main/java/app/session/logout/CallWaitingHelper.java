/*
 * After a match, startWaiting sets the call state on the live room manager, starts the match wait
 * timer and rings only when this side answers; init must run first or timerManager is still null.
 */
package app.session.logout;

import android.content.Context;

import app.live.seconds.LiveRoomManager;

import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;

/**
 * 匹配成功后等待接通：开始等待计时，需要接听的一方响铃
 */
public class CallWaitingHelper {
    public final Context context;
    public CallTimerManager timerManager;

    public CallWaitingHelper(Context context) {
        this.context = context;
    }

    public void init() {
        timerManager = CallTimerManager.getInstance();
    }

    public void startWaiting(String callType, String callMode, String state, CallRoomInfo info) {
        LiveRoomManager.getInstance().setCallState(state);
        timerManager.startMatchWaitTimer();
        if (info.isAnswer()) {
            timerManager.playRingtone(context);
        }
    }
}
