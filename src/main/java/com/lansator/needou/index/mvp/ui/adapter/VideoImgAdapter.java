/*
 * Loads each album entry through GlideUtil into its item_img_layout row, whose root view it treats
 * as an ImageView.
 */
package com.lansator.needou.index.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.index.R;
import com.lansator.needou.index.mvp.model.entity.VideoImgBean;

import java.util.List;

/**
 * A home card's strip of photos and videos; a video shows its cover.
 */
public class VideoImgAdapter extends BaseQuickAdapter<VideoImgBean, BaseViewHolder> {

    public VideoImgAdapter(List<VideoImgBean> data) {
        super(R.layout.item_img_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoImgBean item) {
        // Type 1, a video, loads its cover image; any other type loads the url itself.
        GlideUtil.load((ImageView) helper.itemView, item.getItemType() == 1 ? item.getCover() : item.getUrl());
    }
}
