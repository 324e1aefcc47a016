/*
 * Carries the charge terms for calling another user: voice and video prices, a free-times count,
 * intimacy, price, gold, the other user's ID and a from value, plus flags for whether video and
 * free video calls are allowed. Every field is read through a getter with no setters, but the two
 * boolean flags are also public and can be written directly.
 */
package com.lansator.needou.expose.model;

/**
 * Prices and limits of a voice or video call with another user.
 */
public class CallChargeData {
    public boolean canFreeVideoCall;
    private float intimacy;
    private int voicePrice;
    private int videoPrice;
    private int freeTimes;
    public boolean canVideoCall;
    private String userId;
    private String from;
    private int price;
    private int gold;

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

    public boolean isCanVideoCall() {
        return canVideoCall;
    }

    public String getUserId() {
        return userId;
    }

    public String getFrom() {
        return from;
    }

    public int getPrice() {
        return price;
    }

    public int getGold() {
        return gold;
    }
}
