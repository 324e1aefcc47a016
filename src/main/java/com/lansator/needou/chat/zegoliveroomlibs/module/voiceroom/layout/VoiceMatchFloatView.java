package com.lansator.needou.chat.zegoliveroomlibs.module.voiceroom.layout;

/**
 * The float window of a voice match: the type under which the call state shows it.
 */
public class VoiceMatchFloatView {
    public static final int TYPE_VOICE_CALLING = 1;
}
