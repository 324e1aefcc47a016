/*
 * Holds only a root RelativeLayout in a public, mutable field, which getRoot returns as last
 * assigned.
 */
package com.lansator.needou.user.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityImagerouteBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
