/*
 * Backs a ViewPager with fragments built through the router, one page per path. The subclass gives
 * each page's arguments from onNewFragment. Built fragments are cached by position in an array
 * sized from the paths at construction, so the list must not change size afterwards. The host has
 * to forward onActivityResult here for results to reach the pages.
 */
package com.lansator.needou.commonsdk.widget;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import framework.router.core.launcher.instance.RouterSingleton;

/**
 * Pages of a ViewPager, one per route path: each page's fragment comes from the router with the
 * arguments onNewFragment gives, once, and is kept.
 */
public abstract class RouteFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> paths;
    private final Fragment[] fragments;

    public RouteFragmentStatePagerAdapter(FragmentManager fragmentManager, List<String> paths) {
        // Only the current page's fragment reaches RESUMED; the others stay at most STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.paths = paths;
        this.fragments = new Fragment[paths.size()];
    }

    public abstract Bundle onNewFragment(int position, String path);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            String path = paths.get(position);
            // The route for path must yield a Fragment; anything else fails on this cast with
            // ClassCastException.
            fragments[position] = (Fragment) RouterSingleton.getRouter().build(path).with(onNewFragment(position, path)).navigation();
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        for (Fragment fragment : fragments) {
            // Skips pages not yet built and cached fragments that are not currently added to a
            // manager.
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
