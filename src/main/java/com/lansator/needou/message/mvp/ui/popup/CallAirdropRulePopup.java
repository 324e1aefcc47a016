package com.lansator.needou.message.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lansator.needou.message.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Rules of the SuperPopup page at the given tab: 0 the airdrop call, 1 the red packet.
 */
public class CallAirdropRulePopup extends BasePopupWindow {

    public CallAirdropRulePopup(Context context, int tab) {
        super(context);
        TextView rules = new TextView(context);
        rules.setBackgroundColor(Color.WHITE);
        rules.setTextColor(Color.DKGRAY);
        rules.setPadding(32, 32, 32, 32);
        rules.setText(tab == 0 ? R.string.airdrop_call_rule : R.string.red_packet_rule);
        setContentView(rules);
    }
}
