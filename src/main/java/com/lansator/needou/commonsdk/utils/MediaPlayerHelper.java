package com.lansator.needou.commonsdk.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * What the phone's ringer allows.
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
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT;
    }
}
