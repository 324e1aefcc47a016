// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMValueCallback (the IM SDK is not served in a usable form): the result of an IM call that answers a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
