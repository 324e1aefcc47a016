/*
 * Centered popup asking for certification. The certify button clears the sp_premission_refuse
 * flag, runs the caller's listener and closes. The next-time text sets the flag, closes and
 * finishes the host Activity.
 */
package com.lansator.needou.message.mvp.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lansator.needou.commonsdk.utils.SPHelper;
import com.lansator.needou.message.R;

import razerdp.basepopup.BasePopupWindow;

public class MatchAuthorityDialog extends BasePopupWindow {

    public MatchAuthorityDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_match_authority));
        setPopupGravity(Gravity.CENTER);

        findViewById(R.id.btn_certification).setOnClickListener(v -> onCertifyClick(context, clickListener, v));
        findViewById(R.id.tv_next_time).setOnClickListener(v -> refuseAndFinish(context, v));

    }

    /**
     * The refusal flag is saved even when context is not an Activity, in which case nothing is
     * finished.
     */
    private void refuseAndFinish(Context context, View v) {
        dismiss();
        SPHelper.setBooleanSF(context, "sp_premission_refuse", true);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private void onCertifyClick(Context context, View.OnClickListener clickListener, View v) {
        // The flag is cleared before the listener runs, so the listener already sees false; a null
        // listener just closes the dialog.
        SPHelper.setBooleanSF(context, "sp_premission_refuse", false);
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dismiss();
    }

}
