/*
 * Wraps the LinearLayout root of layout_user_detail_wechat and its single required TextView. Both
 * inflate overloads end in bind, which throws a NullPointerException naming R.id.ivFlashChat if
 * that view is absent.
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
 * Binds layout_user_detail_wechat; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailWechatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ivFlashChat;

  private LayoutUserDetailWechatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivFlashChat) {
    this.rootView = rootView;
    this.ivFlashChat = ivFlashChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_detail_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailWechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the only ID the message below can name is ivFlashChat.
      id = R.id.ivFlashChat;
      TextView ivFlashChat = rootView.findViewById(id);
      if (ivFlashChat == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not the
      // missing-ID exception.
      return new LayoutUserDetailWechatBinding((LinearLayout) rootView, ivFlashChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
