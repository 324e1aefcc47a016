/*
 * Builds the JSON text that custom messages carry. buildCustomMessage puts the type number and the
 * data string side by side, under the keys type and custom_data. The mention builders fill a
 * CustomMsgAitData, turn it into JSON with Gson and wrap that under type 4352.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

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

    public static String buildTextAitMessage(String text, String groupId, List<CustomMsgAboutUser> users) {
        // Keeps only the wrapped JSON string and drops the payload object it came from.
        return buildTextPrivateMessage(text, groupId, users).toUsers;
    }

    public static CustomMsgAitData buildTextPrivateMessage(String text, String groupId, List<CustomMsgAboutUser> users) {
        CustomMsgAitData data = new CustomMsgAitData();
        data.text = text;
        data.groupId = groupId;
        data.users = users;
        // Gson skips toUsers because it is transient, so the wrapped JSON holds only text, groupId
        // and users.
        data.toUsers = buildCustomMessage(4352, new Gson().toJson(data));
        return data;
    }
}
