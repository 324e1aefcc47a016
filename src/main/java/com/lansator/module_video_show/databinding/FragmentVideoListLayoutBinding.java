/*
 * Binds the fragment_video_list_layout resource to typed fields. inflate builds the tree and
 * passes its root to bind. bind finds a PlayErrorView, a FrameLayout, a SmartRefreshLayout, a
 * TextView and a ViewPager2 by id and keeps them, with the ConstraintLayout root, in an instance
 * that holds only final references. Any absent id makes bind throw, so callers never receive a
 * binding with a null field.
 */
package com.lansator.module_video_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lansator.module_video_show.R;
import com.lansator.module_video_show.view.PlayErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayErrorView errorLayout;

  @NonNull
  public final FrameLayout maskview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoFriendsTips;

  @NonNull
  public final ViewPager2 viewpager2;

  public FragmentVideoListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayErrorView errorLayout, @NonNull FrameLayout maskview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNoFriendsTips,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.maskview = maskview;
    this.refreshLayout = refreshLayout;
    this.tvNoFriendsTips = tvNoFriendsTips;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields LayoutParams from parent but returns the
    // layout root, which bind needs for its ConstraintLayout cast. Attachment then happens through
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_video_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.error_layout;
      PlayErrorView errorLayout = (PlayErrorView) rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.maskview;
      FrameLayout maskview = (FrameLayout) rootView.findViewById(id);
      if (maskview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast needs the view under this id to be a SmartRefreshLayout or a subclass; any other
      // class throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_friends_tips;
      TextView tvNoFriendsTips = (TextView) rootView.findViewById(id);
      if (tvNoFriendsTips == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      // A classic ViewPager, or any other class declared under this id, fails this cast instead of
      // being reported as missing.
      ViewPager2 viewpager2 = (ViewPager2) rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new FragmentVideoListLayoutBinding((ConstraintLayout) rootView, errorLayout, maskview,
          refreshLayout, tvNoFriendsTips, viewpager2);
    }
    // id keeps the last value assigned before the break. With maskview absent, errorLayout was
    // found, id equals R.id.maskview, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
