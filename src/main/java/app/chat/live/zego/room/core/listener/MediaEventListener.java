/*
 * Reports per-stream updates for a remote user: mic, speaker and camera switched on or off, and
 * the current sound level.
 */
package app.chat.live.zego.room.core.listener;

/**
 * 媒体事件监听器
 */
public interface MediaEventListener {
    void onRemoteMicStatusUpdate(String streamId, boolean open);

    void onRemoteSpeakerStatusUpdate(String streamId, boolean open);

    void onRemoteCameraStatusUpdate(String streamId, boolean open);

    void onSoundLevelUpdate(String streamId, float soundLevel);
}
