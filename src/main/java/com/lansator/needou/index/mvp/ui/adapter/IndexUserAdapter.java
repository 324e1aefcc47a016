package com.lansator.needou.index.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseHolder;
import com.lansator.needou.commonsdk.widget.recylerview.EmptyViewHolder;
import com.lansator.needou.index.R;
import com.lansator.needou.index.mvp.model.entity.IndexContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list: a card per user, or the empty view once a load found nobody. Taps on a card and
 * its buttons go to the click listener with the card's position.
 */
public class IndexUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_USER = 0;
    private static final int TYPE_EMPTY = 1;

    private final List<IndexContentBean> users = new ArrayList<>();
    private final BaseHolder.OnViewClickListener listener;
    private boolean loaded;

    public IndexUserAdapter(BaseHolder.OnViewClickListener listener) {
        this.listener = listener;
    }

    public List<IndexContentBean> getUsers() {
        return users;
    }

    public void setUsers(List<IndexContentBean> page) {
        loaded = true;
        users.clear();
        users.addAll(page);
        notifyDataSetChanged();
    }

    public void addUsers(List<IndexContentBean> page) {
        int start = users.size();
        users.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    public boolean isEmptyState() {
        return loaded && users.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyState() ? TYPE_EMPTY : TYPE_USER;
    }

    @Override
    public int getItemCount() {
        return isEmptyState() ? 1 : users.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            EmptyViewHolder holder = new EmptyViewHolder(inflater.inflate(R.layout.layout_empty_view, parent, false));
            holder.emptyText.setText(R.string.index_empty);
            holder.tipText.setText(R.string.index_empty_tip);
            return holder;
        }
        IndexUserHolder holder = new IndexUserHolder(null, inflater.inflate(R.layout.item_index_user, parent, false));
        holder.TtSsTtStss = listener;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndexUserHolder) {
            ((IndexUserHolder) holder).setData(users.get(position), position);
            holder.itemView.setOnClickListener(v -> listener.onViewClick(v, position));
        }
    }
}
