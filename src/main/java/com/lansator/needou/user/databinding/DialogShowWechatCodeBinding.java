/*
 * Gives typed access to the four text views of this dialog, found once under a LinearLayout root.
 * Both inflate overloads end in bind, which either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.user.R;

/**
 * Binds dialog_show_wechat_code; all child views are required and the root must be a LinearLayout.
 */
public final class DialogShowWechatCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView closeButton;

  /**
   * Receives views that bind has already checked, and stores them without any further lookup.
   */
  private DialogShowWechatCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText,
      @NonNull TextView tipText,
      @NonNull TextView shareButton,
      @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.tipText = tipText;
    this.shareButton = shareButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowWechatCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowWechatCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; the explicit
    // addView below attaches the view when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_wechat_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowWechatCodeBinding bind(@NonNull View rootView) {
    // Each step stores the id before calling findViewById, so when a view is missing the break
    // leaves id pointing at it. For example, with tv_share absent, the message reports tv_share
    // even though tv_desc and tv_tip were found.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a wrong root type surfaces as
      // ClassCastException only when all four children exist.
      return new DialogShowWechatCodeBinding((LinearLayout) rootView, descriptionText, tipText, shareButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
