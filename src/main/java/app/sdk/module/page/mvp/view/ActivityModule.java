package app.sdk.module.page.mvp.view;

import androidx.annotation.NonNull;

/**
 * View of the user screens: what UserInfoPresenter hands back, by request code, and its prompts.
 */
public interface ActivityModule {

    void onResultReceived(int path, Object data);

    void showToast(@NonNull String message);

    void exitPage();
}
