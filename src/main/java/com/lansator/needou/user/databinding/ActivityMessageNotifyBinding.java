/*
 * Exposes a LinearLayout as the ViewBinding root; the class never sets rootView itself, so getRoot
 * returns null until it is assigned from outside.
 */
package com.lansator.needou.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMessageNotifyBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
