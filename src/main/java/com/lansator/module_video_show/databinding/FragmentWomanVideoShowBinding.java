/*
 * Gives typed access to a fragment layout holding a SmartRefreshLayout, a ViewPager2 and four
 * other views. Instances come from inflate, which inflates the layout and hands it to bind, or
 * from bind on an existing tree. bind finds all six children by id in a fixed order and throws,
 * naming the first one absent. All fields are final and are set once by the constructor.
 */
package com.lansator.module_video_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lansator.module_video_show.R;
import com.lansator.module_video_show.view.PlayErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWomanVideoShowBinding implements ViewBinding {
  /**
   * Root of the tree, taken by casting the view passed to bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayErrorView errorLayout;

  @NonNull
  public final ImageView ivShapeLoading;

  @NonNull
  public final ImageView ivUpVideoShow;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  public FragmentWomanVideoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayErrorView errorLayout, @NonNull ImageView ivShapeLoading,
      @NonNull ImageView ivUpVideoShow, @NonNull LinearLayout llAudio,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivShapeLoading = ivShapeLoading;
    this.ivUpVideoShow = ivUpVideoShow;
    this.llAudio = llAudio;
    this.refreshLayout = refreshLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no parent-generated layout
   * params and is left unattached.
   */
  @NonNull
  public static FragmentWomanVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWomanVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_woman_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWomanVideoShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw after it, with id keeping the id being
    // looked up; for example, with ll_audio absent the first three lookups pass, id becomes
    // R.id.ll_audio and that name goes into the message.
    missingId: {
      id = R.id.error_layout;
      PlayErrorView errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_shape_loading;
      ImageView ivShapeLoading = rootView.findViewById(id);
      if (ivShapeLoading == null) {
        break missingId;
      }

      id = R.id.iv_up_video_show;
      ImageView ivUpVideoShow = rootView.findViewById(id);
      if (ivUpVideoShow == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all six lookups return views; the cast still throws ClassCastException
      // if the root is another view type.
      return new FragmentWomanVideoShowBinding((ConstraintLayout) rootView, errorLayout,
          ivShapeLoading, ivUpVideoShow, llAudio, refreshLayout, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
