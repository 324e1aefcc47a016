/*
 * Keeps one process-wide live room controller that adds call handling and a float window on top of
 * the inherited room callbacks. Room state (the type, mode and call state strings, plus a room
 * info object and avatar) is set through setRoomInfo and put back to "unknown"/"none" by
 * resetState; the stream and user callbacks return early while type or mode is "unknown". For
 * one-to-one calls, a user joining leads to publishing the local stream with the RoomInfo tokens,
 * and a stream arriving stops both media players, marks the call "calling" and plays or hands off
 * the first remote stream. The float window runs as a service when overlay drawing is permitted
 * and inside the activity otherwise, so initFloatWindow must set the application context before
 * either path runs.
 */
package app.live.seconds;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lansator.needou.chat.zegoliveroomlibs.FloatWindowService;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.RoomInfo;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;
import com.lansator.needou.chat.zegoliveroomlibs.module.live.LiveRoomFloatView;

import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import lib.base.core.utils.DpConverter;
import logging.core.Logger;
import app.zego.room.ZegoRoomController;
import app.live.seconds.zego.room.floatwindow.FloatWindowCache;

public class LiveRoomManager extends ZegoRoomController {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction is visible to other threads.
     */
    public volatile static LiveRoomManager instance;

    public FloatViewClickListener floatViewClickListener;

    /**
     * Typed as Object, but onUserListUpdate casts it to RoomInfo, so storing any other type makes
     * that callback throw ClassCastException.
     */
    public Object roomInfo;

    public String roomAvatar;

    public boolean floating = false;

