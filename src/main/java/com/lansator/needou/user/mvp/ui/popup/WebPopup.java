package com.lansator.needou.user.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;

import razerdp.basepopup.BasePopupWindow;

/**
 * A web page in a sheet at the bottom taking the given share of the screen's height.
 */
public class WebPopup extends BasePopupWindow {

    public WebPopup(Context context, String url, float heightRatio) {
        super(context);
        WebView webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * heightRatio)));
        setContentView(webView);
        setPopupGravity(Gravity.BOTTOM);
        webView.loadUrl(url);
    }
}
