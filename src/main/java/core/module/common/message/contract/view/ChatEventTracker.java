package core.module.common.message.contract.view;

import androidx.annotation.NonNull;

/**
 * View side of the message screens: the presenter hands each result back with the request code it
 * was asked with, and ends the pull-to-refresh when a request is over.
 */
public interface ChatEventTracker {

    void onResult(int requestCode, Object data);

    void showToast(@NonNull String msg);

    void finishRefresh();

    void finishLoadMore();

    void killMyself();
}
