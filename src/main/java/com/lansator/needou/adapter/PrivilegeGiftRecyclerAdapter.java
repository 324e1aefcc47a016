package com.lansator.needou.adapter;

/**
 * The gift panel's privilege gifts, shown like its gifts.
 */
public class PrivilegeGiftRecyclerAdapter extends GiftRecyclerAdapter {
    public PrivilegeGiftRecyclerAdapter(boolean isDarkMode) {
        super(isDarkMode);
    }
}
