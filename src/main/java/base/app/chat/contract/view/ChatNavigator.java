package base.app.chat.contract.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View of the live module's LiveMainPresenter: gets each answer with the code it was asked with.
 */
public interface ChatNavigator {
    void handleEvent(int type, Object object);

    void refreshData(@Nullable Object msg);

    void showToast(@NonNull String message);

    void showProgress();

    void hideProgress();

    void closePage();
}
