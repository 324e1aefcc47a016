/*
 * Gives typed access to the error-view layout: a FrameLayout root plus four child views found
 * under it, among them a retry text and a tips text. inflate always ends in bind, which looks up
 * the four children by id in a fixed order. bind either builds the binding or throws, naming the
 * first missing id.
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

public final class LayoutPlayErrorViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTips;

  public LayoutPlayErrorViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ImageView ivError, @NonNull TextView tvRetry,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clError = clError;
    this.ivError = ivError;
    this.tvRetry = tvRetry;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always pass a parent argument, which may be
   * null when attachToParent is false; a non-null parent gives the root matching layout params,
   * and attaching on request needs one.
   */
  @NonNull
  public static LayoutPlayErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_play_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks here to the throw; for example, if tv_retry is absent after cl_error
    // and iv_error are found, id is R.id.tv_retry and the message names it.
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

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new LayoutPlayErrorViewBinding((FrameLayout) rootView, clError, ivError, tvRetry,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
