/*
 * Shows a lottery H5 page in a popup WebView and passes the page's calls back to native code.
 * showPopupWindow builds the page address from type, isPrivate, the login token and the target
 * user. If the current backup host is not the default one, it moves the address to that host,
 * registers JsBridge and loads the page. JsBridge packs page calls into Messages, and
 * messageHandler routes them: actions go to ChatNavigator, gift requests to giftListener and badge
 * counts to EventBus. dismiss and onDestroy switch JavaScript off and clear queued messages, and
 * onDestroy also destroys the WebView.
 */
package com.lansator.needou.message.mvp.ui.popup;

import base.module.core.ui.config.AppState;
import app.base.common.router.chat.ChatNavigator;
import framework.common.route.helper.jump.LiveRoomStatusChecker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lansator.needou.commonsdk.core.BackupHostUtils;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.expose.router.provider.IMProvider;
import com.lansator.needou.message.R;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import logging.core.Logger;

/**
 * 抽奖弹框
 */
public class LuckDrawPopup extends BasePopupWindow {
    /**
     * Destroyed and set to null in onDestroy, so notifyH5 checks it for null before use.
     */
    public WebView webView;

    /**
     * Last page address built by showPopupWindow or by the navigation callback; it stays null
     * until a type from 1 to 4 has been handled.
     */
    public String url;
    public IMProvider imProvider;
    /**
     * Sent inverted as the isPrivate query value: true gives isPrivate=0 and false gives
     * isPrivate=1.
     */
    public boolean isPrivate;

    // 1默认页面，2指定人，3指定人并带defTab=1，4只带accessToken的页面
    public int type;
    public String toUserId;
    public String toUserName;
    public String toUserAvatar;
    public Activity activity;
    /**
     * Message codes shared by JsBridge and messageHandler: 2 for native actions, 3 for gift sends,
     * 4 for badge counts. Being final and set from constants, they are compile-time constants,
     * which lets the switch use them as case labels.
     */
    public final int codeTwo =2;
    public final int codeThree =3;
    public final int codeFour =4;

    /**
     * Stores the arguments for later URL building and configures the WebView; nothing is loaded
     * until showPopupWindow runs.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public LuckDrawPopup(Activity activity, boolean isPrivate, int type, String toUserId, String toUserName, String toUserAvatar) {
        super(activity);
        setContentView(createPopupById(R.layout.popup_lack_draw));
        this.activity =  activity;
        this.isPrivate = isPrivate;
        this.type = type;
        this.toUserId = toUserId;
        this.toUserAvatar = toUserAvatar;
        this.toUserName = toUserName;
        webView = findViewById(R.id.webView);
        ImageView closeImg = findViewById(R.id.ivClose);
        imProvider = LiveRoomStatusChecker.getIMProvider(activity);
        // A static setting, not tied to this view: remote debugging of web content is turned off.
        WebView.setWebContentsDebuggingEnabled(false);
        // 支持js脚本
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (LuckDrawPopup.this.type == 1) {
                    url = AppState.RouteConstants.LUCK_DRAW_URL + "?isPrivate=" + (isPrivate ? "0" : "1")
                            + "&accessToken=" + LoginUserService.getInstance().getToken();
                } else if (LuckDrawPopup.this.type == 2) {
                    url = AppState.RouteConstants.LUCK_DRAW_USER_URL + "?isPrivate=" + (isPrivate ? "0" : "1")
                            + "&accessToken=" + LoginUserService.getInstance().getToken()
                            + "&toUserId=" + LuckDrawPopup.this.toUserId
                            + "&toUserName=" + LuckDrawPopup.this.toUserName
                            + "&toUserAvatar=" + LuckDrawPopup.this.toUserAvatar;
                } else if (LuckDrawPopup.this.type == 3) {
                    url = AppState.RouteConstants.LUCK_DRAW_USER_URL + "?isPrivate=" + (isPrivate ? "0" : "1")
                            + "&accessToken=" + LoginUserService.getInstance().getToken()
                            + "&toUserId=" + LuckDrawPopup.this.toUserId
                            + "&toUserName=" + LuckDrawPopup.this.toUserName
                            + "&toUserAvatar=" + LuckDrawPopup.this.toUserAvatar+"&defTab=1";
                } else if (LuckDrawPopup.this.type ==4){
                    url = AppState.RouteConstants.LUCK_DRAW_TOKEN_URL +"?accessToken=" + LoginUserService.getInstance().getToken();
                }
                if (!BackupHostUtils.isDefaultHost(BackupHostUtils.getCurrentHost())) {
                    if (url.contains(BackupHostUtils.defaultHost.H5Host)) {
                        url = url.replaceFirst(BackupHostUtils.defaultHost.H5Host, BackupHostUtils.getCurrentHost().H5Host);
                    }
                }
                // 日志中隐去accessToken
                Logger.log("====================" + (url == null ? null : url.replaceAll("accessToken=[^&]*", "accessToken=***")));
                // Returning false lets the WebView follow the request itself; the url built above
                // is only logged and stored here, not loaded.
                return false;
            }
        });

        // The close icon only dismisses; the WebView stays alive until onDestroy.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Turning JavaScript off and dropping queued Messages stops bridge calls made just before
     * closing from triggering actions or gift sends after the popup is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        webView.getSettings().setJavaScriptEnabled(false);
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Besides what dismiss does, destroys the WebView and nulls the field. showPopupWindow uses
     * webView directly, so the popup cannot be shown again after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.destroy();
        webView = null;
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 添加H5 点击事件
     *
     */
    public void setOnClickSendGiftListener(GiftSendListener listener) {
        this.giftListener = listener;
    }

