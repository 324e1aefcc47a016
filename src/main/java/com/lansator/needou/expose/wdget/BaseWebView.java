/*
 * A WebView whose host must call setWebViewCallBack before its page-event forwarding or file
 * choosing take effect. The constructor turns on JavaScript and DOM storage. It installs a chrome
 * client that sends progress and title to the callback, and a web client that reports failures of
 * the main page. When the page asks for a file, the chrome client keeps the page's ValueCallback
 * and starts the chooser Intent from the stored Activity. The Activity must then pass its
 * onActivityResult arguments to handleActivityResult, which hands the chosen Uris back to the page
 * and forgets the callback. Without an Activity, file requests are declined.
 */
package com.lansator.needou.expose.wdget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 通用 WebView：加载进度、标题、主页面加载失败都回调给页面，并处理网页的选文件请求。
 */
public class BaseWebView extends WebView {
    /**
     * Tags the chooser's result so handleActivityResult can tell it apart. The host Activity's
     * other request codes must use different values.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x5101;

    public boolean showRechargeOnClose;

    private Activity activity;
    private BaseWebViewCallBack callBack;
    /**
     * Non-null only while a chooser is open, from onShowFileChooser until handleActivityResult
     * answers it.
     */
    private ValueCallback<Uri[]> fileCallback;

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // callBack may still be unset when the first page events arrive, so each forward
                // checks for null.
                if (callBack != null) {
                    callBack.setProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callBack != null) {
                    callBack.setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // With no Activity there is nowhere to start the chooser. Returning false says
                // this client will not answer the page's callback.
                if (activity == null) {
                    return false;
                }
                // Saved before the chooser starts so that handleActivityResult can later deliver
                // the result to the page.
                fileCallback = callback;
                activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                return true;
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only failures of the main page trigger showError. A failed image or script
                // inside a page that did load does not.
                if (request.isForMainFrame() && callBack != null) {
                    callBack.showError();
                }
            }
        });
    }

    public static boolean urlMatches(String url, String page) {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(page) && url.contains(page);
    }

    public String getLoadUrl(Intent intent) {
        // Returns null when the Intent has no "url" extra.
        return intent.getStringExtra("url");
    }

    public void setWebViewCallBack(Activity activity, BaseWebViewCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores results for other request codes, and results that arrive when no chooser is
        // pending.
        if (requestCode != REQUEST_FILE_CHOOSER || fileCallback == null) {
            return;
        }
        // parseResult turns the result code and data into Uris, or null when nothing was picked.
        // onReceiveValue then hands them to the page.
        fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        // Cleared so that a later result with the same code is ignored instead of reaching a
        // callback already answered.
        fileCallback = null;
    }

    /**
     * Within this class, only setTitle, setProgress and showError are called.
     */
    public interface BaseWebViewCallBack {
        void setTitle(String title);

        void setProgress(int progress);

        void finish();

        void pageBottom(boolean isBottom);

        void setTopBar(boolean isDisplay);

        void setRightTitleData(RightTitleData data);

        void showError();

        void loadUrl(String url);

        void startCapture();

        void uploadFile(String filePath, String fileName, int requestCode, boolean isImage);
    }

    public static class RightTitleData {
    }
}
