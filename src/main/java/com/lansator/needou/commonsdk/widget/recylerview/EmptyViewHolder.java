/*
 * Holds the image and the two text views of an empty-state row, looked up once by id from the
 * inflated item view.
 */
package com.lansator.needou.commonsdk.widget.recylerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.commonsdk.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public ImageView emptyImage;
    public TextView emptyText, tipText;

    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks an id, so any of these fields can be
        // null.
        emptyImage = itemView.findViewById(R.id.ivEmpty);
        emptyText  =itemView.findViewById(R.id.tvEmpty);
        tipText=itemView.findViewById(R.id.tvTip);

    }
}
