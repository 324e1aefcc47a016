/*
 * Builds the splash ad overlay by inflating a countdown layout into itself, keeping references to
 * its render area, countdown, skip text, skip area and close button. Taps on the skip area and the
 * close button both end up in the ad listener's onAdClosed. The constructor stores the listener,
 * event sender and payload before initView runs, because the click handlers and the skip-time
 * lookup use them. The skip time starts at the default and is replaced by the payload's splash
 * config when that config gives a positive value.
 */
package com.tp.adx.sdk.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.ResourceUtils;

public class SplashSkipView extends RelativeLayout {

    /**
     * Default number of seconds for skipTime; countDownSeconds also starts at 5 but is a separate
     * field.
     */
    private final static int SPLASH_SHOW_TIME = 5;

    public CountDownAnimiView countDownView;
    public LinearLayout skipLayout;
    public LinearLayout renderLayout;
    public TextView skipText;
    public Button closeButton;
    public TPInnerAdListener adListener;
    public InnerSendEventMessage eventMessage;
    public TPPayloadInfo payloadInfo;

    public int skipTime = SPLASH_SHOW_TIME;

    /**
     * Set to true by a skip tap and not cleared in this class.
     */
    public boolean skipped;
    public boolean closed;

    public int countDownSeconds = 5;
    public int remainSeconds = -1;
    public Context context;

    /**
     * payloadInfo must be non-null, because initView calls getExt on it without a check.
     */
    public SplashSkipView(Context context, TPInnerAdListener adListener, InnerSendEventMessage eventMessage, TPPayloadInfo payloadInfo) {
        super(context);
        this.adListener = adListener;
        this.eventMessage = eventMessage;
        this.payloadInfo = payloadInfo;
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        final Handler handler = new Handler(Looper.getMainLooper());
        // Inflating first matters: every findViewById below searches the children added here and
        // would return null before it.
        inflate(context, ResourceUtils.getLayoutIdByName(context, "tp_innerlayout_native_countdown"), this);
        renderLayout = (LinearLayout) findViewById(ResourceUtils.getViewIdByName(context, "tp_innerlayout_render"));
        countDownView = (CountDownAnimiView) findViewById(ResourceUtils.getViewIdByName(context, "tp_innertv_countdown"));
        skipText = (TextView) findViewById(ResourceUtils.getViewIdByName(context, "tp_innertv_skip"));
        skipLayout = (LinearLayout) findViewById(ResourceUtils.getViewIdByName(context, "tp_innerlayout_skip"));
        closeButton = (Button) findViewById(ResourceUtils.getViewIdByName(context, "btn_close_splash"));

        // A skip tap marks the view as skipped and notifies the listener, but sends no close
        // event, unlike the close button.
        skipLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                skipped = true;
                if(adListener != null){
                    adListener.onAdClosed();
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // eventMessage is dereferenced without a null check, so it must be set;
                // adListener, by contrast, may be null.
                eventMessage.sendCloseAd(0f, 0f);
                if(adListener != null){
                    adListener.onAdClosed();
                }
            }
        });
        // A positive skip time from the splash config overrides the default
        TPPayloadInfo.Ext ext = payloadInfo.getExt();
        // For example, a config skip_time of 3 makes skipTime 3, while 0 or a negative value keeps
        // 5; a missing ext or config also keeps 5.
        if(ext != null) {
            TPPayloadInfo.Ext.CnSplashConfig config = ext.getCn_splash_config();
            if (config != null) {
                int configTime = config.getSkip_time();
                if(configTime > 0) {
                    skipTime = configTime;
                }
            }
        }

    }



    public void setClose(boolean close) {
    }

}
