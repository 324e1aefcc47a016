/*
 * A comment dialog: the caller sets the post and the listener before showing it. A tap on send
 * with non-empty text dismisses the dialog and then hands that post to the listener. Only the post
 * is passed on, not the typed text.
 */
package com.lansator.needou.trend.mvp.ui.popup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.user.R;

/**
 * Writes a comment on a post; sending it hands the post back to the listener and closes.
 */
public class TrendCommendFragmentDialog extends DialogFragment {
    /**
     * Set through setTrendsBean; it is passed on as null if never set.
     */
    private TrendsBean trendsBean;
    /**
     * May be null, in which case send only closes the dialog.
     */
    private OnCommendListener listener;

    public interface OnCommendListener {
        void onCommend(TrendsBean trendsBean);
    }

    public void setOnCommendListener(OnCommendListener listener) {
        this.listener = listener;
    }

    public void setTrendsBean(TrendsBean trendsBean) {
        this.trendsBean = trendsBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_trend_commend, container, false);
        EditText comment = view.findViewById(R.id.etComment);
        view.findViewById(R.id.btnSend).setOnClickListener(v -> {
            // Empty text ignores the tap and keeps the dialog open.
            if (TextUtils.isEmpty(comment.getText())) {
                return;
            }
            // Dismissed before the callback runs.
            dismiss();
            if (listener != null) {
                listener.onCommend(trendsBean);
            }
        });
        return view;
    }
}
