package com.lansator.needou.commonres.popup;

import android.view.View;
import android.widget.TextView;

import com.lansator.needou.commonsdk.R;

/**
 * The title, confirm and cancel views of a window showing the popup_message layout.
 */
public interface MessageViews {
    <T extends View> T findViewById(int id);

    default TextView getTitleView() {
        return findViewById(R.id.tv_title);
    }

    default TextView getConfirmView() {
        return findViewById(R.id.tv_confirm);
    }

    default TextView getCancelView() {
        return findViewById(R.id.tv_cancel);
    }
}
