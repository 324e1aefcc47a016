/*
 * Thin wrappers that load a URL or drawable into an ImageView with Glide, optionally cropped to a
 * circle, given rounded corners or centred inside, with or without a placeholder.
 */
package com.lansator.needou.commonsdk.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.content.Context;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    public static void loadCircleImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    public static void loadRoundImage(String url, ImageView imageView, int radius) {
        // transform replaces the crop Glide would take from the view's scale type, so CenterCrop
        // runs first and the corners are rounded on the filled image; radius is in pixels.
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void loadCenterImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).centerInside().into(imageView);
    }

    public static void load(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void load(ImageView imageView, String url, int placeholder) {
        // placeholder is a drawable resource shown until the image arrives.
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        // Binds the request to the given context's lifecycle instead of the view's host.
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadRoundImage(String url, int placeholder, ImageView imageView, int radius) {
        Glide.with(imageView).load(url).placeholder(placeholder).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
