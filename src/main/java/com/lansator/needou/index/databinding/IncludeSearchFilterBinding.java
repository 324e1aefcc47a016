/*
 * Returns its public rootView field as a LinearLayout through getRoot. The class holds no other
 * views or logic.
 */
package com.lansator.needou.index.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeSearchFilterBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