    private boolean zegoLibraryLoaded;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static LiveRoomManager getInstance() {
        if (instance == null) {
            synchronized (LiveRoomManager.class) {
                if (instance == null) {
                    instance = new LiveRoomManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onStreamUpdate(int type, ArrayList<ZegoStream> streamList, String extendedData) {
        super.onStreamUpdate(type, streamList, extendedData);
        // "unknown" is the value resetState leaves behind, meaning no room has been configured
        // yet.
        if (roomType.equals("unknown") || roomMode.equals("unknown")) {
            return;
        }

        // Voice match and group rooms take none of the call handling below.
        if ((roomType.equals("voice") && roomMode.equals("c2c_match")) || roomMode.equals("group_room")) {
            return;
        }


        // Because of the check above, c2c_match reaches here only for non-voice rooms, e.g. type
        // "video" with mode "c2c_match".
        if (roomMode.equals("c2c_call") || roomMode.equals("c2c_match")) {
            if (type == ZegoUpdateType.ADD.value()) {
                MediaPlayerManager.getInstance().stopMainPlayer();
                MediaPlayerManager.getInstance().stopBackupPlayer();
                setCallState("calling");
                // The remote stream is handled only while no local main stream exists and the
                // update actually carries streams.
                if (mainLocalStream == null && streamList.size() != 0) {
                    handleStreamAdded();
                }
            }
        }
    }

    /**
     * Fans one tick out to the EventBus time tag, the voice-match timer, the activity delegate and
     * the optional duration listener.
     */
    public void onTimeUpdate(long timestamp, String text) {
        EventBus.getDefault().post(text, "EVENT_TAG_TIME_UPDATE");
        if (isVoiceRoom() && roomMode.equals("c2c_match")) {
            // The long timestamp is narrowed to int here, so values beyond the int range wrap.
            EventBus.getDefault().post((int) timestamp, "voice_match_call_time");
        }
        ActivityDelegate.getInstance().updateLiveDuration(text);
        if (liveDurationListener != null) {
            liveDurationListener.onUpdateLiveDuration(timestamp, text);
        }
    }

    @Override
    public void onUserListUpdate(ArrayList<ZegoUser> userList, int type) {
        super.onUserListUpdate(userList, type);
        if (roomType.equals("unknown") || roomMode.equals("unknown")) {
            return;
        }
        if ((roomType.equals("voice") && roomMode.equals("c2c_match")) || roomMode.equals("group_room")) {
            return;
        }
        if ((roomMode.equals("c2c_call") || roomMode.equals("c2c_match"))) {
            // Publishing happens once: later user additions are ignored after the stream is
            // published.
            if (type == ZegoUpdateType.ADD.value() && !isStreamPublished()) {
                RoomInfo roomInfo = (RoomInfo) this.roomInfo;
                PublishStreamParams publishStreamParams = new PublishStreamParams();
                // Casting null at the line above is allowed; with no room info nothing is
                // published.
                if (roomInfo != null) {
                    publishStreamParams.setStreamId(roomInfo.getStreamId())
                            .setStreamToken(roomInfo.getPushStreamToken());
                    publishStream(publishStreamParams);
                }
            }
        }
    }


    public void setOnFloatViewClickListener(FloatViewClickListener listener) {
        floatViewClickListener = listener;
    }

    public LogoutListener logoutListener;

    public void setOnLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        Logger.d("ZOGOliveRoomManagerKit 退出房间:onLogout");
        // Only the info and avatar are cleared here; type, mode and call state keep their values
        // until resetState or setRoomInfo.
        roomInfo = null;
        roomAvatar = "";
        ZegoRoomController.setInRoom(false);
        ActivityDelegate.getInstance().closeFloatWindow();
        // The service stop is guarded by the same overlay check that setFloatEnabled uses to start
        // it, plus a null check on the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && application != null && Settings.canDrawOverlays(application)) {
            Intent intent = new Intent(application, FloatWindowService.class);
            application.stopService(intent);
        }
    }

    @Override
    public void onKickedOut(int reason, String roomID, String extendedData) {
        // The listener gets the type and mode as they stand before the superclass handles the
        // kick.
        if (logoutListener != null) {
            logoutListener.onRoomLeft(roomType, roomMode);
        }
        Logger.d("ZOGO被剔出房间");
        ZegoRoomController.setInRoom(false);
        super.onKickedOut(reason, roomID, extendedData);

    }

    /**
     * An unanswered call leaves the room. The listener hears of it first, as with a kick.
     */
    public void onCallTimeout() {
        if (logoutListener != null) {
            logoutListener.onRoomLeft(roomType, roomMode);
        }
        leaveRoom();
    }

    /**
     * Logs out of the room and resets the room state, the float window with it.
     */
    public void leave() {
        // The float flag and cached window state are cleared before leaving so no float window
        // outlives the room.
        floating = false;
        FloatWindowCache.instance.clear();
        leaveRoom();
    }

    public void startFloatWindow(Activity currentActivity) {
        ActivityDelegate.getInstance().attachActivity(currentActivity);
    }

    public void bindActivity(Activity activity) {
        ActivityDelegate.getInstance().setActivity(activity);
    }

    /**
     * Must run before handleStreamAdded or setFloatEnabled, which pass this context to
     * Settings.canDrawOverlays; the float callbacks read the fields at click time, not at
     * registration.
     */
    public void initFloatWindow(Application application) {
        this.application = application;
        ActivityDelegate.getInstance().initFloatView(application, new LiveRoomFloatView.FloatViewListener() {
            @Override
            public void onClose() {
                if (floatViewClickListener != null) {
                    floatViewClickListener.onFloatClose(roomType, roomMode, callState, roomInfo);
                }
            }

            @Override
            public void onClick() {
                if (floatViewClickListener != null) {
                    floatViewClickListener.onFloatClick(roomType, roomMode, callState, roomInfo);
                }
            }
        });
    }

    /**
     * Only the first room stream is used. With overlay permission and float mode active it plays
     * with the delegate's avatar; with permission but no float mode the listener gets the id to
     * play itself; without permission it plays directly.
     */
    public void handleStreamAdded() {
        List<RoomStreamInfo> streamList = LiveRoomManager.getInstance().getRoomStreams();
        // An empty stream list leaves playback untouched.
        if (streamList.size() == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(application)) {
            //允许悬浮框
            if (ActivityDelegate.getInstance().isFloatModeActive()) {
                playStream(streamList.get(0).getStreamId(), ActivityDelegate.getInstance().getRoomAvatarValue());
            } else {
                if (floatViewClickListener != null) {
                    floatViewClickListener.onCallStreamChanged(streamList.get(0).getStreamId());
                }
            }
        } else {
            //禁止悬浮框
            playStream(streamList.get(0).getStreamId(), ActivityDelegate.getInstance().getRoomAvatarValue());
        }
    }

    public boolean isFloating() {
        return floating;
    }

    /**
     * Disabling clears the cache and closes both the in-activity window and the service; enabling
     * while type or mode is "unknown" sets the flag but shows nothing.
     */
    public void setFloatEnabled(boolean enabled) {
        floating = enabled;
        if (!enabled) {
            FloatWindowCache.instance.clear();
        }
        if (enabled) {
            if (roomType.equals("unknown") || roomMode.equals("unknown")) {
                return;
            }
            // With overlay permission the float window runs as a service, otherwise inside the activity
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(application)) {
                Intent intent = new Intent(application, FloatWindowService.class);
                intent.putExtra("roomType", roomType);
                intent.putExtra("roomMode", roomMode);
                intent.putExtra("callState", callState);
                intent.putExtra("roomAvatar", roomAvatar);
                // The stream id extra is added only when a stream exists, so the service may start
                // without one.
                if (roomStreams.size() > 0) {
                    intent.putExtra("streamId", roomStreams.get(0).getStreamId());
                }
                application.startService(intent);
            } else {
                ActivityDelegate.getInstance().showFloatWindow(roomType, roomMode, callState, roomAvatar);
            }
        } else {
            ActivityDelegate.getInstance().closeFloatWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(application)) {
                Intent intent = new Intent(application, FloatWindowService.class);
                application.stopService(intent);
            }
        }
    }

