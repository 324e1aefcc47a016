/*
 * Keeps the state of one live audio/video room session and turns room, publisher and player
 * callbacks into changes to that state and calls to the registered listeners. loginRoom checks the
 * room type and mode, sets the mic and camera defaults, and asks the engine from BannerTracker to
 * log in; the engine's result either records the room through onLogged or resets loginState.
 * Handlers such as onStreamUpdate, handlePlayStateUpdate and the remote device updates keep
 * roomStreams and the publish and play ids in step before forwarding to streamListener or
 * mediaListener. onDisconnect, onKickedOut and leaveRoom notify the room listener first and then
 * call onLogout, which clears the room fields, both room and stream listeners, and the static
 * inRoom flag. Many media methods here only log and change no state.
 */
package app.zego.room;

import app.base.common.log.AppLogger;
import app.live.seconds.BannerTracker;
import framework.storage.prefs.store.PreferenceStore;
import app.chat.live.zego.room.core.listener.LoginCallback;
import app.chat.live.zego.room.core.listener.MediaEventListener;
import app.chat.live.zego.room.core.listener.RoomListener;
import app.chat.live.zego.room.core.listener.StreamListener;
import logging.core.Logger;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lansator.needou.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.hjq.toast.Toaster;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 即构直播业务控制类（基类）
 */
public abstract class ZegoRoomController {

    // 当前是否是测试环境
    public boolean isTestEnv = false;
    public boolean enabled = true;
    // 麦克风控制开关
    public boolean micEnabled = false;
    // 扬声器控制开关
    public boolean speakerOn = true;
    // 摄像头控制开关
    public boolean cameraEnabled = false;
    // 是否使用前置摄像头
    public boolean frontCamera = true;
    // 登录状态
    public int loginState = 0;
    // 当前房间id
    public String roomId;
    // 房间类型（语音/视频）
    public String roomType = "unknown";
    // 房间模式
    public String roomMode = "unknown";
    // 通话状态
    public String callState = "none";

    // 是否正在推流
    public boolean published = false;
    // 推流流id
    public String publishStreamId;
    // 拉流流id
    public String playStreamId;

    // 房间事件监听器
    public RoomListener roomListener;
    // 媒体事件监听器
    public MediaEventListener mediaListener;
    // 音视频流事件监听器
    public StreamListener streamListener;
    // 拉取的流集合
    public List<RoomStreamInfo> roomStreams = new ArrayList<>();

    public Application application;

    // 是否在房间中
    public static boolean inRoom = false;
    // 主画面正在播放的流id
    public String mainLocalStream;
    // 通话时长监听器
    public LiveDurationListener liveDurationListener;

    /**
     * inRoom is static, so it is shared by every controller instance; onLogged sets it true and
     * onLogout sets it false.
     */
    public static void setInRoom(boolean in) {
        inRoom = in;
    }

    // 是否正在使用前置摄像头
    public boolean isFrontCamera() {
        return frontCamera;
    }

    // IZegoRoomCallback，房间状态通知、流更新等
    public void notifyOnlineCount(String roomID, int count) {
        // The count is only forwarded, not stored, and is dropped when no roomListener is set.
        Logger.log("============= <IZegoRoomCallback> onUpdateOnlineCount - roomID：" + roomID + " onlineCount：" + count);
        if (roomListener != null) {
            roomListener.onUpdateOnlineCount(count);
        }
    }

    public String getRoomType() {
        return roomType;
    }

    public void handlePlayStateUpdate(int status, String streamId, int errorCode) {
        Logger.log("============= <IZegoLivePlayerCallback> onPlayStateUpdate - stateCode：" + status + " streamID: " + streamId);
        // playStreamId is overwritten on every state update, not only when playback starts, so
        // later sound level callbacks report against whichever stream changed state last.
        playStreamId = streamId;
        for (RoomStreamInfo info : roomStreams) {
            if (TextUtils.equals(streamId, info.getStreamId())) {
                // Any status other than PLAYING clears the flag; because of the break only the
                // first entry with this id is changed.
                info.setIsPlay(status == ZegoPlayerState.PLAYING.value());
                break;
            }
        }
        if (streamListener != null) {
            streamListener.onPlayStateUpdate(status, streamId, errorCode);
        }
    }

