/*
 * Binds the title TextView and RecyclerView of layout_user_detail_trends to typed fields. inflate
 * produces the tree, and bind checks each ID in turn, throwing with the first missing ID's
 * resource name.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.user.R;

/**
 * Binds layout_user_detail_trends; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailTrendsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView trendsTitle;

  /**
   * bind only locates this RecyclerView; nothing here configures it.
   */
  @NonNull
  public final RecyclerView trendsRecycler;

  private LayoutUserDetailTrendsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView trendsTitle,
      @NonNull RecyclerView trendsRecycler) {
    this.rootView = rootView;
    this.trendsTitle = trendsTitle;
    this.trendsRecycler = trendsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind needs; a
    // given parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_user_detail_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailTrendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trendsTitle;
      TextView trendsTitle = rootView.findViewById(id);
      if (trendsTitle == null) {
        break missingId;
      }

      // Reached only if trendsTitle was found; otherwise id still holds R.id.trendsTitle when the
      // block exits.
      id = R.id.trendsRecycler;
      RecyclerView trendsRecycler = rootView.findViewById(id);
      if (trendsRecycler == null) {
        break missingId;
      }

      // The root cast comes last, after both children were found.
      return new LayoutUserDetailTrendsBinding((LinearLayout) rootView, trendsTitle, trendsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
