package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * A custom IM message as it is sent: its business type and its payload as JSON text.
 */
public class CustomMessage {
    public int type;
    public String custom_data;
}
