/*
 * Serves a fixed list of tab fragments to a ViewPager, with each tab's title picked from the
 * "type" argument of its fragment. Only the current fragment is resumed; the others are held at
 * STARTED.
 */
package com.lansator.module_video_show.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The video-show tabs: one list page per tab, titled by the page's "type".
 */
public class VideoTableAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public VideoTableAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
        // Missing arguments and a missing key both give an empty type, which falls to the default
        // title, as does "Recommend" or any other unlisted type.
        String type = fragments.get(position).getArguments() == null ? "" : fragments.get(position).getArguments().getString("type", "");
        switch (type) {
            case "Friend":
                return "好友";
            case "Follow":
                return "关注";
            case "Like":
                return "喜欢";
            default:
                return "推荐";
        }
    }
}
