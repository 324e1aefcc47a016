/*
 * Drives one payment from request to outcome. A pay method picks the channel from payType, builds
 * a JSON preorder body and posts it to the server, and the matching preorder callback posts the
 * answer back onto the Handler created here. A usable answer starts the Alipay or WeChat payment,
 * whose SDK result is mapped to notifyPaySuccess, notifyPayCancel or onPayFail, each forwarding to
 * the PayCallback. payType is read only inside the pay methods, so it must be set before calling
 * one, and after release() later results are dropped or cut short.
 */
package com.lansator.pay;

import framework.storage.prefs.store.PreferenceStore;
import core.app.pay.PayCallback;
import lib.module.pay.ali.ChatNavigator;
import lib.module.pay.wechat.WeixinPayHelper;
import app.session.config.GlobalConfig;
import framework.common.route.helper.jump.AppRouter;
import app.settings.DataTimeHelper;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.OkHttpUtils;
import com.lansator.needou.expose.model.WxPayOrder;
import com.lansator.pay.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 支付的适配器
 */
public class ZhifuAdapter {

    public Activity activity;
    /**
     * Defaults to WECHAT; UNSELECTED makes every pay method send nothing.
     */
    public TYPE payType = TYPE.WECHAT;
    public PayCallback payCallback;
    public boolean suppressResult = false;//如果true 支付成功后跳过显示支付结果页面
    /**
     * Preorder callbacks post their results here; null after release() means those results are
     * dropped.
     */
    public Handler handler;
    /**
     * Read once from preferences when the adapter is built, false if the key is absent.
     */
    public boolean useShandeFlag = PreferenceStore.getInstance().getBoolean("key_use_shande_flag", false);

    public ZhifuAdapter(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.payCallback = callback;
        // new Handler() binds to the current thread's Looper, so the adapter must be constructed
        // on a thread that has one.
        handler = new Handler();
    }

    public ZhifuAdapter setPayType(TYPE payType) {
        this.payType = payType;
        return this;
    }

    public ZhifuAdapter setPayTypeWithSuppress(TYPE payType, boolean suppressResult) {
        this.payType = payType;
        this.suppressResult = suppressResult;
        return this;
    }

    /**
     * Pays without add-on purchase fields or a coupon payment id, with the skip-to-charge flag
     * false.
     */
    public void paySimple(String orderID, int orderType, String priceID, int nums, String toUId, String couponID,
                          JSONObject params, int isContinue) {
        if (payType == ZhifuAdapter.TYPE.ALI) {
            requestAliPreorder(orderType, orderID, nums, toUId, couponID, params, isContinue, false, null, null, null, 0);
        } else if (payType == ZhifuAdapter.TYPE.WECHAT) {
            requestWeixinPreorder(orderType, priceID, orderID, nums, toUId, couponID, params, isContinue, false, null, null, null, 0);
        }
    }

    /**
     * Forwards every argument to the chosen preorder request with couponPayID 0; the Alipay
     * request never receives priceID, and orderID becomes its item id.
     */
    public void pay(String orderID, int orderType, String priceID, int nums, String toUId, String couponID,
                    JSONObject params, int isContinue, String addBuyId, boolean gotoSkipToCharge,
                    String plusBuyType, ArrayList<String> plusBuyIds) {
        if (payType == ZhifuAdapter.TYPE.ALI) {
            requestAliPreorder(orderType, orderID, nums, toUId, couponID, params, isContinue, gotoSkipToCharge, addBuyId, plusBuyType, plusBuyIds, 0);
        } else if (payType == ZhifuAdapter.TYPE.WECHAT) {
            requestWeixinPreorder(orderType, priceID, orderID, nums, toUId, couponID, params, isContinue, gotoSkipToCharge, addBuyId, plusBuyType, plusBuyIds, 0);
        }
    }

    /**
     * Same as pay without plus-buy type and ids.
     */
    public void payWithOptions(String orderID, int orderType, String priceID, int nums, String toUId, String couponID,
                               JSONObject params, int isContinue, String addBuyId, boolean gotoSkipToCharge) {
        if (payType == ZhifuAdapter.TYPE.ALI) {
            requestAliPreorder(orderType, orderID, nums, toUId, couponID, params, isContinue, gotoSkipToCharge, addBuyId, null, null, 0);
        } else if (payType == ZhifuAdapter.TYPE.WECHAT) {
            requestWeixinPreorder(orderType, priceID, orderID, nums, toUId, couponID, params, isContinue, gotoSkipToCharge, addBuyId, null, null, 0);
        }
    }

    /**
     * Same as payWithOptions but forwards couponPayID, which is only sent when greater than zero.
     */
    public void payWithCoupon(String orderID, int orderType, String priceID, int nums, String toUId, String couponID,
                              JSONObject params, int isContinue, String addBuyId, boolean gotoSkipToCharge, int couponPayID) {
        if (payType == ZhifuAdapter.TYPE.ALI) {
            requestAliPreorder(orderType, orderID, nums, toUId, couponID, params, isContinue, gotoSkipToCharge, addBuyId, null, null, couponPayID);
        } else if (payType == ZhifuAdapter.TYPE.WECHAT) {
            requestWeixinPreorder(orderType, priceID, orderID, nums, toUId, couponID, params, isContinue, gotoSkipToCharge, addBuyId, null, null, couponPayID);
        }
    }

