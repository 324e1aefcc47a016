// Stand-in for MVPArms' PermissionUtil (com.jess.arms, not served): the callback of a permission request; external storage
// is asked for by checking whether it is granted.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PermissionUtil {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void externalStorage(RequestPermission request, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            request.onRequestPermissionSuccess();
        } else {
            request.onRequestPermissionFailure(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }
}
