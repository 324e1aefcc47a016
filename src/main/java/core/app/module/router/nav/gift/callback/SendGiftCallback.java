/*
 * An outcome callback: onSuccess with no data, or onError with an int code.
 */
package core.app.module.router.nav.gift.callback;

public interface SendGiftCallback {
    void onSuccess();

    void onError(int code);
}
