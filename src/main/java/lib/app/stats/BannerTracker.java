/*
 * Writes page views and pay-button taps as debug lines to Logger. The pay line lists price, golds,
 * give golds, entrance, channel and product in that order, each exactly as given.
 */
package lib.app.stats;

import android.content.Context;

import logging.core.Logger;

/**
 * Records page views and pay taps in the app's log.
 */
public class BannerTracker {

    public static void trackPageView(Context context, String page) {
        Logger.d("page_view %s", page);
    }

    public static void trackPayClick(Context context, String price, String golds, String giveGolds, String entrance, String channel, String product) {
        Logger.d("pay_click price=%s golds=%s give=%s entrance=%s channel=%s product=%s", price, golds, giveGolds, entrance, channel, product);
    }
}
