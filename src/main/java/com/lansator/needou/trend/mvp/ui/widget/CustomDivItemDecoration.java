/*
 * Adds top and bottom offsets to RecyclerView items so the first and last items can sit at the
 * vertical center of the list, with spacing above every other item.
 */
package com.lansator.needou.trend.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 在垂直方向让数据居中
 */
public class CustomDivItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 间隔
     */
    public int spacing;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int parentHeight = parent.getHeight();
        int viewHeight = view.getHeight();
        int position = parent.getChildAdapterPosition(view);
        // The adapter must be set, because its item count is read without a null check.
        int itemCount = parent.getAdapter().getItemCount();

        // With parent height 1000 and item height 200 the first item gets top 1000/2 - 200/2 =
        // 400; a single item gets this top and the matching bottom.
        if (position == 0) {
            outRect.top = parentHeight / 2 - viewHeight / 2;
        } else {
            outRect.top = spacing;
        }
        if (position == itemCount - 1) {
            outRect.bottom = parentHeight / 2 - viewHeight / 2;
        } else {
            outRect.bottom = 0;
        }
        // Before an edge item is measured its height is 0, giving 500 in that example, so a
        // recomputation of all decorations is posted to run after the current layout, once the
        // item has a height.
        if (viewHeight == 0 && (position == 0 || position == itemCount - 1)) {
            parent.post(parent::invalidateItemDecorations);
        }
    }
}
