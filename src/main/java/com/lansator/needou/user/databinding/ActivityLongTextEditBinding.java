/*
 * Holds a ConstraintLayout root for ViewBinding in a public mutable field, so getRoot yields
 * whatever was last stored there.
 */
package com.lansator.needou.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLongTextEditBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
