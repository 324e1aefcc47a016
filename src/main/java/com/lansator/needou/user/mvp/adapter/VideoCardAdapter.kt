/*
 * Binds video-card packages into item_video_card_layout rows and highlights the row at
 * selectedPosition, which only selectPosition can change. The minutes line is the same in every
 * row: it shows videoCardCount from setVideoCardCount, not a value from the item. Both setters
 * rebind every row.
 */
package com.lansator.needou.user.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lansator.needou.expose.model.videoprice.VideoCardBean
import com.lansator.needou.user.R

/**
 * Video-card packages in a row; the selected one is highlighted, -1 while none is.
 */
class VideoCardAdapter(data: List<VideoCardBean.VipListBean>?) :
    BaseQuickAdapter<VideoCardBean.VipListBean, BaseViewHolder>(R.layout.item_video_card_layout, data) {

    var selectedPosition = -1
        private set

    /**
     * Starts at 0, so rows read "0分钟/天" until setVideoCardCount is called.
     */
    private var videoCardCount = 0

    fun setVideoCardCount(count: Int) {
        videoCardCount = count
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        // Rebinding all rows moves the highlight. Passing -1 clears it, because no adapter
        // position is negative.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: VideoCardBean.VipListBean) {
        helper.setText(R.id.tv_duration, "${item.duration}天")
            .setText(R.id.tv_price, "￥${item.n_price}")
            .setText(R.id.tv_minutes, "${videoCardCount}分钟/天")
        // This sets isSelected on every bind, so a recycled row loses a stale highlight.
        helper.itemView.isSelected = helper.adapterPosition == selectedPosition
    }
}
