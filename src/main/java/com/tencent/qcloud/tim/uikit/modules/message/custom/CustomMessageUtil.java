package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.google.gson.JsonObject;

/**
 * Wraps a custom message's data as the JSON the IM message carries: its type and its data as JSON text.
 */
public class CustomMessageUtil {
    public static String buildCustomMessage(int type, String customData) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("custom_data", customData);
        return message.toString();
    }
}
