// Stand-in for the TradPlus inner ADX SDK (an ad service): keeps the events a shown ad sends, in order,
// instead of sending them to the ad server.
package com.tp.adx.sdk.event;

import android.content.Context;

import com.tp.adx.sdk.bean.TPPayloadInfo;

import java.util.ArrayList;
import java.util.List;

public class InnerSendEventMessage {
    public static final List<String> SENT = new ArrayList<>();

    public final String adUnitId;

    public InnerSendEventMessage(Context context, String adUnitId, TPPayloadInfo payloadInfo) {
        this.adUnitId = adUnitId;
    }

    public static void record(String event) {
        SENT.add(event);
    }

    public void sendShowAdStart() {
        record("show_start");
    }

    public void sendShowEndAd(int code) {
        record("show_end " + code);
    }

    public void sendClickAdStart(float x, float y, String pageType, String area) {
        record("click_start " + pageType + " " + area);
    }

    public void sendClickAdEnd(int code, float x, float y, String pageType, String area) {
        record("click_end " + code + " " + pageType + " " + area);
    }

    public void sendUnClickable(float x, float y, String pageType, String area) {
        record("unclickable " + pageType + " " + area);
    }

    public void sendCloseAd(float x, float y) {
        record("close");
    }
}
