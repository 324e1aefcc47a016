package core.common.feature.service.router.im.callback;

/**
 * The outcome of signing in to IM.
 */
public interface ImLoginCallback {
    void onSuccess(Object data);

    void onError(String module, int errCode, String msg);
}
