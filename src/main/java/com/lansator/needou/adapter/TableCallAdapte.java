/*
 * Hands the given fragments to the pager in list order, with titles from the TITLES array at the
 * same index. Titles are read through the application context, so no fragment's context is needed;
 * behavior goes straight to FragmentPagerAdapter.
 */
package com.lansator.needou.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lansator.needou.message.R;

import app.base.common.app.AppContextHolder;

import java.util.List;

/**
 * Pages of the call records: the first one video calls, the second voice calls.
 */
public class TableCallAdapte extends FragmentPagerAdapter {
    /**
     * Two titles, so only the first two pages have one; their order must match the fragment list.
     */
    private static final int[] TITLES = {R.string.call_records_tab_video, R.string.call_records_tab_voice};

    private final List<Fragment> fragments;

    public TableCallAdapte(List<Fragment> fragments, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppContextHolder.getAppContext().getString(TITLES[position]);
    }
}
