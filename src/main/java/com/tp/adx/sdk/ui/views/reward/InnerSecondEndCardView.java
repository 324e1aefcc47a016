/*
 * End-card overlay that inflates its own layout from either constructor, so it can be built in
 * code or from XML. The close button forwards to actionListener.onClose, and the Get button
 * forwards to onActionClick with a URL chosen by the bid's interact type. Detaching the view from
 * its window sets closed, which lets callers check whether the card has gone.
 */
package com.tp.adx.sdk.ui.views.reward;

import inner.adx.ui.views.action.AdActionHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.util.ResourceUtils;

public class InnerSecondEndCardView extends FrameLayout {
    public ImageView endCardIcon;
    public TextView descText;
    public ImageView closeButton;
    public TextView nameText;
    public Button getButton;
    /**
     * Must be assigned before the Get button is tapped, because the handler and
     * getUrlByInteractType both dereference it without a check.
     */
    public TPPayloadInfo.SeatBid.BidCn bidCn;
    public LinearLayout clickCover;

    public AdActionHelper.OnActionListener actionListener;
    public boolean closed;

    public InnerSecondEndCardView(Context context) {
        super(context);
        initView(context);
    }

    public InnerSecondEndCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        inflate(context, ResourceUtils.getLayoutIdByName(context, "tp_inner_layout_second_endcard"), this);

        endCardIcon = (ImageView) findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_img_endcard_icon"));
        clickCover = (LinearLayout) findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_click_cover"));
        descText = (TextView) findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_tv_endcard_desc"));
        // The close button only notifies the listener; it does not remove or hide the view itself.
        closeButton = (ImageView) findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_btn_endcard_close"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onClose();
                }

            }
        });
        nameText = (TextView) findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_tv_endcard_name"));
        getButton = (Button) findViewById(ResourceUtils.getViewIdByName(context, "tp_inner_btn_endcard_get"));
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    // The "button" label tells the listener that the tap came from the Get button.
                    actionListener.onActionClick(getUrlByInteractType(), bidCn.getInteract_type(), "button");
                }
            }
        });

        // Attaching does nothing, so once the view has been detached, closed stays true even if
        // the view is attached again.
        this.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                closed = true;
            }
        });
    }

    // Picks the action URL that matches the bid's interact type
    public String getUrlByInteractType() {
        TPPayloadInfo.SeatBid.BidCn.Action action = bidCn.getAction();

        // A bid without an action yields an empty string, not null.
        if (action == null) {
            return "";
        }
        String url = "";
        // For example, interact type 3 gives the app download URL and 2 gives the landing page; 4
        // gives the deep link and 6 the quick-app URL. Any other value, such as 1, leaves the
        // result as an empty string.
        switch (this.bidCn.getInteract_type()) {
            case 4:
                url = action.getDeeplink_url();
                break;
            case 2:
                url = action.getLandingpage_url();
                break;
            case 3:
                url = action.getApp_download_url();
                break;
            case 6:
                url = action.getQuick_app_url();
                break;
            default:
                break;
        }
        return url;
    }
}
