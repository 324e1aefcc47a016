package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Payload of a greeting with a link: the note the message list shows for the conversation and
 * whether it was a chat-up.
 */
public class CustomMsgHandLinkTextData {
    public String messagePageNote;
    public int isChatUp;
}
