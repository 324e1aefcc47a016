// Stand-in for the TradPlus inner ADX SDK (an ad service): loads an ad's images through Glide.
package com.tp.adx.sdk.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.base.BaseApplication;

public class InnerImageLoader {
    private static final InnerImageLoader INSTANCE = new InnerImageLoader();

    public static InnerImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public void loadImage(String url, ImageLoadCallback callback) {
        Glide.with(BaseApplication.application).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onImageLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onImageLoadFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public interface ImageLoadCallback {
        void onImageLoaded(Bitmap bitmap);

        void onImageLoadFailed();
    }
}
