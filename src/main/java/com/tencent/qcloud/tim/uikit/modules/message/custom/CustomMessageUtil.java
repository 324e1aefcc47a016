package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Wraps a custom message's data as the JSON the IM message carries: its type and its data.
 */
public class CustomMessageUtil {
    public static String buildCustomMessage(int type, String customData) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("custom_data", JsonParser.parseString(customData));
        return message.toString();
    }
}
