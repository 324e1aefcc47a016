/*
 * Tells whether the ringer allows sound or vibration, plays one audio clip at a time through a
 * single shared MediaPlayer, and can lift a muted music volume.
 */
package com.lansator.needou.commonsdk.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * What the phone's ringer allows, and one voice clip played at a time.
 */
public class MediaPlayerHelper {
    private static final MediaPlayerHelper INSTANCE = new MediaPlayerHelper();

    public static MediaPlayerHelper getInstance() {
        return INSTANCE;
    }

    /**
     * True unless the ringer is silent, so the phone may vibrate.
     */
    public boolean isRingVibrateMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Both the normal and the vibrate ringer modes give true.
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT;
    }

    private MediaPlayer player;

    public void startPlay(String path, OnPlayCompleteListener listener) {
        // Releasing the previous player first keeps only one clip playing.
        stopPlay();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(mp -> {
            stopPlay();
            listener.onComplete();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stopPlay();
            listener.onError();
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            // prepare is synchronous and blocks the calling thread until the source is ready; any
            // setup failure lands in the catch, which releases the player and reports onError.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            stopPlay();
            listener.onError();
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Plays at the music stream's current volume, raised to half when it is muted.
     */
    public void setMediaPlayerDefaultVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            // With a maximum of 15, a muted stream goes to 7 by integer division; flag 0 shows no
            // volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
        }
    }

    public interface OnPlayCompleteListener {
        void onComplete();

        void onError();
    }
}
