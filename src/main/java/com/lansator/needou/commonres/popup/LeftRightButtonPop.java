package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.widget.TextView;

/**
 * A message popup whose two buttons are named by side.
 */
public class LeftRightButtonPop extends MessagePopup {

    public LeftRightButtonPop(Context context) {
        super(context);
    }

    public TextView getTitleText() {
        return getTitleView();
    }

    public TextView getMessageText() {
        return getMessageView();
    }

    public TextView getLeftButton() {
        return getCancelView();
    }

    public TextView getRightButton() {
        return getConfirmView();
    }
}
