/*
 * Each start request passes the intent's roomType, roomMode, callState and roomAvatar extras to
 * ActivityDelegate to show the call float window, and destroying the service closes that window
 * again; binding is not supported.
 */
package com.lansator.needou.chat.zegoliveroomlibs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.live.seconds.ActivityDelegate;

/**
 * 通话悬浮窗服务：运行期间显示悬浮窗，停止时关闭
 */
public class FloatWindowService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            ActivityDelegate.getInstance().showFloatWindow(intent.getStringExtra("roomType"), intent.getStringExtra("roomMode"),
                    intent.getStringExtra("callState"), intent.getStringExtra("roomAvatar"));
        }
        // With START_NOT_STICKY, the system does not recreate the service after killing it, so the
        // window is not brought back on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ActivityDelegate.getInstance().closeFloatWindow();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
