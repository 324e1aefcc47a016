package com.lansator.needou.expose.model;

/**
 * The signed-in user's own figures the server sends back to refresh the local copy.
 */
public class UserCache {
    private String id;
    private String nickname;
    private String avatar;
    private int sex;
    private double gold;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public double getGold() {
        return gold;
    }
}
