/*
 * Wraps a FrameLayout as the ViewBinding root; getRoot returns the public rootView field exactly
 * as stored.
 */
package com.lansator.needou.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPhotoAuthTipsBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
