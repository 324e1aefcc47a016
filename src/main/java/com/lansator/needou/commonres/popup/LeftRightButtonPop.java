package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.widget.TextView;

/**
 * A message popup whose title and message are named as texts.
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
}
