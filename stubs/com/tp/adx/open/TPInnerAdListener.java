// Stand-in for the TradPlus inner ADX SDK (an ad service): what the app hears of a shown ad.
package com.tp.adx.open;

public interface TPInnerAdListener {
    void onAdImpression();

    void onAdClicked();

    void onVideoEnd();

    void onReward();

    void onAdClosed();
}
