/*
 * A vertical LinearLayout page whose setters store the airdrop data, a limit flag and the call
 * listener in public fields. Nothing in this class draws them or calls the listener.
 */
package com.lansator.needou.message.mvp.ui.popup.SuperPopup;

import android.content.Context;
import android.widget.LinearLayout;

import com.lansator.needou.message.mvp.model.entity.airdrop.AirdropCallBean;

/**
 * The airdrop call page of SuperPopup: keeps the call data and the listener that a call reports to.
 */
public class AirdropCallView extends LinearLayout {
    public AirdropCallBean data;
    public OnCallAirdropListener callListener;
    /**
     * Set only through setLimit, which stores its isUse argument here.
     */
    public boolean limit;

    public AirdropCallView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setLimit(boolean isUse) {
        this.limit = isUse;
    }

    public void setAirdropCallData(AirdropCallBean data) {
        this.data = data;
    }

    public void setOnCallAirdropListener(OnCallAirdropListener listener) {
        this.callListener = listener;
    }

    public interface OnCallAirdropListener {
        /**
         * Callers report a call as five ints in this order, so implementations must read them in
         * the same order.
         */
        void onCallAirdrop(int airdropType, int integral, int airdropSex, int maxCharge, int callData);
    }
}
