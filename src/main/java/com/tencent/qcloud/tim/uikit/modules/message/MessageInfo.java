package com.tencent.qcloud.tim.uikit.modules.message;

/**
 * A chat message as the chat screens show it: its type, its custom data, the text that stands for
 * it and the object it was built from.
 */
public class MessageInfo {
    private int msgType;
    private String customData;
    private Object extra;
    private Object extraData;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
