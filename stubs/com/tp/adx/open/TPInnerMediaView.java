// Stand-in for the TradPlus inner ADX SDK's video player view (a renderer): plays nothing; it keeps its play
// and mute state, reports the start, and reports the end once the video's length has passed.
package com.tp.adx.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tp.adx.sdk.bean.TPPayloadInfo;

public class TPInnerMediaView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::onEnd;
    private TPPayloadInfo.SeatBid.BidCn bidInfo;
    private OnPlayerListener playerListener;
    private boolean playing;
    private boolean mute;
    private long remainingMillis = -1;
    private long startedAt;

    public TPInnerMediaView(Context context) {
        super(context);
    }

    public TPInnerMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoConfig(TPPayloadInfo.SeatBid.BidCn bidInfo, Object actionListener) {
        this.bidInfo = bidInfo;
        TPPayloadInfo.SeatBid.BidCn.Ad.Video video = bidInfo.getAd() == null ? null : bidInfo.getAd().getVideo();
        remainingMillis = video == null ? 0 : video.getDuration() * 1000L;
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setOnPlayerListener(OnPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        if (bidInfo == null || remainingMillis < 0 || playing) {
            return;
        }
        playing = true;
        startedAt = android.os.SystemClock.uptimeMillis();
        if (playerListener != null) {
            playerListener.onVideoStart();
        }
        handler.postDelayed(end, remainingMillis);
    }

    public void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(end);
            remainingMillis = Math.max(0, remainingMillis - (android.os.SystemClock.uptimeMillis() - startedAt));
        }
    }

    public void release() {
        playing = false;
        remainingMillis = -1;
        handler.removeCallbacks(end);
    }

    private void onEnd() {
        playing = false;
        remainingMillis = -1;
        if (playerListener != null) {
            playerListener.onVideoEnd();
        }
    }

    public interface OnPlayerListener {
        void onVideoStart();

        void onVideoEnd();
    }
}
