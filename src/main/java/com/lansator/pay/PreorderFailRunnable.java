/*
 * Reports a failed WeChat preorder request to the adapter with an empty message and a null order
 * id, so the failure result page opens.
 */
package com.lansator.pay;

public class PreorderFailRunnable implements Runnable {
    public final WeixinPreorderCallback callback;

    public PreorderFailRunnable(WeixinPreorderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.onPayFail("", null);
    }
}
