package com.lansator.needou.expose.model;

/**
 * Whether the user may call the other user now: free (a video card) or paid (enough gold); what
 * a minute costs in gold, the user's gold, and the source the call is reported under.
 */
public class CallChargeData {
    public boolean canFreeVideoCall;
    public boolean canVideoCall;
    private String userId;
    private String from;
    private int price;
    private int gold;

    public boolean isCanFreeVideoCall() {
        return canFreeVideoCall;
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
