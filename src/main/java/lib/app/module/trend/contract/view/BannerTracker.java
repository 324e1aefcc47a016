package lib.app.module.trend.contract.view;

import androidx.annotation.Nullable;

/**
 * View of the trends screens: gets each answer with the event code it was asked with.
 */
public interface BannerTracker {
    void handleEvent(int event, Object data);

    void setData(@Nullable Object data);

    void showToast(String message);

    void showLoading();

    void hideLoading();

    void closePage();
}
