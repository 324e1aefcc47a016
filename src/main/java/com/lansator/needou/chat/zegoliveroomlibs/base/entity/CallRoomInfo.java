/*
 * Read-only description of a one-to-one call room, built on RoomInfo so it also carries the user's
 * own stream id and push token. No field is assigned inside the class and there are no setters, so
 * an object made with new holds only defaults (null, false, 0) until something outside fills its
 * fields. The nested CallUser describes the other party.
 */
package com.lansator.needou.chat.zegoliveroomlibs.base.entity;

/**
 * 1v1通话房间信息
 */
public class CallRoomInfo extends RoomInfo {
    /**
     * The room id is kept separate from the stream id inherited from RoomInfo.
     */
    private String roomId;
    private String roomToken;
    private String callType;
    private String callMode;
    private boolean isAnswer;
    private String roomOwnerId;
    /**
     * CallUser must stay Serializable: this class inherits Serializable from RoomInfo, so Java
     * serialization writes this field too and throws NotSerializableException otherwise.
     */
    private CallUser callUser;
    private double charge;
    private double income;
    private long experienceTime;
    private int videoMatchCharge;
    private int newUserCharge;
    private double newUserIncome;
    private int secondCall;
    private String tips;
    private String videoMatchCopy;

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

    public String getRoomOwnerId() {
        return roomOwnerId;
    }

    public CallUser getCallUser() {
        return callUser;
    }

    public double getCharge() {
        return charge;
    }

    public double getIncome() {
        return income;
    }

    public long getExperienceTime() {
        return experienceTime;
    }

    public int getVideoMatchCharge() {
        return videoMatchCharge;
    }

    public int getNewUserCharge() {
        return newUserCharge;
    }

    public double getNewUserIncome() {
        return newUserIncome;
    }

    public int getSecondCall() {
        return secondCall;
    }

    public String getTips() {
        return tips;
    }

    public String getVideoMatchCopy() {
        return videoMatchCopy;
    }

    /**
     * The other side of the call.
     */
    public static class CallUser implements java.io.Serializable {
        /**
         * A field that is never filled keeps its default, so age, gender and the two verification
         * flags read 0, not null.
         */
        private String userId;
        private String nickname;
        private String avatar;
        private String videoCover;
        private int age;
        private int gender;
        private int isRealVerify;
        private int isRealName;
        private String city;
        private String intimacy;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public int getIsRealVerify() {
            return isRealVerify;
        }

        public int getIsRealName() {
            return isRealName;
        }

        public String getCity() {
            return city;
        }

        public String getIntimacy() {
            return intimacy;
        }
    }
}
