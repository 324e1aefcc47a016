// Stand-in for MVPArms' PermissionUtil (com.jess.arms, not served): the callback of a permission request and the
// external-storage request.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PermissionUtil {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void externalStorage(RequestPermission request, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        List<String> needed = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            request.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.request(needed.toArray(new String[0])).subscribe(granted -> {
            if (granted) {
                request.onRequestPermissionSuccess();
            } else {
                // Every denial lands here, because this stub never calls
                // onRequestPermissionFailureWithAskNeverAgain. MVPArms calls it for
                // never-ask-again denials.
                request.onRequestPermissionFailure(needed);
            }
        }, errorHandler::handleError);
    }
}
