/*
 * Inflates the full-screen slide layout into itself from the initView override and looks up its
 * slide container. The gesture detector, the touch start and last coordinates, and the slide
 * listener are public fields that are not assigned in this class.
 */
package com.tp.adx.sdk.ui.views.reward;

import inner.adx.ui.views.action.AdActionHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.LinearLayout;

import com.tp.ads.FullScreenBaseView;
import com.tp.adx.sdk.util.ResourceUtils;

public class FullScreenSlideView extends FullScreenBaseView {
    public GestureDetector gestureDetector;
    public float touchStartX, touchStartY, touchLastX, touchLastY;
    public AdActionHelper.OnActionListener slideListener;



    public FullScreenSlideView(Context context) {
        super(context);
    }

    public FullScreenSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        inflate(context, ResourceUtils.getLayoutIdByName(context, "tp_inner_layout_fullscreen_slide"), this);

        LinearLayout slideLayout = (LinearLayout)findViewById(ResourceUtils.getViewIdByName(context, "tp_layout_slide"));

    }
}