    /**
     * These sentinels make the stream and user callbacks return early until new room info is set.
     */
    public void resetState() {
        roomType = "unknown";
        roomMode = "unknown";
        callState = "none";
    }

    /**
     * A group room counts only for voice; group mode with another type returns false.
     */
    public boolean isGroupRoom() {
        return roomType.equals("voice") && roomMode.equals("group_room");
    }

    public boolean isVideoRoom() {
        if (roomType.equals("video")) {
            return true;
        }
        return false;
    }

    /**
     * Synchronized so concurrent calls cannot both pass the check; an empty current id never
     * matches, and a null argument matches nothing.
     */
    public synchronized void closeRoomIfMatch(String roomId) {
        if (!TextUtils.isEmpty(this.roomId) && TextUtils.equals(this.roomId, roomId)) {
            leaveRoom();
        }
    }

    public boolean isVoiceRoom() {
        if (roomType.equals("voice")) {
            return true;
        }
        return false;
    }


    /**
     * Asks the singleton rather than this object; both are the same whenever this is the shared
     * instance.
     */
    public boolean hasRoomStreams() {
        return getInstance().hasStreams();
    }

    public interface FloatViewClickListener {
        void onFloatClose(String roomType, String roomMode, String callState, Object roomInfo);

        void onFloatClick(String roomType, String roomMode, String callState, Object roomInfo);

        void onCallStreamChanged(String newStreamId);
    }

    public String getCallState() {
        return callState;
    }

    public String getCallType() {
        return roomType;
    }

    public String getCallMode() {
        return roomMode;
    }

    public Object getRoomInfo() {
        return roomInfo;
    }

    /**
     * An empty new id keeps the previous roomId, but every other field is overwritten even with
     * null, and a null type or mode makes the callbacks' equals checks throw.
     */
    public void setRoomInfo(String newRoomId, String newRoomType, String newRoomMode, String newCallState, String newRoomAvatar, Object newRoomInfo) {
        if (!TextUtils.isEmpty(newRoomId)) roomId = newRoomId;
        roomType = newRoomType;
        roomMode = newRoomMode;
        callState = newCallState;
        roomAvatar = newRoomAvatar;
        roomInfo = newRoomInfo;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    public interface LogoutListener {
        void onRoomLeft(String roomType, String roomMode);
    }

    /**
     * Becomes true once loadZegoLibrary has run and never goes back to false here.
     */
    public boolean isInitialized() {
        return zegoLibraryLoaded;
    }

    /**
     * The live room library's address for the device's ABI; the two differ only in the suffix.
     */
    public static String zegoLibraryUrl() {
        return DpConverter.is64BitAbi() ? "https://cdn.app-cdn.example/app/zego/libzegoliveroom_220511-v6.10.0-64.so" : "https://cdn.app-cdn.example/app/zego/libzegoliveroom_220511-v6.10.0-32.so";
    }

    /**
     * The tracker is initialised before the loaded flag is set.
     */
    public void loadZegoLibrary(String url) {
        BannerTracker.getInstance().init();
        zegoLibraryLoaded = true;
    }
}
