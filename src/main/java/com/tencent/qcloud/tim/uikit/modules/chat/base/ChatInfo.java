package com.tencent.qcloud.tim.uikit.modules.chat.base;

/**
 * The chat a screen is in: the peer's or group's id, its name and face.
 */
public class ChatInfo {
    private String id;
    private String chatName;
    private String faceUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getChatName() {
        return chatName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
