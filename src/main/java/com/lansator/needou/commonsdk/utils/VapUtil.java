/*
 * Feeds queued animations to one view as a chain. putAnim records the address once in the
 * VapVideoInfoDao store, queues the entry and starts the chain when idle. Each step shows the view
 * and posts playEnd after PLAY_MILLIS to take the next entry, and an empty queue hides the view.
 * The object must be registered as a lifecycle observer for onResume and onDestroy to run, and
 * init should come before putAnim, since the end-of-show callback is only posted on the view.
 */
package com.lansator.needou.commonsdk.utils;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lansator.needou.commonsdk.db.entity.VapVideoInfoEntity;
import com.lansator.needou.commonsdk.model.VapVideoInfo;

import app.db.dao.VapVideoInfoDao;

import java.util.ArrayDeque;

/**
 * Queues gift animations for the page's animation view and plays them one after another, each
 * shown for PLAY_MILLIS; the addresses seen are kept in the local store. Playing stops with the
 * page.
 */
public class VapUtil implements LifecycleObserver {
    public static final long PLAY_MILLIS = 3000;

    /**
     * One Runnable instance is kept so that removeCallbacks in onDestroy matches the one that was
     * posted; a fresh lambda would not match.
     */
    private final Runnable playEnd = this::playNext;
    private final ArrayDeque<VapVideoInfo> queue = new ArrayDeque<>();
    private View animView;
    /**
     * Non-null while a show is under way; putAnim and onResume check it so that a second chain is
     * not started alongside the first.
     */
    private VapVideoInfo playing;

    public void init(View animView, Context context) {
        this.animView = animView;
    }

    public void putAnim(VapVideoInfo info) {
        // The lookup keeps one stored row per address, yet the same address queued twice still
        // plays twice.
        if (VapVideoInfoDao.getInstance().findByUrl(info.getUrl()) == null) {
            VapVideoInfoEntity entity = new VapVideoInfoEntity();
            entity.url = info.getUrl();
            VapVideoInfoDao.getInstance().save(entity);
        }
        queue.add(info);
        if (playing == null) {
            playNext();
        }
    }

    private void playNext() {
        // poll returns null on an empty queue, which ends the chain and hides the view.
        playing = queue.poll();
        if (animView != null) {
            animView.setVisibility(playing == null ? View.GONE : View.VISIBLE);
            if (playing != null) {
                animView.postDelayed(playEnd, PLAY_MILLIS);
            }
        }
    }

    /**
     * Takes the text after the last slash: "a/b/gift.mp4" gives "gift.mp4", an address with no
     * slash comes back whole, and null gives "".
     */
    public String urlGetFileName(String url) {
        if (url == null) {
            return "";
        }
        int slash = url.lastIndexOf('/');
        return slash < 0 ? url : url.substring(slash + 1);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (playing == null) {
            playNext();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (animView != null) {
            animView.removeCallbacks(playEnd);
        }
        queue.clear();
        playing = null;
        // After this, putAnim still queues entries, but nothing is shown until init supplies a
        // view again.
        animView = null;
    }
}
