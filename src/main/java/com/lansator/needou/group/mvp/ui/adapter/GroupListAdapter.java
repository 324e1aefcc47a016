package com.lansator.needou.group.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.commonsdk.widget.recylerview.EmptyStateAdapter;
import com.lansator.needou.commonsdk.widget.recylerview.EmptyViewHolder;
import com.lansator.needou.group.R;

import framework.app.group.ui.adapter.listener.ActivityDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a group list: a name, a line under it, a check box while selectable and a button;
 * the empty view once a page set on it held nothing. A row tap goes to the item listener with view
 * type 0, a button tap with view type 1.
 */
public abstract class GroupListAdapter<T> extends EmptyStateAdapter<T> {
    protected boolean selectable;
    protected ActivityDelegate<T> itemViewClickListener;

    public GroupListAdapter() {
        this(new ArrayList<>());
    }

    /** Rows over the caller's own list, which it changes and then notifies. */
    public GroupListAdapter(List<T> items) {
        super(items);
    }

    public abstract CharSequence nameOf(T item);

    public abstract CharSequence lineOf(T item);

    /** The button's text, or null for a row without one. */
    public abstract CharSequence buttonOf(T item);

    public boolean isSelected(T item) {
        return false;
    }

    public void setSelected(T item, boolean selected) {
    }

    @Override
    public void showEmpty(EmptyViewHolder holder) {
        holder.emptyText.setText(R.string.group_list_empty);
    }

    public void setOnItemViewClickListener(ActivityDelegate<T> listener) {
        itemViewClickListener = listener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean selected) {
        for (T item : items) {
            setSelected(item, selected);
        }
        notifyDataSetChanged();
    }

    public List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();
        for (T item : items) {
            if (isSelected(item)) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public RecyclerView.ViewHolder createRowHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_group_row, parent, false)) {
        };
    }

    @Override
    public void bindRow(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tvGroupRowName)).setText(nameOf(item));
        ((TextView) row.findViewById(R.id.tvGroupRowLine)).setText(lineOf(item));
        CheckBox check = row.findViewById(R.id.cbGroupRowSelect);
        check.setVisibility(selectable ? View.VISIBLE : View.GONE);
        check.setOnCheckedChangeListener(null);
        check.setChecked(isSelected(item));
        check.setOnCheckedChangeListener((box, checked) -> setSelected(item, checked));
        Button button = row.findViewById(R.id.btnGroupRow);
        CharSequence buttonText = buttonOf(item);
        button.setVisibility(buttonText == null ? View.GONE : View.VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(v -> onItemTap(v, position, 1, item));
        row.setOnClickListener(v -> onItemTap(v, position, 0, item));
    }

    public void onItemTap(View view, int position, int viewType, T item) {
        if (itemViewClickListener != null) {
            itemViewClickListener.onItemClick(view, position, viewType, item);
        }
    }
}
