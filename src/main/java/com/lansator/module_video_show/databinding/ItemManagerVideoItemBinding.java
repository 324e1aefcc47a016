/*
 * Exposes the ConstraintLayout in its public, non-final rootView field as the binding root, and
 * getRoot returns it unchanged.
 */
package com.lansator.module_video_show.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemManagerVideoItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
