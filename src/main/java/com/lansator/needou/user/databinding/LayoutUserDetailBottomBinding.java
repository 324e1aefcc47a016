/*
 * Wraps a bottom bar of four text-view buttons under a LinearLayout root. Both inflate overloads
 * end in bind, which finds the buttons in a fixed order and either builds the binding or throws,
 * naming the first id that is absent.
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
 * Binds layout_user_detail_bottom; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accostButton;

  @NonNull
  public final TextView chatButton;

  @NonNull
  public final TextView callButton;

  @NonNull
  public final TextView followButton;

  /**
   * Stores the four buttons that bind found; nothing else calls it.
   */
  private LayoutUserDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accostButton,
      @NonNull TextView chatButton,
      @NonNull TextView callButton,
      @NonNull TextView followButton) {
    this.rootView = rootView;
    this.accostButton = accostButton;
    this.chatButton = chatButton;
    this.callButton = callButton;
    this.followButton = followButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes layout params only; the addView below attaches the view, and
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accostButton;
      TextView accostButton = rootView.findViewById(id);
      if (accostButton == null) {
        break missingId;
      }

      // This view's id is nav_chat, while the other ids match their field names, so the layout
      // must use nav_chat for the chat button.
      id = R.id.nav_chat;
      TextView chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.callButton;
      TextView callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.followButton;
      TextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      // All four lookups have passed at this point; a root that is not a LinearLayout now throws
      // ClassCastException instead of the missing-view exception.
      return new LayoutUserDetailBottomBinding((LinearLayout) rootView, accostButton, chatButton, callButton, followButton);
    }
    // getResourceName turns the id left over from the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
