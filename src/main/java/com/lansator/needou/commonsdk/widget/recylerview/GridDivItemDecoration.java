/*
 * Computes per-item gaps for a grid managed by a GridLayoutManager. In both orientations,
 * sideSpacing is the outer left and right gap and topSpacing the outer top and bottom gap, while
 * inner gaps are split in half between neighbours. Each item's column is position % spanCount and
 * its area is position / spanCount. The number of areas is the item count divided by spanCount,
 * rounded up. Vertical grids treat areas as rows and horizontal grids treat them as columns, so
 * the two branches swap which index drives the horizontal and vertical gaps.
 */
package com.lansator.needou.commonsdk.widget.recylerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.core.Logger;

/**
 * 网格间分割线
 */
public class GridDivItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * All spacing values are raw pixels, and the constructor overwrites these initial values.
     */
    public int topSpacing = 18;
    public int sideSpacing = 10;
    public int horizontalSpacing = 15;
    public int verticalSpacing = 10;
    /**
     * Used as a divisor and compared with positions, so it must be non-zero and match the layout
     * manager's span count.
     */
    public int spanCount;

    public GridDivItemDecoration(int spanCount, int topSpacing, int sideSpacing, int horizontalSpacing,
                                 int verticalSpacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.sideSpacing = sideSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing =verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Any other kind of layout manager throws ClassCastException here; only a missing manager
        // is tolerated.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        if(gridLayoutManager == null){
            return;
        }
        int count = gridLayoutManager.getItemCount();
        // Example: 7 items with spanCount 3 give modelCount 1 and areaCount 3.
        int modelCount = count % spanCount;
        //分割成多少块
        int areaCount = count / spanCount;
        if(modelCount > 0){
            areaCount ++;
        }
        //当前item处于哪一区
        int position = gridLayoutManager.getPosition(view);
        // Assumes each item takes one span; position 4 with spanCount 3 is column 1 of area 1.
        int col = position % spanCount;
        int area = position / spanCount;
        if(position >= spanCount * (area + 1)){
            area = area + 1;
        }

        // Each inner gap is halved on both neighbours, so two adjacent items together make
        // horizontalSpacing; an odd value loses a pixel, as 15 gives 7 + 7.
        if(gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL){
            //竖向布局
            if(col == 0){
                //第一列
                outRect.left = sideSpacing;
                // With spanCount 1 this branch wins, so the right side gets sideSpacing too.
                outRect.right = spanCount == 1 ? sideSpacing : horizontalSpacing / 2;
            }else if((position + 1) % spanCount == 0){
                //最后一列
                outRect.left = horizontalSpacing / 2;
                outRect.right = sideSpacing;
            }else{
                //中间列
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing / 2;
            }
            // The first row gets topSpacing above it. If it is also the only row it gets
            // topSpacing below as well; otherwise it gets half of verticalSpacing.
            if(area == 0){
                //第一行
                outRect.top = topSpacing;
                if(area == areaCount -1){
                    //只有一个区
                    outRect.bottom = topSpacing;
                }else{
                    //多区
                    outRect.bottom = verticalSpacing / 2;
                }
            }else if(area == areaCount -1){
                //最后一区
                outRect.top = verticalSpacing / 2;
                // Example: with 7 items in 3 columns, position 6 is area 2, which equals areaCount
                // - 1, so it gets topSpacing below.
                outRect.bottom = topSpacing;
            }else{
                //中间
                outRect.top = verticalSpacing / 2;
                outRect.bottom = verticalSpacing / 2;
            }
            // Logs the computed offsets of every item on each layout pass.
            Logger.log("======== position: " + position + " left: " + outRect.left + " right: " + outRect.right + " top: " + outRect.top + " bottom: " + outRect.bottom);
        }else{
            //横向布局
            if(col == 0){
                //第一列
                outRect.top = topSpacing;
                outRect.bottom = verticalSpacing / 2;
            }else if((position + 1) % spanCount == 0){
                //最后一列
                outRect.top = verticalSpacing / 2;
                outRect.bottom = topSpacing;
            }else{
                //中间列
                outRect.top = verticalSpacing / 2;
                outRect.bottom = verticalSpacing / 2;
            }

            // Areas run left to right with sideSpacing at the outer ends. As in vertical mode, a
            // single area gets sideSpacing on both ends.
            if(area == 0){
                //第一行
                outRect.left = sideSpacing;
                outRect.right = area == areaCount - 1 ? sideSpacing : horizontalSpacing / 2;
            }else if(area == areaCount - 1){
                //最后一区
                outRect.left = horizontalSpacing / 2;
                // Example: 7 items with spanCount 3 make position 6 the only item of area 2, the
                // last column, which gets sideSpacing on its right.
                outRect.right = sideSpacing;
            }else{
                //中间
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing / 2;
            }
        }


    }
}
