package com.lansator.needou.commonres.popup;

import android.view.View;
import android.widget.TextView;

import com.lansator.needou.R;

/**
 * The title, cancel and confirm views of a window showing the popup_message layout; the title
 * shows once it is asked for. The cancel and confirm buttons are also its left and right buttons.
 */
public interface MessageViews {
    <T extends View> T findViewById(int id);

    default TextView getTitleView() {
        TextView title = findViewById(R.id.tvTitle);
        title.setVisibility(View.VISIBLE);
        return title;
    }

    default TextView getDescView() {
        return findViewById(R.id.tvMessage);
    }

    default TextView getCancelView() {
        return findViewById(R.id.btnCancel);
    }

    default TextView getConfirmView() {
        return findViewById(R.id.btnConfirm);
    }

    default TextView getLeftButton() {
        return getCancelView();
    }

    default TextView getRightButton() {
        return getConfirmView();
    }
}
