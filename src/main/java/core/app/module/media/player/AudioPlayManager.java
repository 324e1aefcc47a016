package core.app.module.media.player;

import android.media.MediaPlayer;

/**
 * The one voice player of the app: plays a voice by its address and reports its progress and
 * state to the listeners set.
 */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Object playListener;
    private Object stateListener;
    private String playingPath;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void setPlayListener(Object listener) {
        playListener = listener;
    }

    public void setStateListener(Object listener) {
        stateListener = listener;
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resetPlayingState() {
        playingPath = null;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingPath = null;
    }
}
