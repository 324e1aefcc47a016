/*
 * Acts on a parsed Alipay preorder response on the adapter's Handler thread. With code 0 it reads
 * orderId and params from the data object and starts the Alipay payment; otherwise it shows the
 * server message as a toast and reports failure.
 */
package com.lansator.pay;

import base.common.utils.helper.RefreshLayout;

import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.utils.GsonExtKt;
import com.hjq.toast.Toaster;

public class AliPreorderResultRunnable implements Runnable {

    public final AliPreorderCallback callback;
    public final ResponseWrapBean<JsonObject> preorder;

    public AliPreorderResultRunnable(AliPreorderCallback callback, ResponseWrapBean<JsonObject> preorder) {
        this.callback = callback;
        this.preorder = preorder;
    }

    @Override
    public void run() {
        if (preorder.getCode() == 0) {

            String orderId = "";
            // Any exception while reading orderId, such as absent data, ends the flow as a failure
            // with an empty message and id, which opens the failure page.
            try {
                orderId = GsonExtKt.getString(preorder.getData(), "orderId");
            } catch (Exception e) {
                e.printStackTrace();
                callback.adapter.onPayFail("", "");
                return;
            }

            if (preorder.getCode() == 0) {
                try {
                    // params is the order string handed to the navigator; if it cannot be read,
                    // the failure still carries the orderId already found.
                    String params = GsonExtKt.getString(preorder.getData(), "params");
                    callback.adapter.doAliPay(callback.mode, params, callback.flag, orderId);
                } catch (Exception e) {
                    callback.adapter.onPayFail("", orderId);
                }
            } else {
                callback.adapter.onPayFail(preorder.getMessage(), orderId);
            }
        } else {
            Toaster.show(RefreshLayout.toText(preorder.getMessage()));
            // With a non-empty message onPayFail skips the failure page, so the toast is the only
            // visible feedback.
            callback.adapter.onPayFail(preorder.getMessage(), "");
        }
    }
}
