/*
 * Wraps an included toolbar layout: bind casts the included view to Toolbar, uses it as the root,
 * and finds the title TextView inside it by the id tvTitle. A root view that is not a Toolbar
 * makes bind throw ClassCastException.
 */
package com.lansator.living_person.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lansator.living_person.R;

/**
 * Binding for R.layout.include_toolbar: the toolbar and its title.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private IncludeToolbarBinding(@NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return toolbar;
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    return new IncludeToolbarBinding((Toolbar) rootView, rootView.findViewById(R.id.tvTitle));
  }
}
