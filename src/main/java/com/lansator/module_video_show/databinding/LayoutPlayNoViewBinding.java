/*
 * Gives typed access to the no-video layout: a FrameLayout root with a ConstraintLayout, an image
 * and a tips text found by id under it. It follows the error-view binding without the retry text.
 * The same ids cl_error, iv_error and tv_tips are looked up here against a different layout.
 */
package com.lansator.module_video_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lansator.module_video_show.R;

public final class LayoutPlayNoViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvTips;

  public LayoutPlayNoViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ImageView ivError, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clError = clError;
    this.ivError = ivError;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayNoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_play_no_view using parent only for layout params, then attaches the root by
    // addView when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_play_no_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayNoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The three lookups run in order, and the first null breaks to the throw below, with id naming
    // that view; only when all three succeed is the binding built, with the root cast to
    // FrameLayout.
    missingId: {
      id = R.id.cl_error;
      ConstraintLayout clError = rootView.findViewById(id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutPlayNoViewBinding((FrameLayout) rootView, clError, ivError, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
