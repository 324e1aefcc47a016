/*
 * Gives typed access to the four child views of layout_user_detail_like. bind looks each one up by
 * ID after inflate creates the tree. Two fields are named differently from the IDs they are found
 * under, so the mapping from ID to field is fixed only in bind.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.user.R;

/**
 * Binds layout_user_detail_like; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.ll_like rather than an ID matching the field name; renaming the layout ID
   * means changing the lookup in bind, not this field.
   */
  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  /**
   * A TextView found under R.id.tv_no_like.
   */
  @NonNull
  public final TextView dislikeButton;

  private LayoutUserDetailLikeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout likeButton,
      @NonNull ImageView likeIcon,
      @NonNull TextView likeText,
      @NonNull TextView dislikeButton) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.dislikeButton = dislikeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_detail_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The error message uses the resource name, so a missing element is reported as ll_like, not
      // likeButton.
      id = R.id.ll_like;
      LinearLayout likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeText;
      TextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.tv_no_like;
      TextView dislikeButton = rootView.findViewById(id);
      if (dislikeButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutUserDetailLikeBinding((LinearLayout) rootView, likeButton, likeIcon, likeText, dislikeButton);
    }
    // Example: with tv_no_like absent, id is still R.id.tv_no_like when the block exits, so the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
