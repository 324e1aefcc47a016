/*
 * Holds a post's fields behind read-only getters, plus nested Video and SubjectTab types for its
 * video URL and subject tab ID. Only likes, is_likes and likeStatus have setters, so the like
 * state is the one part that can change in place without building a new object.
 */
package com.lansator.needou.expose.model;

import java.util.ArrayList;

/**
 * One trend post: who posted it, its text and photos, and its likes.
 */
public class TrendsBean {
    private String id;
    private String u_id;
    private String nickname;
    private String avatar;
    private String content;
    private ArrayList<ImageBean> imgs;
    private int likes;
    /**
     * The int flag is_likes and the string likeStatus are separate fields with separate setters,
     * so callers must keep them in step themselves.
     */
    private int is_likes;
    private String topicsTitle;
    private String groupName;
    private int c_type;
    private String subject;
    private Video video;
    private SubjectTab subject_tabs;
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

    public ArrayList<ImageBean> getImgs() {
        // Never returns null. A missing list yields a fresh empty ArrayList that is not stored, so
        // adding to it leaves this object unchanged.
        return imgs == null ? new ArrayList<>() : imgs;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_likes() {
        return is_likes;
    }

    public void setIs_likes(int is_likes) {
        this.is_likes = is_likes;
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

    public Video getVideo() {
        return video;
    }

    public SubjectTab getSubject_tabs() {
        return subject_tabs;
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

    /**
     * Holds just the video's URL; null when the post has no video field set.
     */
    public static class Video {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds only an int ID, which is 0 when unset.
     */
    public static class SubjectTab {
        private int id;

        public int getId() {
            return id;
        }
    }
}
