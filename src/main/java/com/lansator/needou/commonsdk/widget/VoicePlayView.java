/*
 * Builds two text buttons in code and keeps the state, path and like flag that the caller sets. A
 * play tap on a playable voice with a path toggles a MediaPlayer, which is prepared asynchronously
 * and started when ready. Any other play tap hands the state to the callback so the host can act
 * on it. stateListener hears a start when preparation begins and a stop when the player is
 * released. setState and setPath should come before setCallback with autoPlay, since autoplay
 * checks them at that moment.
 */
package com.lansator.needou.commonsdk.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.needou.user.R;

import java.io.IOException;

/**
 * A user's voice introduction: a button that plays it (or, before there is a playable voice,
 * asks for one) and a like button. State 0 is no voice, 1 under review, 2 refused, 3 playable.
 */
public class VoicePlayView extends LinearLayout {
    private final TextView playButton;
    private final TextView likeButton;
    private int state;
    private boolean isSelf;
    private String path;
    private int duration;
    private boolean liked;
    private MediaPlayer player;
    private VoicePlayCallback callback;
    private VoiceStateListener stateListener;

    public interface VoicePlayCallback {
        void onLikeClick(boolean alreadyLiked);

        void onVoiceAction(int action);
    }

    public interface VoiceStateListener {
        void onVoiceStop();

        void onVoiceStart();
    }

    public VoicePlayView(Context context) {
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        playButton = new TextView(context);
        // Fixed ids let the host find the two buttons in the view tree.
        playButton.setId(R.id.tvVoicePlay);
        playButton.setTextSize(15);
        playButton.setPadding(24, 16, 24, 16);
        addView(playButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        likeButton = new TextView(context);
        likeButton.setId(R.id.tvVoiceLike);
        likeButton.setTextSize(15);
        likeButton.setPadding(24, 16, 24, 16);
        addView(likeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        playButton.setOnClickListener(v -> {
            if (state == 3 && path != null) {
                toggle();
            } else if (callback != null) {
                callback.onVoiceAction(state);
            }
        });
        likeButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onLikeClick(liked);
            }
            // The callback gets the flag from before the tap, and then the view marks itself liked
            // anyway, so a second tap reports true.
            liked = true;
            showLike();
        });
        // Starts as someone else's voice in state 0: the invite text shows and the like button is
        // hidden.
        setState(false, 0);
    }

    public void setState(boolean isSelf, int state) {
        this.isSelf = isSelf;
        this.state = state;
        int[] texts = isSelf ? new int[]{R.string.voice_record, R.string.voice_reviewing, R.string.voice_refused, R.string.voice_play}
                : new int[]{R.string.voice_invite, R.string.voice_invite, R.string.voice_invite, R.string.voice_play};
        // Out-of-range states are clamped into the table: 7 shows the play text and -2 shows the
        // first text. In state 1 your own voice shows voice_reviewing, while anyone else's shows
        // voice_invite.
        playButton.setText(texts[Math.max(0, Math.min(state, 3))]);
        // Liking is offered only on another user's playable voice.
        likeButton.setVisibility(state == 3 && !isSelf ? VISIBLE : GONE);
        showLike();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // Duration is in milliseconds and shown as whole seconds, so 15,800 gives 15". A later
        // setState puts back the plain play text, so call this after setState.
        if (state == 3) {
            playButton.setText(getContext().getString(R.string.voice_play) + " " + duration / 1000 + "\"");
        }
    }

    public void setInitLikeState(boolean liked) {
        this.liked = liked;
        showLike();
    }

    private void showLike() {
        likeButton.setText(liked ? R.string.voice_liked : R.string.voice_like);
    }

    public void setCallback(boolean autoPlay, VoicePlayCallback callback) {
        this.callback = callback;
        if (autoPlay && state == 3 && path != null) {
            toggle();
        }
    }

    public void setOnVoiceViewStateListener(VoiceStateListener listener) {
        this.stateListener = listener;
    }

    private void toggle() {
        if (player != null) {
            // A second tap while playing or preparing stops and releases the player.
            stop();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stop());
            // Starts playback once asynchronous preparation finishes.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
            if (stateListener != null) {
                stateListener.onVoiceStart();
            }
        } catch (IOException | IllegalStateException e) {
            stop();
        }
    }

    private void stop() {
        // Does nothing once the player is gone, so each stop is reported at most once per player.
        if (player != null) {
            player.release();
            player = null;
            if (stateListener != null) {
                stateListener.onVoiceStop();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching releases the player so audio does not outlive the view.
        stop();
    }
}
