package com.lansator.needou.expose.utils;

import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.expose.model.UserCache;

/**
 * Keeps a signed-in account as the app's login user.
 */
public class UserInfoUtils {

    public static void saveUserInfo(UserCache user) {
        LoginUserService.getInstance().saveLoginUserInfo(user);
    }
}
