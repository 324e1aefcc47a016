/*
 * Shows the given list one row per entry, reading each entry only when its row is bound. The list
 * is kept, not copied, so after the caller changes it the adapter must be notified. Rows are
 * inflated from the given context, and each holder looks up its views once.
 */
package com.lansator.needou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.R;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.message.mvp.model.entity.airdrop.AirdropDetailBean.GrabbedUsers;

import java.util.List;

/**
 * Rows of the users who grabbed an airdrop: avatar, nickname and what each got.
 */
public class AirdropDetailsAdapter extends RecyclerView.Adapter<AirdropDetailsAdapter.ViewHolder> {
    private final Context context;

    private final List<GrabbedUsers> grabbedUsers;

    public AirdropDetailsAdapter(Context context, List<GrabbedUsers> grabbedUsers) {
        this.context = context;
        this.grabbedUsers = grabbedUsers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here: the RecyclerView adds the row itself, and the parent still supplies
        // layout params so the XML sizes apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_airdrop_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GrabbedUsers user = grabbedUsers.get(position);
        // Avatar drawn with rounded corners through GlideUtil with radius argument 8, the same
        // value the gift grids use.
        GlideUtil.loadRoundImage(user.getAvatarUrl(), holder.avatarView, 8);
        holder.nameView.setText(user.getNickName());
        holder.describeView.setText(user.getDescribe());
    }

    @Override
    public int getItemCount() {
        return grabbedUsers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarView;

        final TextView nameView;

        final TextView describeView;

        ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            describeView = itemView.findViewById(R.id.tv_describe);
        }
    }
}
