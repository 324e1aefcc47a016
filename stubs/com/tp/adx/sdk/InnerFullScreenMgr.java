// Stand-in for the TradPlus inner ADX SDK (an ad service): hands the full-screen screen its ad by ad-unit id,
// the one registered for it or else the one inner_ads.json gives; the ad's listener keeps what the app hears.
package com.tp.adx.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPFullScreenInfo;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class InnerFullScreenMgr {

    public static class InnerFullscreenAdMessager {
        private static final InnerFullscreenAdMessager INSTANCE = new InnerFullscreenAdMessager();
        private final Map<String, TPFullScreenInfo> infos = new HashMap<>();

        public static InnerFullscreenAdMessager getInstance() {
            return INSTANCE;
        }

        public void register(String adUnitId, TPFullScreenInfo info) {
            infos.put(adUnitId, info);
        }

        public TPFullScreenInfo getListener(String adUnitId) {
            TPFullScreenInfo info = infos.get(adUnitId);
            return info != null ? info : load(adUnitId);
        }

        public void unRegister(String adUnitId) {
            infos.remove(adUnitId);
        }

        private static TPFullScreenInfo load(String adUnitId) {
            Gson gson = new Gson();
            JsonObject ads;
            try (InputStreamReader reader = new InputStreamReader(InnerFullScreenMgr.class.getResourceAsStream("inner_ads.json"), StandardCharsets.UTF_8)) {
                ads = gson.fromJson(reader, JsonObject.class);
            } catch (Exception e) {
                return null;
            }
            JsonObject ad = ads.getAsJsonObject(adUnitId);
            if (ad == null) {
                return null;
            }
            TPFullScreenInfo info = gson.fromJson(ad, TPFullScreenInfo.class);
            info.adUnitId = adUnitId;
            info.payloadInfo = gson.fromJson(ad.get("payload"), TPPayloadInfo.class);
            info.adListener = new TPInnerAdListener() {
                @Override
                public void onAdImpression() {
                    InnerSendEventMessage.record("ad_impression");
                }

                @Override
                public void onAdClicked() {
                    InnerSendEventMessage.record("ad_clicked");
                }

                @Override
                public void onVideoEnd() {
                    InnerSendEventMessage.record("video_end");
                }

                @Override
                public void onReward() {
                    InnerSendEventMessage.record("reward");
                }

                @Override
                public void onAdClosed() {
                    InnerSendEventMessage.record("ad_closed");
                }
            };
            return info;
        }
    }
}
