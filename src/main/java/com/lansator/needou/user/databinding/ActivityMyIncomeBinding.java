/*
 * Implements ViewBinding around a LinearLayout held in a public field, which getRoot hands back
 * without any lookup or check.
 */
package com.lansator.needou.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 我的收益界面
 */
public final class ActivityMyIncomeBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
