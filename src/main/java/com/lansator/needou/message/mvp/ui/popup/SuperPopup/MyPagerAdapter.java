package com.lansator.needou.message.mvp.ui.popup.SuperPopup;

import android.view.View;

import com.lansator.needou.adapter.GiftPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager given as ready views, one page each in list order, as the gift panel's are.
 */
public class MyPagerAdapter extends GiftPagerAdapter {

    public MyPagerAdapter(List<View> views) {
        super(views);
    }
}
