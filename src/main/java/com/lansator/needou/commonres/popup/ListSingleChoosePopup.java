/*
 * Bottom popup whose constructor adds one TextView per SelectItem to llItems, in list order. A tap
 * dismisses the popup first when autoDismiss is set, then passes the item's text to the listener.
 * Both are read at tap time, so they can be set after construction. autoDismiss starts false,
 * which leaves the popup open until the caller closes it.
 */
package com.lansator.needou.commonres.popup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.needou.R;

import core.app.module.dialog.select.SelectItem;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * A list of choices at the bottom; a tap hands the chosen text to the listener, and closes the
 * popup when it is set to close itself.
 */
public class ListSingleChoosePopup extends BasePopupWindow {
    private boolean autoDismiss;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String select);
    }

    public ListSingleChoosePopup(Context context, List<SelectItem> items) {
        super(context);
        setContentView(R.layout.popup_list_single_choose);
        setPopupGravity(android.view.Gravity.BOTTOM);
        LinearLayout list = findViewById(R.id.llItems);
        for (SelectItem item : items) {
            TextView choice = new TextView(context);
            choice.setText(item.getText());
            choice.setTextSize(16);
            // setTextSize(16) is in sp, but the padding of 24 is in raw pixels.
            choice.setPadding(0, 24, 0, 24);
            choice.setOnClickListener(v -> {
                if (autoDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    // Only the text is passed, so two items with the same text can't be told
                    // apart.
                    listener.onItemClick(item.getText());
                }
            });
            list.addView(choice);
        }
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
