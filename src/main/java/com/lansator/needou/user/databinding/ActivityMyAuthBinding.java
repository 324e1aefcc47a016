/*
 * Serves a ConstraintLayout ViewBinding root; rootView starts null and getRoot returns it as is
 * until something assigns the field.
 */
package com.lansator.needou.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 我的认证
 */
public final class ActivityMyAuthBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
