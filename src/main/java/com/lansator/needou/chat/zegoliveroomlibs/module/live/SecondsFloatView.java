/*
 * Builds a panel in code. clSecond holds a GLSurfaceView that fills it, a switch icon and a
 * progress bar both centred over it, and a tips line along the bottom, and clSecond in turn fills
 * this view. The child views are public and are also returned by getters; this class sets no
 * content, listeners or renderer, so the caller drives them all.
 */
package com.lansator.needou.chat.zegoliveroomlibs.module.live;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 秒播悬浮面板：相机预览、开关按钮、倒计时提示和进度
 */
public class SecondsFloatView extends FrameLayout {
    public final FrameLayout clSecond;
    public final GLSurfaceView glSurfaceView;
    public final ImageView ivSecondsSwitch;
    public final TextView tvTips;
    public final ProgressBar pbSeconds;

    public SecondsFloatView(Context context) {
        super(context);
        clSecond = new FrameLayout(context);
        glSurfaceView = new GLSurfaceView(context);
        ivSecondsSwitch = new ImageView(context);
        tvTips = new TextView(context);
        pbSeconds = new ProgressBar(context);
        tvTips.setGravity(Gravity.CENTER);
        // It is added without layout params, so FrameLayout gives it MATCH_PARENT both ways;
        // because it is added first, it sits under the later children.
        clSecond.addView(glSurfaceView);
        clSecond.addView(ivSecondsSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        clSecond.addView(pbSeconds, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        clSecond.addView(tvTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(clSecond);
    }

    public FrameLayout getClSecond() {
        return clSecond;
    }

    public GLSurfaceView getGlSurfaceView() {
        return glSurfaceView;
    }

    public ImageView getIvSecondsSwitch() {
        return ivSecondsSwitch;
    }

    public TextView getTvTips() {
        return tvTips;
    }

    public ProgressBar getPbSeconds() {
        return pbSeconds;
    }
}