    // 重置内部状态
    public void onLogout() {
        Logger.log("============= onLogoutRoom - clear");
        // Resets what a session set, including both room and stream listeners, so a screen has to
        // register again after each logout; mediaListener and the mic, camera and speaker flags
        // keep their values.
        published = false;
        publishStreamId = "";
        playStreamId = "";
        // Ids become empty strings while mainLocalStream becomes null; the TextUtils checks
        // elsewhere treat both as empty.
        roomId = "";
        callState = "none";
        roomType = "unknown";
        roomMode = "unknown";
        loginState = 0;
        roomListener = null;
        streamListener = null;
        roomStreams.clear();
        mainLocalStream = null;
        setInRoom(false);
        Logger.log("ZOGO  onLogout");
    }

    public void updatePlayView(String streamId, Object playView) {
        Logger.log("updatePlayView - streamID：" + streamId);
    }

    // 启用/关闭摄像头
    public void enableCamera(boolean enableCamera) {
        Logger.log("enableCamera - enableCamera：" + enableCamera);
        // Only records the flag; loginRoom sets it before asking the engine to log in.
        this.cameraEnabled = enableCamera;
    }

    // 登陆房间相关
    public void loginRoom(@NonNull LoginParams params, boolean isVideoMatchCallMode, LoginCallback callback) {
        // When the requested room is already joined, or when one voice group room replaces
        // another, this returns without calling the callback at all.
        Logger.log("============= loginRoom - roomId: " + params.getRoomId());
        // "unknown" is the value onLogout writes, so a room without a resolved type or mode
        // fails with code 1000.
        if (TextUtils.equals(params.getRoomType(), "unknown") || TextUtils.equals(params.getRoomMode(), "unknown")) {
            Logger.log("============= loginRoom RoomType - error");
            if (callback != null) {
                callback.loginFailed(1000,"不支持该房间类型");
            }
            return;
        }
        // Only loginState 1 counts as an existing session; a request still pending at -1 falls
        // through and starts another engine login.
        if (isLoggedIn()) {
            // Voice group room to voice group room of the same type and mode: for example, in room
            // "A" a request for "B" calls leaveRoom and returns, so "B" is not joined by this call
            // and no callback fires.
            if (params.getRoomType().equals("voice") && params.getRoomMode().equals("group_room")
                    && params.getRoomType().equals(roomType) && params.getRoomMode().equals(roomMode)) {
                Logger.log("============= loginRoom - 登录语音派对房间、退出上一个语音派对房间");

                if (!TextUtils.equals(roomId, params.getRoomId())) {
                    leaveRoom();
                }
                return;
            }

            // Any other joined room with a different id is refused with code 1000, the same code
            // as an unsupported type or mode.
            if (!TextUtils.equals(roomId, params.getRoomId())) {
                Logger.log("============= loginRoom - 已加入其它语音或视频房间");
                if (callback != null) {
                    callback.loginFailed(1000,"已加入其它语音或视频房间，请先退出后再加入");
                }
                return;
            }
            if (TextUtils.equals(roomId, params.getRoomId())) {
                return;
            }
        }
        // -1 marks the request as pending; it goes back to 0 on an engine error or becomes 1 in
        // onLogged.
        loginState = -1;
        // The mic always starts off in a newly joined room.
        enableMic(false);
        if (params.getRoomType().equals("video")) {
            // The preference reads as true when unset. Male users always get the camera state from
            // it; other users use it only in video match mode and otherwise start with the camera
            // on, so a female user with isVideoMatchCallMode false gets enableCamera(true)
            // whatever the preference holds.
            boolean closeCamera = PreferenceStore.getInstance().getBoolean("key_video_match_call_mode", true);
            if (LoginUserService.getInstance().isMale()) {
                enableCamera(closeCamera);
            } else {
                if (isVideoMatchCallMode) {
                    enableCamera(closeCamera);
                } else {
                    enableCamera(true);
                }
            }
        } else {
            // This branch is reached only for non-video rooms, so the condition is false and the
            // camera is turned off.
            enableCamera(params.getRoomType().equals("video"));
        }
        setUser(params.getUserId(), params.getUserName());
        // The engine reports the result asynchronously through this lambda, and errorCode 0 means
        // success.
        BannerTracker.getInstance().getEngine().loginRoom(params.getRoomId(), new ZegoUser(params.getUserId()), (errorCode, extendedData) -> {
            if (errorCode != 0) {
                // Returning to 0 keeps isLoggedIn false so a later loginRoom starts fresh instead
                // of being treated as pending.
                loginState = 0;
                if (callback != null) {
                    callback.loginFailed(errorCode, "登录房间失败");
                }
                return;
            }
            // State is recorded before loginSuccess, so the callback already sees isLoggedIn true
            // and the new roomId.
            onLogged(params.getRoomId(), params.getRoomType(), params.getRoomMode());
            if (callback != null) {
                callback.loginSuccess(params.getRoomId());
            }
        });
    }

