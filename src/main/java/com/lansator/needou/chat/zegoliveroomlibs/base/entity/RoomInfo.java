/*
 * Serializable, read-only pair of the user's own stream id and push token; CallRoomInfo inherits
 * both.
 */
package com.lansator.needou.chat.zegoliveroomlibs.base.entity;

import java.io.Serializable;

/**
 * 房间信息：自己推流用的流id和推流token
 */
public class RoomInfo implements Serializable {
    private String streamId;
    private String pushStreamToken;

    public String getStreamId() {
        return streamId;
    }

    public String getPushStreamToken() {
        return pushStreamToken;
    }
}