    public enum TYPE {
        ALI,
        WECHAT,
        UNSELECTED
    }

    /**
     * Null or empty counts as the current user, so requests add to_user_id only for a non-empty id
     * that differs from the logged-in user's id.
     */
    public final boolean isSelfUser(String id) {
        if (TextUtils.isEmpty(id)) {
            return true;
        }
        return TextUtils.equals(id, LoginUserService.getInstance().getId());
    }

    /**
     * Builds the WeChat preorder body: type carries priceID, item_id carries orderID, and optional
     * fields follow only when they hold a value. Example: nums 3, toUId equal to the logged-in id
     * and an empty couponID yield type, item_id, is_continue and nums "3", with no to_user_id or
     * couponID.
     */
    public final void requestWeixinPreorder(final int orderType, String priceID, String orderID, int nums,
                                       @Nullable String toUId, String couponID, JSONObject params, int isContinue, boolean gotoSkipToCharge,
                                       String addBuyId, String plusBuyType, ArrayList<String> plusBuyIds, int couponPayID) {
        JsonObject json = new JsonObject();

        json.addProperty("type", priceID);
        json.addProperty("item_id", orderID);
        json.addProperty("is_continue", isContinue);

        if (couponPayID > 0) {
            json.addProperty("couponPayID", couponPayID);
        }

        // A count of 1 or less is left out; larger counts are sent as a string.
        if (nums > 1) {
            json.addProperty("nums", String.valueOf(nums));
        }
        if (!TextUtils.isEmpty(toUId) && !isSelfUser(toUId)) {
            json.addProperty("to_user_id", toUId);
        }
        if (!TextUtils.isEmpty(couponID)) {
            json.addProperty("couponID", couponID);
        }
        if (!TextUtils.isEmpty(addBuyId)) {
            json.addProperty("addBuyId", addBuyId);
        }
        if (!TextUtils.isEmpty(plusBuyType)) {
            json.addProperty("plusBuyType", plusBuyType);
        }
        // The list is sent as one JSON string, so the ids a and b become the text ["a","b"] rather
        // than a nested array.
        if (plusBuyIds != null && !plusBuyIds.isEmpty()) {
            json.addProperty("plusBuyIds", new Gson().toJson(plusBuyIds));
        }
        // Extra params are copied last as strings via optString, and addProperty replaces an
        // existing member, so a key such as type in params overrides the value set above.
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.addProperty(key, params.optString(key));
            }
        }

        // The callback carries orderType and gotoSkipToCharge so the result runnables can pass
        // them to startWxPay.
        OkHttpUtils.getInstance().postData(GlobalConfig.baseUrl + "/weixin/make-pre",
                json.toString(), new WeixinPreorderCallback(this, orderType, gotoSkipToCharge));
    }

    /**
     * Forwards to the callback when one is set; the failure result page opens only for a null or
     * empty message, so failures that carry a server message leave any display to the caller.
     */
    public final void onPayFail(String errorMessage, String orderId) {
        if (payCallback != null) {
            payCallback.payFail(errorMessage, orderId);
        }
        if (TextUtils.isEmpty(errorMessage)) {
            AppRouter.openPayResult(activity, "pay_result_status_fail", "", 1900);
        }
    }

    /**
     * Same body as requestWeixinPreorder except that type carries orderType and item_id carries
     * the value passed as priceID, which the pay methods fill with orderID; the request goes to
     * the Alipay preorder path.
     */
    public final void requestAliPreorder(final int orderType, String priceID, int nums,
                                    @Nullable String toUId, String couponID, JSONObject params, int isContinue, boolean gotoSkipToCharge,
                                    String addBuyId, String plusBuyType, ArrayList<String> plusBuyIds, int couponPayID) {
        JsonObject json = new JsonObject();

        json.addProperty("type", orderType);
        json.addProperty("item_id", priceID);
        json.addProperty("is_continue", isContinue);

        if (couponPayID > 0) {
            json.addProperty("couponPayID", couponPayID);
        }

        if (nums > 1) {
            json.addProperty("nums", String.valueOf(nums));
        }
        if (!TextUtils.isEmpty(toUId) && !isSelfUser(toUId)) {
            json.addProperty("to_user_id", toUId);
        }
        if (!TextUtils.isEmpty(couponID)) {
            json.addProperty("couponID", couponID);
        }
        if (!TextUtils.isEmpty(addBuyId)) {
            json.addProperty("addBuyId", addBuyId);
        }
        if (!TextUtils.isEmpty(plusBuyType)) {
            json.addProperty("plusBuyType", plusBuyType);
        }
        if (plusBuyIds != null && !plusBuyIds.isEmpty()) {
            json.addProperty("plusBuyIds", new Gson().toJson(plusBuyIds));
        }
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.addProperty(key, params.optString(key));
            }
        }

        OkHttpUtils.getInstance().postData(GlobalConfig.baseUrl + "/ali/make-preorder",
                json.toString(), new AliPreorderCallback(this, orderType, gotoSkipToCharge));
    }

    /**
     * Clears the references; afterwards preorder callbacks drop their results, and a pending
     * Alipay result only resets the paying flag.
     */
    public void release() {
        this.activity = null;
        this.payCallback = null;
        this.handler = null;
    }

    public Activity getActivity() {
        return activity;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Hands orderString to the Alipay navigator and maps its result string to an outcome; the
     * paying flag is set before the call and cleared after each result, even when the adapter was
     * released meanwhile.
     */
    public final void doAliPay(final int orderType, String orderString, final boolean gotoSkipToCharge,
                          final String orderId) {
        ChatNavigator navigator = new ChatNavigator(activity);
        navigator.setOrderInfo(orderString);
        // 提交支付
        AppRouter.getUiProvider().setPaying(true);
        // result is the Alipay result status code
        navigator.pay((result, memo) -> {
            // activity is read when the result arrives, so a release() in between ends here
            // without notifying anyone.
            if (activity == null) {
                AppRouter.getUiProvider().setPaying(false);
                return;
            }
            // 6004 and 8000 count as success like 9000, but only 9000 stores zhifubao under
            // is_winxin; 6001 is a cancel, and 5000, 6002 or any other string reports failure with
            // the order id.
            switch (result) {
                case "5000":
                    activity.getString(R.string.pay_repeat_request);
                    onPayFail("", orderId);
                    break;
                case "6001":
                    activity.getString(R.string.pay_cancel);
                    notifyPayCancel();
                    break;
                case "6002":
                    activity.getString(R.string.pay_network_error);
                    onPayFail("", orderId);
                    break;
                case "6004":
                case "8000":
                    activity.getString(R.string.pay_processing);
                    notifyPaySuccess(orderType, gotoSkipToCharge, orderId);
                    break;
                case "9000":
                    activity.getString(R.string.pay_success);
                    DataTimeHelper.putString(activity, "is_winxin", "zhifubao");
                    notifyPaySuccess(orderType, gotoSkipToCharge, orderId);
                    break;
                default:
                    onPayFail("", orderId);
                    break;
            }
            AppRouter.getUiProvider().setPaying(false);
        });
    }

    /**
     * Starts the WeChat payment from the preorder's signed fields and maps the SDK code: 0
     * succeeds and stores weixin under is_winxin, -2 cancels, and -1 or any other code fails with
     * the order id.
     */
    public final void startWxPay(final int orderType, WxPayOrder orderInfo,
                            final boolean gotoSkipToCharge, final String orderId) {
        // A preorder answered without an order fails like an unreadable Alipay one.
        if (orderInfo == null) {
            onPayFail("", orderId);
            return;
        }
        String weixinID = orderInfo.getwID();
        WeixinPayHelper weixinPay;
        if (TextUtils.isEmpty(weixinID)) {// 无指定微信时，采用默认微信App
            weixinPay = new WeixinPayHelper(activity);
        } else {
            weixinPay = new WeixinPayHelper(activity, weixinID);
        }

        // 提交支付
        AppRouter.getUiProvider().setPaying(true);

        // The signed order fields are loaded into the helper before pay submits it.
        weixinPay.prepare(orderInfo.getTimestamp(),
                orderInfo.getNoncestr(), orderInfo
                        .getPrepayid(), orderInfo.getPartnerid(),
                orderInfo.getSign());
        weixinPay.pay(code -> {
            // Unlike the Alipay path, the paying flag is cleared before the outcome is dispatched.
            AppRouter.getUiProvider().setPaying(false);
            switch (code) {
                case 0:
                    DataTimeHelper.putString(activity, "is_winxin", "weixin");
                    notifyPaySuccess(orderType, gotoSkipToCharge, orderId);
                    break;
                case -1:
                    onPayFail("", orderId);
                    break;
                case -2:
                    notifyPayCancel();
                    break;
                default:
                    onPayFail("", orderId);
                    break;
            }
        });
    }

    /**
     * Only the callback hears of a cancel; no result page opens.
     */
    public final void notifyPayCancel() {
        if (payCallback != null) {
            payCallback.payCancel();
        }
    }

    /**
     * Marks the user as a paying user and posts an empty-string event tagged event_pay_success
     * whether or not a callback is set; the success page, given orderType and gotoSkipToCharge, is
     * skipped when suppressResult is true.
     */
    public final void notifyPaySuccess(int orderType, boolean gotoSkipToCharge, String orderId) {
        if (payCallback != null) {
            payCallback.paySuccess(orderId);
        }
        LoginUserService.getInstance().setPayUser(true);
        EventBus.getDefault().post("", "event_pay_success");
        if (!suppressResult) {
            AppRouter.openPayResultWithFlag(activity, "pay_result_status_success", orderId, orderType, 1900, gotoSkipToCharge);
        }
    }

}