    public GiftSendListener giftListener;
    /**
     * Receives gift requests from the page; messageHandler decides which JSON field fills each
     * parameter.
     */
    public interface GiftSendListener {
        void onSendGift(String toUserId,String userName,String avatar, String giftUrl, String horGitImg, String giftCode, String giftName,
                               String gifSvgaUrl,String giftUserCount);
    }


    @Override
    public void showPopupWindow() {
        // Builds the address after the base class shows the window, with the user fields
        // Uri.encoded so a space or & in a name cannot break the query. Example: type 3, isPrivate
        // false and name "A B" give
        // ...?isPrivate=1&accessToken=<token>&toUserId=...&toUserName=A%20B&toUserAvatar=...&defTab=1.
        super.showPopupWindow();
        if (type == 1) {
            url = AppState.RouteConstants.LUCK_DRAW_URL + "?isPrivate=" + (isPrivate ? "0" : "1")
                    + "&accessToken=" + LoginUserService.getInstance().getToken();
        } else if (type == 2) {
            url = AppState.RouteConstants.LUCK_DRAW_USER_URL + "?isPrivate=" + (isPrivate ? "0" : "1")
                    + "&accessToken=" + LoginUserService.getInstance().getToken()
                    + "&toUserId=" + Uri.encode(toUserId)
                    + "&toUserName=" + Uri.encode(toUserName)
                    + "&toUserAvatar=" + Uri.encode(toUserAvatar);
        } else if (type == 3) {
            url = AppState.RouteConstants.LUCK_DRAW_USER_URL + "?isPrivate=" + (isPrivate ? "0" : "1")
                    + "&accessToken=" + LoginUserService.getInstance().getToken()
                    + "&toUserId=" + Uri.encode(toUserId)
                    + "&toUserName=" + Uri.encode(toUserName)
                    + "&toUserAvatar=" + Uri.encode(toUserAvatar)+"&defTab=1";
        } else if (type ==4){
            url = AppState.RouteConstants.LUCK_DRAW_TOKEN_URL +"?accessToken=" + LoginUserService.getInstance().getToken();
        }
        // Registered on every show, before loadUrl, so the page can reach the bridge as
        // window.JXBJSBridge from its first script; JavaScript is re-enabled because dismiss
        // turned it off.
        webView.addJavascriptInterface(new JsBridge(), "JXBJSBridge");
        webView.getSettings().setJavaScriptEnabled(true);
        if (webView != null && !TextUtils.isEmpty(url)) {
            // When the current host is not the default, the first occurrence of the default H5
            // host in url is replaced by the current H5 host, so the page loads from that host.
            if (!BackupHostUtils.isDefaultHost(BackupHostUtils.getCurrentHost())) {
                if (url.contains(BackupHostUtils.defaultHost.H5Host)) {
                    url = url.replaceFirst(BackupHostUtils.defaultHost.H5Host, BackupHostUtils.getCurrentHost().H5Host);
                }
            }

            webView.loadUrl(url);
        }
    }

