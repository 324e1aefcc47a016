/*
 * Supplies a LinearLayout ViewBinding root from a public field; with no inflate or bind here, the
 * field is set from outside.
 */
package com.lansator.needou.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 隐私界面
 */
public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
