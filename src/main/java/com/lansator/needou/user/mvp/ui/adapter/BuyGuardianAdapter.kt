/*
 * Binds each guardianship package to a row: its days, its price with a yuan sign, an auto-renew
 * label when isMonthly is 1, and the row's selected state from the item's own flag. Changing the
 * choice therefore means updating the items and refreshing the list.
 */
package com.lansator.needou.user.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lansator.needou.commonres.bean.BuyGuardItemBean
import com.lansator.needou.user.R

/**
 * Guardianship packages in a row; the chosen one is highlighted.
 */
class BuyGuardianAdapter(data: List<BuyGuardItemBean>?) :
    BaseQuickAdapter<BuyGuardItemBean, BaseViewHolder>(R.layout.item_buy_guardian_layout, data) {

    override fun convert(helper: BaseViewHolder, item: BuyGuardItemBean) {
        helper.setText(R.id.tv_days, "${item.days}天")
            .setText(R.id.tv_price, "￥${item.n_price}")
            .setText(R.id.tv_monthly, if (item.isMonthly == 1) "自动续订" else "")
        helper.itemView.isSelected = item.isSelect
    }
}
