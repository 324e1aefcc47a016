/*
 * Exposes the LinearLayout in its public, non-final rootView field as the binding root, returned
 * unchanged by getRoot.
 */
package com.lansator.module_video_show.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopVideoShowDeleteLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
