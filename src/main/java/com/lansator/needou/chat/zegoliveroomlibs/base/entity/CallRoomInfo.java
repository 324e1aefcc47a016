package com.lansator.needou.chat.zegoliveroomlibs.base.entity;

/**
 * 1v1通话房间信息
 */
public class CallRoomInfo extends RoomInfo {
    private String roomId;
    private String roomToken;
    private String callType;
    private String callMode;
    private boolean isAnswer;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallMode() {
        return callMode;
    }

    public boolean isAnswer() {
        return isAnswer;
    }
}
