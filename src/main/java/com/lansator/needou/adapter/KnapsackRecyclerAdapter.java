/*
 * Fills the shared gift grid's holder, putting the remaining count in the price text. The base
 * highlights a tapped item before onItemClick forwards it, so with no listener set a tap only
 * highlights.
 */
package com.lansator.needou.adapter;

import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.expose.model.gift.KnapsackGiftItem;

/**
 * The knapsack's items: picture, name and how many are left; a tap goes to the listener.
 */
public class KnapsackRecyclerAdapter extends GiftGridAdapter<KnapsackGiftItem> {
    public interface OnItemClickListener {
        void onItemClick(KnapsackGiftItem item);
    }

    /**
     * Optional; stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

    public KnapsackRecyclerAdapter(boolean isDarkMode) {
        super(isDarkMode);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(ViewHolder holder, KnapsackGiftItem item) {
        GlideUtil.loadRoundImage(item.getImg(), holder.tvCover, 8);
        holder.tvName.setText(item.getPrizeName());
        // Example: a count of 5 shows as x5.
        holder.tvPrice.setText("x" + item.getCount());
    }

    @Override
    public void onItemClick(KnapsackGiftItem item, int position) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
}
