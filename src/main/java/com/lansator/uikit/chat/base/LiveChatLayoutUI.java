/*
 * Builds a vertical live-chat view by inflating one layout into itself and looking up its child
 * views once, in the constructor. The two shorter constructors delegate to the three-argument one,
 * so every way of creating the view runs the same inflation. Getters hand out the refresh layout,
 * message list, input bar, gift area and banner, while the countdown and airdrop views are public
 * fields used directly. setGroupInfo only records the chat.
 */
package com.lansator.uikit.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansator.live.R;
import com.lansator.uikit.chat.layout.input.LiveInputLayout;
import com.lansator.uikit.chat.layout.message.LiveMessageLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.youth.banner.Banner;

/**
 * The views of a live chat: its message list under a pull-to-refresh, the banner, the red-packet
 * countdown, the airdrop and gift areas, and the input bar.
 */
public abstract class LiveChatLayoutUI extends LinearLayout {
    /**
     * The chat last passed to setGroupInfo; null until then.
     */
    public ChatInfo chatInfo;
    public TextView countdownText;
    public View countdownContainer;
    public SVGAImageView airdropView;
    private SmartRefreshLayout refreshLayout;
    private LiveMessageLayout messageLayout;
    private LiveInputLayout inputLayout;
    private View layoutGroupGift;
    private Banner bannerView;

    public LiveChatLayoutUI(@NonNull Context context) {
        this(context, null);
    }

    public LiveChatLayoutUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatLayoutUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below search them; an id the layout lacks leaves its field null.
        inflate(context, R.layout.live_chat_layout, this);
        refreshLayout = findViewById(R.id.refresh_layout);
        messageLayout = findViewById(R.id.rv_messages);
        inputLayout = findViewById(R.id.input_layout);
        layoutGroupGift = findViewById(R.id.layoutGroupGift);
        bannerView = findViewById(R.id.banner_view);
        countdownText = findViewById(R.id.countdown_text);
        countdownContainer = findViewById(R.id.countdown_container);
        airdropView = findViewById(R.id.airdrop_view);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public LiveMessageLayout getMessageLayout() {
        return messageLayout;
    }

    public LiveInputLayout getInputLayout() {
        return inputLayout;
    }

    public View getLayoutGroupGift() {
        return layoutGroupGift;
    }

    public Banner getBannerView() {
        return bannerView;
    }

    /**
     * Stores the group as a plain ChatInfo; an override that does not call up leaves the field
     * unset.
     */
    public void setGroupInfo(GroupInfo info) {
        chatInfo = info;
    }
}
