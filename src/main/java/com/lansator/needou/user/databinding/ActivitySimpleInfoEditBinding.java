/*
 * Holds a LinearLayout root in a public mutable field; getRoot returns it directly, and nothing in
 * this class inflates or assigns it.
 */
package com.lansator.needou.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 基础资料编辑界面
 */
public final class ActivitySimpleInfoEditBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
