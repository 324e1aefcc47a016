package lib.app.module.contract.view;

/**
 * View of the app module's MainPresenter.
 */
public interface ChatNavigator {
    void showWaitDialog(boolean isMark);

    void killMyself();

    void onUploadResult(int requestCode, Object file);
}
