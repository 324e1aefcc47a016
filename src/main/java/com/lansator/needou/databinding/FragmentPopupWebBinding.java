/*
 * Holds a FrameLayout root as a ViewBinding; getRoot returns whatever view the public rootView
 * field holds.
 */
package com.lansator.needou.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPopupWebBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
