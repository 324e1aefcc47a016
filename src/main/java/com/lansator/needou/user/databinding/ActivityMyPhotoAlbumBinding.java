/*
 * Keeps a LinearLayout in a public rootView field and returns it from getRoot, with no inflation
 * or view lookup.
 */
package com.lansator.needou.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 我的相册界面
 */
public final class ActivityMyPhotoAlbumBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
