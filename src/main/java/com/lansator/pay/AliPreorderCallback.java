/*
 * Receives the HTTP outcome of the Alipay preorder request sent by
 * ZhifuAdapter.requestAliPreorder. A successful body is parsed into a ResponseWrapBean with a
 * JsonObject payload. Either a failure runnable or a result runnable is then posted to the
 * adapter's Handler, so the adapter acts on that Handler's thread.
 */
package com.lansator.pay;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.utils.OkHttpUtils;

public class AliPreorderCallback implements OkHttpUtils.CallBackData {
    public final ZhifuAdapter adapter;
    /**
     * mode and flag are the order type and skip-to-charge flag, passed unchanged to doAliPay; a
     * released adapter (null Handler) drops either outcome.
     */
    public final int mode;
    public final boolean flag;

    public AliPreorderCallback(ZhifuAdapter adapter, int mode, boolean flag) {
        this.adapter = adapter;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void onFail(String message) {
        if (adapter.getHandler() != null) {
            adapter.getHandler().post(new AliPreorderFailRunnable(this));
        }
    }

    @Override
    public void onResponse(String call, String body) {
        Gson gson = new Gson();
        ResponseWrapBean<JsonObject> preorder = gson.fromJson(body, new AliPreorderResponseType(this).getType());
        if (adapter.getHandler() != null) {
            adapter.getHandler().post(new AliPreorderResultRunnable(this, preorder));
        }
    }
}
