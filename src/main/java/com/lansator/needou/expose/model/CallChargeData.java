package com.lansator.needou.expose.model;

/**
 * Prices and limits of a voice or video call with another user.
 */
public class CallChargeData {
    private boolean canFreeVideoCall;
    private float intimacy;
    private int voicePrice;
    private int videoPrice;
    private int freeTimes;

    public boolean isCanFreeVideoCall() {
        return canFreeVideoCall;
    }

    public float getIntimacy() {
        return intimacy;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public int getFreeTimes() {
        return freeTimes;
    }
}
