/*
 * Result of a gift send. onError receives the status code that the IM provider reported.
 */
package core.module.common.route.nav.gift.callback;

public interface giftCallBack {
    void onSuccess();

    void onError(int status);
}
