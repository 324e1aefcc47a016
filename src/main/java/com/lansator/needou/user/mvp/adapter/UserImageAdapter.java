/*
 * Binds video-cover thumbnails into item_user_image rows through GlideUtil. It marks as selected
 * the thumbnail whose data index equals currentPosition.
 */
package com.lansator.needou.user.mvp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.user.R;

import java.util.List;

/**
 * The thumbnails under the profile banner; the one of the page shown is selected.
 */
public class UserImageAdapter extends BaseQuickAdapter<VideoConverUrl, BaseViewHolder> {
    /**
     * Starts at 0, so the first thumbnail is selected before any call.
     */
    private int currentPosition;

    public UserImageAdapter(List<VideoConverUrl> data) {
        super(R.layout.item_user_image, data);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        // Rebinds all rows so the previously selected thumbnail is cleared.
        notifyDataSetChanged();
    }

    /**
     * Does the same as setCurrentPosition, with a signature that fits a page-selected callback.
     */
    public void onGiftPageSelected(int position) {
        setCurrentPosition(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoConverUrl item) {
        ImageView thumb = holder.getView(R.id.ivThumb);
        // Subtracting the header count turns the adapter position into a data index. With one
        // header, the row at adapter position 3 matches currentPosition 2.
        thumb.setSelected(holder.getAdapterPosition() - getHeaderLayoutCount() == currentPosition);
        GlideUtil.load(thumb, item.getVideoCover());
    }
}
