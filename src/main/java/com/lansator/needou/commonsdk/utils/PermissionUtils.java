package com.lansator.needou.commonsdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether a group of permissions is already granted; group 6 is what taking and uploading a photo
 * needs.
 */
public class PermissionUtils {
    private static final String[] PHOTO = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    public static boolean checkPermission(int group, Context context) {
        if (group != 6) {
            return true;
        }
        for (String permission : PHOTO) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
