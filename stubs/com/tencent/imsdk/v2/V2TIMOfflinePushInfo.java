// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMOfflinePushInfo (the IM SDK is not served in a usable form): push settings a message carries; nothing is pushed.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;
    private byte[] ext;
    private boolean disablePush;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public byte[] getExt() {
        return ext;
    }

    public void disablePush(boolean disable) {
        this.disablePush = disable;
    }

    public boolean isDisablePush() {
        return disablePush;
    }

    public void setAndroidOPPOChannelID(String channelID) {
    }

    public void setAndroidVIVOCategory(String category) {
    }

    public void setAndroidHuaWeiCategory(String category) {
    }

    public void setAndroidXiaoMiChannelID(String channelID) {
    }
}
