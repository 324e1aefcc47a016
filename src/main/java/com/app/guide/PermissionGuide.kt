/*
 * Holds two camera-permission helpers in a companion object. requestCamera calls its callback
 * straight away without asking the system. showPermissionDeniedDialog shows a dialog whose
 * positive button opens the system's details screen for this app's own package.
 */
package com.app.guide

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/**
 * Camera permission steps: the request goes ahead at once; a permanent denial offers the app's settings.
 */
class PermissionGuide {
    companion object {
        fun requestCamera(activity: Activity, onGranted: () -> Unit) {
            onGranted()
        }

        fun showPermissionDeniedDialog(activity: Activity) {
            AlertDialog.Builder(activity)
                .setMessage("需要相机权限才能完成认证，请在设置中开启")
                .setPositiveButton("去设置") { _, _ ->
                    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }
}
