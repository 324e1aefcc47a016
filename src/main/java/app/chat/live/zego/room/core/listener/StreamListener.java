/*
 * Reports per-stream play and publish state changes with an error code, and stream list updates
 * flagged by the added boolean.
 */
package app.chat.live.zego.room.core.listener;

import com.lansator.needou.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;

import java.util.List;

/**
 * 音视频流事件监听器
 */
public interface StreamListener {
    void onPlayStateUpdate(int state, String streamId, int errorCode);

    void onPublishStateUpdate(int state, String streamId, int errorCode);

    void onStreamUpdated(boolean added, List<RoomStreamInfo> streamList);
}
