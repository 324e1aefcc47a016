/*
 * Asks for camera and microphone together through the activity's result registry and reports the
 * answer through a RequestPermission callback. There are three outcomes: success, a plain failure,
 * or a failure where the system will not ask again. If PermissionUtils.checkPermission passes
 * first, success is reported at once and no request is made. openAppSettings opens the app's
 * system details page, the only place left to grant in that last case.
 */
package common.base.support.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jess.arms.utils.PermissionUtil;
import com.lansator.needou.commonsdk.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for the permissions a video call needs; the callback of such a request, and the way to
 * the app's system settings when the user won't be asked again.
 */
public class PermissionHelper {
    public interface PermissionCallback extends PermissionUtil.RequestPermission {
    }

    public static void openAppSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static void requestVideoPermission(final ComponentActivity activity, final PermissionUtil.RequestPermission callback) {
        if (PermissionUtils.checkPermission(3, activity)) {
            callback.onRequestPermissionSuccess();
            return;
        }
        // The launcher is kept in a one-element list so the result lambda, written before register
        // returns, can reach it and unregister it.
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // This register form takes no lifecycle owner, so nothing removes the registration for it;
        // the callback unregisters by hand once it has run.
        launcher.add(activity.getActivityResultRegistry().register("video_permission",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    List<String> denied = new ArrayList<>();
                    boolean askAgain = false;
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        if (!entry.getValue()) {
                            denied.add(entry.getKey());
                            // A denied permission with a rationale is one the system may ask about
                            // again. If no denied entry has one, don't ask again was chosen.
                            askAgain |= activity.shouldShowRequestPermissionRationale(entry.getKey());
                        }
                    }
                    // Camera granted and audio denied with a rationale gives a plain failure
                    // listing audio. The same denial without a rationale gives the never-again
                    // failure. An empty result counts as a plain failure with an empty list.
                    if (!result.isEmpty() && denied.isEmpty()) {
                        callback.onRequestPermissionSuccess();
                    } else if (askAgain || result.isEmpty()) {
                        callback.onRequestPermissionFailure(denied);
                    } else {
                        callback.onRequestPermissionFailureWithAskNeverAgain(denied);
                    }
                }));
        launcher.get(0).launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
    }
}
