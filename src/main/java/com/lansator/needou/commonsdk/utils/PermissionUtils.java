package com.lansator.needou.commonsdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Whether the groups of permissions named by flags are already granted: 1 the microphone, 2 the
 * camera, 4 storage; 3 is what a video call needs, 6 what taking and uploading a photo needs.
 */
public class PermissionUtils {
    private static final String[] GROUPS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static boolean checkPermission(int flags, Context context) {
        for (int i = 0; i < GROUPS.length; i++) {
            if ((flags & (1 << i)) != 0
                    && ContextCompat.checkSelfPermission(context, GROUPS[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void openAppSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
