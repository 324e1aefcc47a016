// Stand-in for the WeChat OpenSDK (a sign-in and launch service): the WeChat API of an app id.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
        };
    }
}
