/*
 * Spaces items in a row by setting margins on each item's layout params instead of filling
 * outRect. The first item's left and the last item's right get edgeSpacing, and every other left
 * or right side gets itemSpacing. Both values are converted from dp with the system density.
 */
package com.lansator.needou.commonsdk.widget.recylerview;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Item与Item间的间距
     */
    public int itemSpacing = 10;
    /**
     * Item与边缘的间距（第一个child和最后一个child）
     */
    public int edgeSpacing;
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        /*
         * 记录当前child的索引值，对索引值进行判断来占据横向控件空间，
         * 及0或者itemCount-1处应该占据控件边缘空间，否则应该占据一般的控件间距
         * */
        int itemPosition = parent.getChildAdapterPosition(view);
        // The adapter is dereferenced directly, so the parent must have one set.
        int itemCount = parent.getAdapter().getItemCount();
        int left = itemPosition == 0 ? dpToPx(edgeSpacing) : dpToPx(itemSpacing);
        int right = itemPosition == (itemCount - 1) ? dpToPx(edgeSpacing) : dpToPx(itemSpacing);
        //设置Item的margin属性
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Top and bottom margins are a raw 10 px, not converted from dp.
        layoutParams.setMargins(left, 10, right, 10);
        view.setLayoutParams(layoutParams);
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * dp->px的转换
     *
     * @return 转换后px
     */
    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, density 2.75 and 10 dp give 27.5 + 0.5, which
        // is 28 px.
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

}
