package com.app.modules.group.mvp.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.mvp.IView;

/**
 * View side of the group lists: the presenter hands each answer back with the request type it was
 * asked with, and ends the list's refresh or load-more.
 */
public interface GroupModule extends IView {

    void showToast(@NonNull String message);

    String getStringById(int resId);

    void dismissLoadingDialog();

    void onResult(int type, @Nullable Object data);

    void handleCommand(@Nullable Object params);

    void finishRefresh();

    void finishLoadMore();

    default boolean isEmptyState() {
        return false;
    }

    default void finishPage() {
    }

    default void runDefault() {
    }
}
