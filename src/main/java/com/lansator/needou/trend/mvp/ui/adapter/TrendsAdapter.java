/*
 * Binds posts from a mixed list into item_trends rows, filling in the nickname, the text and a
 * formatted like count. The row, its like button and its comment button share one click handler.
 * That handler reports the tapped view, the adapter's trend type, the item and its current
 * position. Items that are not TrendsBean are skipped during binding.
 */
package com.lansator.needou.trend.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.user.R;

import java.text.MessageFormat;
import java.util.List;

/**
 * A user's posts: author, text, likes and a comment button. Taps on the row and on its buttons go
 * to the listener with the view tapped.
 */
public class TrendsAdapter extends RecyclerView.Adapter<TrendsViewHolder> {
    private final List<Object> items;
    private final int trendType;
    private final int source;
    private final boolean isSelf;
    private final boolean isBlocked;
    /**
     * Can be set or replaced after rows are bound, because the click handler reads it at tap time;
     * while it is null, taps do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int trendType, Object data, int position);
    }

    public TrendsAdapter(List<Object> items, int trendType, int source, boolean isSelf, boolean isBlocked) {
        this.items = items;
        this.trendType = trendType;
        this.source = source;
        this.isSelf = isSelf;
        this.isBlocked = isBlocked;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TrendsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrendsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trends, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrendsViewHolder holder, int position) {
        Object item = items.get(position);
        // Returns before setting any text or click handlers, so such a row keeps whatever it
        // showed before.
        if (!(item instanceof TrendsBean)) {
            return;
        }
        TrendsBean trend = (TrendsBean) item;
        ((TextView) holder.itemView.findViewById(R.id.tvNickname)).setText(trend.getNickname());
        ((TextView) holder.itemView.findViewById(R.id.etvContent)).setText(trend.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tvLike)).setText(MessageFormat.format(
                holder.itemView.getContext().getString(R.string.trend_like), trend.getLikes()));
        // One handler serves three views, and the listener tells them apart by the view it
        // receives.
        View.OnClickListener click = v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so it follows moves made after binding
                // and is NO_POSITION (-1) once the row has been removed.
                listener.onItemClick(v, trendType, item, holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.itemView.findViewById(R.id.tvLike).setOnClickListener(click);
        holder.itemView.findViewById(R.id.tvComment).setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
