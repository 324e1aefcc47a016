/*
 * Shows one's own video shows from a list the caller owns: each row loads the cover with rounded
 * corners of radius 8 and sets a title of the like count, followed by the card label when
 * isDefaultCard() returns "1".
 */
package com.lansator.module_video_show.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.module_video_show.R;
import com.lansator.needou.commonres.bean.VideoSourceBean;
import com.lansator.needou.commonsdk.utils.GlideUtil;

import java.util.List;

/**
 * One's own video shows in their order: cover, likes and whether it is the video card.
 */
public class ManagerVideoShowListAdapter extends BaseQuickAdapter<VideoSourceBean, BaseViewHolder> {

    public ManagerVideoShowListAdapter(List<VideoSourceBean> data) {
        super(R.layout.item_manager_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSourceBean item) {
        GlideUtil.loadRoundImage(item.videoCover, helper.<ImageView>getView(R.id.iv_cover), 8);
        // A null likeNum is shown as 0; any value other than "1", null included, leaves out the
        // card label.
        helper.setText(R.id.tv_title, "喜欢(" + (item.likeNum == null ? 0 : item.likeNum) + ")"
                + ("1".equals(item.isDefaultCard()) ? " 视频名片" : ""));
    }
}
