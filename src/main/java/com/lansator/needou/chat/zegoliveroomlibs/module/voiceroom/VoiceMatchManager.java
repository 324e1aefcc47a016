package com.lansator.needou.chat.zegoliveroomlibs.module.voiceroom;

/**
 * The voice-match room the user is in.
 */
public class VoiceMatchManager {
    private static final VoiceMatchManager INSTANCE = new VoiceMatchManager();

    private String roomId;

    public static VoiceMatchManager getInstance() {
        return INSTANCE;
    }

    public void logoutRoom() {
        roomId = null;
    }
}
