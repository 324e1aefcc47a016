/*
 * Keeps the hot-group list on the device as one JSON string under a fixed key in ChatSettings, and
 * reads it back. Reading before anything has been stored gives null, not an empty list.
 */
package com.lansator.needou.group.mvp.model.entity;

import android.content.Context;

import app.settings.ChatSettings;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * The last hot-group page kept on the device, shown before the server answers.
 */
public class CacheGroupProvide {
    private static final String KEY_GROUP_HOT = "cache_group_hot";

    public static List<GroupHotBean> getGroupHot(Context context) {
        String json = ChatSettings.getString(context, KEY_GROUP_HOT);
        // Gson parses an array, which Arrays.asList wraps as a fixed-size list; calling add or
        // remove on the result throws UnsupportedOperationException.
        return json == null ? null : Arrays.asList(new Gson().fromJson(json, GroupHotBean[].class));
    }

    public static void cacheGroupHot(Context context, List<GroupHotBean> groups) {
        ChatSettings.putString(context, KEY_GROUP_HOT, new Gson().toJson(groups));
    }
}
