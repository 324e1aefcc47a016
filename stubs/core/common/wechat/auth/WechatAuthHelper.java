// Stand-in for the app's WeChat sign-in over the WeChat SDK (a sign-in service, not rebuilt): WeChat isn't installed here, so an authorization comes back with no code and no state.
package core.common.wechat.auth;

import android.app.Activity;

public class WechatAuthHelper {

    public interface AuthCallback {
        void onResult(String code, String state);
    }

    public WechatAuthHelper(Activity activity) {
    }

    public void authorize(String state, AuthCallback callback) {
        callback.onResult(null, null);
    }

    public void release() {
    }
}
