// Stand-in for the TradPlus inner ADX SDK (an ad service): the SDK's settings; no WeChat app id is set.
package com.tp.adx.sdk.common;

public class GlobalInner {
    private static final GlobalInner INSTANCE = new GlobalInner();
    private String wxAppId;

    public static GlobalInner getInstance() {
        return INSTANCE;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
