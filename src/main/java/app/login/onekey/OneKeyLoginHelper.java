package app.login.onekey;

import com.netease.nis.quicklogin.QuickLogin;

/**
 * The one-tap login page of NetEase's quick login.
 */
public class OneKeyLoginHelper {
    private static final OneKeyLoginHelper INSTANCE = new OneKeyLoginHelper();

    public static OneKeyLoginHelper getInstance() {
        return INSTANCE;
    }

    public void quitLoginPage() {
        QuickLogin.getInstance().quitActivity();
    }
}
