package core.common.module.trend.contract.view;

import androidx.annotation.NonNull;

/**
 * View of the big image screen: gets each answer with the code it was asked with.
 */
public interface ChatNavigator {
    void onEvent(int dataType, Object data);

    void showToast(@NonNull String message);

    void closePage();

    void exitRoom();

    void leaveRoom();
}
