package com.lansator.needou.commonres.bean;

/**
 * One video show: its video and cover, its owner, the viewer's like (1 liked, 0 disliked, null
 * neither), its counts, and whether it is the owner's video card ("1").
 */
public class VideoSourceBean {
    public String videoShowId;
    public String userId;
    public String video;
    public String videoCover;
    public Integer like;
    public Integer likeNum;
    public int disLikeNum;
    public int chatUpNum;
    public String defaultCard;

    public Integer isLike() {
        return like;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public Integer isLikeNum() {
        return likeNum;
    }

    public String isDefaultCard() {
        return defaultCard;
    }
}
