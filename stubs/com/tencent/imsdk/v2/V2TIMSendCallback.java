// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMSendCallback (the IM SDK is not served in a usable form): the result of sending a message.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
