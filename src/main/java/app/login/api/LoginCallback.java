package app.login.api;

import androidx.annotation.NonNull;

/**
 * The login screens as their presenter sees them: each answer comes back through onResult with
 * the request code it was asked with.
 */
public interface LoginCallback {
    void onResult(int code, Object object);

    void showToast(@NonNull String tipContent);

    void showLoading();

    void hideLoading();

    default void showProgressDialog() {
        showLoading();
    }

    default void dismissProgressDialog() {
        hideLoading();
    }

    default void onRequestFinish() {
    }

    default void onStatusChange(int status) {
    }

    default void onResult(int code) {
    }

    default void onDismiss() {
    }

    default void onLoginViewReady() {
    }

    default void onPrivacyRequested() {
    }

    default void showLoading3() {
    }

    default void closePage() {
    }

    default void attachRoomExit() {
    }

    default void detachRoomExit() {
    }

    default void closeScreen() {
    }

    default void injectMembers() {
    }

    default void exitRoom() {
    }
}
