/*
 * Binds nothing beyond a LinearLayout root; getRoot returns the public rootView field, which is
 * null until assigned.
 */
package com.lansator.needou.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyTrendsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
