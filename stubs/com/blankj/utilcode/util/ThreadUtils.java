// Stand-in for ThreadUtils of Blankj's AndroidUtilCode (com.blankj.utilcode, whose other classes the code calls under renamed
// members): runs a task on the main thread, at once or after a delay, or a task's work on a background thread and its result on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static <T> void executeByIo(final SimpleTask<T> task) {
        IO.execute(() -> {
            try {
                final T result = task.doInBackground();
                MAIN.post(() -> task.onSuccess(result));
            } catch (final Throwable t) {
                MAIN.post(() -> task.onFail(t));
            }
        });
    }

    public abstract static class SimpleTask<T> {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public void onFail(Throwable t) {
        }
    }
}
