// Stand-in for the WeChat OpenSDK (a sign-in and launch service): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
