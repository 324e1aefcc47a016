package lib.common.app.module.mvp.contract;

import androidx.annotation.NonNull;

/**
 * View side of the group screens: the presenter hands each answer back with the callback code it
 * was asked with.
 */
public interface SharedComponent {

    void showLoading();

    void dismissLoading();

    void showToast(@NonNull String message);

    String getStringRes(int resId);

    void onCallback(int callbackCode, Object result);

    void closeActivity();

    void exitRoom();

    void closeRoom();
}
