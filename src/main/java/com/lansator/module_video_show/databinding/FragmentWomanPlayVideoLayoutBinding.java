/*
 * Wraps the play-video fragment layout so code reaches each of its views through a typed, non-null
 * field instead of repeated id lookups. A caller either inflates the layout with one of the two
 * inflate methods, both of which end in bind, or calls bind on an already inflated view tree. bind
 * resolves all seventeen child views in a fixed order and builds the instance only when every one
 * is present; otherwise it throws, naming the first absent id. The fields are final, assigned once
 * in the constructor and never replaced.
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
import com.lansator.module_video_show.view.NoVideoView;
import com.lansator.module_video_show.view.PlayErrorView;

public final class FragmentWomanPlayVideoLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, also returned by getRoot; bind gets it by casting the view it
   * was given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayErrorView errorLayout;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNoLike;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final NoVideoView layoutNoDate;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llSetVideo;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvChatup;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNoLike;

  @NonNull
  public final TextView tvVideoShowCard;

  /**
   * The ExoPlayer PlayerView from the layout; like every other child field it is found by id under
   * rootView, not created here.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Stores the views as given without any lookup or check; only the bind path ensures that each
   * argument was really found under rootView.
   */
  public FragmentWomanPlayVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayErrorView errorLayout, @NonNull FrameLayout flHead, @NonNull ImageView ivHead,
      @NonNull ImageView ivHelp, @NonNull ImageView ivImg, @NonNull ImageView ivLike,
      @NonNull ImageView ivNoLike, @NonNull ImageView ivOnline, @NonNull NoVideoView layoutNoDate,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llSetVideo,
      @NonNull ProgressBar loadingProgress, @NonNull TextView tvChatup, @NonNull TextView tvLike,
      @NonNull TextView tvNoLike, @NonNull TextView tvVideoShowCard,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivHelp = ivHelp;
    this.ivImg = ivImg;
    this.ivLike = ivLike;
    this.ivNoLike = ivNoLike;
    this.ivOnline = ivOnline;
    this.layoutNoDate = layoutNoDate;
    this.llControl = llControl;
    this.llSetVideo = llSetVideo;
    this.loadingProgress = loadingProgress;
    this.tvChatup = tvChatup;
    this.tvLike = tvLike;
    this.tvNoLike = tvNoLike;
    this.tvVideoShowCard = tvVideoShowCard;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML layout params of the root are not
   * applied and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentWomanPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWomanPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the parent generate layout params for the root
    // from its XML attributes without attaching it yet.
    View root = inflater.inflate(R.layout.fragment_woman_play_video_layout, parent, false);
    // Attaching is done by hand and only on request, which then needs a non-null parent; addView
    // runs before bind, so the returned binding is already in the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants; the lookups run in the declared order
   * and stop at the first one that returns null.
   */
  @NonNull
  public static FragmentWomanPlayVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every null check leaves this labelled block by break, skipping the return and falling
    // through to the throw, so only a run in which all lookups succeed reaches the constructor.
    missingId: {
      id = R.id.error_layout;
      PlayErrorView errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_no_like;
      ImageView ivNoLike = rootView.findViewById(id);
      if (ivNoLike == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.layout_no_date;
      NoVideoView layoutNoDate = rootView.findViewById(id);
      if (layoutNoDate == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_set_video;
      LinearLayout llSetVideo = rootView.findViewById(id);
      if (llSetVideo == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_chatup;
      TextView tvChatup = rootView.findViewById(id);
      if (tvChatup == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_no_like;
      TextView tvNoLike = rootView.findViewById(id);
      if (tvNoLike == null) {
        break missingId;
      }

      id = R.id.tv_video_show_card;
      TextView tvVideoShowCard = rootView.findViewById(id);
      if (tvVideoShowCard == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentWomanPlayVideoLayoutBinding((ConstraintLayout) rootView, errorLayout,
          flHead, ivHead, ivHelp, ivImg, ivLike, ivNoLike, ivOnline, layoutNoDate, llControl,
          llSetVideo, loadingProgress, tvChatup, tvLike, tvNoLike, tvVideoShowCard, videoView);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a package:type/name string; for example, if error_layout is found but fl_head is not,
    // id is R.id.fl_head when the check breaks and the message names fl_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
