// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): keeps how far each ad was watched instead of reporting it.
package adxinner.core.ui;

import com.tp.adx.sdk.bean.TPPayloadInfo;

import java.util.HashMap;
import java.util.Map;

public class AdStatsManager {
    private static final AdStatsManager INSTANCE = new AdStatsManager();
    public final Map<TPPayloadInfo.SeatBid.BidCn, Integer> progress = new HashMap<>();

    public static AdStatsManager getInstance() {
        return INSTANCE;
    }

    public void reportProgress(int percent, TPPayloadInfo.SeatBid.BidCn bid) {
        progress.put(bid, percent);
    }
}
