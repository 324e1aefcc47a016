package com.lansator.needou.commonsdk.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lansator.needou.commonsdk.model.VapVideoInfo;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Queues gifts' VAP animations for the screen's animation container, one after another; the queue
 * is dropped with the screen. No VAP player is built in, so nothing is drawn.
 */
public class VapUtil implements LifecycleObserver {
    public final Queue<VapVideoInfo> queue = new ArrayDeque<>();
    public ViewGroup container;

    public void init(ViewGroup container, Context context) {
        this.container = container;
    }

    public String urlGetFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public void putAnim(VapVideoInfo info) {
        queue.add(info);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        queue.clear();
        container = null;
    }
}
