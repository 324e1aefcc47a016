// Stand-in for the TradPlus inner ADX SDK (an ad service): one full-screen ad as the SDK hands it to its screen.
package com.tp.adx.sdk.bean;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.event.InnerSendEventMessage;

public class TPFullScreenInfo {
    public String adUnitId;
    public TPPayloadInfo payloadInfo;
    public boolean mute;
    public int isRewared;
    public int skipTime;
    public boolean canSecondCardFullClick;
    public TPInnerAdListener adListener;
    public InnerSendEventMessage eventMessage;

    public TPPayloadInfo getTpPayloadInfo() {
        return payloadInfo;
    }

    public TPPayloadInfo.SeatBid.BidCn getBidInfo() {
        return payloadInfo == null ? null : payloadInfo.getBid();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isMute() {
        return mute;
    }

    public int getIsRewared() {
        return isRewared;
    }

    public InnerSendEventMessage getInnerSendEventMessage() {
        return eventMessage;
    }

    public TPInnerAdListener getTpInnerAdListener() {
        return adListener;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public boolean isCanSecondCardFullClick() {
        return canSecondCardFullClick;
    }
}
