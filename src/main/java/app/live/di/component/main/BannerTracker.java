/*
 * Declares an injection contract for the live module's activities. A nested builder collects a
 * Logger and an AppModule and produces an instance. That instance exposes one void method per
 * activity type, and each method fills that activity's dependencies. Callers build once, then call
 * the matching method for each activity they create.
 */
package app.live.di.component.main;

import app.framework.core.di.component.Logger;
import app.live.di.module.main.AppModule;

import com.lansator.live.mvp.ui.activity.AuctionRecordActivity;
import com.lansator.live.mvp.ui.activity.FollowLiveRoomActivity;
import com.lansator.live.mvp.ui.activity.LiveRoomCloseActivity;
import com.lansator.live.mvp.ui.activity.LiveRoomCreateActivity;
import com.lansator.live.mvp.ui.activity.LiveRoomGiftHistoryActivity;
import com.lansator.live.mvp.ui.activity.LiveRoomInviteDialogActivity;
import com.lansator.live.mvp.ui.activity.LiveRoomInviteSeatDialogActivity;
import com.lansator.live.mvp.ui.activity.LiveRoomManagerSetActivity;
import com.lansator.live.mvp.ui.activity.LiveRoomNoticeEditActivity;
import com.lansator.live.mvp.ui.activity.LiveRoomOnlineUserActivity;
import com.lansator.live.mvp.ui.activity.LiveSquareActivity;
import com.lansator.live.mvp.ui.activity.MainActivity;
import com.lansator.live.mvp.ui.activity.TransferActivity;
import com.lansator.live.mvp.ui.activity.VoiceLiveRoomActivity;
import com.lansator.live.mvp.ui.activity.VoicePartyActivity;
import com.lansator.live.mvp.ui.activity.c2c.BeforeVideoMatchActivity;
import com.lansator.live.mvp.ui.activity.c2c.C2CCallRoomActivity;
import com.lansator.live.mvp.ui.activity.c2c.CallEndReminderDialogActivity;
import com.lansator.live.mvp.ui.activity.c2c.VideoBeautySetActivity;
import com.lansator.live.mvp.ui.activity.c2c.VideoMatchActivity;
import com.lansator.live.mvp.ui.activity.c2c.VideoMatchInviteActivity;
import com.lansator.live.mvp.ui.activity.c2c.VideoShowActivity;

/**
 * Each method takes exactly one concrete activity type, so the activity to fill is chosen at
 * compile time by the method called rather than by a runtime check; a new activity type needs its
 * own method here.
 */
public interface BannerTracker {
    /**
     * Both setters return the builder itself, so they can be chained before build is called.
     */
    interface Builder{
        Builder setComponent(Logger component);
        Builder setModule(AppModule module);
        /**
         * Returns the object through which every inject method below is reached; the Logger and
         * AppModule passed to the setters are its inputs.
         */
        BannerTracker build();
    }
    /**
     * Each inject method returns nothing, so its only effect is on the activity passed in.
     */
    void injectVideoMatchInvite(VideoMatchInviteActivity activity);

    void injectLiveSquare(LiveSquareActivity activity);

    void injectTransfer(TransferActivity activity);

    void injectBeforeVideoMatch(BeforeVideoMatchActivity activity);

    void injectVideoBeautySet(VideoBeautySetActivity activity);

    void injectLiveRoomManagerSet(LiveRoomManagerSetActivity activity);

    void injectLiveRoomInviteSeatDialog(LiveRoomInviteSeatDialogActivity activity);

    void injectLiveRoomGiftHistory(LiveRoomGiftHistoryActivity activity);

    void injectC2CCallRoom(C2CCallRoomActivity activity);

    void injectMain(MainActivity activity);

    void injectAuctionRecord(AuctionRecordActivity activity);

    void injectLiveRoomOnlineUser(LiveRoomOnlineUserActivity activity);

    void injectCallEndReminderDialog(CallEndReminderDialogActivity activity);

    void injectFollowLiveRoom(FollowLiveRoomActivity activity);

    void injectLiveRoomCreate(LiveRoomCreateActivity activity);

    void injectLiveRoomClose(LiveRoomCloseActivity activity);

    void injectLiveRoomNoticeEdit(LiveRoomNoticeEditActivity activity);

    void injectVoiceLiveRoom(VoiceLiveRoomActivity activity);

    void injectVideoMatch(VideoMatchActivity activity);

    void injectVoiceParty(VoicePartyActivity activity);

    void injectVideoShow(VideoShowActivity activity);

    void injectLiveRoomInviteDialog(LiveRoomInviteDialogActivity activity);

}
