package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.needou.R;

import core.app.module.dialog.select.SelectItem;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * A titled message with a list of choices above a text input: picking a choice writes it into
 * the input, which can then be edited; cancel and confirm buttons below.
 */
public class MultilayerSelectPopup extends BasePopupWindow implements MessageViews {

    public MultilayerSelectPopup(View anchor, Context context, List<SelectItem> items) {
        super(context);
        setContentView(R.layout.popup_multilayer_select);
        LinearLayout list = findViewById(R.id.llItems);
        for (SelectItem item : items) {
            TextView choice = new TextView(context);
            choice.setText(item.getText());
            choice.setTextSize(15);
            choice.setPadding(0, 16, 0, 16);
            choice.setOnClickListener(v -> getInputView().setText(item.getText()));
            list.addView(choice);
        }
    }

    public TextView getMessageView() {
        return findViewById(R.id.tvMessage);
    }

    public EditText getInputView() {
        return findViewById(R.id.etInput);
    }
}
