// Stand-in for RxPermissions 2 (com.github.tbruyelle:rxpermissions, not on Maven Central): asks the
// platform for permissions through the activity's result registry and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        // Asks at once, not on subscribe as the real library does, and a PublishSubject gives the
        // answer only to observers already subscribed when it arrives.
        PublishSubject<Boolean> result = PublishSubject.create();
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("rx_permissions", new ActivityResultContracts.RequestMultiplePermissions(),
                granted -> {
                    launcher.get(0).unregister();
                    result.onNext(!granted.containsValue(false));
                    result.onComplete();
                }));
        launcher.get(0).launch(permissions);
        return result;
    }
}
