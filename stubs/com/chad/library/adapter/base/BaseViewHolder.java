// Stand-in for BaseRecyclerViewAdapterHelper 2.x (only 3.x and later are served, with another API): the holder of one row.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
