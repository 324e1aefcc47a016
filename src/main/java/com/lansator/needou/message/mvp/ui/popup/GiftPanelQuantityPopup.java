/*
 * Builds every button once, in the constructor. checkedNum comes first when it is at least 1, then
 * each preset except one equal to checkedNum, so no count appears twice. For example, 66 gives 66,
 * 1, 10, 99, 188, 520, 1314, while 0 gives the seven presets in order. A tap sends its count in a
 * new map and closes the popup even when no listener is set.
 */
package com.lansator.needou.message.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * The gift panel's count picker: a column of counts, the checked gift's own count first; a count
 * picked goes to the listener as "quantity".
 */
public class GiftPanelQuantityPopup extends BasePopupWindow {
    public interface OnItemClickListener {
        void onItemClick(Map<String, Object> quantity);
    }

    /**
     * Preset counts in button order, top to bottom.
     */
    private static final int[] QUANTITIES = {1, 10, 66, 99, 188, 520, 1314};

    /**
     * Read at tap time, so it may be set after construction.
     */
    private OnItemClickListener listener;

    public GiftPanelQuantityPopup(Context context, boolean isDarkMode, int checkedNum) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(isDarkMode ? Color.parseColor("#19191E") : Color.WHITE);
        List<Integer> quantities = new ArrayList<>();
        // Zero or negative counts get no extra first button.
        if (checkedNum >= 1) {
            quantities.add(checkedNum);
        }
        for (int quantity : QUANTITIES) {
            // Skips the preset already placed first.
            if (quantity != checkedNum) {
                quantities.add(quantity);
            }
        }
        for (int quantity : quantities) {
            Button button = new Button(context);
            button.setText(String.valueOf(quantity));
            button.setOnClickListener(v -> {
                if (listener != null) {
                    Map<String, Object> item = new HashMap<>();
                    // The count is stored boxed as an Integer under the key "quantity".
                    item.put("quantity", quantity);
                    listener.onItemClick(item);
                }
                // Closes whether or not a listener received the count.
                dismiss();
            });
            column.addView(button);
        }
        setContentView(column);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchor) {
        // Shows the popup anchored to the given view.
        showPopupWindow(anchor);
    }
}
