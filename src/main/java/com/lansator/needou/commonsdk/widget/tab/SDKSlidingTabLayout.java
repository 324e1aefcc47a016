/*
 * Draws a horizontally scrolling row of tab titles tied to a ViewPager, where each tab can show a
 * small red dot. Call setViewPager first. It builds one FrameLayout per title, with a TextView at
 * child 0 and a dot View at child 1, and registers a page listener; setCurrentTab, setDotVisible
 * and the colour setters all depend on that structure. The currentTab field is shared by the page
 * listener, tab clicks and setCurrentTab, and updateTabSelection repaints every title from it and
 * the two colours.
 */
package com.lansator.needou.commonsdk.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import base.app.common.widget.listener.OnTabSelectListener;

/**
 * 与 ViewPager 联动的滑动标签栏，每个标签可显示一个小红点。
 */
public class SDKSlidingTabLayout extends HorizontalScrollView {
    /**
     * Direct child of the scroll view, holding one FrameLayout per title in page order, so index i
     * is page i.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Index of the highlighted tab. It is written by the page listener, setViewPager and
     * setCurrentTab, and read by clicks and updateTabSelection.
     */
    private int currentTab;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = Color.parseColor("#AAFFFFFF");
    private OnTabSelectListener listener;

    public SDKSlidingTabLayout(Context context) {
        this(context, null);
    }

    public SDKSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // The width wraps the tabs, so the row can grow past the screen and scroll horizontally.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Each call adds one more listener and none is ever removed, so calling setViewPager twice
        // leaves two listeners that both run on every page change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabSelection();
            }
        });
        tabsContainer.removeAllViews();
        // Sizes are scaled by density. At density 3.0 the padding is 30 px and the dot is 18 px;
        // the int cast drops any fraction.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        int dotSize = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
            View dot = new View(getContext());
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(Color.RED);
            dot.setBackground(oval);
            // The dot starts hidden; setDotVisible finds it as child 1 of the tab.
            dot.setVisibility(GONE);
            tab.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
            final int position = i;
            tab.setOnClickListener(v -> {
                // Clicking the tab already shown does nothing. Otherwise the pager moves, the page
                // listener updates currentTab and the colours, and the select listener is told.
                // Swipes reach onPageSelected but never the select listener.
                if (currentTab != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The page listener only hears later changes, so the pager's current page is copied now to
        // colour the right tab from the start.
        currentTab = viewPager.getCurrentItem();
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Needs setViewPager to have run first, because viewPager is read here. The tab select
     * listener is not called on this path.
     */
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        this.currentTab = currentTab;
        viewPager.setCurrentItem(currentTab, smoothScroll);
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setDotVisible(int position, boolean visible) {
        // Positions outside the built tabs are silently ignored.
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabSelection();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabSelection();
    }

    /**
     * Relies on setViewPager's structure, where the title is child 0 of each tab. Before
     * setViewPager there are no tabs, so the loop does nothing.
     */
    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
    }
}
