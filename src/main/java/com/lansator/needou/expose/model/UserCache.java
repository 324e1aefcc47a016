package com.lansator.needou.expose.model;

import com.lansator.needou.commonsdk.model.LoginUserInfo;

/**
 * The account a sign-in answers with: the signed-in user plus the verification states that decide
 * where sign-in goes next.
 */
public class UserCache extends LoginUserInfo {
    private int real_name_status;
    private boolean isRegisterOnlineTime;
    private String real_avatar;

    public int getReal_verify_status() {
        return getRealVerifyStatus();
    }

    public int getReal_name_status() {
        return real_name_status;
    }

    public boolean isRegisterOnlineTime() {
        return isRegisterOnlineTime;
    }

    public String getReal_avatar() {
        return real_avatar;
    }
}
