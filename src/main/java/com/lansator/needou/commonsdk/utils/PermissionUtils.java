package com.lansator.needou.commonsdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks groups of runtime permissions named by flags: 1 the microphone, 2 the camera.
 */
public class PermissionUtils {
    private static final String[][] GROUPS = {
            {Manifest.permission.RECORD_AUDIO},
            {Manifest.permission.CAMERA},
    };

    public static boolean checkPermission(int flags, Context context) {
        for (int i = 0; i < GROUPS.length; i++) {
            if ((flags & (1 << i)) == 0) {
                continue;
            }
            for (String permission : GROUPS[i]) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
