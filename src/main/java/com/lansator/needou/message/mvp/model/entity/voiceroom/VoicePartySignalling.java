/*
 * Read-only holder for one voice-room signalling message: a type code, the room, the owner's id,
 * name and avatar, a seat type and number, and a target user. It has no setters or constructor.
 * Its fields keep their defaults (0 or null) unless something outside the class fills them.
 */
package com.lansator.needou.message.mvp.model.entity.voiceroom;

public class VoicePartySignalling {

    private int type;

    private String roomId;

    private String ownerId;

    private String ownerName;

    private String ownerAvatar;

    private String seatType;

    private int seatNum;

    private String targetUserId;

    public int getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public String getSeatType() {
        return seatType;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public String getTargetUserId() {
        return targetUserId;
    }
}
