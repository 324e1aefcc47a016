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
        view.post(() -> {
            int parentHeight = parent.getHeight();
            int viewHeight = view.getHeight();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();

            if (position == 0) {
                layoutParams.topMargin = parentHeight / 2 - viewHeight / 2;
            } else {
                layoutParams.topMargin = spacing;
            }
            if (position == itemCount - 1) {
                layoutParams.bottomMargin = parentHeight / 2 - viewHeight / 2;
            } else {
                layoutParams.bottomMargin = 0;
            }
            view.setLayoutParams(layoutParams);
        });
        super.getItemOffsets(outRect, view, parent, state);
    }
}
