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

    void showProgressDialog();

    void dismissProgressDialog();

    void onRequestFinish();

    void onStatusChange(int status);
}
