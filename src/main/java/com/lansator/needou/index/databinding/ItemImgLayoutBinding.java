/*
 * Here the root is a single ImageView, and getRoot returns the public rootView field with that
 * type.
 */
package com.lansator.needou.index.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemImgLayoutBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
