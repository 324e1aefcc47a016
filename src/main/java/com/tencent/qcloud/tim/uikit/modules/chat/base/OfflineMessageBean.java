package com.tencent.qcloud.tim.uikit.modules.chat.base;

/**
 * What an offline push of a message shows: its content and who sent it.
 */
public class OfflineMessageBean {
    public String content;
    public String sender;
    public String nickname;
    public String faceUrl;
}
