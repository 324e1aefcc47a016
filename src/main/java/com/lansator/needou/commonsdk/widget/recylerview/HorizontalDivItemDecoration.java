package com.lansator.needou.commonsdk.widget.recylerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap after each item of a horizontal list, and before the first one too when asked.
 */
public class HorizontalDivItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean leading;
    private final int space;

    public HorizontalDivItemDecoration(boolean leading, int space) {
        this.leading = leading;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
        if (leading && parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
    }
}
