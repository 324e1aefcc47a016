/*
 * Holds a list of group members and the subset picked among them, and shows each member as a plain
 * text row whose selected state follows that subset. A tap toggles one member, selectAll and
 * unselectAll change every row, and setMembers replaces the list while keeping only picks still in
 * it. Membership is tested with equals, so GroupMember decides what counts as the same member.
 */
package com.lansator.live.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.message.mvp.model.entity.GroupMember;

import java.util.ArrayList;
import java.util.List;

/**
 * The seats a gift can go to: a tap picks a seat or lets it go, and the listener hears of it.
 */
public class SeatUserAdapter extends RecyclerView.Adapter<SeatUserAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(GroupMember item);
    }

    private final List<GroupMember> members = new ArrayList<>();
    private final List<GroupMember> selected = new ArrayList<>();
    private OnItemClickListener listener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMembers(List<GroupMember> list) {
        members.clear();
        members.addAll(list);
        // Drops picks that left the list: with selected [A, B] and new members [B, C], selected
        // becomes [B].
        selected.retainAll(members);
        notifyDataSetChanged();
    }

    public List<GroupMember> getSelectedMembers() {
        // Returns the adapter's own list, not a copy, so later taps change what the caller holds.
        return selected;
    }

    public void selectAll() {
        selected.clear();
        selected.addAll(members);
        notifyDataSetChanged();
    }

    public void unselectAll() {
        selected.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setPadding(16, 8, 16, 8);
        return new ViewHolder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupMember member = members.get(position);
        TextView name = (TextView) holder.itemView;
        name.setText(member.userNickname);
        name.setSelected(selected.contains(member));
        name.setOnClickListener(v -> {
            // remove returns false when the member was not picked, which lets one call serve as a
            // toggle.
            if (!selected.remove(member)) {
                selected.add(member);
            }
            // Only this row is redrawn, and the listener hears of the tap after the selection has
            // changed.
            notifyItemChanged(holder.getBindingAdapterPosition());
            if (listener != null) {
                listener.onItemClick(member);
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
