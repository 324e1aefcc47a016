/*
 * Returns the banner item's root through getRoot as a ConstraintLayout, taken from the public
 * rootView field without lookups.
 */
package com.lansator.needou.index.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemIndexBannerBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
