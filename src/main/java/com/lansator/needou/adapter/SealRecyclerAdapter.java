/*
 * Fills the shared gift grid's holder with a seal's picture, name and price; onItemClick does
 * nothing, so a tap only moves the base grid's highlight.
 */
package com.lansator.needou.adapter;

import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.expose.model.gift.SealItem;

/**
 * The gift panel's seals: picture, name and price.
 */
public class SealRecyclerAdapter extends GiftGridAdapter<SealItem> {
    public SealRecyclerAdapter(boolean isDarkMode) {
        super(isDarkMode);
    }

    @Override
    public void bind(ViewHolder holder, SealItem item) {
        GlideUtil.loadRoundImage(item.getImg(), holder.tvCover, 8);
        holder.tvName.setText(item.getName());
        holder.tvPrice.setText(item.getPrice());
    }

    @Override
    public void onItemClick(SealItem item, int position) {
    }
}
