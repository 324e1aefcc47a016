/*
 * Captures the generic type ResponseWrapBean<WxPayOrder> so that Gson can parse the WeChat
 * preorder body through getType(); the callback field is only held.
 */
package com.lansator.pay;

import com.google.gson.reflect.TypeToken;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.WxPayOrder;

public class PreorderResponseType extends TypeToken<ResponseWrapBean<WxPayOrder>> {
    public final WeixinPreorderCallback callback;

    public PreorderResponseType(WeixinPreorderCallback callback) {
        this.callback = callback;
    }
}
