/*
 * Receives the HTTP outcome of ZhifuAdapter.requestWeixinPreorder and parses a successful body
 * into ResponseWrapBean<WxPayOrder>. It then posts a failure runnable or a result runnable to the
 * adapter's Handler, so the adapter acts on that Handler's thread.
 */
package com.lansator.pay;

import com.google.gson.Gson;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.utils.OkHttpUtils;
import com.lansator.needou.expose.model.WxPayOrder;

public class WeixinPreorderCallback implements OkHttpUtils.CallBackData {
    public final ZhifuAdapter adapter;
    /**
     * mode and flag are the order type and skip-to-charge flag, passed unchanged to startWxPay.
     */
    public final int mode;
    public final boolean flag;

    public WeixinPreorderCallback(ZhifuAdapter adapter, int mode, boolean flag) {
        this.adapter = adapter;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void onFail(String message) {
        if (adapter.getHandler() == null) {
            return;
        }
        adapter.getHandler().post(new PreorderFailRunnable(this));
    }

    @Override
    public void onResponse(String call, String body) {
        Gson gson = new Gson();
        ResponseWrapBean<WxPayOrder> preorder = gson.fromJson(body, new PreorderResponseType(this).getType());
        // Parsing happens before this check, but a released adapter (null Handler) drops the
        // result.
        if (adapter.getHandler() == null) {
            return;
        }
        adapter.getHandler().post(new PreorderResultRunnable(this, preorder));
    }
}
