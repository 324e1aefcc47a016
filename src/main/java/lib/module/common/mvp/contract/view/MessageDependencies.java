package lib.module.common.mvp.contract.view;

/**
 * View side of the message tab's pages: takes each answer of the shared MainPresenter with the
 * request code it was asked with. A page overrides what it handles.
 */
public interface MessageDependencies {
    default void handleResult(int requestCode, Object result) {
    }

    default void onBind() {
    }

    default void onEvent(Object event) {
    }

    default void onLoadData() {
    }

    default void onLoaded() {
    }
}
