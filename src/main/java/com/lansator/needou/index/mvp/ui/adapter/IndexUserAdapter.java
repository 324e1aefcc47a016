/*
 * Adapts the home list's IndexContentBean rows to IndexUserHolder cards, on top of
 * EmptyStateAdapter's empty view. The listener given to the constructor receives both taps on
 * whole cards, set in bindRow, and the taps the holder reports through its mOnViewClickListener.
 */
package com.lansator.needou.index.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseHolder;
import com.lansator.needou.commonsdk.widget.recylerview.EmptyStateAdapter;
import com.lansator.needou.commonsdk.widget.recylerview.EmptyViewHolder;
import com.lansator.needou.index.R;
import com.lansator.needou.index.mvp.model.entity.IndexContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list: a card per user, or the empty view once a load found nobody. Taps on a card and
 * its buttons go to the click listener with the card's position.
 */
public class IndexUserAdapter extends EmptyStateAdapter<IndexContentBean> {
    private final BaseHolder.OnViewClickListener listener;

    public IndexUserAdapter(BaseHolder.OnViewClickListener listener) {
        super(new ArrayList<>());
        this.listener = listener;
    }

    public List<IndexContentBean> getUsers() {
        // Returns the adapter's own list, so callers that change it must notify the adapter
        // themselves, as IndexFragment does.
        return items;
    }

    @Override
    public RecyclerView.ViewHolder createRowHolder(LayoutInflater inflater, ViewGroup parent) {
        IndexUserHolder holder = new IndexUserHolder(null, inflater.inflate(R.layout.item_index_user, parent, false));
        holder.mOnViewClickListener = listener;
        return holder;
    }

    @Override
    public void bindRow(RecyclerView.ViewHolder holder, int position) {
        ((IndexUserHolder) holder).setData(items.get(position), position);
        // The position is the one at bind time; rows moved without a rebind would report an
        // out-of-date position.
        holder.itemView.setOnClickListener(v -> listener.onViewClick(v, position));
    }

    @Override
    public void showEmpty(EmptyViewHolder holder) {
        holder.emptyText.setText(R.string.index_empty);
        holder.tipText.setText(R.string.index_empty_tip);
    }
}
