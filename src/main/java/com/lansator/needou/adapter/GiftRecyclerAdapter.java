package com.lansator.needou.adapter;

import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.expose.model.gift.GiftItem;

/**
 * The gift panel's gifts: picture, name and price; a tap and a long press go to the listener.
 */
public class GiftRecyclerAdapter extends GiftGridAdapter<GiftItem> {
    public interface OnGiftClickListener {
        void onGiftClick(GiftItem item);

        void onGiftLongClick(GiftItem current, int position);
    }

    private OnGiftClickListener listener;

    public GiftRecyclerAdapter(boolean isDarkMode) {
        super(isDarkMode);
    }

    public void setOnItemClickListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(ViewHolder holder, GiftItem item) {
        GlideUtil.loadRoundImage(item.getImg(), holder.tvCover, 8);
        holder.tvName.setText(item.getTitle());
        holder.tvPrice.setText(item.getPrice());
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // As with a tap, another gift is highlighted and waits for its own confirmation.
            highlight(position);
            if (listener != null) {
                listener.onGiftLongClick(items.get(position), position);
            }
            return true;
        });
    }

    @Override
    public void onItemClick(GiftItem item, int position) {
        if (listener != null) {
            listener.onGiftClick(item);
        }
    }
}
