/*
 * Shows a list of add-on offer groups, each holding several items of which one is displayed at a
 * time. Tapping a row cycles to the group's next item, and the select button selects or clears the
 * whole group. The isShow and isSelect flags on the items in data are the shared state: binding
 * sets them, and the total-price, selected-item and monthly queries count only items that are both
 * selected and shown. The row at pendingPosition gets one automatic select click after binding.
 * Every selection change reports to selectionListener whether a shown monthly item is now
 * selected.
 */
package com.lansator.needou.user.mvp.ui.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lansator.needou.commonres.bean.VipPlusListBean
import com.lansator.needou.commonsdk.utils.GlideUtil
import com.lansator.needou.commonsdk.utils.ThreadUtils
import com.lansator.needou.user.R
import com.lansator.needou.user.databinding.ItemPayResultBuyLayoutBinding
import com.hjq.toast.Toaster

class PayResultBuyAdapter(
    list: ArrayList<ArrayList<VipPlusListBean.Item>>?,
    private val selectionListener: ((Boolean) -> Unit)?,
    private val actionListener: (() -> Unit)?
) :
    BaseQuickAdapter<ArrayList<VipPlusListBean.Item>, PayResultBuyAdapter.PayResultBuyHolder>(
        R.layout.item_pay_result_buy_layout, list
    ) {

    // Position whose select button gets clicked automatically once it is bound
    private var pendingPosition = 0

    override fun convert(
        helper: PayResultBuyHolder,
        list: ArrayList<VipPlusListBean.Item>?
    ) {
        // An empty group returns before any view or listener is set.
        if (list == null || list.size <= 0) return
        val binding = helper.binding ?: return
        // firstShownItem falls back to the first item, and bindItem marks that item shown, so a
        // group that starts with no shown item shows its first one.
        bindItem(firstShownItem(list), binding)
        binding.itemLayout.setOnClickListener {
            // All items in the group share one isSelect value, so the newly shown item takes over
            // the group's selection. The monthly state is reported again because the new item may
            // differ in isMonthly.
            bindItem(resetShowAndPickNext(list), binding)
            selectionListener?.invoke(hasSelectedMonthly())
        }
        // The pending row looks selected before its delayed click has changed any data.
        binding.selectButton.isSelected =
            hasSelected(list) || pendingPosition == helper.absoluteAdapterPosition
        binding.selectButton.setOnClickListener {
            // Blocks selecting a second continuous plan. For example, if group A's shown monthly
            // item is selected, tapping group B whose shown item is monthly shows the toast.
            // Deselecting A still works because hasSelected(A) is true.
            if (hasSelectedMonthly() && hasMonthlyItem(list) && !hasSelected(list)) {
                Toaster.show("连续套餐不能多选")
                return@setOnClickListener
            }
            toggleAllSelection(list)
            // Rebinding recomputes the button state from the updated flags.
            notifyItemChanged(helper.absoluteAdapterPosition)
            selectionListener?.invoke(hasSelectedMonthly())
        }
        if (pendingPosition == helper.absoluteAdapterPosition) {
            // Cleared before the delayed click so that the rebind it triggers through
            // notifyItemChanged does not schedule a second click.
            pendingPosition = -1
            ThreadUtils.runOnUiThread({
                try {
                    // Any exception thrown by the delayed click is swallowed.
                    binding.selectButton.performClick()
                } catch (ignore: Exception) {
                }
            }, 1000)
        }
        binding.actionButton.setOnClickListener {
            actionListener?.invoke()
        }
    }

    /**
     * Hidden items are skipped, so only the group's displayed item decides whether it counts as
     * monthly.
     */
    fun hasMonthlyItem(list: ArrayList<VipPlusListBean.Item>?): Boolean {
        if (list == null || list.size <= 0) return false
        for (item in list) {
            if (!item.isShow) continue
            if (item.isMonthly == 1) return true
        }
        return false
    }

    /**
     * If any item is selected, all items are cleared; otherwise all are selected. Hidden items
     * change along with the shown one.
     */
    fun toggleAllSelection(list: ArrayList<VipPlusListBean.Item>) {
        var selected = false
        for (item in list) {
            if (item.isSelect) {
                selected = true
            }
        }
        for (item in list) {
            item.isSelect = !selected
        }
    }

    /**
     * Returns an empty list when data is not a list of item lists.
     */
    fun getSelectedShownItems(): ArrayList<VipPlusListBean.Item> {
        val items = ArrayList<VipPlusListBean.Item>()
        val list = data as? ArrayList<ArrayList<VipPlusListBean.Item>> ?: return items
        for (allItem in list) {
            for (item in allItem) {
                if (item.isSelect && item.isShow) {
                    items.add(item)
                }
            }
        }
        return items
    }

    /**
     * Marking the item shown is what lets the price and selection queries count it. Any sort_id
     * other than 2, 3 or 4 leaves the icon as it was.
     */
    fun bindItem(item: VipPlusListBean.Item?, binding: ItemPayResultBuyLayoutBinding) {
        if (item == null) return
        item.isShow = true
        when (item.sort_id) {
            2 -> GlideUtil.load(binding.icon, R.drawable.ic_pay_result_recharge_video)
            3 -> GlideUtil.load(binding.icon, R.drawable.ic_pay_result_recharge_gold)
            4 -> GlideUtil.load(binding.icon, R.drawable.ic_pay_result_recharge_message)
        }
        binding.titleText.text = "${item.title}"
        if (item.isMonthly == 1) {
            // Monthly items show automaticDeduction as the direct price; other items show n_price.
            // Both are struck through next to plus_buy_price.
            binding.priceText.text = "直接购买价：" + item.automaticDeduction + "元"
        } else {
            binding.priceText.text = "直接购买价：" + item.n_price + "元"
        }
        binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.plusBuyPriceText.text = "加购专享价：" + item.plus_buy_price + "元"
        // isEmpty also covers a null tips value.
        if (TextUtils.isEmpty(item.tips)) {
            binding.tipsText.visibility = View.GONE
        } else {
            binding.tipsText.visibility = View.VISIBLE
            binding.tipsText.text = "${item.tips}"
        }
        binding.copyText.text = "${item.copy}"
    }

    /**
     * Checks isSelect on shown items only, so a hidden monthly item in a selected group does not
     * count.
     */
    fun hasSelectedMonthly(): Boolean {
        val list = data as? ArrayList<ArrayList<VipPlusListBean.Item>> ?: return false
        for (allItem in list) {
            for (item in allItem) {
                if (item.isSelect && item.isShow && item.isMonthly == 1) return true
            }
        }
        return false
    }

    fun hasSelected(list: ArrayList<VipPlusListBean.Item>): Boolean {
        for (item in list) {
            if (item.isSelect) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the first item if none is marked shown.
     */
    fun firstShownItem(list: ArrayList<VipPlusListBean.Item>?): VipPlusListBean.Item? {
        if (list == null || list.size <= 0) return null
        for (item in list) {
            if (item.isShow) {
                return item
            }
        }
        return list[0]
    }

    // Hides every item and returns the one after the last shown item, wrapping to the first
    fun resetShowAndPickNext(list: ArrayList<VipPlusListBean.Item>?): VipPlusListBean.Item? {
        if (list == null || list.size <= 0) return null
        var index = 0
        for ((i, item) in list.withIndex()) {
            if (item.isShow) {
                index = i + 1
            }
            item.isShow = false
        }
        // Example: with 3 items and index 2 shown, index becomes 3, which wraps to 0. If nothing
        // is shown, index stays 0.
        return list[if (index < list.size) index else 0]
    }

    /**
     * Example: two selected groups whose shown items cost 6 and 10 give 16.
     */
    fun getTotalPlusBuyPrice(): Int {
        var total = 0
        val list = data as? ArrayList<ArrayList<VipPlusListBean.Item>> ?: return total
        for (allItem in list) {
            for (item in allItem) {
                if (item.isSelect && item.isShow) {
                    total += item.plus_buy_price
                }
            }
        }
        return total
    }

    inner class PayResultBuyHolder(view: View) : BaseViewHolder(view) {
        var binding: ItemPayResultBuyLayoutBinding? = ItemPayResultBuyLayoutBinding.bind(view)
    }
}
