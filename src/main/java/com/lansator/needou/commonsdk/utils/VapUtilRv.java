/*
 * Queues entries and drains them whenever the owning lifecycle is not paused, handing each drained
 * entry to the listener's error callback. Of the listener's methods, only error is called by this
 * class. Pausing holds new entries in the queue until resume drains them, and destroy empties the
 * queue and drops the container. The object must be registered as a lifecycle observer for those
 * events to arrive.
 */
package com.lansator.needou.commonsdk.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lansator.needou.commonsdk.model.VapVideoInfo;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Plays VAP (mp4) gift animations one after another in a container. The app has no VAP renderer,
 * so each animation put in reports an error and the next one follows.
 */
public class VapUtilRv implements LifecycleObserver {
    public interface PlayListener {
        void beginPlay();

        void end();

        void error(@NonNull String msg);
    }

    /**
     * When not paused, putAnim drains the queue at once, so entries wait here only while the
     * lifecycle is paused.
     */
    private final Queue<VapVideoInfo> queue = new ArrayDeque<>();
    private FrameLayout vapContainer;
    private PlayListener playListener;
    /**
     * Starts false, so entries put in before any lifecycle event are drained immediately.
     */
    private boolean paused;

    public void init(FrameLayout container, Context context) {
        vapContainer = container;
    }

    public FrameLayout getVapContainer() {
        return vapContainer;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public String urlGetFileName(String url) {
        // Uses the address's last path segment: "a/b/gift.mp4?x=1" gives "gift.mp4"; the result is
        // null when the path has no segments.
        return Uri.parse(url).getLastPathSegment();
    }

    public void putAnim(VapVideoInfo info) {
        queue.add(info);
        playNext();
    }

    private void playNext() {
        // Drains every waiting entry in one call, because nothing here waits for a show to end.
        while (!paused && !queue.isEmpty()) {
            VapVideoInfo info = queue.poll();
            // With no listener set, drained entries are dropped without any report.
            if (playListener != null) {
                playListener.error("no VAP renderer for " + info.fileName);
            }
        }
    }

    public void clear() {
        queue.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        paused = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        paused = false;
        playNext();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        clear();
        vapContainer = null;
    }
}