    public void setPreviewView(View previewView) {
        Logger.log("============= setPreviewView");
    }

    // IZegoRoomCallback，房间状态通知、流更新等
    public void onUserListUpdate(ArrayList<ZegoUser> userList, int updateType) {
        Logger.log("============= <IZegoRoomCallback> onUserUpdate - updateType：" + updateType);
    }

    // IZegoLivePlayerCallback2，用户主麦开关事件通知
    public void onRemoteMicStatusUpdate(String streamId, int status, int error) {
        Logger.log("============= <IZegoLivePlayerCallback2> onRemoteMicStatusUpdate - streamID：" + streamId + " status：" + status);
        // A NOT_SUPPORT status is dropped entirely; neither roomStreams nor the listener hears of
        // it.
        if (status == ZegoRemoteDeviceState.NOT_SUPPORT.value()) return;
        for (RoomStreamInfo info : roomStreams) {
            if (TextUtils.equals(info.getStreamId(), streamId)) {
                // There is no break here, so every entry with this id is updated; the listener
                // gets true only for OPEN.
                info.setEnableMike(status == ZegoRemoteDeviceState.OPEN.value());
            }
        }
        if (mediaListener != null) mediaListener.onRemoteMicStatusUpdate(streamId, status == ZegoRemoteDeviceState.OPEN.value());
    }

    public void startPreview(View previewView) {
        Logger.log("============= startPreview");
    }

    // IZegoLivePublisherCallback，推流状态变化通知
    public void onPublishStateUpdate(int state, String streamID, int errorCode) {
        AppLogger.log("============= <IZegoLivePublisherCallback> onPublishStateUpdate - stateCode：" + state + " streamID：" + streamID + "\n streamInfo：");
        // Any state other than PUBLISHING, errors included, clears published and the stream id
        // before the listener is told.
        if (state == ZegoPublisherState.PUBLISHING.value()) {
            published = true;
            publishStreamId = streamID;
        } else {
            published = false;
            publishStreamId = "";
        }
        if (streamListener != null) {
            streamListener.onPublishStateUpdate(state, streamID, errorCode);
        }
    }

    // 推流流id
    public String getPublishStreamId() {
        return publishStreamId;
    }

    public void stopPlayingStream(String stream) {
        Logger.log("stopPlayingStream - streamId: " + stream);
    }

    // 设置音视频流事件监听器
    public void setStreamListener(StreamListener streamListener) {
        this.streamListener = streamListener;
    }

    public void onRemoteSpeakerStatusUpdate(String streamId, int status, int error) {
        Logger.log("============= <IZegoLivePlayerCallback2> onRemoteSpeakerStatusUpdate - streamID：" + streamId + " - status：" + status);
        if (status == ZegoRemoteDeviceState.NOT_SUPPORT.value()) return;
        // Speaker state is only forwarded; roomStreams keeps no record of it.
        if (mediaListener != null) mediaListener.onRemoteSpeakerStatusUpdate(streamId, status == ZegoRemoteDeviceState.OPEN.value());
    }

    public void setUser(String userId, String userName) {
        Logger.log("============= setUser userId: " + userId + " userName：" + userName);
    }

    public void setPlayVolume(int volume) {
        Logger.log("setPlayVolume - volume：" + volume);
    }

    // 前置/后置摄像头切换
    public void switchFrontCamera(boolean isFrontCamera) {
        Logger.log("switchFrontCamera - isFront：" + isFrontCamera);
        this.frontCamera = isFrontCamera;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    // IZegoRoomCallback，房间状态通知、流更新等
    public void onReconnect(int errorCode, String roomID) {
        Logger.log("============= <IZegoRoomCallback> onReconnect - errorCode：" + errorCode + " roomID：" + roomID);
    }

    // IZegoRoomCallback，房间状态通知、流更新等
    public void onDisconnect(int errorCode, String roomID) {
        Logger.log("============= <IZegoRoomCallback> onDisconnect - errorCode：" + errorCode + " roomID：" + roomID);
        // The listener hears only about its own room. This must run before onLogout, which
        // clears roomId and roomListener.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(roomID)) {
            // Only a disconnect for the room currently held reaches the listener; an empty id on
            // either side skips the notice but onLogout still runs.
            if (roomID.equals(roomId) && roomListener != null) {
                roomListener.onDisconnect(roomID);
            }
        }
        onLogout();
    }

