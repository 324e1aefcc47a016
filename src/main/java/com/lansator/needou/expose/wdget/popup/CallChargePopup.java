/*
 * There are two constructors, and each inflates its own layout and wires its own buttons. Both
 * report clicks to a ChargeListener that is stored later by setOnClickCallListener. Buttons read
 * that field at click time, so the listener only needs to be set before the first tap. The first
 * form checks for a missing listener. The second calls it directly, so there the listener must be
 * set before any button is tapped. Neither form keeps the popup state up to date: the prices, the
 * free flags and the gold balance are fixed when the constructor runs.
 */
package com.lansator.needou.expose.wdget.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.user.R;

import java.text.MessageFormat;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * The prices of a voice and a video call with a user, with a button for each and one for help.
 * A call counts as paid when the user's gold covers its price; a video call may also be free by
 * the day's free times or the free zone.
 */
public class CallChargePopup extends BasePopupWindow {
    private ChargeListener listener;

    public interface ChargeListener {
        /**
         * Has an empty default body, so implementers may skip it; the second form's charge button
         * calls it.
         */
        default void onChargeClick() {
        }

        void onVoiceCallClick(boolean isPay);

        void onVideoCallClick(boolean isPay, boolean isFreeTimes, boolean isFreeZone);

        default void onHelpClick() {
        }
    }

    public CallChargePopup(Context context, int type, CallChargeData data, List<AdvertBean> adverts) {
        super(context);
        setContentView(R.layout.popup_call_charge);
        setPopupGravity(Gravity.BOTTOM);
        // The balance is read once, here. A change to the gold balance while the popup is open
        // does not change the isPay values passed on click.
        double gold = LoginUserService.getInstance().getGold();
        ((TextView) findViewById(R.id.tvVoicePrice)).setText(MessageFormat.format(context.getString(R.string.call_price), data.getVoicePrice()));
        ((TextView) findViewById(R.id.tvVideoPrice)).setText(MessageFormat.format(context.getString(R.string.call_price), data.getVideoPrice()));
        findViewById(R.id.btnVoiceCall).setOnClickListener(v -> {
            if (listener != null) {
                // Uses >=, so a balance exactly equal to the price counts as paid. With gold 30
                // and a voice price of 30, isPay is true; with gold 29, it is false.
                listener.onVoiceCallClick(gold >= data.getVoicePrice());
            }
        });
        findViewById(R.id.btnVideoCall).setOnClickListener(v -> {
            if (listener != null) {
                // isFreeTimes is true only for a positive count. For example, freeTimes 0 gives
                // false and freeTimes 2 gives true, regardless of gold.
                listener.onVideoCallClick(gold >= data.getVideoPrice(), data.getFreeTimes() > 0, data.isCanFreeVideoCall());
            }
        });
        findViewById(R.id.btnHelp).setOnClickListener(v -> {
            if (listener != null) {
                listener.onHelpClick();
            }
        });
    }

    /**
     * A simpler form that takes both the price and the gold from data instead of from
     * LoginUserService. A single price covers both call buttons.
     */
    public CallChargePopup(Context context, CallChargeData data) {
        super(context);
        setContentView(R.layout.popup_call_charge_price);
        ((TextView) findViewById(R.id.tv_charge_desc)).setText(context.getString(R.string.call_charge_desc, data.getPrice(), data.getGold()));
        // There is no null check here, unlike the first form, so the listener must be set before
        // these buttons can be tapped.
        findViewById(R.id.btn_charge).setOnClickListener(v -> listener.onChargeClick());
        findViewById(R.id.btn_voice_call).setOnClickListener(v -> listener.onVoiceCallClick(data.getGold() >= data.getPrice()));
        // Always reports the two free flags as false, so the listener treats a video call from
        // this form as free only if isPay says so.
        findViewById(R.id.btn_video_call).setOnClickListener(v -> listener.onVideoCallClick(data.getGold() >= data.getPrice(), false, false));
    }

    /**
     * Replaces any earlier listener. Clicks that happen after this call go to the new listener.
     */
    public void setOnClickCallListener(ChargeListener listener) {
        this.listener = listener;
    }
}
