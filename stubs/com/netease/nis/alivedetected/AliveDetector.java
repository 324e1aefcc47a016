// Stand-in for NetEase liveness detection (a sign-in service, not rebuilt): no camera frame is checked; a started check reports
// ready and then the outcome a test sets in passNextCheck, failed by default, with a token only when passed.
package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.UUID;

public class AliveDetector {
    private static final AliveDetector INSTANCE = new AliveDetector();

    public static boolean passNextCheck;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DetectedListener listener;
    private boolean detecting;

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void init(Context context, SurfaceView surfaceView, String businessId) {
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void setSensitivity(int sensitivity) {
    }

    public void setTimeOut(long timeOut) {
    }

    public void startDetect() {
        detecting = true;
        DetectedListener current = listener;
        handler.post(() -> {
            if (!detecting || current == null) {
                return;
            }
            detecting = false;
            current.onReady(true);
            current.onCheck();
            current.onPassed(passNextCheck, passNextCheck ? UUID.randomUUID().toString() : "");
        });
    }

    public void stopDetect() {
        detecting = false;
    }

    public void destroy() {
        detecting = false;
        listener = null;
    }
}
