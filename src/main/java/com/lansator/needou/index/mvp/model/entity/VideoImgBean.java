package com.lansator.needou.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A photo of a user's album, or a video (type 1) with its cover.
 */
public class VideoImgBean implements MultiItemEntity {
    private int type;
    private String url;
    private String cover;

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
