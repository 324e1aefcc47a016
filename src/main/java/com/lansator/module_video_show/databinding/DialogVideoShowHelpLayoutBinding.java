/*
 * Gives typed access to the views of the dialog_video_show_help_layout resource. inflate builds
 * the view tree and hands its root to bind, which fetches one Button and four TextViews by id and
 * stores them, with the LinearLayout root, in a new instance. bind also works on a tree inflated
 * elsewhere, and the instance only keeps final references.
 */
package com.lansator.module_video_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansator.module_video_show.R;

public final class DialogVideoShowHelpLayoutBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bt;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  public DialogVideoShowHelpLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button bt,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvDesc4) {
    this.rootView = rootView;
    this.bt = bt;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoShowHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoShowHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that LayoutParams are generated for root. attachToRoot stays false
    // so that inflate returns the layout root and not parent. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_show_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoShowHelpLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.bt;
      Button bt = (Button) rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = (TextView) rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = (TextView) rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = (TextView) rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView tvDesc4 = (TextView) rootView.findViewById(id);
      if (tvDesc4 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new DialogVideoShowHelpLayoutBinding((LinearLayout) rootView, bt, tvDesc1, tvDesc2,
          tvDesc3, tvDesc4);
    }
    // id still holds the value set before the failing break. For example, if tv_desc2 is absent,
    // bt and tv_desc1 were found, id equals R.id.tv_desc2, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
