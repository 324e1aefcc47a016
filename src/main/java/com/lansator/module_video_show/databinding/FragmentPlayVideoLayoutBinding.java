/*
 * Wraps the fragment_play_video_layout resource in typed references to its root and eighteen child
 * views: images, text views, a ProgressBar, a PlayErrorView and an ExoPlayer PlayerView. inflate
 * creates the tree and always passes its root to bind. bind looks up every child id in a fixed
 * order, then builds the instance through the constructor. If any lookup returns null, bind throws
 * instead of returning a partly filled binding, so a returned instance has every field set.
 */
package com.lansator.module_video_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lansator.module_video_show.R;
import com.lansator.module_video_show.view.PlayErrorView;

public final class FragmentPlayVideoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as this module's PlayErrorView; bind casts the found view to that class, so the layout
   * must declare it or a subclass under this id.
   */
  @NonNull
  public final PlayErrorView errorLayout;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivChatup;

  @NonNull
  public final ImageView ivFlashChat;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNoLike;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvChatup;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNoLike;

  @NonNull
  public final TextView tvPayGold;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Like every field here, it is assigned once by the constructor and never reassigned.
   */
  @NonNull
  public final PlayerView videoView;

  public FragmentPlayVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayErrorView errorLayout, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivChatup, @NonNull ImageView ivFlashChat, @NonNull ImageView ivHead,
      @NonNull ImageView ivImg, @NonNull ImageView ivLike, @NonNull ImageView ivNoLike,
      @NonNull ImageView ivOnline, @NonNull LinearLayout llControl,
      @NonNull ProgressBar loadingProgress, @NonNull TextView tvChatup, @NonNull TextView tvLike,
      @NonNull TextView tvNoLike, @NonNull TextView tvPayGold, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull PlayerView videoView) {
    // Stores each argument as given. Calling the constructor directly skips the lookups in bind,
    // so the caller must pass all nineteen non-null views itself.
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.flVideo = flVideo;
    this.ivChatup = ivChatup;
    this.ivFlashChat = ivFlashChat;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.ivLike = ivLike;
    this.ivNoLike = ivNoLike;
    this.ivOnline = ivOnline;
    this.llControl = llControl;
    this.loadingProgress = loadingProgress;
    this.tvChatup = tvChatup;
    this.tvLike = tvLike;
    this.tvNoLike = tvNoLike;
    this.tvPayGold = tvPayGold;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // ConstraintLayout. Passing parent still supplies matching LayoutParams, and when
    // attachToParent is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayVideoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.error_layout;
      // findViewById searches rootView and its whole subtree. A view found under this id but of a
      // different class fails the cast with ClassCastException instead of taking the missing-id
      // path.
      PlayErrorView errorLayout = (PlayErrorView) rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = (FrameLayout) rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_chatup;
      ImageView ivChatup = (ImageView) rootView.findViewById(id);
      if (ivChatup == null) {
        break missingId;
      }

      id = R.id.iv_flash_chat;
      ImageView ivFlashChat = (ImageView) rootView.findViewById(id);
      if (ivFlashChat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_no_like;
      ImageView ivNoLike = (ImageView) rootView.findViewById(id);
      if (ivNoLike == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = (ImageView) rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      // Each lookup starts again from rootView, so finding ll_control does not limit where later
      // ids such as loading_progress or the text views may sit in the tree.
      id = R.id.ll_control;
      LinearLayout llControl = (LinearLayout) rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_chatup;
      TextView tvChatup = (TextView) rootView.findViewById(id);
      if (tvChatup == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_no_like;
      TextView tvNoLike = (TextView) rootView.findViewById(id);
      if (tvNoLike == null) {
        break missingId;
      }

      id = R.id.tv_pay_gold;
      TextView tvPayGold = (TextView) rootView.findViewById(id);
      if (tvPayGold == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = (TextView) rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = (TextView) rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = (PlayerView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the root cast can still fail if
      // the passed view is not a ConstraintLayout.
      return new FragmentPlayVideoLayoutBinding((ConstraintLayout) rootView, errorLayout, flVideo,
          ivChatup, ivFlashChat, ivHead, ivImg, ivLike, ivNoLike, ivOnline, llControl,
          loadingProgress, tvChatup, tvLike, tvNoLike, tvPayGold, tvTip1, tvTip2, videoView);
    }
    // If both iv_like and tv_like are absent, the check after iv_like breaks first, so id equals
    // R.id.iv_like and only that name appears in the message. The remaining ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
