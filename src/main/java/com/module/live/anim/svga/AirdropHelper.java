/*
 * Wraps an SVGA player bound to one view, plus the activity used for airdrop popups. bindSvgaView
 * must be called before playGift or playSvga, which do nothing without a player; airdrop popups
 * need only the activity.
 */
package com.module.live.anim.svga;

import android.app.Activity;

import com.lansator.needou.message.mvp.ui.popup.AirdropStatePopup;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.util.Map;

import core.app.module.user.contract.effect.SvgaPlayerHelper;

/**
 * Plays the SVGA animations of gifts on the screen's SVGA view.
 */
public class AirdropHelper {
    public final Activity activity;
    private SvgaPlayerHelper player;

    public AirdropHelper(Activity activity) {
        this.activity = activity;
    }

    public void bindSvgaView(SVGAImageView view) {
        player = new SvgaPlayerHelper(view);
    }

    public void playGift(CustomMsgGiftData gift) {
        if (player != null && gift != null) {
            // Passes the gift's url, its SVGA url, how many times to play and the gift count
            // straight to the player.
            player.playSvga(gift.url, gift.giftSvgaUrl, gift.giftPlayNum, gift.nums);
        }
    }

    public void onAirdropReceived(CustomMsgAirdropData airdrop) {
        AirdropStatePopup popup = new AirdropStatePopup(activity);
        popup.bindAirdrop(airdrop);
        popup.showPopupWindow();
    }

    /**
     * Plays an SVGA animation with the given texts in its named slots.
     */
    public void playSvga(String svgaUrl, String vapMd5, Map<String, String> texts) {
        if (player != null) {
            player.playSvga(svgaUrl, texts);
        }
    }

    /**
     * Does nothing if no view was bound.
     */
    public void release() {
        if (player != null) {
            player.release();
        }
    }
}
