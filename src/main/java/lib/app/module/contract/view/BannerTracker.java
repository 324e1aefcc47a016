package lib.app.module.contract.view;

import androidx.annotation.NonNull;

/**
 * View of the video match screen: gets each answer with the request code it was asked with, and
 * the pay prompts when the user can't pay for a match.
 */
public interface BannerTracker {
    void showToast(@NonNull String message);

    void onResult(int type, Object data);

    void onNeedRecharge();

    void onCardPurchase();

    void finishActivity();
}
