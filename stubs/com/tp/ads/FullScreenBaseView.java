// Stand-in for the TradPlus inner ADX SDK (an ad service): the base of its full-screen ad views, holding the
// bid they show and the link its interact type points at.
package com.tp.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tp.adx.sdk.bean.TPPayloadInfo;

public abstract class FullScreenBaseView extends FrameLayout {
    public Context context;
    public TPPayloadInfo.SeatBid.BidCn bidCn;
    public int interactType;

    public FullScreenBaseView(Context context) {
        this(context, null);
    }

    public FullScreenBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public abstract void initView();

    public String getUrlByInteractType() {
        TPPayloadInfo.SeatBid.BidCn.Action action = bidCn == null ? null : bidCn.getAction();
        if (action == null) {
            return "";
        }
        switch (bidCn.getInteract_type()) {
            case 2:
                return action.getLandingpage_url();
            case 3:
                return action.getApp_download_url();
            case 4:
                return action.getDeeplink_url();
            case 6:
                return action.getQuick_app_url();
            default:
                return "";
        }
    }
}
