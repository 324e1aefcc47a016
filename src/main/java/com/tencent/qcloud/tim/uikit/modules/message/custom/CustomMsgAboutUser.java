/*
 * Holds a mentioned user's id and name, the fields Gson writes for each entry of a
 * CustomMsgAitData's users.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * A user a text message mentions.
 */
public class CustomMsgAboutUser {
    private String userId;
    private String name;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
