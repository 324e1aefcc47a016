package com.lansator.needou.index.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.index.mvp.model.entity.VideoImgBean;

/**
 * Plays a video of a home card's photo strip where it was tapped.
 */
public interface IndexPlayVideoObserver {
    void playVideo(int position, VideoImgBean video, View view, RecyclerView recyclerView, int itemPosition);
}
