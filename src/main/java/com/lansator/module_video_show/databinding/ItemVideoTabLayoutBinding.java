/*
 * Exposes the RelativeLayout held in its public, non-final rootView field as the binding root,
 * returned unchanged by getRoot.
 */
package com.lansator.module_video_show.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoTabLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
