// Stand-in for MVPArms' BaseHolder (com.jess.arms, not served): a list item's view holder that binds one item and reports clicks
// on its views to the listener its adapter sets.
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public OnViewClickListener mOnViewClickListener;

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void setData(@NonNull T data, int position);

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
