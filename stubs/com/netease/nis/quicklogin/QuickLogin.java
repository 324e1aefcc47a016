// Stand-in for NetEase's one-tap login SDK (a sign-in service, not rebuilt): its login screen never opens here, so there is none to quit.
package com.netease.nis.quicklogin;

public class QuickLogin {

    private static final QuickLogin INSTANCE = new QuickLogin();

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void quitActivity() {
    }
}
