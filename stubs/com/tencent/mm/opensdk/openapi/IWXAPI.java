// Stand-in for the WeChat OpenSDK (a sign-in and launch service): WeChat is never installed here, so no request is sent.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    default boolean sendReq(BaseReq req) {
        return false;
    }

    default void sendReq(BaseReq req, SendReqCallback callback) {
        callback.onSendFinish(sendReq(req));
    }
}
