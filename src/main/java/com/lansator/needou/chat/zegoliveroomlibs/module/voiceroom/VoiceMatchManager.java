package com.lansator.needou.chat.zegoliveroomlibs.module.voiceroom;

import app.live.seconds.LiveRoomManager;

/**
 * The voice-match room the user is in: a voice room in c2c_match mode of the app's Zego room.
 */
public class VoiceMatchManager {
    private static final VoiceMatchManager INSTANCE = new VoiceMatchManager();

    public static VoiceMatchManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoginLiveRoom() {
        LiveRoomManager room = LiveRoomManager.getInstance();
        return room.isLoggedIn() && room.isVoiceRoom() && "c2c_match".equals(room.getRoomMode());
    }

    public void setBuiltInSpeakerOn(boolean enable) {
        LiveRoomManager.getInstance().setBuiltInSpeakerOn(enable);
    }

    public void logoutRoom() {
        if (isLoginLiveRoom()) {
            LiveRoomManager.getInstance().leaveRoom();
        }
    }
}
