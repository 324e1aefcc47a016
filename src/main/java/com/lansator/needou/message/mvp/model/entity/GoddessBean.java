/*
 * Read-only record: private fields with getters and no setters or constructor arguments, so an
 * instance made with new keeps null strings, false and 0 until something fills the fields
 * directly.
 */
package com.lansator.needou.message.mvp.model.entity;

/**
 * A goddess shown on the floating video card.
 */
public class GoddessBean {
    private String userId;
    private String nickname;
    private String videoCover;
    /**
     * Age and price are kept as strings, so any number formatting or parsing is left to the code
     * that shows them.
     */
    private String age;
    private String videoUrl;
    private String city;
    private String price;
    private boolean online;
    private String labelText;
    private int flashChatStatus;
    private String desc;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getAge() {
        return age;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCity() {
        return city;
    }

    public String getPrice() {
        return price;
    }

    public boolean isOnline() {
        return online;
    }

    public String getLabelText() {
        return labelText;
    }

    public int getFlashChatStatus() {
        return flashChatStatus;
    }

    public String getDesc() {
        return desc;
    }
}
