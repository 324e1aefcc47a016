package com.lansator.needou.index.mvp.model.entity;

/**
 * An entry of a home page of users.
 */
public class UserNearBean {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
