/*
 * Shows one gift in a popup anchored to the bottom of the screen, with a quantity stepper and a
 * give button. The minus and plus buttons and the give button share the count field, and price
 * holds whatever setPrice last stored. Giving multiplies price by count in BigDecimal and passes
 * the count and the plain-string total to the listener; if no listener is set, it does nothing.
 * Callers fill the popup through the chained setters before showing it.
 */
package com.lansator.needou.expose.wdget.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.needou.user.R;

import java.math.BigDecimal;

import razerdp.basepopup.BasePopupWindow;

/**
 * One gift at the bottom of the screen: its picture, name and price, how many to give, and a
 * button that hands the number and their total price to the listener.
 */
public class SingleGiftPopup extends BasePopupWindow {
    /**
     * Stays "0" until setPrice is called, so giving before then totals "0". Any later value must
     * parse as a BigDecimal, or the give click throws NumberFormatException.
     */
    private String price = "0";
    /**
     * Starts at 1 and setCount keeps it at 1 or more, so the total is never zero or negative for a
     * positive price.
     */
    private int count = 1;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(SingleGiftPopup popup, int giftNum, String totalDiamond);
    }

    public SingleGiftPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_single_gift);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.tvMinus).setOnClickListener(v -> setCount(count - 1));
        findViewById(R.id.tvPlus).setOnClickListener(v -> setCount(count + 1));
        findViewById(R.id.btnGive).setOnClickListener(v -> {
            if (listener != null) {
                // Example: price "12.5" and count 3 give 12.5 × 3 = "37.5". toPlainString keeps
                // large or small totals out of exponent notation.
                listener.onConfirm(this, count, new BigDecimal(price).multiply(BigDecimal.valueOf(count)).toPlainString());
            }
        });
    }

    private void setCount(int count) {
        // Only a lower bound is applied: minus at 1 stays at 1, and plus has no upper limit.
        this.count = Math.max(1, count);
        ((TextView) findViewById(R.id.tvCount)).setText(String.valueOf(this.count));
    }

    public ImageView getGiftImageView() {
        return findViewById(R.id.ivGift);
    }

    public SingleGiftPopup setTitle(String title) {
        ((TextView) findViewById(R.id.tvGiftTitle)).setText(title);
        return this;
    }

    public SingleGiftPopup setPrice(String price) {
        this.price = price;
        ((TextView) findViewById(R.id.tvGiftPrice)).setText(price);
        return this;
    }

    public SingleGiftPopup setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
