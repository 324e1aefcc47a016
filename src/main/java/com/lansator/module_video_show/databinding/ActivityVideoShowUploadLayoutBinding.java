/*
 * Holds typed references to the views of the video show upload layout: a button, a card view, a
 * texture view, several image views, a progress bar and a toolbar with a title. The inflate
 * overloads build the tree from the layout resource and always go through bind. bind fetches ten
 * children by id and builds the binding only when all of them are found. innerLayout is not
 * searched for; it is the root view itself, so rootView and innerLayout name the same object.
 */
package com.lansator.module_video_show.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lansator.module_video_show.R;

public final class ActivityVideoShowUploadLayoutBinding implements ViewBinding {
  /**
   * Same object as innerLayout, since bind passes the one root to both constructor parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelectPhoto;

  /**
   * Not a child view: bind sets it to the cast root.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextureView texture;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public ActivityVideoShowUploadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btOk, @NonNull CardView cardVideo, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull ImageView ivSelectPhoto,
      @NonNull LinearLayout innerLayout, @NonNull ProgressBar loadingProgress,
      @NonNull TextureView texture, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.cardVideo = cardVideo;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivSelectPhoto = ivSelectPhoto;
    this.innerLayout = innerLayout;
    this.loadingProgress = loadingProgress;
    this.texture = texture;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoShowUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoShowUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which leaves attaching to the attachToParent flag. With
    // that flag true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_show_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoShowUploadLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.card_video;
      CardView cardVideo = rootView.findViewById(id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_select_photo;
      ImageView ivSelectPhoto = rootView.findViewById(id);
      if (ivSelectPhoto == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly. If the root is not a
      // LinearLayout, this cast throws ClassCastException before the later lookups run.
      LinearLayout innerLayout = (LinearLayout) rootView;

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The view is looked up under the id textture and stored in the texture field.
      id = R.id.textture;
      TextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityVideoShowUploadLayoutBinding((LinearLayout) rootView, btOk, cardVideo, iv,
          ivBack, ivPlay, ivSelectPhoto, innerLayout, loadingProgress, texture, toolbar,
          toolbarTitle);
    }
    // Reached only by a break, with id holding the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
