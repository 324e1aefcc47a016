package com.tencent.qcloud.tim.uikit.modules.message;

/**
 * Builds the chat screens' messages.
 */
public class MessageInfoUtil {
    public static MessageInfo buildCustomMessage(int msgType, String data, String description) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(msgType);
        info.setCustomData(data);
        info.setExtra(description);
        return info;
    }
}
