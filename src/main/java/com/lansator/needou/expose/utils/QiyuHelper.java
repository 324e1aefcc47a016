package com.lansator.needou.expose.utils;

/**
 * The customer-service chat's view of the signed-in account.
 */
public class QiyuHelper {
    private static final QiyuHelper INSTANCE = new QiyuHelper();

    private String userId;

    public static QiyuHelper getsInstance() {
        return INSTANCE;
    }

    public void logout() {
        userId = null;
    }
}
