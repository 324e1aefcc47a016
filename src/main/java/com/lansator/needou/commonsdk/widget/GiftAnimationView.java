package com.lansator.needou.commonsdk.widget;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/**
 * Gift images, fetched ahead so that a gift shows at once.
 */
public class GiftAnimationView {

    public static void preloadGiftImage(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).preload();
        }
    }
}
