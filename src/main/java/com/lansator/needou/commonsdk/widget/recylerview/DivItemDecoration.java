/*
 * Adds a fixed gap of space pixels below every item, and the same gap above the first item unless
 * excludeTop is set.
 */
package com.lansator.needou.commonsdk.widget.recylerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DivItemDecoration extends RecyclerView.ItemDecoration {

    public int  space;
    public boolean excludeTop;

    public DivItemDecoration(int space) {
        this.space = space;
    }

    public DivItemDecoration(int space, boolean excludeTop) {
        this.space = space;
        this.excludeTop = excludeTop;
    }



    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // getChildAdapterPosition gives NO_POSITION (-1) for views no longer in the adapter, so
        // those get only the bottom gap.
        int position = parent.getChildAdapterPosition(view);
        if(!excludeTop && position == 0){
            outRect.top = space;
        }

        outRect.bottom = space;



    }
}
