/*
 * Runs a full-screen ad for one ad unit, either a countdown image or a video, then a second end
 * card, and forwards clicks, closes and rewards to the ad listener and event sender. onCreate
 * looks up the registered TPFullScreenInfo by the "adUnitId" intent extra, fills the action bar,
 * and picks the image path (countdownTask ticking on the thread handler) or the video path (media
 * view plus a blurred first frame). Touches flow through dispatchTouchEvent and actionListener
 * into the coordinate fields, which handleAdClick and the click macro map then read. handleAdClick
 * routes each click by action type to the mini program, deep link, download dialog or landing page
 * helpers. onDestroy sets destroyed so the countdown stops, and removes the registry entry.
 */
package com.tp.adx.sdk.ui;

import adxinner.core.ui.ActionDialog;
import adxinner.core.ui.ActionOtherClickListener;
import adxinner.core.ui.ActionViewClickListener;
import adxinner.core.ui.AdLabelClickListener;
import adxinner.core.ui.AdStatsManager;
import adxinner.core.ui.ChatSession;
import adxinner.core.ui.CloseDelayTask;
import adxinner.core.ui.CoverClickListener;
import adxinner.core.ui.DownloadHelper;
import adxinner.core.ui.EndCardImageCallback;
import adxinner.core.ui.EndCardShowTask;
import adxinner.core.ui.LogUtils;
import adxinner.core.ui.PlayerListener;
import adxinner.core.ui.SlideClickListener;
import adxinner.core.ui.SlideGestureListener;
import adxinner.core.ui.SlideTouchListener;
import adxinner.core.ui.TrackingHelper;
import adxinner.core.widget.event.ui.AdActionHandler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.SendReqCallback;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tp.adx.open.InnerSdk;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.InnerFullScreenMgr;
import com.tp.adx.sdk.bean.TPFullScreenInfo;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.common.GlobalInner;
import com.tp.adx.sdk.common.InnerImageLoader;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.views.reward.FullScreenActionView;
import com.tp.adx.sdk.ui.views.reward.FullScreenSlideView;
import com.tp.adx.sdk.ui.views.reward.InnerSecondEndCardView;
import com.tp.adx.sdk.util.Audio;
import com.tp.adx.sdk.util.BitmapUtil;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.adx.sdk.util.ResourceUtils;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class InnerActivity extends Activity implements View.OnClickListener
{
    public static final int defaultCode = 0;
    public LinearLayout closeLayout;
    public ImageView blurView;
    public ViewGroup rootLayout;
    public FullScreenActionView actionView;
    public TextView countdownView;
    public ImageView closeButton;
    public ImageView muteButton;
    public TPInnerMediaView mediaView;
    public String adUnitId;
    public TPInnerAdListener adListener;
    public InnerSendEventMessage eventSender;
    public TPPayloadInfo payloadInfo;
    public TPPayloadInfo.SeatBid.BidCn bidInfo;
    /**
     * Copied from TPFullScreenInfo.getIsRewared(); only the value 1 turns on the close layout and
     * the onReward callback at close.
     */
    public int rewardType = 0;
    /**
     * Set in onPlayComplete when rewardType is 1; it is read only at close time, so onReward fires
     * once, when the ad is dismissed.
     */
    public boolean rewarded;
    public boolean muted;
    public boolean secondCardFullClick;
    /**
     * Turned on by countdownTask once the skip time is reached; until then a tap on the countdown
     * only sends a "time" event.
     */
    public boolean skipEnabled;
    /**
     * Set in onDestroy; countdownTask checks it before each tick so the self-rescheduling chain
     * ends after the activity is gone.
     */
    public boolean destroyed;
    public boolean jumpHandled;
    /**
     * Seconds that must elapse on the image countdown before skipping is allowed, compared against
     * 30 - countdownSeconds + 1.
     */
    public int skipTime;
    /**
     * Remaining seconds on the image countdown; it runs from 30 down to -1, and at -1 the ad
     * counts as played.
     */
    public int countdownSeconds = 30;
    /**
     * Raw down and up positions reported by onTouchPosition; onAdClick converts them to
     * root-relative values for the click macros.
     */
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    /**
     * Last touch position seen by dispatchTouchEvent, for any event type; every event sender call
     * reuses it.
     */
    public float touchX;
    public float touchY;
    public Bitmap blurredBitmap;
    /**
     * Page label sent with click and unclickable events; it becomes "endcard01" on the image path
     * and "endcard02" once the second end card shows.
     */
    public String pageType = "play01";
    public ActionDialog dialog;
    public ImageView endCardView;
    /**
     * URL of the first ad image; when empty, showEndCard returns false and an image-only ad
     * finishes at once.
     */
    public String imageUrl;
    public InnerSecondEndCardView secondEndCard;
    /**
     * Macro values for tracking URLs, built in onCreate by TrackingHelper.buildClickParams and
     * then filled with touch coordinates and timestamps on each click.
     */
    public Map<String, Long> clickParams;

    // Ticks once per second while an image ad is shown; enables skipping once the skip time is reached
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the thread handler: it decrements there, then moves to the main thread to
            // update the view and decide whether to reschedule.
            InnerActivity activity = InnerActivity.this;
            if (activity.destroyed) {
                return;
            }
            activity.countdownSeconds--;
            InnerTaskManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    InnerActivity activity = InnerActivity.this;
                    // Elapsed seconds count from 1 on the first tick: with skipTime 5,
                    // countdownSeconds 26 gives 30 - 26 + 1 = 5, so skipping opens after the fifth
                    // tick.
                    if (30 - activity.countdownSeconds + 1 >= activity.skipTime) {
                        activity.countdownView.setText(InnerActivity.this.countdownSeconds + "s | \u8df3\u8fc7");
                        InnerActivity.setSkipEnabled(InnerActivity.this, true);
                    } else {
                        activity.countdownView.setText(InnerActivity.this.countdownSeconds + "s");
                    }
                    InnerActivity owner = InnerActivity.this;
                    // Reschedules while countdownSeconds >= 0; the tick that takes it to -1 ends
                    // the countdown and runs onPlayComplete.
                    if (owner.countdownSeconds + 1 > 0) {
                        InnerTaskManager.getInstance().getThreadHandler().postDelayed(owner.countdownTask, 1000L);
                    } else {
                        InnerActivity.onPlayComplete(owner);
                    }
                }
            });
        }
    };

    /**
     * Shared by the action bar, slide view, media view and second end card; it turns their close,
     * click and touch reports into activity behaviour.
     */
    public AdActionHandler.Listener actionListener = new AdActionHandler.Listener() {
        @Override
        public void onClose() {
            // Sends the close event with zero coordinates even if no ad listener is set, unlike
            // closeAd, which sends it only when a listener exists.
            InnerSendEventMessage message = InnerActivity.this.eventSender;
            if (message != null) {
                message.sendCloseAd(0.0F, 0.0F);
            }
            InnerActivity activity = InnerActivity.this;
            TPInnerAdListener listener = activity.adListener;
            if (listener != null) {
                // A reward is granted only on close, and only if playback reached completion for a
                // rewarded ad.
                if (activity.rewarded && activity.rewardType == 1) {
                    listener.onReward();
                }
                InnerActivity.this.adListener.onAdClosed();
            }
            InnerActivity.this.finish();
        }

        @Override
        public void onAdClick(String url, int actionType, String area) {
            InnerActivity activity = InnerActivity.this;
            long clientDownX = activity.downX;
            long clientDownY = activity.downY;
            long clientUpX = activity.upX;
            long clientUpY = activity.upY;
            // Stays {0, 0} when rootLayout is missing, so the relative macros then equal the raw
            // screen values.
            int[] location = new int[2];
            ViewGroup group = activity.rootLayout;
            if (group != null) {
                group.getLocationOnScreen(location);
            }
            TPPayloadInfo.Ext ext = activity.payloadInfo.getExt();
            if (ext != null && ext.getCn_splash_config() != null) {
                int clickType = ext.getCn_splash_config().getClick_type();
                // Coordinate and time macros are filled only for click types 1 and 3; for other
                // types the map keeps whatever buildClickParams put in it.
                if (clickType == 1 || clickType == 3) {
                    activity.clickParams.put("__CLIENT_DOWN_X__", clientDownX);
                    activity.clickParams.put("__CLIENT_DOWN_Y__", clientDownY);
                    activity.clickParams.put("__CLIENT_UP_X__", clientUpX);
                    activity.clickParams.put("__CLIENT_UP_Y__", clientUpY);
                    // Relative values subtract the root layout's screen origin: with the root at
                    // (0, 72) and a down at (300, 500), __DOWN_X__ is 300 and __DOWN_Y__ is 428.
                    activity.clickParams.put("__DOWN_X__", clientDownX - location[0]);
                    activity.clickParams.put("__DOWN_Y__", clientDownY - location[1]);
                    activity.clickParams.put("__UP_X__", clientUpX - location[0]);
                    activity.clickParams.put("__UP_Y__", clientUpY - location[1]);
                    long currentTimeMillis = System.currentTimeMillis();
                    // __TIMESTAMP__ holds seconds and __TS__ milliseconds, both taken from the
                    // same clock reading.
                    activity.clickParams.put("__TIMESTAMP__", currentTimeMillis / 1000L);
                    activity.clickParams.put("__TS__", currentTimeMillis);
                }
            }
            // The click is routed first and the click tracking reported afterwards, so the
            // tracking sees the macros filled above.
            InnerActivity.this.handleAdClick(url, actionType, area);
            InnerActivity owner = InnerActivity.this;
            TrackingHelper.reportClick(owner.bidInfo, owner.eventSender, owner.clickParams);
        }

        @Override
        public void onTouchPosition(int x, int y, int action) {
            // Action 1 is MotionEvent.ACTION_UP and 0 is ACTION_DOWN; other actions such as moves
            // are ignored.
            if (action == 1) {
                InnerActivity activity = InnerActivity.this;
                activity.upX = x;
                activity.upY = y;
            } else if (action == 0) {
                InnerActivity activity = InnerActivity.this;
                activity.downX = x;
                activity.downY = y;
            }
        }
    };

    /**
     * Marks the ad as played: it sends the end event, earns the reward for rewarded ads, switches
     * to the second end card, reports 100% progress and frees the player.
     */
    public static void onPlayComplete(InnerActivity activity)
    {
        activity.eventSender.sendShowEndAd(1);
        // Only sets the flag; the onReward callback waits until the user closes the ad.
        if (activity.rewardType == 1 && !activity.rewarded) {
            activity.rewarded = true;
        }
        activity.showEndCard();
        TPInnerAdListener listener = activity.adListener;
        if (listener != null) {
            listener.onVideoEnd();
        }
        if (activity.bidInfo != null) {
            AdStatsManager.getInstance().reportProgress(100, activity.bidInfo);
        }
        TPInnerMediaView view = activity.mediaView;
        if (view != null) {
            view.release();
        }
    }

    /**
     * Static setters that write a field and return the value written, so other classes can change
     * this state from inside an expression.
     */
    public static boolean setRewarded(InnerActivity activity, boolean rewarded)
    {
        activity.rewarded = rewarded;
        return rewarded;
    }

    public static boolean setSkipEnabled(InnerActivity activity, boolean enabled)
    {
        activity.skipEnabled = enabled;
        return enabled;
    }

    public static boolean setJumpHandled(InnerActivity activity, boolean handled)
    {
        activity.jumpHandled = handled;
        return handled;
    }

    /**
     * Opens a mini program through the WeChat Open SDK using the bid action's wxoid and wxp
     * values, and reports success or failure through callback exactly once.
     */
    public void launchMiniProgram (Context context, final JumpCallback callback)
    {
        String wxAppId = GlobalInner.getInstance().getWxAppId();
        // Fails early without any app id; handleAdClick then falls back to the landing page.
        if (TextUtils.isEmpty(wxAppId)) {
            callback.onResult(false);
        } else {
            try {
                TPPayloadInfo.SeatBid.BidCn.Action action = this.bidInfo.getAction();
                if (action == null) {
                    callback.onResult(false);
                } else {
                    String wxoid = action.getWxoid();
                    String wxp = action.getWxp();
                    if ((TextUtils.isEmpty(wxoid)) || (TextUtils.isEmpty(wxp))) {
                        callback.onResult(false);
                    } else {
                        SendReqCallback sendCallback = new SendReqCallback() {
                            @Override
                            public void onSendFinish(boolean success) {
                                callback.onResult(success);
                            }
                        };
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = wxoid;
                        req.path = wxp;
                        req.miniprogramType = 0;
                        // The mini program tracking is sent before the request, so it is reported
                        // even when the send later fails.
                        TrackingHelper.reportMiniProgram(this.bidInfo, this.clickParams);
                        WXAPIFactory.createWXAPI(context, wxAppId).sendReq(req, sendCallback);
                    }
                }
            } catch (Throwable e) {
                // Any exception, including a missing bidInfo, ends in a false result so the caller
                // can still fall back.
                e.printStackTrace();
                callback.onResult(false);
            }
        }
        return;
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceUtils.getLayoutIdByName(this, "tp_activity_layout_inner_fullscreen"));
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // Locks to portrait (1) when the display is taller than or equal to its width, otherwise
        // to sensor landscape (6), so the ad keeps the orientation it opened in.
        if (metrics.widthPixels <= metrics.heightPixels) {
            this.setRequestedOrientation(1);
        } else {
            this.setRequestedOrientation(6);
        }
        this.adUnitId = this.getIntent().getStringExtra("adUnitId");
        // The registry entry for this ad unit must be registered before the activity starts;
        // onDestroy unregisters it.
        TPFullScreenInfo fullScreenInfo = InnerFullScreenMgr.InnerFullscreenAdMessager.getInstance().getListener(this.adUnitId);
        this.payloadInfo = fullScreenInfo.getTpPayloadInfo();
        // Without a payload or a bid there is nothing to show, so the code reports a close and
        // finishes below.
        if (this.payloadInfo != null) {
            this.bidInfo = fullScreenInfo.getBidInfo();
            if (this.bidInfo != null) {
                this.adUnitId = fullScreenInfo.getAdUnitId();
                this.muted = fullScreenInfo.isMute();
                // Starts muted when the configuration asks for it or when the device audio is
                // already silent.
                if (!this.muted) {
                    this.muted = Audio.isAudioSilent(this);
                }
                this.rewardType = fullScreenInfo.getIsRewared();
                this.eventSender = fullScreenInfo.getInnerSendEventMessage();
                this.adListener = fullScreenInfo.getTpInnerAdListener();
                this.skipTime = fullScreenInfo.getSkipTime();
                this.secondCardFullClick = fullScreenInfo.isCanSecondCardFullClick();
                // Replaces the sender taken from fullScreenInfo; all later events go through this
                // new instance built for this activity.
                this.eventSender = new InnerSendEventMessage(this, this.adUnitId, this.payloadInfo);
                this.muteButton = ((ImageView) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_img_mute")));
                this.muteButton.setOnClickListener(this);
                this.closeButton = ((ImageView) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_img_close")));
                this.closeLayout = ((LinearLayout) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_layout_close")));
                this.closeButton.setOnClickListener(this);
                this.closeLayout.setOnClickListener(this);
                // The close layout shows only for rewarded ads; other ads close through the
                // countdown skip.
                if (this.rewardType != 1) {
                    this.closeLayout.setVisibility(View.GONE);
                }
                ((TextView) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_tv_ad"))).setOnClickListener(new AdLabelClickListener(this));
                this.actionView = ((FullScreenActionView) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_inner_action")));
                FullScreenActionView view = this.actionView;
                TPPayloadInfo.SeatBid.BidCn bid = this.bidInfo;
                TPPayloadInfo payload = this.payloadInfo;
                AdActionHandler.Listener listener = this.actionListener;
                view.actionListener = listener;
                // Fills the action bar with fallbacks: the app icon then the ad logo, the app name
                // then the ad title, the app intro then the ad description, and hides each view
                // that ends up empty.
                if (bid != null) {
                    view.bidCn = bid;
                    TPPayloadInfo.SeatBid.BidCn.Downloadapp downloadapp = bid.getDownloadapp();
                    TPPayloadInfo.SeatBid.BidCn.Ad ad = bid.getAd();
                    bid.getAction();
                    view.interactType = bid.getInteract_type();
                    String intro = "";
                    String appIcon;
                    if (downloadapp != null) {
                        appIcon = downloadapp.getApp_icon();
                    } else {
                        appIcon = "";
                    }
                    if (TextUtils.isEmpty(appIcon) && ad != null) {
                        TPPayloadInfo.SeatBid.BidCn.Ad.Images logo = ad.getLogo();
                        if (logo != null) {
                            appIcon = logo.getUrl();
                        }
                    }
                    if (TextUtils.isEmpty(appIcon)) {
                        view.iconView.setVisibility(View.GONE);
                    } else {
                        InnerImageLoader.getInstance().loadImage(view.iconView, appIcon);
                    }
                    String appName;
                    if (downloadapp != null) {
                        appName = downloadapp.getApp_name();
                    } else {
                        appName = "";
                    }
                    if (TextUtils.isEmpty(appName) && ad != null) {
                        appName = ad.getTitle();
                    }
                    if (TextUtils.isEmpty(appName)) {
                        view.titleView.setVisibility(View.GONE);
                    } else {
                        view.titleView.setText(appName);
                    }
                    if (downloadapp != null) {
                        intro = downloadapp.getApp_intro();
                    }
                    if (TextUtils.isEmpty(intro) && ad != null) {
                        intro = ad.getDesc();
                    }
                    if (TextUtils.isEmpty(intro)) {
                        view.descView.setVisibility(View.GONE);
                    } else {
                        view.descView.setText(intro);
                    }
                    String cta;
                    // Interact type 3 always gets a fixed button label; other types use the ad's
                    // call to action, with a second fixed label when that is empty.
                    if (bid.getInteract_type() == 3) {
                        cta = "\u7acb\u5373\u4e0b\u8f7d";
                    } else {
                        cta = ad != null ? ad.getCta() : null;
                        if (TextUtils.isEmpty(cta)) {
                            cta = "\u7acb\u5373\u67e5\u770b";
                        }
                    }
                    view.downloadButton.setText(cta);
                    TPPayloadInfo.Ext ext = payload.getExt();
                    if (ext != null) {
                        TPPayloadInfo.Ext.CnSplashConfig splashConfig = ext.getCn_splash_config();
                        // Click type 3 turns on the slide view, whose gesture detector uses the
                        // configured slide-up distance to trigger the same listener.
                        if (splashConfig != null && splashConfig.getClick_type() == 3) {
                            FullScreenSlideView slideView = view.slideView;
                            int slideUpDistance = splashConfig.getSlide_up_distance();
                            slideView.slideListener = listener;
                            slideView.bidCn = bid;
                            slideView.interactType = bid.getInteract_type();
                            slideView.gestureDetector = new GestureDetector(slideView.context, new SlideGestureListener(slideView, slideUpDistance));
                            slideView.setOnClickListener(new SlideClickListener(slideView));
                            slideView.setOnTouchListener(new SlideTouchListener(slideView));
                            view.slideView.setVisibility(View.VISIBLE);
                        }
                        // Click area 2 makes the whole action bar clickable, not only its button.
                        if (splashConfig != null && splashConfig.getClick_area() == 2) {
                            view.setOnClickListener(new ActionViewClickListener(view, listener, bid));
                        }
                    }
                }
                this.actionView.setOnActionOtherClickListener(new ActionOtherClickListener(this));
                this.countdownView = ((TextView) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_tv_countdown")));
                this.countdownView.setOnClickListener(this);
                this.endCardView = ((ImageView) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_img_endcard")));
                this.secondEndCard = ((InnerSecondEndCardView) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_inner_second_endcard")));
                this.blurView = ((ImageView) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_img_blur")));
                this.rootLayout = ((ViewGroup) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_inner_activity_main")));
                this.endCardView.setOnClickListener(this);
                this.findViewById(ResourceUtils.getViewIdByName(this, "tp_layout_ad")).setOnClickListener(this);
                this.blurView.setOnClickListener(this);
                this.mediaView = ((TPInnerMediaView) this.findViewById(ResourceUtils.getViewIdByName(this, "tp_inner_mediaview")));
                TPPayloadInfo.SeatBid.BidCn.Ad imageAd = this.bidInfo.getAd();
                if (imageAd != null) {
                    List<TPPayloadInfo.SeatBid.BidCn.Ad.Images> images = imageAd.getImages();
                    // Only the first image is used, and only if its URL is non-empty; it is
                    // preloaded here for the end card.
                    if ((images != null) && ((images.size() > 0) && (!TextUtils.isEmpty(images.get(0).getUrl())))) {
                        this.imageUrl = images.get(0).getUrl();
                    }
                    if (!TextUtils.isEmpty(this.imageUrl)) {
                        InnerImageLoader.getInstance().loadImage(this.imageUrl, new EndCardImageCallback(this));
                    }
                }
                // The start event is sent before clickParams is built, so any click is handled
                // only after this point.
                this.eventSender.sendShowAdStart();
                this.clickParams = TrackingHelper.buildClickParams(this.payloadInfo);
                TPPayloadInfo.SeatBid.BidCn.Ad currentAd = this.bidInfo.getAd();
                // With no ad object the end event is sent and onCreate returns without finishing
                // the activity.
                if (currentAd == null) {
                    this.sendEndCardShowEvent();
                    return;
                }
                currentAd.getVideo();
                // Every ad type other than 2 takes the image path; type 2 takes the video path
                // below.
                if (currentAd.getAdtype() != 2) {
                    if (!TextUtils.isEmpty(this.imageUrl)) {
                        this.pageType = "endcard01";
                        this.endCardView.setVisibility(View.VISIBLE);
                        this.mediaView.setVisibility(View.GONE);
                        InnerImageLoader.getInstance().loadImage(this.endCardView, this.imageUrl);
                        // The first countdown tick runs one second after the image is shown.
                        InnerTaskManager.getInstance().getThreadHandler().postDelayed(this.countdownTask, 1000L);
                        TrackingHelper.reportEndCardShow(this.bidInfo, this.eventSender, this.clickParams);
                        if (this.adListener != null) {
                            this.adListener.onAdImpression();
                        }
                    } else {
                        // An image ad without an image cannot be shown, so it ends at once.
                        this.sendEndCardShowEvent();
                        this.finish();
                    }
                    return;
                }
                this.mediaView.setVideoConfig(this.bidInfo, this.actionListener);
                // The blurred first frame is only a background; any failure is logged and the
                // video still plays.
                try {
                    Bitmap frame = this.getVideoFrame();
                    if (frame != null) {
                        this.blurredBitmap = BitmapUtil.blurBitmap(this, frame);
                        if (this.blurredBitmap != null) {
                            this.blurView.setImageBitmap(this.blurredBitmap);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                this.mediaView.setIsMute(this.muted);
                // Sets the mute icon and the player state from the initial muted value.
                this.updateMuteState();
                this.mediaView.setOnPlayerListener(new PlayerListener(this));
                this.mediaView.setOnClickListener(this);
                return;
            }
            // Reached when the payload exists but the bid is missing.
            if (this.adListener != null) {
                this.adListener.onAdClosed();
            }
        } else {
            if (this.adListener != null) {
                this.adListener.onAdClosed();
            }
        }
        this.sendEndCardShowEvent();
        this.finish();
        return;
    }

    /**
     * Routes a click by action type, wrapped in click start and click end events, and returns
     * whether routing completed without an exception.
     */
    public boolean handleAdClick(String url, int actionType, String area)
    {
        if (this.eventSender != null) {
            this.eventSender.sendClickAdStart(this.touchX, this.touchY, this.pageType, area);
        }
        if (this.adListener != null) {
            this.adListener.onAdClicked();
        }
        boolean handled = false;
        try {
            // Action types not listed fall to default, which does nothing but still counts as
            // handled.
            switch (actionType) {
                case 5:
                    final InnerActivity context = this;
                    this.launchMiniProgram(this, new JumpCallback() {
                        @Override
                        public void onResult(boolean success) {
                            // On failure the bid's landing page opens instead, if it has a URL.
                            if (!success) {
                                TPPayloadInfo.SeatBid.BidCn.Action action = InnerActivity.this.bidInfo.getAction();
                                if (action != null) {
                                    String landingUrl = action.getLandingpage_url();
                                    if (!TextUtils.isEmpty(landingUrl)) {
                                        InnerActivity.this.openLandingPage(context, landingUrl);
                                    }
                                }
                            }
                        }
                    });
                    break;
                case 6:
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        // The deep link opens only if some activity resolves it; otherwise nothing
                        // happens and the click still counts as handled.
                        if (intent.resolveActivity(this.getPackageManager()) != null) {
                            this.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // Clicks inside the dialog go back through handleAdClick, so they get their
                    // own start and end events but no reportClick tracking.
                    this.dialog = new ActionDialog(this, this.bidInfo, new AdActionHandler.Listener() {
                        @Override
                        public void onClose() {
                            Dialog actionDialog = InnerActivity.this.dialog;
                            if (actionDialog != null) {
                                actionDialog.dismiss();
                            }
                        }

                        @Override
                        public void onTouchPosition(int x, int y, int action) {}

                        @Override
                        public void onAdClick(String clickUrl, int clickActionType, String clickArea) {
                            InnerActivity.this.handleAdClick(clickUrl, clickActionType, clickArea);
                        }
                    }, new DownloadHelper.DownloadListener() {
                        @Override
                        public void onDownloadStart() {
                            InnerActivity activity = InnerActivity.this;
                            TrackingHelper.reportDownloadStart(activity.bidInfo, activity.clickParams);
                        }

                        @Override
                        public void onSuccess() {
                            InnerActivity activity = InnerActivity.this;
                            TrackingHelper.reportDownloadSuccess(activity.bidInfo, activity.clickParams);
                        }

                        @Override
                        public void onDownloadFailed() {}
                    });
                    this.dialog.show();
                    break;
                case 4:
                    // Tries the click URL as a deep link first, and falls back to the landing page
                    // from the bid action when no activity could start.
                    if (!this.openUrlIntent(this, url)) {
                        TPPayloadInfo.SeatBid.BidCn.Action action = this.bidInfo.getAction();
                        if (action != null) {
                            url = action.getLandingpage_url();
                            if (!TextUtils.isEmpty(url)) {
                                this.openLandingPage(this, url);
                            }
                        }
                    }
                    break;
                case 2:
                    this.openLandingPage(this, url);
                    break;
                default:
                    break;
            }
            // Set after any switch branch that did not throw, including the default; async results
            // such as the mini program outcome do not change it.
            handled = true;
        } catch (Throwable e) {
            InnerLog.v("InnerSDK", LogUtils.buildLog("onJumpAction:").append(e.getMessage()).toString());
        }
        if (this.eventSender != null) {
            // The end event carries 1 when routing succeeded and 32 when it threw.
            this.eventSender.sendClickAdEnd(handled ? 1 : 32, this.touchX, this.touchY, this.pageType, area);
        }
        return handled;
    }

    /**
     * Makes the mute icon and the player match the muted field; call it after every change to
     * muted.
     */
    public final void updateMuteState()
    {
        int drawable = com.tp.adx.R.drawable.tp_inner_video_no_mute;
        if (this.muted) {
            drawable = com.tp.adx.R.drawable.tp_inner_video_mute;
        }
        this.muteButton.setBackgroundResource(drawable);
        if (this.mediaView != null) {
            this.mediaView.setMute(this.muted);
        }
        return;
    }

    /**
     * Replaces the playback screen with the second end card; returns true if the ad image is also
     * shown behind it, false when there is no image URL.
     */
    public final boolean showEndCard()
    {
        // All playback controls are hidden, so from here only the end card's own controls can
        // close the ad.
        this.countdownView.setVisibility(View.GONE);
        this.muteButton.setVisibility(View.GONE);
        this.closeButton.setVisibility(View.GONE);
        this.closeLayout.setVisibility(View.GONE);
        this.pageType = "endcard02";
        this.secondEndCard.setVisibility(View.VISIBLE);
        InnerSecondEndCardView view = this.secondEndCard;
        TPPayloadInfo.SeatBid.BidCn bid = this.bidInfo;
        boolean fullClick = this.secondCardFullClick;
        AdActionHandler.Listener listener = this.actionListener;
        view.bidCn = bid;
        view.actionListener = listener;
        TPPayloadInfo.SeatBid.BidCn.Downloadapp downloadapp = bid.getDownloadapp();
        TPPayloadInfo.SeatBid.BidCn.Ad ad = bid.getAd();
        String intro = "";
        String appIcon;
        if (downloadapp != null) {
            appIcon = downloadapp.getApp_icon();
        } else {
            appIcon = "";
        }
        if (TextUtils.isEmpty(appIcon) && ad != null) {
            TPPayloadInfo.SeatBid.BidCn.Ad.Images logo = ad.getLogo();
            if (logo != null) {
                appIcon = logo.getUrl();
            }
        }
        if (TextUtils.isEmpty(appIcon)) {
            view.endCardIcon.setVisibility(View.GONE);
        } else {
            InnerImageLoader.getInstance().loadImage(view.endCardIcon, appIcon);
        }
        String appName;
        if (downloadapp != null) {
            appName = downloadapp.getApp_name();
        } else {
            appName = "";
        }
        // Same fallback chain as the action bar: app name then title, app intro then description.
        if (TextUtils.isEmpty(appName)) {
            appName = ad.getTitle();
        }
        if (TextUtils.isEmpty(appName)) {
            view.nameText.setVisibility(View.GONE);
        } else {
            view.nameText.setText(appName);
        }
        if (downloadapp != null) {
            intro = downloadapp.getApp_intro();
        }
        if (TextUtils.isEmpty(intro)) {
            intro = ad.getDesc();
        }
        if (TextUtils.isEmpty(intro)) {
            view.descText.setVisibility(View.GONE);
        } else {
            view.descText.setText(intro);
        }
        String cta;
        if (bid.getInteract_type() == 3) {
            cta = "\u7acb\u5373\u4e0b\u8f7d";
        } else {
            cta = ad.getCta();
            if (TextUtils.isEmpty(cta)) {
                cta = "\u7acb\u5373\u67e5\u770b";
            }
        }
        view.getButton.setText(cta);
        // Only a card not already closed is shown; with full click on, a cover catches taps on the
        // whole card and a task is posted to run after three seconds.
        if (!view.closed) {
            InnerTaskManager.getInstance().runOnMainThread(new EndCardShowTask(view));
            if (fullClick) {
                view.clickCover.setOnClickListener(new CoverClickListener(view, listener));
                view.clickCover.setVisibility(View.VISIBLE);
                InnerTaskManager.getInstance().getThreadHandler().postDelayed(new CloseDelayTask(view), 3000L);
            }
        }
        this.actionView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(this.imageUrl)) {
            return false;
        } else {
            this.endCardView.setVisibility(View.VISIBLE);
            this.mediaView.setVisibility(View.GONE);
            // Puts the blurred video frame back behind the end card image, if one was made.
            if (this.blurredBitmap != null) {
                this.blurView.setImageBitmap(this.blurredBitmap);
            }
            return true;
        }
    }

    @Override
    public void onClick(View view)
    {
        // View ids are looked up by resource name on each click and compared in turn; ids not
        // matched here, such as the ad label area and blur view, do nothing.
        int id = view.getId();
        if (id != ResourceUtils.getViewIdByName(this, "tp_img_mute")) {
            if ((id != ResourceUtils.getViewIdByName(this, "tp_layout_close")) && (id != ResourceUtils.getViewIdByName(this, "tp_img_close"))) {
                // A tap on the countdown closes the ad only once skipping is enabled; before that
                // it only sends a "time" event.
                if (id != ResourceUtils.getViewIdByName(this, "tp_tv_countdown")) {
                    // Taps on the image or video background are reported as unclickable and do not
                    // open the ad.
                    if ((id == ResourceUtils.getViewIdByName(this, "tp_img_endcard")) || (id == ResourceUtils.getViewIdByName(this, "tp_inner_mediaview"))) {
                        this.eventSender.sendUnClickable(this.touchX, this.touchY, this.pageType, "background");
                    }
                } else if (this.skipEnabled) {
                    this.eventSender.sendUnClickable(this.touchX, this.touchY, this.pageType, "skip");
                    this.closeAd();
                } else {
                    this.eventSender.sendUnClickable(this.touchX, this.touchY, this.pageType, "time");
                }
            } else {
                this.eventSender.sendUnClickable(this.touchX, this.touchY, this.pageType, "close");
                this.closeAd();
            }
        } else {
            // Toggles the mute state, then applies it to the icon and the player.
            this.muted = !this.muted;
            this.eventSender.sendUnClickable(this.touchX, this.touchY, this.pageType, "mute");
            this.updateMuteState();
        }
        return;
    }

    @Override
    public void onDestroy()
    {
        // Set first so a countdown tick already queued stops before touching the views.
        this.destroyed = true;
        InnerFullScreenMgr.InnerFullscreenAdMessager.getInstance().unRegister(this.adUnitId);
        if (this.mediaView != null) {
            this.mediaView.release();
        }
        // The blurred bitmap is owned by this activity and is recycled only here, after which
        // showEndCard can no longer use it.
        if (this.blurredBitmap != null) {
            this.blurredBitmap.recycle();
            this.blurredBitmap = null;
        }
        super.onDestroy();
        return;
    }

    /**
     * Close path for the close button and the skip: it grants a due reward, sends the close event
     * and notifies the listener, then always finishes.
     */
    public final void closeAd()
    {
        if (this.adListener != null) {
            if ((this.rewarded) && (this.rewardType == 1)) {
                this.adListener.onReward();
            }
            this.eventSender.sendCloseAd(this.touchX, this.touchY);
            this.adListener.onAdClosed();
        }
        this.finish();
        return;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is swallowed so the ad cannot be dismissed with it
        if (4 != keyCode) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    @Override
    public void onPause()
    {
        // Video playback follows the activity lifecycle: pause here and restart in onResume.
        if (this.mediaView != null) {
            this.mediaView.pause();
        }
        super.onPause();
        return;
    }

    @Override
    public void onResume()
    {
        // Restarts playback only if it is not already playing, so a resume never restarts a
        // running video.
        if ((this.mediaView != null) && (!this.mediaView.isPlaying())) {
            this.mediaView.start();
        }
        super.onResume();
        return;
    }

    /**
     * Sends the end event with code 24, used wherever the ad ends without being played.
     */
    public final void sendEndCardShowEvent()
    {
        if (this.eventSender != null) {
            this.eventSender.sendShowEndAd(24);
        }
        return;
    }

    /**
     * Returns a representative frame of the ad video, read from a file descriptor that ChatSession
     * opens for the video URL, or null when there is no ad, video or URL.
     */
    public Bitmap getVideoFrame() throws IOException
    {
        TPPayloadInfo.SeatBid.BidCn.Ad ad = this.bidInfo.getAd();
        FileDescriptor descriptor = null;
        if (ad == null) {
            return null;
        } else {
            TPPayloadInfo.SeatBid.BidCn.Ad.Video video = ad.getVideo();
            if (video == null) {
                return null;
            } else {
                String url = video.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return null;
                } else {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    FileInputStream stream = ChatSession.getInstance().openStream(url);
                    // When no stream opens or its descriptor cannot be read, the stream is closed
                    // and a null descriptor goes to the retriever; any exception it throws reaches
                    // onCreate's catch.
                    int failed = 0;
                    if (stream != null) {
                        try {
                            descriptor = stream.getFD();
                        } catch (Throwable e) {
                            e.printStackTrace();
                            failed = 1;
                        }
                    } else {
                        failed = 1;
                    }
                    if ((failed != 0) && (stream != null)) {
                        try {
                            stream.close();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        retriever.setDataSource(descriptor);
                        Bitmap frame = retriever.getFrameAtTime();
                        return frame;
                    } finally {
                        retriever.release();
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tries to open url as a view intent; returns false for an empty URL or when startActivity
     * throws, and reports a jump success only when it started.
     */
    public boolean openUrlIntent(Context context, String url)
    {
        // The jump attempt is tracked before trying, so attempts and successes are counted apart.
        TrackingHelper.reportJump(this.bidInfo, this.clickParams);
        boolean opened;
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                opened = true;
            } else {
                opened = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            opened = false;
        }
        if (opened) {
            TrackingHelper.reportJumpSuccess(this.bidInfo, this.clickParams);
        }
        return opened;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // getX and getY are relative to the window, not the screen; every event, moves included,
        // overwrites the stored position.
        String message = LogUtils.buildLog("You click at x = ").append(event.getX()).append(" and y = ").append(event.getY()).toString();
        this.touchX = event.getX();
        this.touchY = event.getY();
        InnerLog.v(message);
        return super.dispatchTouchEvent(event);
    }

    public void openLandingPage(Context context, String url)
    {
        Intent intent;
        // Depending on the SDK setting, the URL opens in this SDK's web view activity with the
        // payload attached, or in an external browser.
        if (!InnerSdk.isJumpWebViewOutSide()) {
            intent = new Intent(context, InnerWebViewActivity.class);
            intent.putExtra("inner_adx_url", url);
            intent.putExtra("inner_adx_tp", this.payloadInfo);
        } else {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addCategory("android.intent.category.BROWSABLE");
        }
        // FLAG_ACTIVITY_NEW_TASK is set on both intents, so the page opens whether or not context
        // is an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return;
    }

    /**
     * Single-result callback for launchMiniProgram, called at once on early failures or later from
     * the SDK send callback.
     */
    public interface JumpCallback
    {
        void onResult(boolean success);
    }
}
