/*
 * Serves a fixed list of prebuilt views. instantiateItem adds the view at that position to the
 * pager and returns the view itself as the page key. isViewFromObject compares by identity, and
 * destroyItem only detaches the view, so the same view can be added again later.
 */
package com.lansator.needou.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager given as ready views, one view each: the gift panel's pages.
 */
public class GiftPagerAdapter extends PagerAdapter {
    private final List<View> pages;

    public GiftPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
