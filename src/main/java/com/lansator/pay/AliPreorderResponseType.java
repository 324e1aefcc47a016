/*
 * Captures the generic type ResponseWrapBean<JsonObject> so that Gson can parse the preorder body
 * through getType(); the callback field is only held.
 */
package com.lansator.pay;

import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;

public class AliPreorderResponseType extends TypeToken<ResponseWrapBean<JsonObject>> {

    public final AliPreorderCallback callback;

    public AliPreorderResponseType(AliPreorderCallback callback) {
        this.callback = callback;
    }
}
