// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMAdvancedMsgListener (the IM SDK is not served in a usable form): told of each message the signed-in user receives.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(java.util.List<V2TIMMessageReceipt> receiptList) {
    }
}
