package lib.app.module.user.contract.view;

import androidx.annotation.NonNull;

/**
 * View of the top-up screens: what MinePresenter hands back, by request code, and its prompts.
 */
public interface UserModule {

    void onRequestResult(int requestCode, Object data);

    void showToast(@NonNull String msg);

    void showLoading();

    void hideLoading();
}
