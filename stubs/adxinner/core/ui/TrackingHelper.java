// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): keeps the tracking reports of an ad's clicks, end card, jumps,
// mini program and downloads instead of calling the tracking addresses.
package adxinner.core.ui;

import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;

import java.util.HashMap;
import java.util.Map;

public class TrackingHelper {

    public static Map<String, Long> buildClickParams(TPPayloadInfo payloadInfo) {
        return new HashMap<>();
    }

    public static void reportClick(TPPayloadInfo.SeatBid.BidCn bid, InnerSendEventMessage sender, Map<String, Long> params) {
        InnerSendEventMessage.record("track_click");
    }

    public static void reportEndCardShow(TPPayloadInfo.SeatBid.BidCn bid, InnerSendEventMessage sender, Map<String, Long> params) {
        InnerSendEventMessage.record("track_endcard");
    }

    public static void reportJump(TPPayloadInfo.SeatBid.BidCn bid, Map<String, Long> params) {
        InnerSendEventMessage.record("track_jump");
    }

    public static void reportJumpSuccess(TPPayloadInfo.SeatBid.BidCn bid, Map<String, Long> params) {
        InnerSendEventMessage.record("track_jump_success");
    }

    public static void reportMiniProgram(TPPayloadInfo.SeatBid.BidCn bid, Map<String, Long> params) {
        InnerSendEventMessage.record("track_mini_program");
    }

    public static void reportDownloadStart(TPPayloadInfo.SeatBid.BidCn bid, Map<String, Long> params) {
        InnerSendEventMessage.record("track_download_start");
    }

    public static void reportDownloadSuccess(TPPayloadInfo.SeatBid.BidCn bid, Map<String, Long> params) {
        InnerSendEventMessage.record("track_download_success");
    }
}
