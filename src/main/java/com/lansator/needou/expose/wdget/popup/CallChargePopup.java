package com.lansator.needou.expose.wdget.popup;

import android.content.Context;
import android.widget.TextView;

import com.lansator.needou.expose.R;
import com.lansator.needou.expose.model.CallChargeData;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shows what a call costs against the user's gold, with buttons to top up, call by voice or call by
 * video; the listener decides what each does.
 */
public class CallChargePopup extends BasePopupWindow {

    public interface ChargeListener {
        void onChargeClick();

        void onVoiceCallClick(boolean video);

        void onVideoCallClick(boolean video, boolean notFist, boolean charge);
    }

    private ChargeListener listener;

    public CallChargePopup(Context context, CallChargeData data) {
        super(context);
        setContentView(R.layout.popup_call_charge);
        ((TextView) findViewById(R.id.tv_charge_desc)).setText(context.getString(R.string.call_charge_desc, data.getPrice(), data.getGold()));
        findViewById(R.id.btn_charge).setOnClickListener(v -> listener.onChargeClick());
        findViewById(R.id.btn_voice_call).setOnClickListener(v -> listener.onVoiceCallClick(data.getGold() >= data.getPrice()));
        findViewById(R.id.btn_video_call).setOnClickListener(v -> listener.onVideoCallClick(false, false, data.getGold() >= data.getPrice()));
    }

    public void setChargeListener(ChargeListener listener) {
        this.listener = listener;
    }
}
