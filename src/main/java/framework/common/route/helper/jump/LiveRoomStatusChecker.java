package framework.common.route.helper.jump;

import android.content.Context;

import com.lansator.needou.expose.router.provider.IMProvider;
import com.lansator.needou.expose.router.provider.LogoutProvider;

import framework.router.core.launcher.instance.RouterSingleton;

public class LiveRoomStatusChecker {

    private static final LiveRoomStatusChecker INSTANCE = new LiveRoomStatusChecker();

    private boolean initialized;
    private boolean inCall;
    private boolean inRoom;

    public static LiveRoomStatusChecker getInstance(Context context) {
        return INSTANCE;
    }

    public static LogoutProvider getLogoutHelper(Context context) {
        return (LogoutProvider) RouterSingleton.getRouter().build("/message/login_out_provider").navigation(context);
    }

    public static IMProvider getIMProvider(Context context) {
        return RouterSingleton.getInstance().navigation(IMProvider.class);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isInCall() {
        return inCall;
    }

    public boolean isInRoom() {
        return inRoom;
    }
}
