/*
 * Holds the grid state its subclasses share: the item list, the highlighted position and whether
 * that highlight is confirmed. A tap reads the row's current position and highlights it, which
 * drops any confirmation, then calls the subclass hook onItemClick. The panel later calls
 * confirmSelection or notifyChecked, after which getCheckedItem returns the item. setData and
 * clearChecked reset both fields, and every change redraws all rows. Subclasses only fill a holder
 * in bind; the base sets colours and the selected state before it.
 */
package com.lansator.needou.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.message.R;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the gift panel: a tap highlights an item, and the panel confirms it once it may be
 * sent; the checked item is the highlighted one once confirmed.
 */
public abstract class GiftGridAdapter<T> extends RecyclerView.Adapter<GiftGridAdapter.ViewHolder> {
    public final List<T> items = new ArrayList<>();
    public final boolean isDarkMode;
    /**
     * -1 means nothing is highlighted; any other value is checked against the list size before
     * use.
     */
    public int checkedPosition = -1;
    public boolean confirmed;

    protected GiftGridAdapter(boolean isDarkMode) {
        this.isDarkMode = isDarkMode;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView tvCover;
        public final FrameLayout vapLayout;
        public final SVGAImageView ivSvga;
        public final TextView tvName;
        public final TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCover = itemView.findViewById(R.id.riv_gift_preview);
            vapLayout = itemView.findViewById(R.id.surfaceview_contain);
            ivSvga = itemView.findViewById(R.id.iv_gift_svga);
            tvName = itemView.findViewById(R.id.tv_gift_name);
            tvPrice = itemView.findViewById(R.id.tv_gift_price);
        }
    }

    public abstract void bind(ViewHolder holder, T item);

    public abstract void onItemClick(T item, int position);

    public void setData(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Replacing the data always clears the highlight and the confirmation, even when the new
        // list equals the old one.
        clearChecked();
    }

    /**
     * Example: checkedPosition 3 with two items returns null instead of throwing.
     */
    public T getSelectedItem() {
        return checkedPosition >= 0 && checkedPosition < items.size() ? items.get(checkedPosition) : null;
    }

    public T getCheckedItem() {
        return confirmed ? getSelectedItem() : null;
    }

    public boolean isSelectionConfirmed() {
        return confirmed;
    }

    public void confirmSelection() {
        confirmed = true;
        notifyDataSetChanged();
    }

    public void notifyChecked() {
        confirmSelection();
    }

    public void resetSelection() {
        clearChecked();
    }

    public void clearChecked() {
        checkedPosition = -1;
        confirmed = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_panel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items.get(position);
        int textColor = isDarkMode ? Color.WHITE : Color.parseColor("#333333");
        holder.tvName.setTextColor(textColor);
        holder.tvPrice.setTextColor(textColor);
        holder.itemView.setSelected(position == checkedPosition);
        // bind runs after the base has set colours and the selected state, so a subclass that sets
        // them again wins.
        bind(holder, item);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, since the row may have moved after it was bound.
            int current = holder.getBindingAdapterPosition();
            highlight(current);
            onItemClick(items.get(current), current);
        });
    }

    /**
     * Another item is highlighted and waits for its own confirmation; the highlighted one keeps
     * its state.
     */
    public void highlight(int position) {
        // Tapping the highlighted item again changes nothing, so an item already confirmed stays
        // confirmed.
        if (position != checkedPosition) {
            checkedPosition = position;
            confirmed = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
