/*
 * Inflates its layout and exposes the title, two buttons, checkbox, close icon and root layout as
 * public fields, with getters for four of them. It wires no click handlers, so callers attach all
 * behavior to these views.
 */
package com.lansator.needou.message.mvp.ui.popup;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansator.needou.message.R;

import razerdp.basepopup.BasePopupWindow;

public class NoCommondPop extends BasePopupWindow {
    public TextView titleView;
    public Button cancelButton;
    public Button confirmButton;
    /**
     * checkbox and titleView have no getter and are reached only through their public fields.
     */
    public CheckBox checkbox;
    public ImageView closeImage;
    public ConstraintLayout rootLayout;

    public NoCommondPop(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.layout_no_commond_pop));
        titleView = findViewById(R.id.tvTitle);
        cancelButton = findViewById(R.id.btnCancel);
        confirmButton = findViewById(R.id.btnConfirm);
        checkbox = findViewById(R.id.checkbox);
        closeImage = findViewById(R.id.iv_close);
        rootLayout = findViewById(R.id.cl_root);
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }


    public ImageView getCloseImage(){
        return closeImage;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
