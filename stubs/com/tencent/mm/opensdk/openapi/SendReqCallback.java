// Stand-in for the WeChat OpenSDK (a sign-in and launch service): whether a request reached WeChat.
package com.tencent.mm.opensdk.openapi;

public interface SendReqCallback {
    void onSendFinish(boolean success);
}
