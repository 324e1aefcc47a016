// Stand-in for the TradPlus inner ADX SDK (an ad service): whether the device plays sound.
package com.tp.adx.sdk.util;

import android.content.Context;
import android.media.AudioManager;

public class Audio {

    public static boolean isAudioSilent(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL
                || audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }
}
