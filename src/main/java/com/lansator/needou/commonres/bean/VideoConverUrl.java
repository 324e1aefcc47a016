package com.lansator.needou.commonres.bean;

/**
 * One banner page: a video with its cover, or an image alone (videoUrl empty).
 */
public class VideoConverUrl {
    private String videoUrl;
    private String videoCover;

    public VideoConverUrl() {
    }

    public VideoConverUrl(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }
}
