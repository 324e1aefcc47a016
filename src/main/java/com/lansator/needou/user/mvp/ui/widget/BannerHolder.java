/*
 * Binds one banner page. The cover image is loaded for every page, and the texture surface is
 * shown only when the page has a video url, so image pages show just the picture.
 */
package com.lansator.needou.user.mvp.ui.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.user.R;

/**
 * A page of the profile banner: the image, or a video's cover with the surface the video plays on.
 */
public class BannerHolder extends Holder<VideoConverUrl> {
    private ImageView imageView;
    private View textureView;

    public BannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.imageView);
        textureView = itemView.findViewById(R.id.textureView);
    }

    @Override
    public void updateUI(VideoConverUrl data) {
        GlideUtil.load(imageView, data.getVideoCover());
        // An empty or null video url hides the surface.
        textureView.setVisibility(TextUtils.isEmpty(data.getVideoUrl()) ? View.GONE : View.VISIBLE);
    }
}
