/*
 * Wraps the list the caller passes in and shows either row views built by the subclass or a single
 * empty view. The empty view appears only after setData has run at least once and the list is
 * empty, so a list not yet loaded shows nothing instead of an empty message. Every change calls
 * notifyDataSetChanged, which redraws all rows.
 */
package com.lansator.needou.commonsdk.widget.recylerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.commonsdk.R;

import java.util.List;

/**
 * A list's rows, or one empty view once a page set on it held nothing.
 */
public abstract class EmptyStateAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_EMPTY = 1;

    /**
     * setData and addData change this list in place, so it must be mutable and the caller's own
     * list changes with it.
     */
    protected final List<T> items;
    private boolean loaded;

    protected EmptyStateAdapter(List<T> items) {
        this.items = items;
    }

    public abstract RecyclerView.ViewHolder createRowHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindRow(RecyclerView.ViewHolder holder, int position);

    /** Fills the empty view's texts. */
    public abstract void showEmpty(EmptyViewHolder holder);

    public void setData(List<T> page) {
        // Once set, the flag stays true, so any later empty page shows the empty view.
        loaded = true;
        items.clear();
        items.addAll(page);
        notifyDataSetChanged();
    }

    /**
     * Does not touch the loaded flag, so addData alone never brings up the empty view.
     */
    public void addData(List<T> page) {
        items.addAll(page);
        notifyDataSetChanged();
    }

    public boolean isEmptyState() {
        return loaded && items.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyState() ? TYPE_EMPTY : TYPE_ROW;
    }

    @Override
    public int getItemCount() {
        // One item stands for the empty view, and otherwise positions map straight onto items.
        return isEmptyState() ? 1 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            EmptyViewHolder holder = new EmptyViewHolder(inflater.inflate(R.layout.layout_empty_view, parent, false));
            // The empty texts are filled once when the holder is created, not on each bind, so a
            // reused empty holder keeps them.
            showEmpty(holder);
            return holder;
        }
        return createRowHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty holder has nothing to bind per position.
        if (!(holder instanceof EmptyViewHolder)) {
            bindRow(holder, position);
        }
    }
}
