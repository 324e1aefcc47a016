/*
 * Keeps one recording in static state at a time: start releases any earlier recorder and its
 * pending auto-stop, then records AAC audio into an MPEG-4 file, and stop reports to the listener
 * once and clears it. The auto-stop runs on the main looper, so stop may be called from there.
 */
package base.core.kit.media.audio.record.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import base.core.kit.util.file.ChatNavigator;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice clip from the microphone into the cache folder: setDurationLimits sets the
 * shortest and longest length in milliseconds, start starts, stop
 * stops; the longest length stops it by itself.
 */
public class ActivityDelegate {
    public static final int ERROR_RECORD_FAILED = 1101;
    public static final int ERROR_TOO_SHORT = 1102;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable, so release can cancel exactly the pending auto-stop.
     */
    private static final Runnable autoStop = ActivityDelegate::stop;
    private static int minDuration;
    /**
     * No upper limit until setDurationLimits is called.
     */
    private static int maxDuration = Integer.MAX_VALUE;
    private static MediaRecorder recorder;
    private static String path;
    private static long startTime;
    private static ChatSettings callback;

    public static void setDurationLimits(int min, int max) {
        minDuration = min;
        maxDuration = max;
    }

    public static void start(Context context, int sex, ChatSettings listener) {
        release();
        callback = listener;
        path = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            callback = null;
            listener.onError(ERROR_RECORD_FAILED);
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(autoStop, maxDuration);
    }

    public static void stop() {
        if (recorder == null) {
            return;
        }
        // Capped so a late auto-stop never reports past the limit: a limit of 60000 with 60030
        // elapsed gives 60000.
        int duration = (int) Math.min(SystemClock.elapsedRealtime() - startTime, maxDuration);
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        release();
        // The callback is read and cleared before reporting, so a listener that starts a new
        // recording keeps its new callback.
        ChatSettings listener = callback;
        callback = null;
        if (!stopped) {
            ChatNavigator.delete(path);
            listener.onError(ERROR_RECORD_FAILED);
        } else if (duration < minDuration) {
            ChatNavigator.delete(path);
            listener.onError(ERROR_TOO_SHORT);
        } else {
            listener.onSuccess(path, duration);
        }
    }

    private static void release() {
        handler.removeCallbacks(autoStop);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
