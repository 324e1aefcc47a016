/*
 * Binds the fragment_male_video_show layout to typed fields. inflate turns the resource into a
 * view tree and passes its root to bind. bind looks up a FrameLayout, a LinearLayout, an
 * SVGAImageView, a TabLayout and a ViewPager by id and stores them, with the ConstraintLayout
 * root, in a holder whose fields never change. bind can also be called on a tree inflated
 * elsewhere, as long as the root is a ConstraintLayout and every id is present with the expected
 * view class.
 */
package com.lansator.module_video_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansator.module_video_show.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentMaleVideoShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVapContain;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  public FragmentMaleVideoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVapContain, @NonNull LinearLayout llAudio,
      @NonNull SVGAImageView svgaImage, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flVapContain = flVapContain;
    this.llAudio = llAudio;
    this.svgaImage = svgaImage;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaleVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no LayoutParams from a container and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaleVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout's
    // own root rather than parent; bind needs that, because it casts the root to ConstraintLayout.
    // The manual addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_male_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaleVideoShowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_vap_contain;
      FrameLayout flVapContain = (FrameLayout) rootView.findViewById(id);
      if (flVapContain == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = (LinearLayout) rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      // A view with this id but of another class passes the null check and makes the cast throw
      // ClassCastException, rather than being reported as missing.
      SVGAImageView svgaImage = (SVGAImageView) rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast succeeds only if the passed view is a ConstraintLayout.
      return new FragmentMaleVideoShowBinding((ConstraintLayout) rootView, flVapContain, llAudio,
          svgaImage, tablayout, viewpager);
    }
    // If ll_audio and tablayout are both absent, the break after ll_audio fires first. id then
    // equals R.id.ll_audio, the message names only that view, and tablayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
