package com.lansator.needou.expose.model;

/**
 * Whether the user may call the other user now: free (a video card) or paid (enough gold).
 */
public class CallChargeData {
    public boolean canFreeVideoCall;
    public boolean canVideoCall;

    public boolean isCanFreeVideoCall() {
        return canFreeVideoCall;
    }

    public boolean isCanVideoCall() {
        return canVideoCall;
    }
}
