/*
 * Shows a centered popup built from popup_trend_exit with two buttons: btn_cancel finishes the
 * hosting activity and then closes the popup, while btn_confirm only closes the popup.
 */
package com.lansator.needou.trend.mvp.ui.popup;

import common.core.ui.base.listener.SingleClickListener;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.lansator.needou.trend.R;

import razerdp.basepopup.BasePopupWindow;

public class TrendExitPopup extends BasePopupWindow {

    public TrendExitPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_trend_exit));
        setPopupGravity(Gravity.CENTER);

        // The context must be an Activity, because the cancel handler casts it to one to finish
        // it; any other context throws ClassCastException when that button is tapped.
        findViewById(R.id.btn_cancel).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                ((Activity) context).finish();
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                dismiss();
            }
        });
    }
}
