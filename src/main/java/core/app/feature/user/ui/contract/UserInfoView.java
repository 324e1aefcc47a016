package core.app.feature.user.ui.contract;

import androidx.annotation.NonNull;

/**
 * View side of the user screens: the presenter hands each result back with the request code it
 * was asked with.
 */
public interface UserInfoView {

    void showLoading();

    void dismissLoading();

    void showWaitDialog(boolean show);

    void showToast(@NonNull String message);

    String getStringById(int strResId);

    void onLoadData(Object result);

    void onResult(int type, Object result);
}
