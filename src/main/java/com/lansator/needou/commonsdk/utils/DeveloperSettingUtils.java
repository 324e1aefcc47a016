package com.lansator.needou.commonsdk.utils;

import android.content.pm.ApplicationInfo;

import com.jess.arms.base.BaseApplication;

/**
 * Developer settings are offered only in a debuggable build.
 */
public class DeveloperSettingUtils {

    public static boolean supportSetting() {
        return (BaseApplication.application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
