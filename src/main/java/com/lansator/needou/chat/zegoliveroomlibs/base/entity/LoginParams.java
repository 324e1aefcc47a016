/*
 * Immutable bundle of the six strings needed to log in to a room. Every field is final and set
 * once in the constructor, and nothing is checked, so null or empty values pass through.
 */
package com.lansator.needou.chat.zegoliveroomlibs.base.entity;

/**
 * 登录房间参数
 */
public class LoginParams {
    private final String roomId;
    private final String roomToken;
    private final String roomType;
    private final String roomMode;
    private final String userId;
    private final String userName;

    /**
     * All six parameters are Strings, so swapping two still compiles; keep the order roomId,
     * roomToken, roomType, roomMode, userId, userName.
     */
    public LoginParams(String roomId, String roomToken, String roomType, String roomMode, String userId, String userName) {
        this.roomId = roomId;
        this.roomToken = roomToken;
        this.roomType = roomType;
        this.roomMode = roomMode;
        this.userId = userId;
        this.userName = userName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRoomMode() {
        return roomMode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
