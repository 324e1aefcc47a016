/*
 * Acts on a parsed WeChat preorder response on the adapter's Handler thread, starting the WeChat
 * payment on code 0 and otherwise reporting the server message as a failure.
 */
package com.lansator.pay;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.WxPayOrder;

public class PreorderResultRunnable implements Runnable {
    public final WeixinPreorderCallback callback;
    public final ResponseWrapBean<WxPayOrder> preorder;

    public PreorderResultRunnable(WeixinPreorderCallback callback, ResponseWrapBean<WxPayOrder> preorder) {
        this.callback = callback;
        this.preorder = preorder;
    }

    @Override
    public void run() {
        if (preorder.getCode() == 0) {
            WxPayOrder wxOrder = preorder.getData();
            // Data may be null here; startWxPay then reports failure, and the order id passed is
            // null.
            callback.adapter.startWxPay(callback.mode, wxOrder, callback.flag, wxOrder != null ? wxOrder.getOrderId() : null);
        } else {
            // The order id is reported when the failed response still carries data, else null.
            String orderId = null;
            WxPayOrder wxPayOrder = preorder.getData();
            if (wxPayOrder != null) {
                orderId = wxPayOrder.getOrderId();
            }
            callback.adapter.onPayFail(preorder.getMessage(), orderId);
        }
    }
}
