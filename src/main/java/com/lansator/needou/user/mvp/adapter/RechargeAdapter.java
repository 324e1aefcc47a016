/*
 * Holds only a listener interface for top-up item events: a selection change, flagged as coming
 * from a banner button or not, and a plain item click.
 */
package com.lansator.needou.user.mvp.adapter;

import android.view.View;

import com.lansator.needou.user.mvp.model.entity.RechargeData;

/**
 * Callbacks of the top-up item lists.
 */
public class RechargeAdapter {

    public interface OnTopUpClickListener {
        void onSelectChanged(Boolean isBannerBtn, RechargeData.CommonTopUp selected);

        void onItemClick(View view, RechargeData.CommonTopUp entity);
    }
}
