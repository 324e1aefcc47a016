package com.lansator.pay;

import lib.json.reflect.token.TypeCapture;

import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;

public class AliPreorderResponseType extends TypeCapture<ResponseWrapBean<JsonObject>> {

    public final AliPreorderCallback callback;

    public AliPreorderResponseType(AliPreorderCallback callback) {
        this.callback = callback;
    }
}
