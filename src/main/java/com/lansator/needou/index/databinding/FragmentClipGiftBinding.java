/*
 * Exposes its layout's root FrameLayout through ViewBinding.getRoot by returning the public
 * rootView field with that narrower type.
 */
package com.lansator.needou.index.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentClipGiftBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
