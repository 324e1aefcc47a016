package com.lansator.needou.commonsdk.utils;

/**
 * The anti-fraud protection's view of the signed-in account.
 */
public class HTProtectHelper {
    private static String roleId;

    public static void logout() {
        roleId = null;
    }
}
