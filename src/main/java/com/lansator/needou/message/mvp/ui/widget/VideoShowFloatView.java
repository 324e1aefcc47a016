/*
 * Shows a dismissible floating card that promotes a video-call partner. For male users, when the
 * player engine is available, it uses a layout with an inline muted video preview; otherwise it
 * uses a plain image card. bindGoddess fills the card from a GoddessBean, plays the preview when
 * it can and makes the card open the video-show screen, while showInvite shows a fixed invitation
 * instead. Both start a light sweep across the button, which onDetachedFromWindow cancels.
 */
package com.lansator.needou.message.mvp.ui.widget;

import com.framework.core.util.DensityUtil;
import framework.common.route.helper.jump.AppRouter;
import app.live.seconds.MediaPlayerManager;
import app.tracking.JumpStateRecorder;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.commonsdk.utils.TextureVideoViewOutlineProvider;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.model.entity.GoddessBean;

public class VideoShowFloatView extends ConstraintLayout {

    public ImageView closeButton;
    public ImageView headView;
    public ImageView lightView;
    public ObjectAnimator translationAnimator;
    /**
     * Set only with the video layout and null otherwise; bindGoddess checks it before playing.
     */
    public TextureView videoTexture;
    public TextView datingButton;

    public VideoShowFloatView(@NonNull Context context) {
        this(context, null);
    }

    public VideoShowFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoShowFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(final Context context) {
        if (LoginUserService.getInstance().isMale() && MediaPlayerManager.isEngineAvailable()) {
            ViewGroup.inflate(context, R.layout.view_video_show_male, this);

            videoTexture = findViewById(R.id.textureView);
            // Clips the video surface to the outline supplied by TextureVideoViewOutlineProvider,
            // built with 8 dp.
            videoTexture.setOutlineProvider(new TextureVideoViewOutlineProvider(DensityUtil.dpToPx(context, 8.0F)));
            videoTexture.setClipToOutline(true);
        } else {
            ViewGroup.inflate(context, R.layout.view_video_show_float, this);
        }
        // Both layouts must contain these four ids, because they are looked up in either case.
        closeButton = findViewById(R.id.iv_close);
        headView = findViewById(R.id.iv_head);
        datingButton = findViewById(R.id.btn_dating);
        lightView = findViewById(R.id.iv_light);

        closeButton.setOnClickListener(view -> {
            onCloseClick(view);
        });
    }

    private void onCloseClick(View v) {
        // Closing hides the card, records the close and turns off the random video match flag on
        // the login service.
        setVisibility(GONE);
        JumpStateRecorder.recordVideoShowFloatClosed(getContext());
        LoginUserService.getInstance().setShowRandomVideoMatch(false);
    }

    private void onCardClick(GoddessBean goddessBean, View v) {
        // The cast requires the view to live in an Activity context. The bean's fields are passed
        // along with the fixed tag "ImWindowsDating".
        AppRouter.openVideoShow((Activity) getContext(), goddessBean.getUserId(), goddessBean.getNickname(),
                goddessBean.getVideoCover(), goddessBean.getAge(), goddessBean.getVideoUrl(),
                goddessBean.getCity(), goddessBean.getPrice(), goddessBean.isOnline(), goddessBean.getLabelText(),
                "ImWindowsDating", goddessBean.getFlashChatStatus());
    }

    public void playVideo(String url) {
        // Stops the shared main player before pointing it at this surface; volume 0 keeps the
        // preview silent.
        MediaPlayerManager.getInstance().stopMainPlayer();
        MediaPlayerManager.getInstance().setVolume(0);
        MediaPlayerManager.getInstance().enableMainRepeat(-1);
        MediaPlayerManager.getInstance().setMainCanvas(videoTexture);
        MediaPlayerManager.getInstance().attachMainCanvas(videoTexture);
        MediaPlayerManager.getInstance().loadMainAndPlay(url);
    }

    public void showInvite() {
        setVisibility(View.VISIBLE);
        headView.setImageResource(R.drawable.ic_c2c_video_call_float);
        headView.setSelected(true);
        datingButton.setText(R.string.invite_video_call);
        // Posted to lightView instead of run inline, because startLightAnimation reads measured
        // widths.
        lightView.post(this::startLightAnimation);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (translationAnimator != null) {
            translationAnimator.cancel();
            // Nulling makes startLightAnimation rebuild the animator with current widths the next
            // time it runs.
            translationAnimator = null;
        }
    }

    public void bindGoddess(GoddessBean goddessBean) {
        setVisibility(View.VISIBLE);
        headView.setSelected(false);
        if (LoginUserService.getInstance().isMale()) {
            GlideUtil.loadRoundImage(goddessBean.getVideoCover(), headView, QMUIDisplayHelper.dpToPx(8));
        } else {
            GlideUtil.loadCircleImage(goddessBean.getVideoCover(), headView);
        }
        datingButton.setText(goddessBean.getDesc());
        lightView.post(this::startLightAnimation);
        // The preview plays only with the video layout, a non-empty URL and the engine available.
        if (null != videoTexture && !TextUtils.isEmpty(goddessBean.getVideoUrl()) && MediaPlayerManager.isEngineAvailable()) {
            playVideo(goddessBean.getVideoUrl());
        }

        // Each bind replaces the click listener, so a click opens the most recently bound bean.
        setOnClickListener(view -> onCardClick(goddessBean, view));
    }

    public final void startLightAnimation() {
        if (translationAnimator == null) {
            // Sweeps the light from one light-width left of its start to the button's width. Both
            // widths are captured once, when the animator is first created.
            translationAnimator = ObjectAnimator.ofFloat(lightView, "translationX", -lightView.getMeasuredWidth(), datingButton.getMeasuredWidth());
            translationAnimator.setDuration(2000);
            translationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        // Cancelling first makes every call restart the sweep from the left.
        if (translationAnimator.isRunning() || translationAnimator.isStarted()) {
            translationAnimator.cancel();
        }
        translationAnimator.start();
    }
}
