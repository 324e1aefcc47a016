// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMCallback (the IM SDK is not served in a usable form): the result of an IM call.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
