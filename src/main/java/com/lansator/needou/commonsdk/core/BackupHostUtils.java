/*
 * Keeps the list of switchable host groups (service, H5 and image hosts) and the group in use.
 * Both are cached in static fields and persisted as Gson JSON in shared preferences under
 * "host_group" and "onUseHost". Reads load lazily on first access and fall back to the single
 * built-in default group when nothing valid is stored. setCurrentHost updates memory and storage
 * together; passing null clears the stored entry and uses the default.
 */
package com.lansator.needou.commonsdk.core;

import com.google.gson.reflect.TypeToken;
import app.base.common.app.AppContextHolder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lansator.needou.commonsdk.utils.SPHelper;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class BackupHostUtils {
    /**
     * Gson uses these field names as JSON keys, so renaming one makes stored JSON no longer fill
     * that field.
     */
    public static class HostGroup {
        public String serviceHost;
        public String H5Host;
        public String imageHost;

        public HostGroup(@NonNull String serviceHost, @NonNull String h5Host, @NonNull String imageHost) {
            this.serviceHost = serviceHost;
            this.H5Host = h5Host;
            this.imageHost = imageHost;
        }

        /**
         * This overloads rather than overrides equals(Object), so field comparison applies only
         * where the static argument type is HostGroup, as in isDefaultHost.
         */
        public boolean equals(@Nullable HostGroup other) {
            if (other == null) {
                return false;
            }
            if (other == this) {
                return true;
            }
            // TextUtils.equals treats two nulls as equal.
            return TextUtils.equals(other.serviceHost, this.serviceHost)
                    && TextUtils.equals(other.H5Host, this.H5Host)
                    && TextUtils.equals(other.imageHost, this.imageHost);
        }
    }

    public static final HostGroup defaultHost = new HostGroup("api.service.example", "h5.service.example", "cdn.service.example");

    public static HostGroup currentHost = null;

    public static List<HostGroup> hostGroups = null;

    public static void saveHostGroups(List<HostGroup> groups) {
        // With no context or an empty list, nothing is stored and the cached groups stay as they
        // were.
        if (AppContextHolder.getAppContext() == null || groups == null || groups.size() == 0) {
            return;
        }
        SPHelper.setStringSF(AppContextHolder.getAppContext(), "host_group", new Gson().toJson(groups));
        hostGroups = groups;
    }

    public static List<HostGroup> getHostGroups() {
        // If the stored JSON is missing or fails to parse, hostGroups stays null and becomes the
        // default list. That fallback is cached but not persisted, and Arrays.asList returns a
        // fixed-size list.
        if (hostGroups == null) {
            String json = SPHelper.getStringSF(AppContextHolder.getAppContext(), "host_group");
            if (!TextUtils.isEmpty(json)) {
                try {
                    Type type = new TypeToken<List<HostGroup>>() {
                    }.getType();
                    hostGroups = new Gson().fromJson(json, type);
                } catch (Exception ignore) {

                }
            }
            if (hostGroups == null) {
                hostGroups = Arrays.asList(getDefaultHosts());
            }
        }
        return hostGroups;
    }

    public static boolean isDefaultHost(HostGroup group) {
        return defaultHost.equals(group);
    }


    @NonNull
    public static HostGroup getCurrentHost() {
        // A null load result falls through to defaultHost, so the method never returns null.
        if (currentHost == null) {
            currentHost = loadSavedHost();
        }
        if (currentHost == null) {
            currentHost = defaultHost;
        }
        return currentHost;
    }

    public static void saveCurrentHost(HostGroup group) {
        if (group == null) {
            SPHelper.removeSF(AppContextHolder.getAppContext(), "onUseHost");
        } else {
            SPHelper.setStringSF(AppContextHolder.getAppContext(), "onUseHost", new Gson().toJson(group));
        }

    }

    public static HostGroup loadSavedHost() {
        String json = SPHelper.getStringSF(AppContextHolder.getAppContext(), "onUseHost");
        if (!TextUtils.isEmpty(json)) {
            // Unlike getHostGroups, a parse error here is not caught and reaches the caller.
            return new Gson().fromJson(json, HostGroup.class);
        }
        return null;
    }

    /**
     * Builds a new one-element array on each call.
     */
    public static HostGroup[] getDefaultHosts() {
        return new HostGroup[]{
                defaultHost
        };
    }

    public static void setCurrentHost(HostGroup group) {
        BackupHostUtils.currentHost = group;
        // With null, the stored entry is removed and memory falls back to defaultHost. The default
        // is not persisted, so after a restart getCurrentHost falls back to it again.
        saveCurrentHost(group);
        if (currentHost == null) {
            BackupHostUtils.currentHost = defaultHost;
        }
    }
}
