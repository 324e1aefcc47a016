/*
 * Gives a view an outline that fills its whole size with corners rounded by a fixed radius; the
 * content is clipped to it only when the view has clipping to its outline turned on.
 */
package com.lansator.needou.commonsdk.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds a video view's corners.
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public TextureVideoViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Width and height are read on each call, so the outline follows the view's current size.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
