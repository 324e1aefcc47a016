// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMManager (a server SDK, not served in a usable form): keeps the signed-in
// IM user in this process; login sets it, logout clears it, each then answers onSuccess.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }
}
