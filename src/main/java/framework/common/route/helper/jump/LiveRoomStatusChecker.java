/*
 * One shared object in front of routing and IM. Static helpers fetch the IM and logout providers
 * by route path. loginIm signs in to the Tencent IM SDK and translates its callback into
 * ImLoginCallback. The remaining methods read the live room manager's state or set up its float
 * window.
 */
package framework.common.route.helper.jump;

import android.app.Application;
import android.content.Context;

import com.lansator.needou.expose.router.provider.IMProvider;
import com.lansator.needou.expose.router.provider.LogoutProvider;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import core.common.feature.service.router.im.callback.ImLoginCallback;

import framework.router.core.launcher.instance.RouterSingleton;

import app.live.seconds.LiveRoomManager;

public class LiveRoomStatusChecker {

    private static final LiveRoomStatusChecker INSTANCE = new LiveRoomStatusChecker();

    private boolean inCall;
    private boolean inRoom;

    /**
     * The context is not used; every caller gets the same instance.
     */
    public static LiveRoomStatusChecker getInstance(Context context) {
        return INSTANCE;
    }

    public static IMProvider getIMProvider(Context context) {
        // The result of navigation for this path is cast directly to IMProvider.
        return (IMProvider) RouterSingleton.getRouter().build("/message/provider_im").navigation(context);
    }

    public static LogoutProvider getLogoutHelper(Context context) {
        return (LogoutProvider) RouterSingleton.getRouter().build("/message/login_out_provider").navigation(context);
    }

    /**
     * Signs the user in to IM with the signature the server gave.
     */
    public void loginIm(String userId, String userSig, ImLoginCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // A successful login carries no data, so the callback gets null.
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                // Errors are tagged with the source name "imsdk" together with the SDK's code and
                // description.
                callback.onError("imsdk", code, desc);
            }
        });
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

    public void start(Context context) {
        // The float window is set up on the application, so any context from the app works here.
        LiveRoomManager.getInstance().initFloatWindow((Application) context.getApplicationContext());
    }
}
