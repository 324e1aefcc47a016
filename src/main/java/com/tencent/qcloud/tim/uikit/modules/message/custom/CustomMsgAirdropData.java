package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * An airdrop carried in a custom IM message: its kind, who sent it, when it can be grabbed and who may grab it.
 */
public class CustomMsgAirdropData {
    public String type;
    public String senderId;
    public String senderName;
    public String sendAvatarUrl;
    public long grabAt;
    public String realVerify;
    public String sex;

    public String getType() {
        return type;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSendAvatarUrl() {
        return sendAvatarUrl;
    }

    public long getGrabAt() {
        return grabAt;
    }

    public String getRealVerify() {
        return realVerify;
    }

    public String getSex() {
        return sex;
    }
}
