package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.view.View;

import com.lansator.needou.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tells what an avatar must show before the picker opens; the listener hears whether the user
 * agreed.
 */
public class AvatarStandardTipsDialog extends BasePopupWindow {
    private OnConfirmClickListener listener;

    public AvatarStandardTipsDialog(Context context) {
        super(context);
        setContentView(R.layout.popup_avatar_standard_tips);
        findViewById(R.id.btnAgree).setOnClickListener(v -> listener.onConfirm(true));
        findViewById(R.id.btnDisagree).setOnClickListener(v -> listener.onConfirm(false));
    }

    /**
     * With checkStandard the avatar rules are listed.
     */
    public void setTipsMode(boolean checkStandard, int scene) {
        findViewById(R.id.tvStandard).setVisibility(checkStandard ? View.VISIBLE : View.GONE);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(boolean isAgree);
    }
}
