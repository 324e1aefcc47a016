/*
 * Binds gold-card plans into item_video_card_layout rows, showing days, a ￥ price and daily gold
 * coins. It marks the row whose adapter position equals selectedIndex as selected.
 */
package com.lansator.needou.user.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lansator.needou.expose.model.videoprice.VideoCardBean
import com.lansator.needou.user.R

/**
 * Gold-card plans in a row; the selected one is highlighted, -1 while none is.
 */
class GoldCardAdapter(data: List<VideoCardBean.VipListBean>?) :
    BaseQuickAdapter<VideoCardBean.VipListBean, BaseViewHolder>(R.layout.item_video_card_layout, data) {

    var selectedIndex = -1
        set(value) {
            field = value
            // Rebinding every row clears the old highlight and draws the new one. The value -1
            // matches no position, so no row is selected.
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: VideoCardBean.VipListBean) {
        helper.setText(R.id.tv_duration, "${item.duration}天")
            .setText(R.id.tv_price, "￥${item.n_price}")
            .setText(R.id.tv_minutes, "每天${item.giveGolds}金币")
        // This sets isSelected on every bind, so a recycled row loses a stale highlight.
        helper.itemView.isSelected = helper.adapterPosition == selectedIndex
    }
}
