/*
 * Writes page views, and profile visits with the visited id and where the visit came from, as
 * single lines to AppLogger under the StatsTracker tag.
 */
package framework.app.stats;

import android.content.Context;

import app.base.common.log.AppLogger;

/**
 * Page statistics, written to the app's debug log.
 */
public class StatsTracker {

    public static void trackProfileVisit(Context context, String userId, String from) {
        AppLogger.log("StatsTracker", "profile " + userId + " from " + from);
    }

    public static void trackPageView(Context context, String page) {
        AppLogger.log("StatsTracker", "page " + page);
    }
}
