/*
 * getRoot returns the public rootView field with its RelativeLayout type, so callers need no cast
 * from View.
 */
package com.lansator.needou.index.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHeadlineBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
