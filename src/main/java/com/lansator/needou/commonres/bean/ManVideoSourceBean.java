package com.lansator.needou.commonres.bean;

/**
 * A video show in a man's feed, with what the feed shows of its owner: name, avatar, online
 * state, call price per minute, flash-chat state and whether the viewer follows her.
 */
public class ManVideoSourceBean extends VideoSourceBean {
    public String nickname;
    public String avatar;
    public Boolean online;
    public int price;
    public Integer flashChatStatus;
    public boolean followStatus;

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }
}
