package com.lansator.needou.expose.model;

/**
 * What a call with a user costs: the price per minute in gold, the signed-in user's gold, and the
 * source the call is reported under.
 */
public class CallChargeData {
    private String userId;
    private String from;
    private int price;
    private int gold;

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
