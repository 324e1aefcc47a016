/*
 * Copies the photos' URLs into its own list when constructed. Each position gets an image view
 * built in code that fills its parent, fits the picture over a placeholder background and runs
 * onTap when clicked. Binding loads the URL at that position with Glide.
 */
package com.lansator.needou.trend.mvp.ui.adapter;

import lib.app.module.route.util.Logger;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lansator.needou.expose.model.ImageBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.trend.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the big image viewer, one photo each; a tap on a photo runs onTap.
 */
public class MyImageViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Filled once in a constructor; later changes to the caller's list do not reach the pages.
     */
    private final List<String> urls = new ArrayList<>();
    private final Runnable onTap;

    public MyImageViewPagerAdapter(Activity activity, ArrayList<UserPhotoBean> photos, Runnable onTap) {
        this.activity = activity;
        this.onTap = onTap;
        for (UserPhotoBean photo : photos) {
            urls.add(photo.getUrl());
        }
    }

    /**
     * Works like the photo constructor but reads the URLs from ImageBean objects.
     */
    public MyImageViewPagerAdapter(Activity activity, ArrayList<ImageBean> images, Runnable onTap, int type) {
        this.activity = activity;
        this.onTap = onTap;
        for (ImageBean image : images) {
            urls.add(image.getUrl());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        // Uses RecyclerView.LayoutParams because the parent is the RecyclerView. MATCH_PARENT in
        // both directions makes each photo a full page.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundResource(R.drawable.trend_photo_placeholder);
        // The listener is set once per view, so it stays correct when the view is rebound to
        // another photo.
        imageView.setOnClickListener(v -> onTap.run());
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setContentDescription(urls.get(position));
        // Glide cancels any earlier load into this view, so a recycled page does not show the old
        // photo after the new one.
        Glide.with(imageView).load(Logger.formatUrl(urls.get(position))).into(imageView);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }
}
