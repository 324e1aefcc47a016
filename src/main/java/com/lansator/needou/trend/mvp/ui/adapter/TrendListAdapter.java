/*
 * Binds each TrendsBean of a list it holds by reference into an inflated row. Taps on the avatar,
 * a photo, the like button and the delete button go to OnTrendClickListener with that bean. The
 * photo strip is rebuilt from scratch on every bind, with one square image view per photo. Because
 * the list is not copied, its owner changes it and notifies the adapter.
 */
package com.lansator.needou.trend.mvp.ui.adapter;

import lib.app.module.route.util.Logger;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.trend.R;

import java.util.List;

/**
 * Rows of the trend list: poster, text, a row of photos, the like count and, on the signed-in
 * user's own trends, a delete button.
 */
public class TrendListAdapter extends RecyclerView.Adapter<TrendListAdapter.TrendHolder> {
    private final List<TrendsBean> trends;
    private final OnTrendClickListener listener;

    public TrendListAdapter(List<TrendsBean> trends, OnTrendClickListener listener) {
        this.trends = trends;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TrendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrendHolder holder, int position) {
        TrendsBean trend = trends.get(position);
        GlideUtil.loadCircleImage(Logger.formatUrl(trend.getAvatar()), holder.avatar);
        holder.avatar.setOnClickListener(v -> listener.onUser(trend));
        holder.nickname.setText(trend.getNickname());
        holder.content.setText(trend.getContent());
        // Rows are recycled, so the previous trend's photos must be removed before this trend's
        // are added.
        holder.photos.removeAllViews();
        // One dimension sizes the whole strip: with size 200 px, each photo is 200 by 200, spaced
        // 20 px apart and rounded by 20 px.
        int size = holder.photos.getResources().getDimensionPixelSize(R.dimen.trend_photo_size);
        for (int i = 0; i < trend.getImgs().size(); i++) {
            ImageView photo = new ImageView(holder.photos.getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photo.setBackgroundResource(R.drawable.trend_photo_placeholder);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(size / 10);
            holder.photos.addView(photo, params);
            GlideUtil.loadRoundImage(Logger.formatUrl(trend.getImgs().get(i).getUrl()), photo, size / 10);
            // Copied into an effectively final local so that each click reports its own photo's
            // index, 0 for the first.
            int index = i;
            photo.setOnClickListener(v -> listener.onPhoto(trend, index));
        }
        holder.like.setText(holder.like.getContext().getString(R.string.trend_like_count, trend.getLikes()));
        // Selected only when is_likes is exactly 1; any other value shows the trend as not liked.
        holder.like.setSelected(trend.getIs_likes() == 1);
        holder.like.setOnClickListener(v -> listener.onLike(trend));
        // Visible only when the trend's u_id equals the signed-in id. Both states are set because
        // a recycled row may previously have shown one of the user's own trends.
        holder.delete.setVisibility(TextUtils.equals(trend.getU_id(), LoginUserService.getInstance().getId()) ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> listener.onDelete(trend));
    }

    @Override
    public int getItemCount() {
        return trends.size();
    }

    /**
     * Looks up the row's views once per inflation so binding needs no findViewById.
     */
    public static class TrendHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nickname;
        public final TextView content;
        public final LinearLayout photos;
        public final TextView like;
        public final TextView delete;

        public TrendHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nickname = itemView.findViewById(R.id.tv_nickname);
            content = itemView.findViewById(R.id.tv_content);
            photos = itemView.findViewById(R.id.ll_photos);
            like = itemView.findViewById(R.id.tv_like);
            delete = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Every callback receives the bean that was bound to the row at bind time.
     */
    public interface OnTrendClickListener {
        void onLike(TrendsBean trend);

        void onDelete(TrendsBean trend);

        void onPhoto(TrendsBean trend, int index);

        void onUser(TrendsBean trend);
    }
}