    /**
     * Methods the page calls as JXBJSBridge.<name>. Those that start native work only pack their
     * arguments into a Message, so the work runs on messageHandler's thread rather than on the
     * thread that made the bridge call.
     */
    public class JsBridge {
        @JavascriptInterface
        public void jumpToNative(String action_code, String data) {
            Logger.log("======h5调用了jumpToNative" + " action_code: " + action_code + "  data: " + data );
            Message msg = new Message();
            msg.what = codeTwo;
            if (messageHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action_code", action_code);
                bundle.putString("data", data);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
            }
        }

        @JavascriptInterface
        public String getToken() {
            Logger.log("======h5调用了getToken()");
            return LoginUserService.getInstance().getToken();
        }

        /**
         * H5通知原生送礼物
         */
        @JavascriptInterface
        public void nativeGiveGift(String json) {
            Logger.log("======skip nativeGiveGift ");
            Message msg = new Message();
            msg.what = codeThree;
            if (messageHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", json);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
            }
        }
        @JavascriptInterface
        public void notice() {
            Logger.log("======h5"+" 通知H5去获取是否支付成功");
        }

        @JavascriptInterface
        public void notifyBageCount(String json) {
            Logger.log("======skip notifyBageCount ");
            Message msg = new Message();
            msg.what = codeFour;
            if (messageHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", json);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the popup, and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String jsonData;
            switch (msg.what) {
                case codeTwo:
                    //调用原生一方法
                    String action_code = msg.getData().getString("action_code");
                    String data = msg.getData().getString("data");
                    // Passes the action code and raw data string to ChatNavigator, with
                    // luckDrowPop as the source tag.
                    ChatNavigator.handleAction(getContext(),action_code,data,"luckDrowPop");
                    break;
                case codeThree:
                    jsonData = msg.getData().getString("jsonData");
                    // Missing jsonData ends handling at once.
                    if (jsonData == null) return;
                    try {
                        // getString throws JSONException when any of the ten keys is absent, so
                        // one missing field drops the whole gift and only prints the stack trace.
                        JSONObject jsonObject = new JSONObject(jsonData);
                        String toUserId = jsonObject.getString("toUserId");
                        String userName = jsonObject.getString("toUserName");
                        String avatar = jsonObject.getString("toUserAvatar");
                        //发送礼物
                        String giftId = jsonObject.getString("giftId");
                        String giftName = jsonObject.getString("giftName");
                        String giftPrice = jsonObject.getString("giftPrice");
                        String giftImage = jsonObject.getString("giftImage");
                        String giftSvgaUrl = jsonObject.getString("giftSvgaUrl");
                        String giftsNumber  = jsonObject.getString("giftsNumber");
                        String giftTotal = jsonObject.getString("giftTotal");
                        // Arguments go by position: giftImage fills giftUrl, giftPrice fills
                        // horGitImg, giftId fills giftCode and giftsNumber fills giftUserCount;
                        // giftTotal is only logged.
                        giftListener.onSendGift(toUserId,userName,avatar, giftImage, giftPrice, giftId, giftName, giftSvgaUrl,giftsNumber );
                        Logger.log( "JS_TYPE_SENG_GIFT"  + "   giftId " + giftId + "  giftName  " + giftName + "   giftPrice " + giftPrice
                                + "   giftsNumber " + giftsNumber + "   giftTotal  "+giftTotal
                                + "   toUserId  " + toUserId + " toUserName " + userName + "   toUserAvatar " + avatar
                        );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case codeFour:
                    jsonData = msg.getData().getString("jsonData");
                    if (jsonData == null) return;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        // giftId is read only for the log, yet if it is missing, a JSONException
                        // still stops the count from being posted.
                        String giftId = jsonObject.getString("giftId");
                        String giftCount = jsonObject.getString("giftCount");
                        //发送eventBus
                        EventBus.getDefault().post(giftCount,"giftCount");
                        Logger.log("JS_TYPE_GIFT_COUNT" +  "   giftId " + giftId  + "giftCount"+giftCount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }

        }
    };


    /**
     * Calls the page's global noticeH5 function by loading a javascript: URL; does nothing once
     * onDestroy has nulled webView.
     */
    public void notifyH5(){
        if(webView!=null){
            webView.loadUrl("javascript:noticeH5()");
            Logger.log("==============noticeH5");
        }
    }

}