    // IZegoRoomCallback，房间状态通知、流更新等
    public void onKickedOut(int errorCode, String roomID, String customReason) {
        Logger.log("============= <IZegoRoomCallback> onKickOut- reason：" + errorCode + " roomID：" + roomID + " customReason：" + customReason);
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(roomID)) {
            if (roomID.equals(roomId) && roomListener != null) {
                roomListener.kickRoom(roomID, customReason);
            }
        }
        // roomMode is read here before onLogout resets it to "unknown"; toasts appear only in
        // c2c_match and c2c_call rooms, and an unlisted reason shows none.
        if (roomMode.equals("c2c_match") || roomMode.equals("c2c_call")) {
            if (customReason.equals("CLOSE")) {
                Toaster.show("通话结束");
            } else if (customReason.equals("KICK")) {
                Toaster.show("对方已拒绝");
            } else if (customReason.equals("TIMEOUT")) {
                Toaster.show("通话未接听");
            } else if (customReason.equals("FULL")) {
                Toaster.show("房间已满");
            } else if (customReason.equals("GOLDCLOSE")) {
                Toaster.show("对方金币不足");
            }
        }
        // Logout comes last so the listener call and the toast above still see the room state as
        // it was.
        onLogout();
    }

    // 声音强度回调
    public void onSoundLevelUpdate(ZegoSoundLevelInfo info) {
        if (mediaListener != null) {
            // The level is reported against playStreamId, the stream from the latest play state
            // update, not against a stream taken from info.
            mediaListener.onSoundLevelUpdate(playStreamId, info.soundLevel);
        }
    }

    public void stopPublishing() {
        // Only clears local flags; onStreamUpdate calls this when the deleted stream is the one
        // this client publishes.
        Logger.log("============= stopPublishing");
        published = false;
        publishStreamId = "";
    }

    public void setAudioRecordConfig() {
        Logger.log("============= setAudioRecordConfig");
    }

    // 启用/关闭麦克风
    public void enableMic(boolean enableMic) {
        Logger.log("============= enableMic：" + enableMic);
        micEnabled = enableMic;
    }

    public boolean isStreamPublished() {
        return published;
    }

    // 退出房间
    public void leaveRoom() {
        Logger.log("============= logoutRoom");
        // Listeners see a user logout as a kick with reason "CLOSE". This must run before
        // onLogout nulls the listener.
        if (roomListener != null) {
            // Listeners see a voluntary leave as a kick with reason "CLOSE", sent with the roomId
            // that onLogout is about to clear.
            roomListener.kickRoom(roomId, "CLOSE");
        }
        onLogout();
    }

    public void onLogged(String roomId, String roomType, String roomMode) {
        // Called from the engine's success callback in loginRoom; it is the only place that sets
        // loginState to 1 and inRoom to true.
        Logger.log("============= onLogged - roomId: " + roomId);
        this.roomId = roomId;
        this.roomType = roomType;
        this.roomMode = roomMode;
        loginState = 1;
        setInRoom(true);
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    // 声音强度回调
    public void dispatchSoundLevels(HashMap<String, ZegoSoundLevelInfo> soundLevels) {
        // Only the entry for the current playStreamId is used; levels for other streams in the map
        // are ignored, and a missing entry sends nothing.
        ZegoSoundLevelInfo info = soundLevels.get(playStreamId);
        if (mediaListener != null && info != null) {
            mediaListener.onSoundLevelUpdate(playStreamId, info.soundLevel);
        }
    }

    // 设置媒体事件监听器
    public void setMediaListener(MediaEventListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    // 开启推流
    public void publishStream(PublishStreamParams publishStreamParams) {
        // Only logs; published changes only through onPublishStateUpdate and stopPublishing.
        Logger.log("============= startPublishing - publishStreamParams：" + publishStreamParams.toString());
    }

    // 开启拉流
    public void startPlayingStream(String streamId, String pullStreamURL, View playView) {
        Logger.log("============= startPlayingStream - streamId: " + streamId + " pullStreamToken：" + pullStreamURL);
    }

    // IZegoLivePlayerCallback2，用户摄像开关事件通知
    public void onRemoteCameraStatusUpdate(String streamId, int status, int error) {
        Logger.log("============= <IZegoLivePlayerCallback2> onRemoteCameraStatusUpdate - streamID：" + streamId);
        if (status == ZegoRemoteDeviceState.NOT_SUPPORT.value()) return;
        for (RoomStreamInfo info : roomStreams) {
            if (TextUtils.equals(info.getStreamId(), streamId)) {
                info.setEnableCamera(status == ZegoRemoteDeviceState.OPEN.value());
            }
        }
        if (mediaListener != null) mediaListener.onRemoteCameraStatusUpdate(streamId, status == ZegoRemoteDeviceState.OPEN.value());
    }

    // 在主画面播放流
    public void playStream(String streamId, String avatar) {
        Logger.log("============= playStream - streamId: " + streamId + " avatar：" + avatar);
        // mainLocalStream is set before the play request, which gets an empty URL and no view.
        mainLocalStream = streamId;
        startPlayingStream(streamId, "", null);
    }

    public boolean hasStreams() {
        return !roomStreams.isEmpty();
    }

    public boolean isLoggedIn() {
        // A pending login at -1 counts as not logged in.
        return loginState == 1;
    }

    public void stopPreview() {
        Logger.log("============= stopPreview");
    }

    public String getRoomMode() {
        return roomMode;
    }

    // 启用/关闭扬声器
    public void setBuiltInSpeakerOn(boolean enable) {
        Logger.log("setBuiltInSpeakerOn - speakerOn：" + enable);
        speakerOn = enable;
    }

    public List<RoomStreamInfo> getRoomStreams() {
        // This returns the live list, which onStreamUpdate and onLogout change, so callers
        // should not keep iterators across callbacks.
        return roomStreams;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // IZegoRoomCallback，房间状态通知、流更新等
    public void onStreamUpdate(int updateType, ArrayList<ZegoStream> streamList, String roomID) {
        Logger.log("============= <IZegoRoomCallback> onStreamUpdated- type：" + updateType + " roomID：" + roomID);
        List<RoomStreamInfo> updateStreamList = new ArrayList<>();
        for (ZegoStream streamInfo : streamList) {
            // Each engine stream becomes a RoomStreamInfo holding only the stream id and user id,
            // and goes into updateStreamList for the listener whether it was added or deleted.
            RoomStreamInfo info = new RoomStreamInfo()
                    .setStreamId(streamInfo.streamID)
                    .setUserId(streamInfo.user.userID);
            updateStreamList.add(info);

            //添加流
            if (updateType == ZegoUpdateType.ADD.value()) {
                this.roomStreams.add(info);
                startPlayingStream(streamInfo.streamID,"",null);
            } else if (updateType == ZegoUpdateType.DELETE.value()) {
                // DELETE drops the entry, resets the publish flags when the removed stream is this
                // client's own published one, and asks to stop playing every removed stream.
                this.roomStreams.remove(info);
                // The isEmpty guard keeps an empty publishStreamId from matching an empty incoming
                // id.
                if (!TextUtils.isEmpty(publishStreamId) && TextUtils.equals(streamInfo.streamID, publishStreamId)) {
                    stopPublishing();
                }
                stopPlayingStream(streamInfo.streamID);
            }
        }
        // The listener gets one call per batch; the boolean is true only for ADD, so any other
        // update type is reported the same way as DELETE, while roomStreams stays unchanged for
        // it.
        if (streamListener != null) {
            streamListener.onStreamUpdated(updateType == ZegoUpdateType.ADD.value(), updateStreamList);
        }
    }

    // 设置房间事件监听器
    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }

    public void clearStreams() {
        // Only empties the list; publish and play ids and listeners keep their values.
        roomStreams.clear();
    }

    //当前是否是测试环境
    public void setTestEnv(boolean testEnv) {
        Logger.log("============= setEvnConfig - isTestEnv: " + testEnv);
        // Only stores the flag; nothing else in this class reads isTestEnv.
        this.isTestEnv = testEnv;
    }

    public void initSDK(String context) {
        Logger.log("============= initSDK");
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public interface LiveDurationListener {
        void onUpdateLiveDuration(long timestamp, String text);
    }
}
