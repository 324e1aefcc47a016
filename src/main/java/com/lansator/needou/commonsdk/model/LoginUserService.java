/*
 * Stores the signed-in user's record as Gson JSON in the private "login_user" preferences and
 * answers questions about it. Every getter reads and parses the stored JSON again, so values
 * follow the latest save. Setters that change one field load the whole record, change it and write
 * it back. The same preference file also holds a running gift total and two flags, which
 * clearLoginUserInfo leaves in place.
 */
package com.lansator.needou.commonsdk.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;

/**
 * The signed-in user, kept in shared preferences as JSON; an empty LoginUserInfo stands for no
 * user.
 */
public class LoginUserService {
    private static final LoginUserService INSTANCE = new LoginUserService();
    private static final String SP_NAME = "login_user";
    private static final String KEY_USER = "login_user_info";

    public static LoginUserService getInstance() {
        return INSTANCE;
    }

    public LoginUserInfo getLoginUerInfo() {
        String json = BaseApplication.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_USER, null);
        // A missing or empty entry skips parsing, and a null from Gson also falls through to a
        // fresh empty LoginUserInfo, so callers never get null.
        LoginUserInfo info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginUserInfo.class);
        return info == null ? new LoginUserInfo() : info;
    }

    public String getId() {
        return getLoginUerInfo().getId();
    }

    public boolean isSelf(String userId) {
        // A null or empty id is never self, even when no user is saved.
        return !TextUtils.isEmpty(userId) && userId.equals(getId());
    }

    public String getNickname() {
        return getLoginUerInfo().getNickname();
    }

    public String getCity() {
        return getLoginUerInfo().getCity();
    }

    public int getSex() {
        return getLoginUerInfo().getSex();
    }

    public String getAvatar() {
        return getLoginUerInfo().getAvatar();
    }

    public void saveLoginUserInfo(LoginUserInfo info) {
        // Replaces the whole stored record; apply updates the in-memory preferences at once and
        // writes to disk later, so the next read already sees it.
        BaseApplication.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_USER, new Gson().toJson(info)).apply();
    }

    public boolean isPayUser() {
        return getLoginUerInfo().isPayUser();
    }

    public void setPayUser(boolean payUser) {
        // The read returns a freshly parsed copy, so the change persists only through the save
        // below.
        LoginUserInfo info = getLoginUerInfo();
        info.setPayUser(payUser);
        saveLoginUserInfo(info);
    }

    public void clearLoginUserInfo() {
        // Removes only the user entry; the gift total and the flags under other keys remain.
        BaseApplication.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(KEY_USER).apply();
    }

    /**
     * Sex 1 is a man, 2 a woman.
     */
    public boolean isMale() {
        return getSex() == 1;
    }

    public String getToken() {
        return getLoginUerInfo().getToken();
    }

    private static final String KEY_SEND_GIFT_SUM = "send_gift_sum";

    public long getGold() {
        return getLoginUerInfo().getGold();
    }

    public int getCompleteProgress() {
        return getLoginUerInfo().getCompleteProgress();
    }

    public String getGroupId() {
        return getLoginUerInfo().getGroupId();
    }

    public boolean isHasGroup() {
        // A null or empty group id counts as no group.
        return !TextUtils.isEmpty(getGroupId());
    }

    public long getSendGiftSum() {
        // Kept under its own key beside the user JSON; 0 until first set.
        return BaseApplication.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(KEY_SEND_GIFT_SUM, 0L);
    }

    public void setSendGiftSum(long sum) {
        BaseApplication.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(KEY_SEND_GIFT_SUM, sum).apply();
    }

    /**
     * Whether giving this much more would pass the spending limit the server set for the user; no
     * limit (0) never does.
     */
    public boolean isShowFZP(long amount, int price) {
        // Strictly greater: with a limit of 1000 and 900 already sent, amount 100 gives false
        // (1000) and 101 gives true.
        long limit = getLoginUerInfo().getFzpLimit();
        return limit > 0 && getSendGiftSum() + amount > limit;
    }

    public void setGold(long gold) {
        LoginUserInfo info = getLoginUerInfo();
        info.setGold(gold);
        saveLoginUserInfo(info);
    }

    /**
     * The anti-fraud tips show when this cost takes the user's gift total to the account's tips
     * threshold; an account without a threshold never sees them.
     */
    public boolean isShowFZP(long cost, long price) {
        // Reaching the threshold counts: with 1000 and 900 sent, cost 100 gives true and 99 gives
        // false.
        long threshold = getLoginUerInfo().getFzpGold();
        return threshold > 0 && getSendGiftSum() + cost >= threshold;
    }

    public String getImSign() {
        return getLoginUerInfo().getImSign();
    }

    public void setAutoLogin(boolean autoLogin) {
        BaseApplication.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean("auto_login", autoLogin).apply();
    }

    public int getRealVerifyStatus() {
        return getLoginUerInfo().getRealVerifyStatus();
    }

    public boolean getAvatarsIsUnqualified() {
        return getLoginUerInfo().isAvatarsIsUnqualified();
    }

    public void setShowRandomVideoMatch(boolean show) {
        BaseApplication.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean("show_random_video_match", show).apply();
    }

    public int getOld() {
        return getLoginUerInfo().getOld();
    }
}
