package lib.im.uikit.base.common.callback;

/**
 * The outcome of an IM action: its result, or the module, code and text of its error.
 */
public interface ActionCallback {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
