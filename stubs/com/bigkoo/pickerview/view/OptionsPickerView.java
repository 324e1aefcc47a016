// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a one-column option picker shown as the
// platform's single-choice list; picking a row reports it and closes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Reports a row as soon as it is tapped, with a null view, where the library reports the wheel's
 * row when its confirm button is pressed.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final String label;
    private final OnOptionsSelectListener listener;
    private List<T> items;
    private int selected = -1;

    public OptionsPickerView(Context context, String title, String label, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.label = label;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void setSelectOptions(int option) {
        this.selected = option;
    }

    public void show() {
        CharSequence[] rows = new CharSequence[items.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = items.get(i) + label;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(rows, selected, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onOptionsSelect(which, 0, 0, null);
                })
                .show();
    }
}
