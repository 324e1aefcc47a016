/*
 * Holds a ConstraintLayout root as a ViewBinding; getRoot simply returns whatever view the public
 * rootView field holds at call time.
 */
package com.lansator.needou.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
