/*
 * Holds one user's profile as read from a response, with fields named after the server's keys, and
 * exposes them through getters. Only the like status and the greeting flag have setters, which
 * IndexFragment uses to update a card after the server accepts a like or a greeting.
 */
package com.lansator.needou.index.mvp.model.entity;

import com.lansator.needou.expose.model.Adornment;

import java.util.List;

/**
 * A user card of the home list, as the server sends it.
 */
public class UserInfoBean {
    private String u_id;
    private String nickname;
    private String avatar;
    private String sex;
    /**
     * Int fields such as old and height read 0, and String fields read null, until something sets
     * them.
     */
    private int old;
    private int height;
    private String city;
    private String intro;
    private String hobby;
    private String label;
    private String professionV2;
    /**
     * IndexContentBean shows the VIP tag only when this is exactly 1.
     */
    private int is_vip;
    /**
     * IndexFragment sets this to 1 after a greeting the server accepted.
     */
    private int is_accost;
    /**
     * IndexFragment sets this to 1 after a like the server accepted; a not-like removes the card
     * instead of changing it.
     */
    private int likeStatus;
    private String likeNum;
    private int real_verify_status;
    private int goldStar;
    private boolean onLine;
    private String onlineTimestampFormat;
    private boolean newUser;
    private boolean showHint;
    private String hintTips;
    private String roomId;
    private String vpRoomId;
    private String timeExaltedTagUrl;
    /**
     * May be null; IndexContentBean then returns no avatar frame.
     */
    private Adornment adornment;
    private TuhaoDetail tuhaoDetail;
    /**
     * May be null; IndexContentBean.getUserInfoBeanAlbumList turns null into an empty list.
     */
    private List<VideoImgBean> album;

    public String getU_id() {
        return u_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public int getOld() {
        return old;
    }

    public int getHeight() {
        return height;
    }

    public String getCity() {
        return city;
    }

    public String getIntro() {
        return intro;
    }

    public String getHobby() {
        return hobby;
    }

    public String getLabel() {
        return label;
    }

    public String getProfessionV2() {
        return professionV2;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_accost() {
        return is_accost;
    }

    public void setIs_accost(int is_accost) {
        this.is_accost = is_accost;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public int getGoldStar() {
        return goldStar;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public String getOnlineTimestampFormat() {
        return onlineTimestampFormat;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public String getHintTips() {
        return hintTips;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getVpRoomId() {
        return vpRoomId;
    }

    public String getTimeExaltedTagUrl() {
        return timeExaltedTagUrl;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public TuhaoDetail getTuhaoDetail() {
        return tuhaoDetail;
    }

    public List<VideoImgBean> getAlbum() {
        return album;
    }

    /**
     * Nested value of tuhaoDetail, holding a level and a color string.
     */
    public static class TuhaoDetail {
        private int tuHaoLevel;
        private String color;

        public int getTuHaoLevel() {
            return tuHaoLevel;
        }

        public String getColor() {
            return color;
        }
    }
}
