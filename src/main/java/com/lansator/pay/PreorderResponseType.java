package com.lansator.pay;

import lib.json.reflect.token.TypeCapture;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.WxPayOrder;

public class PreorderResponseType extends TypeCapture<ResponseWrapBean<WxPayOrder>> {
    public final WeixinPreorderCallback callback;

    public PreorderResponseType(WeixinPreorderCallback callback) {
        this.callback = callback;
    }
}
