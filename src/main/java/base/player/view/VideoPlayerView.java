/*
 * Extends VideoView to report start, pause and completion to one optional callback.
 */
package base.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import base.player.callback.VideoCallback;

/**
 * A video surface that tells its callback when playing starts, pauses and finishes.
 */
public class VideoPlayerView extends VideoView {
    private VideoCallback callback;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set once here, so completion reaches a callback that is set later.
        setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onFinished();
            }
        });
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Call this rather than pause, which is not overridden, so that onPause fires.
     */
    public void pauseVideo() {
        pause();
        if (callback != null) {
            callback.onPause();
        }
    }
}
