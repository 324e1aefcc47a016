// Stand-in for the TradPlus inner ADX SDK (an ad service): runs the SDK's tasks, all on the main thread.
package com.tp.adx.sdk.common;

import android.os.Handler;
import android.os.Looper;

public class InnerTaskManager {
    private static final InnerTaskManager INSTANCE = new InnerTaskManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static InnerTaskManager getInstance() {
        return INSTANCE;
    }

    public Handler getThreadHandler() {
        return handler;
    }

    public void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
