/*
 * Shows one gift and its combo count on a translucent vertical banner built in code.
 * startGiftAnimation makes it fully visible and posts stayEnd after STAY_MILLIS; each combo count
 * received while showing moves that deadline forward. When the stay ends, showing turns false, the
 * listener is told, and a 300 ms fade that slides the banner up by its own height starts. recycle
 * stops the pending stay, and release also cancels the fade and drops the listener.
 */
package com.lansator.needou.brivizo.widget.giftview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.brivizo.gift.GiftData;

/**
 * One gift banner: who gave which gift and its combo count. It stays while the combo goes on, then
 * tells its listener it is done and fades out.
 */
public class GiftLayout extends LinearLayout {
    public interface GiftAnimListener {
        void onGiftAnimEnd(GiftLayout layout);
    }

    public static final long STAY_MILLIS = 3000;

    public final TextView giftText;
    public final TextView comboText;
    private GiftAnimListener listener;
    private GiftData gift;
    private boolean showing;
    private AnimatorSet dismissAnimation;
    /**
     * One Runnable held in a field, so removeCallbacks finds the same instance that postDelayed
     * queued.
     */
    private final Runnable stayEnd = this::endStay;

    public GiftLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#99000000"));
        giftText = new TextView(context);
        giftText.setTextColor(Color.WHITE);
        comboText = new TextView(context);
        comboText.setTextColor(Color.parseColor("#FFD54F"));
        addView(giftText);
        addView(comboText);
    }

    public void setGiftAnimListener(GiftAnimListener listener) {
        this.listener = listener;
    }

    public boolean setGift(GiftData gift) {
        if (gift == null) {
            return false;
        }
        this.gift = gift;
        giftText.setText(gift.getUserName() + " " + gift.getGiftName());
        // Example: comboCount 3 and hitCombo 5 show x5.
        setGiftComboCount(Math.max(gift.getComboCount(), gift.getHitCombo()));
        return true;
    }

    public GiftData getGift() {
        return gift;
    }

    public void startGiftAnimation() {
        showing = true;
        // A fade still running is stopped without its end listeners, which would remove the
        // banner; the next stay's end builds a new one.
        if (dismissAnimation != null) {
            dismissAnimation.removeAllListeners();
            dismissAnimation.cancel();
        }
        setAlpha(1f);
        setTranslationY(0f);
        removeCallbacks(stayEnd);
        postDelayed(stayEnd, STAY_MILLIS);
    }

    /**
     * A combo count on a shown banner updates it and keeps it up for another stay.
     */
    public void setGiftComboCount(int count) {
        // hitCombo only rises: a count of 4 over a stored 6 keeps 6 but still shows x4.
        if (gift != null && count > gift.getHitCombo()) {
            gift.setHitCombo(count);
        }
        // Counts below 1 show as x1.
        comboText.setText("x" + Math.max(1, count));
        if (showing) {
            removeCallbacks(stayEnd);
            postDelayed(stayEnd, STAY_MILLIS);
        }
    }

    private void endStay() {
        showing = false;
        dismissAnimation = new AnimatorSet();
        dismissAnimation.playTogether(ObjectAnimator.ofFloat(this, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(this, "translationY", 0f, -getHeight()));
        dismissAnimation.setDuration(300);
        // The listener runs before the fade starts but after dismissAnimation is set, so it can
        // add its own listeners through getDismissAnimation.
        if (listener != null) {
            listener.onGiftAnimEnd(this);
        }
        dismissAnimation.start();
    }

    public AnimatorSet getDismissAnimation() {
        return dismissAnimation;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isSameGift(String userId, String giftId, String groupId) {
        // TextUtils.equals treats two nulls as equal, so ids that are both null match.
        return gift != null && TextUtils.equals(gift.getUserId(), userId) && TextUtils.equals(gift.getGiftId(), giftId)
                && TextUtils.equals(gift.getGroupId(), groupId);
    }

    public int getHitCombo() {
        return gift == null ? 0 : gift.getHitCombo();
    }

    public void recycle() {
        // Leaves any running fade and the listener in place, unlike release.
        removeCallbacks(stayEnd);
        showing = false;
    }

    public void release() {
        recycle();
        if (dismissAnimation != null) {
            dismissAnimation.cancel();
        }
        listener = null;
    }
}
