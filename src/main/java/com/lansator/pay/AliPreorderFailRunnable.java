/*
 * Reports a failed Alipay preorder request to the adapter with an empty message and a null order
 * id, so the failure result page opens.
 */
package com.lansator.pay;

public class AliPreorderFailRunnable implements Runnable {

    public final AliPreorderCallback callback;

    public AliPreorderFailRunnable(AliPreorderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.onPayFail("", null);
    }
}
