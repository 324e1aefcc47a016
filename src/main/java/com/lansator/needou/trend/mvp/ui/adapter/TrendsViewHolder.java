package com.lansator.needou.trend.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of one post of a trends list.
 */
public class TrendsViewHolder extends RecyclerView.ViewHolder {

    public TrendsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Marks the row the popup about to show belongs to.
     */
    public void prepareForPopup() {
        itemView.setActivated(true);
    }
}
