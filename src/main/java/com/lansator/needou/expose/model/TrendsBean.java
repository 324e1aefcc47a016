package com.lansator.needou.expose.model;

import java.util.List;

/**
 * One post of a user's trends feed.
 */
public class TrendsBean {
    private String id;
    private String u_id;
    private String nickname;
    private String avatar;
    private String content;
    private String topicsTitle;
    private String groupName;
    private int c_type;
    private String subject;
    private List<String> imgs;
    private Video video;
    private SubjectTab subject_tabs;
    private int likes;
    private int is_like;
    private String likeStatus;
    private boolean showTransText;

    public String getId() {
        return id;
    }

    public String getU_id() {
        return u_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getTopicsTitle() {
        return topicsTitle;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getC_type() {
        return c_type;
    }

    public String getSubject() {
        return subject;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public Video getVideo() {
        return video;
    }

    public SubjectTab getSubject_tabs() {
        return subject_tabs;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public boolean isShowTransText() {
        return showTransText;
    }

    public static class Video {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SubjectTab {
        private int id;

        public int getId() {
            return id;
        }
    }
}
