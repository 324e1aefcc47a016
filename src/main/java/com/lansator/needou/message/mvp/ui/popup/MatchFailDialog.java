/*
 * Centered popup with the per_fail title and two choices. Each click tags the clicked view, hands
 * it to the listener given through setOnClickListener, then closes the popup.
 */
package com.lansator.needou.message.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansator.needou.message.R;

import razerdp.basepopup.BasePopupWindow;

public class MatchFailDialog extends BasePopupWindow {

    /**
     * Null until setOnClickListener is called; while null, clicks only dismiss and set no tag.
     */
    public View.OnClickListener clickListener;

    public TextView titleView;
    public Button certifyButton;
    public TextView nextTimeView;

    public MatchFailDialog(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_match_fail));
        setPopupGravity(Gravity.CENTER);
        titleView = findViewById(R.id.tv_title);
        certifyButton = findViewById(R.id.btn_certification);
        nextTimeView = findViewById(R.id.tv_next_time);
        titleView.setText(R.string.per_fail);
        // The next-time text runs onCertifyClick and gets tag 1; the certify button runs
        // onNextTimeClick and gets tag 2, so callers should branch on the tag value.
        nextTimeView.setOnClickListener((v) -> onCertifyClick(v));
        certifyButton.setOnClickListener((v) -> onNextTimeClick(v));
    }

    private void onNextTimeClick(View v) {
        if (clickListener != null) {
            // The tag is stored as an Integer, so callers read it back from getTag as an Integer.
            v.setTag(2);
            clickListener.onClick(v);
        }
        dismiss();
    }

    private void onCertifyClick(View v) {
        if (clickListener != null) {
            v.setTag(1);
            clickListener.onClick(v);
        }
        dismiss();
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
