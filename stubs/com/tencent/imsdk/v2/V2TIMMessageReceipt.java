// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMMessageReceipt (the IM SDK is not served in a usable form): a peer has read a C2C conversation.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    final String userID;
    final long timestamp;

    V2TIMMessageReceipt(String userID, long timestamp) {
        this.userID = userID;
        this.timestamp = timestamp;
    }

    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
