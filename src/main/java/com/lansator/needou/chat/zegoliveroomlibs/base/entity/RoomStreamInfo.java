/*
 * One stream in a room, with its user and its play, microphone and camera flags. Identity rests on
 * the stream id alone, so collections treat two objects with the same id as one.
 */
package com.lansator.needou.chat.zegoliveroomlibs.base.entity;

import android.text.TextUtils;

/**
 * 房间内的一路流，按流id区分
 */
public class RoomStreamInfo {
    private String streamId;
    private String userId;
    private boolean isPlay;
    private boolean enableMike;
    private boolean enableCamera;

    public String getStreamId() {
        return streamId;
    }

    public RoomStreamInfo setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
    }

    public RoomStreamInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public void setEnableMike(boolean enableMike) {
        this.enableMike = enableMike;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    @Override
    public boolean equals(Object o) {
        // Only streamId is compared: two objects with id "s1" but different users or flags are
        // equal, and two null ids are equal too.
        return o instanceof RoomStreamInfo && TextUtils.equals(streamId, ((RoomStreamInfo) o).streamId);
    }

    @Override
    public int hashCode() {
        return streamId == null ? 0 : streamId.hashCode();
    }
}
