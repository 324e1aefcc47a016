/*
 * Lays out adapter items in one horizontal row of equal-width slots that move under a single
 * scrollOffset, and treats the slot centered in the view as the selected item. onLayoutChildren
 * measures position 0 to size every slot and precomputes slot rectangles. fillItems then attaches
 * only the views whose slot intersects the window from scrollOffset to scrollOffset plus the
 * visible width. Drags go through scrollHorizontallyBy, while snapping and smooth scrolls run a
 * ValueAnimator that rewrites scrollOffset and refills the row on each frame. layoutItem shifts
 * each slot by scrollOffset and, depending on the constructor flags, scales, fades or
 * color-filters it by its distance from the center. The recycler and state saved at the end of a
 * layout are what scrollToPosition and the animator reuse, so before the first layout those calls
 * only record selectedPosition.
 */
package com.lansator.needou.commonsdk.widget.recylerview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {
    // 预先计算位置的item的最大个数
    public final int maxVisibleItems = 100;
    // Item 可见区域的offset
    public int scrollOffset = 0;
    // 填充方向：向前或向后
    public static int DIRECTION_FORWARD = 0x2;
    /**
     * Direction only decides where fillItems inserts new views: backward, or any flat layout, adds
     * them at child index 0 so they draw beneath the views already attached.
     */
    public static int DIRECTION_BACKWARD = 0x1;

    /**
     * Recycler and state from the last completed onLayoutChildren; they are null until then and
     * after onAdapterChanged, and the scroll paths test them to know whether layout has run.
     */
    public RecyclerView.Recycler recycler;
    public RecyclerView.State state;
    /**
     * Current snap or smooth-scroll animation; starting a new one cancels the old one, and a user
     * drag cancels it in scrollHorizontallyBy.
     */
    public ValueAnimator animator;
    /**
     * Measured from position 0 only, so every slot gets this width and height whatever each item's
     * own size.
     */
    public int itemWidth = 0;
    public int itemHeight = 0;
    /**
     * Slot spacing as a fraction of itemWidth: 0.5 makes neighbours overlap by half their width,
     * and values above 1 leave gaps.
     */
    public float intervalRatio = 0.5F;
    /**
     * Left edge that centers an item in the padded width; position 0 sits here at offset 0, and
     * every slot is measured from it.
     */
    public int firstItemLeft = 0;
    public int firstItemTop = 0;
    /**
     * Slot rectangles in content coordinates, before scrollOffset is subtracted.
     */
    public SparseArray<Rect> itemRects = new SparseArray<>();
    /**
     * Marks positions that currently have an attached view, so fillItems does not add a second
     * view for them.
     */
    public SparseBooleanArray visibleItems = new SparseBooleanArray();
    public int selectedPosition = 0;
    /**
     * Last position reported to the listener, so updateSelectedItem fires only when the selection
     * changes.
     */
    public int lastNotifiedPosition = 0;

    /**
     * Flat mode skips scaling and always inserts new views at child index 0.
     */
    public boolean isFlat = false;
    public boolean isColorEnabled = false;
    public boolean isAlphaEnabled = false;

    public OnPositionChangedListener listener;

    /**
     * A negative intervalRatio selects the default: 1.1 for flat mode and 0.5 otherwise. Zero or
     * any positive value is kept as given.
     */
    public CoverFlowLayoutManger(boolean isFlat, boolean isColorEnabled, boolean isAlphaEnabled, float intervalRatio) {
        super();
        this.isFlat = isFlat;
        this.isColorEnabled = isColorEnabled;
        this.isAlphaEnabled = isAlphaEnabled;
        if (intervalRatio >= 0F) {
            this.intervalRatio = intervalRatio;
        } else {
            this.intervalRatio = isFlat ? 1.1f : 0.5f;
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Returns the manager to its not-yet-laid-out mode with offset and selection zeroed, so
        // the next onLayoutChildren starts at position 0.
        removeAllViews();
        recycler = null;
        state = null;
        scrollOffset = 0;
        selectedPosition = 0;
        lastNotifiedPosition = 0;
        visibleItems.clear();
        itemRects.clear();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout passes and an empty adapter reset the offset and lay out nothing.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            scrollOffset = 0;
            return;
        }

        itemRects.clear();
        visibleItems.clear();
        // Position 0 is attached only to be measured; detachAndScrapAttachedViews below scraps it
        // along with any other children.
        View child = recycler.getViewForPosition(0);
        addView(child);
        measureChildWithMargins(child, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(child);
        itemHeight = getDecoratedMeasuredHeight(child);
        // Example: a visible width of 1080 and itemWidth 400 give firstItemLeft 340, so slot 0 is
        // centered when scrollOffset is 0.
        firstItemLeft = Math.round((getVisibleWidth() - itemWidth) * 1f / 2);
        firstItemTop = Math.round((getVisibleHeight() - itemHeight) * 1f / 2);
        float left = firstItemLeft;
        // Each slot starts one interval after the previous one; with itemWidth 400 and ratio 0.5,
        // slots 0, 1 and 2 start at 340, 540 and 740.
        for (int i = 0; i < getItemCount() && i < maxVisibleItems; i++) {
            Rect rect = itemRects.get(i);
            if (rect == null) {
                rect = new Rect();
            }
            rect.set(Math.round(left), firstItemTop, Math.round(left + itemWidth), firstItemTop + itemHeight);
            itemRects.put(i, rect);
            visibleItems.put(i, false);
            left += getIntervalWidth();
        }
        detachAndScrapAttachedViews(recycler);
        // Pulls the offset back into range when getMaxOffset is now smaller, for example after
        // items were removed.
        if (scrollOffset > getMaxOffset()) {
            scrollOffset = Math.round(getMaxOffset());
        }
        // Only on the first layout after construction or an adapter change, a position requested
        // earlier by scrollToPosition or smoothScrollToPosition is turned into an offset here.
        if (this.recycler == null || this.state == null) {
            if (selectedPosition != 0) {
                scrollOffset = getOffsetForPosition(selectedPosition);
                updateSelectedItem();
            }
        }
        fillItems(recycler, state, DIRECTION_FORWARD);
        // Saved only after filling, so later scroll calls can tell that layout has run.
        this.recycler = recycler;
        this.state = state;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // When a drag or fling stops, the row animates until the nearest slot is centered.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            snapToNearest();
        }
    }

    /**
     * 负责填充View
     */
    public final void fillItems(RecyclerView.Recycler recycler, RecyclerView.State state, int direction) {
        // Guards the calls made before the first layout, while the saved state is still null.
        if (state == null || state.isPreLayout()) {
            return;
        }
        // Visible range in content coordinates; a slot is shown exactly when its rect intersects
        // it.
        Rect displayRect = new Rect(scrollOffset, 0, scrollOffset + getVisibleWidth(), getVisibleHeight());
        int start = 0, end;

        // First pass: recycles attached views whose slot has left the window and re-positions the
        // rest for the new offset. The i-- is needed because removing a child shifts the later
        // children down one index.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            start = getPosition(child);
            Rect rect = getItemRect(start);
            if (!Rect.intersects(displayRect, rect)) {
                removeAndRecycleView(child, recycler);
                visibleItems.delete(start);
                i--;
            } else {
                layoutItem(child, rect);
                visibleItems.put(start, true);
            }
        }

        // Second pass scans 50 positions either side of the last child examined, or of
        // selectedPosition when that is 0, clamped to the adapter range. It adds views for visible
        // slots that have none. Example: a last child at 120 gives positions 70 to 169.
        start = start == 0 ? selectedPosition : start;
        end = start + 50;
        start -= 50;
        if (start < 0) {
            start = 0;
        }

        if (end >= getItemCount()) {
            end = getItemCount();
        }

        for (int i = start; i < end; i++) {
            Rect rect = getItemRect(i);
            if (Rect.intersects(displayRect, rect) && !visibleItems.get(i)) {
                View child = recycler.getViewForPosition(i);
                measureChildWithMargins(child, 0, 0);
                if (direction == DIRECTION_BACKWARD || isFlat) {
                    addView(child, 0);
                } else {
                    addView(child);
                }
                layoutItem(child, rect);
                visibleItems.put(i, true);
            }
        }
    }

    /**
     * 摆放Item
     */
    public final void layoutItem(View child, Rect rect) {
        // Subtracting scrollOffset converts the stored slot into screen coordinates, and that same
        // on-screen left drives the scale, alpha and color below.
        layoutDecorated(child, rect.left - scrollOffset, rect.top, rect.right - scrollOffset, rect.bottom);
        if (!isFlat) {
            child.setScaleX(getScale(rect.left - scrollOffset));
            child.setScaleY(getScale(rect.left - scrollOffset));
        }
        if (isAlphaEnabled) {
            child.setAlpha(getItemAlpha(rect.left - scrollOffset));
        }
        if (isColorEnabled) {
            applyColorEffect(child, rect);
        }
    }

    /**
     * 获取最左侧可见Item的位置
     */
    public int findFirstHiddenPosition() {
        // Walks left from the slot before the nearest one. It returns the index just after the
        // first slot that misses the window, which is the leftmost visible slot, or 0 if every
        // slot down to 0 intersects.
        Rect displayRect = new Rect(scrollOffset, 0, scrollOffset + getVisibleWidth(), getVisibleHeight());
        int nearestPosition = getNearestPosition() - 1;
        for (int i = nearestPosition; i >= 0; i--) {
            if (!Rect.intersects(displayRect, getItemRect(i))) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * 获取指定位置Item的区域
     */
    public final Rect getItemRect(int position) {
        Rect rect = itemRects.get(position);
        // Positions past the cached range get a new rect from the same formula as
        // onLayoutChildren; it is not stored.
        if (rect == null) {
            rect = new Rect();
            float left = firstItemLeft + getIntervalWidth() * position;
            rect.set(Math.round(left), firstItemTop, Math.round(left + itemWidth), firstItemTop + itemHeight);
        }
        return rect;
    }

    public final int getOffsetForPosition(int position) {
        // Offset that centers the position; with an interval of 200, position 3 gives 600.
        return Math.round(getIntervalWidth() * position);
    }

    public final void updateSelectedItem() {
        // Rounds to the nearest slot: offset 650 with interval 200 is 3.25, which gives 3.
        selectedPosition = Math.round(scrollOffset / getIntervalWidth());
        if (listener != null && selectedPosition != lastNotifiedPosition) {
            listener.onPositionChanged(selectedPosition);
        }
        // Recorded whether or not a listener is set.
        lastNotifiedPosition = selectedPosition;
    }

    /**
     * 获取中间被选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final int getVisibleWidth() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    public final int getVisibleHeight() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    public final float getIntervalWidth() {
        return itemWidth * intervalRatio;
    }

    public final float getScale(int position) {
        // The argument is the item's on-screen left. Scale is 1 at firstItemLeft and falls
        // linearly to 0 at a distance of firstItemLeft + itemWidth/intervalRatio. Example: 340,
        // 400 and 0.5 give a span of 1140, so an item 570 px away scales to 0.5.
        float offset = Math.abs(position - firstItemLeft);
        float scale = 1 - offset * 1f / Math.abs(firstItemLeft + itemWidth / intervalRatio);
        if (scale < 0) {
            scale = 0;
        }
        if (scale > 1) {
            scale = 1;
        }
        return scale;
    }

    public final float getItemAlpha(int position) {
        // Same linear falloff as getScale, but never below 0.3.
        float offset = Math.abs(position - firstItemLeft);
        float alpha = 1 - offset * 1f / Math.abs(firstItemLeft + itemWidth / intervalRatio);
        if (alpha < 0.3f) {
            alpha = 0.3f;
        }
        if (alpha > 1) {
            alpha = 1;
        }
        return alpha;
    }

    public int getNearestPosition() {
        // Truncates to the slot at or left of the offset, then moves one slot right when the
        // remainder exceeds half an interval. Example: offset 350 with interval 200 gives 1, the
        // remainder 150 exceeds 100, so the result is 2.
        int position = (int) (scrollOffset / getIntervalWidth());
        if ((int) (scrollOffset % getIntervalWidth()) > getIntervalWidth() * 0.5f) {
            position += 1;
        }
        return position;
    }

    public final float getMaxOffset() {
        // Offset that centers the last item; scrolling is clamped between 0 and this value.
        return (getItemCount() - 1) * getIntervalWidth();
    }

    public final void snapToNearest() {
        // Rounds like getNearestPosition but on the float remainder. selectedPosition changes at
        // once, while the listener is told only when the animation ends normally.
        int position = (int) (scrollOffset * 1f / getIntervalWidth());
        if (scrollOffset % getIntervalWidth() > getIntervalWidth() * 0.5f) {
            position += 1;
        }
        int dest = (int) (position * getIntervalWidth());
        animateScrollTo(scrollOffset, dest);
        selectedPosition = Math.round(dest * 1f / getIntervalWidth());
    }

    public final float getCenterFactor(int position) {
        // The argument is the item's screen left. The factor is 1 when the item's center is at
        // mid-width, falls linearly to a floor of 0.1 half a width away, and is then raised to the
        // power 0.8, which lifts middle values (0.5 becomes about 0.57).
        float factor = 1 - Math.abs(position + itemWidth / 2 - getVisibleWidth() / 2) * 1f / (getVisibleWidth() / 2);
        if (factor < 0.1) {
            factor = 0.1f;
        }
        if (factor > 1) {
            factor = 1;
        }
        factor = (float) Math.pow(factor, 0.8);
        return factor;
    }

    public void setListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void scrollToPosition(int position) {
        // Positions outside the adapter range are ignored.
        if (position < 0 || position > getItemCount() - 1) {
            return;
        }
        scrollOffset = getOffsetForPosition(position);
        // Before the first layout, only the target is stored; onLayoutChildren later turns it into
        // an offset and a selection.
        if (recycler == null || state == null) {
            selectedPosition = position;
        } else {
            fillItems(recycler, state, position > selectedPosition ? DIRECTION_FORWARD : DIRECTION_BACKWARD);
            updateSelectedItem();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
        // Uses this manager's own 500 ms animation instead of RecyclerView's smooth scroller;
        // before layout it only stores the target.
        int dest = getOffsetForPosition(position);
        if (recycler != null && this.state != null) {
            animateScrollTo(scrollOffset, dest);
        } else {
            selectedPosition = position;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int travel = dx;
        // Stopping the animator keeps it from overwriting the offset set by this drag.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Clamps the offset between 0 and getMaxOffset(). The returned travel is the distance
        // actually moved, which RecyclerView compares with dx to detect the edge.
        if (scrollOffset + dx < 0) {
            travel = -scrollOffset;
        } else if (scrollOffset + dx > getMaxOffset()) {
            travel = (int) (getMaxOffset() - scrollOffset);
        }
        scrollOffset += travel;
        fillItems(recycler, state, dx > 0 ? DIRECTION_FORWARD : DIRECTION_BACKWARD);
        return travel;
    }

    /**
     * Animates from offset to dest over 500 ms with deceleration and refills on every frame using
     * the recycler and state saved at layout. Selection and listener updates happen only when the
     * animation ends, not when it is cancelled.
     */
    public final void animateScrollTo(int offset, int dest) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        final int direction = offset < dest ? DIRECTION_FORWARD : DIRECTION_BACKWARD;
        animator = ValueAnimator.ofFloat(offset, dest);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = Math.round((float) animation.getAnimatedValue());
                fillItems(recycler, state, direction);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                updateSelectedItem();
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        animator.start();
    }

    public final void applyColorEffect(View child, Rect rect) {
        // The color matrix scales RGB by the factor and adds 120*(1-factor) to each color channel
        // and 250*(1-factor) to alpha. Example: a factor of 0.5 halves RGB and adds 60. A centered
        // item (factor 1) drops the hardware layer entirely.
        float factor = getCenterFactor(rect.left - scrollOffset);
        ColorMatrix cm = new ColorMatrix(new float[]{
                factor, 0, 0, 0, 120 * (1 - factor),
                0, factor, 0, 0, 120 * (1 - factor),
                0, 0, factor, 0, 120 * (1 - factor),
                0, 0, 0, 1, 250 * (1 - factor)
        });
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        child.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        if (factor >= 1) {
            child.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * Receives the new selected position whenever updateSelectedItem sees it change.
     */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * intervalRatio starts at -1, so the constructor picks the default for the chosen flat mode
     * unless setIntervalRatio is called.
     */
    public static class Builder {
        public boolean isFlat = false;
        public boolean isColorEnabled = false;
        public boolean isAlphaEnabled = false;
        public float intervalRatio = -1F;

        public Builder() {
        }

        public Builder setAlphaEnabled(boolean alphaEnabled) {
            isAlphaEnabled = alphaEnabled;
            return this;
        }

        public Builder setIntervalRatio(float intervalRatio) {
            this.intervalRatio = intervalRatio;
            return this;
        }

        public Builder setFlat(boolean flat) {
            isFlat = flat;
            return this;
        }

        public Builder setColorEnabled(boolean colorEnabled) {
            isColorEnabled = colorEnabled;
            return this;
        }

        public CoverFlowLayoutManger build() {
            return new CoverFlowLayoutManger(isFlat, isColorEnabled, isAlphaEnabled, intervalRatio);
        }
    }

}
