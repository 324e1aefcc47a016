package com.lansator.needou.commonsdk.model;

/**
 * The signed-in user's account as the server returns it.
 */
public class LoginUserInfo {
    private String id;
    private String token;
    private String nickname;
    private int sex;
    private Boolean feedTagShow;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public Boolean getFeedTagShow() {
        return feedTagShow;
    }
}
