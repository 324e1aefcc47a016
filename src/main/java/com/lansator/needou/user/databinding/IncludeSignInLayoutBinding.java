/*
 * Holds only the root of this included layout; bind wraps whatever View it is given without
 * searching for children, and getRoot returns that same view.
 */
package com.lansator.needou.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeSignInLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeSignInLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignInLayoutBinding bind(@NonNull View rootView) {
    return new IncludeSignInLayoutBinding(rootView);
  }
}
