package com.lansator.needou.expose.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.expose.model.UserCache;

/**
 * Keeps the signed-in user's figures that the server sent back.
 */
public class UserInfoUtils {

    public static void saveUserInfo(UserCache user) {
        if (user == null) {
            return;
        }
        Gson gson = new Gson();
        JsonObject info = gson.toJsonTree(LoginUserService.getInstance().getLoginUerInfo()).getAsJsonObject();
        JsonObject fresh = gson.toJsonTree(user).getAsJsonObject();
        for (String key : fresh.keySet()) {
            info.add(key, fresh.get(key));
        }
        LoginUserService.getInstance().saveLoginUserInfo(gson.fromJson(info, LoginUserInfo.class));
    }
}
