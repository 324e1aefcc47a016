/*
 * Full-screen ad view that inflates a portrait or landscape action layout, with a download button,
 * title, description, icon and an embedded slide view. The download button runs the ad action
 * through actionListener, using the URL and interact type from the inherited bid data. Taps on the
 * button, title, description and icon each report a "not clickable" event through the activity
 * behind actionClickListener. Each report is tagged with the element's name and the activity's
 * last touch position and page type.
 */
package com.tp.adx.sdk.ui.views.reward;

import inner.adx.activity.ActionClickListenerImpl;
import inner.adx.ui.views.action.AdActionHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tp.ads.FullScreenBaseView;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.util.ResourceUtils;

public class FullScreenActionView extends FullScreenBaseView {
    public ImageView iconView;
    public TextView titleView, descView;
    public Button downloadButton;
    public FullScreenSlideView slideView;
    public AdActionHelper.OnActionListener actionListener;
    public ActionClickListener actionClickListener;
    /**
     * Declares no methods; the click handlers cast any instance to ActionClickListenerImpl, so any
     * other implementation throws ClassCastException on the first tap.
     */
    public interface ActionClickListener {
    }

    public FullScreenActionView(Context context) {
        super(context);
    }

    public FullScreenActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public void setOnActionOtherClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
    @Override
    public void initView() {

        // Landscape selects the "_hor" layout; portrait or an undefined orientation falls back to
        // the portrait layout.
        int orientationId = context.getResources().getConfiguration().orientation;
        inflate(context, ResourceUtils.getLayoutIdByName(context, orientationId == Configuration.ORIENTATION_LANDSCAPE ? "tp_inner_fullscreen_action_hor" : "tp_inner_fullscreen_action"), this);

        // These lookups depend on the inflate call above having added the layout's children.
        downloadButton = (Button) findViewById(ResourceUtils.getViewIdByName(context, "tp_btn_download"));
        slideView = (FullScreenSlideView) findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_fullscreen_slide"));



        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action call and the event report are independent: either listener may be
                // null, and when both are set the tap triggers both.
                if (actionListener != null) {
                    actionListener.onActionClick(getUrlByInteractType(), bidCn.getInteract_type(), "button");
                }
                if (actionClickListener != null) {
                    ActionClickListenerImpl listener = (ActionClickListenerImpl) actionClickListener;
                    InnerActivity activity = listener.activity;
                    // The "button" tag tells this report apart from the "title", "desc" and "icon"
                    // reports sent by the other handlers.
                    activity.eventSender.sendUnClickable(activity.touchX, activity.touchY, activity.pageType, "button");
                }


            }
        });

        titleView = (TextView) findViewById(ResourceUtils.getViewIdByName(context, "tp_title"));

        // Title, description and icon taps only send the report; they never trigger
        // actionListener.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionClickListener != null) {
                    ActionClickListenerImpl listener = (ActionClickListenerImpl) actionClickListener;
                    InnerActivity activity = listener.activity;
                    activity.eventSender.sendUnClickable(activity.touchX, activity.touchY, activity.pageType, "title");
                }
            }
        });

        descView = (TextView) findViewById(ResourceUtils.getViewIdByName(context, "tp_desc"));
        descView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionClickListener != null) {
                    ActionClickListenerImpl listener = (ActionClickListenerImpl) actionClickListener;
                    InnerActivity activity = listener.activity;
                    activity.eventSender.sendUnClickable(activity.touchX, activity.touchY, activity.pageType, "desc");
                }
            }
        });

        iconView = (ImageView) findViewById(ResourceUtils.getViewIdByName(context, "tp_img_icon"));

        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionClickListener != null) {
                    ActionClickListenerImpl listener = (ActionClickListenerImpl) actionClickListener;
                    InnerActivity activity = listener.activity;
                    activity.eventSender.sendUnClickable(activity.touchX, activity.touchY, activity.pageType, "icon");
                }
            }
        });


    }
}
