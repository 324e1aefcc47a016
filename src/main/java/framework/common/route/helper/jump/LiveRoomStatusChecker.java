package framework.common.route.helper.jump;

import android.content.Context;

import com.lansator.needou.expose.router.provider.LogoutProvider;

import framework.router.core.launcher.instance.RouterSingleton;

import app.live.seconds.LiveRoomManager;

public class LiveRoomStatusChecker {

    private static final LiveRoomStatusChecker INSTANCE = new LiveRoomStatusChecker();

    private boolean inCall;
    private boolean inRoom;

    public static LiveRoomStatusChecker getInstance(Context context) {
        return INSTANCE;
    }

    public static LogoutProvider getLogoutHelper(Context context) {
        return (LogoutProvider) RouterSingleton.getRouter().build("/message/login_out_provider").navigation(context);
    }

    public boolean isInitialized() {
        return LiveRoomManager.getInstance().isInitialized();
    }

    public boolean isInCall() {
        return inCall;
    }

    public boolean isInRoom() {
        return inRoom;
    }
}
