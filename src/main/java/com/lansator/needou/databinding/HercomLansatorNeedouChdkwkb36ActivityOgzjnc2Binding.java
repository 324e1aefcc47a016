/*
 * Holds a LinearLayout root as a ViewBinding; getRoot simply returns whatever view the public
 * rootView field holds at call time.
 */
package com.lansator.needou.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HercomLansatorNeedouChdkwkb36ActivityOgzjnc2Binding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
