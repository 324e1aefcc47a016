/*
 * Provides the content container, the retry view and the error text of a state layout. It can be
 * inflated on its own, and FragmentBuyGuardianDialogLayoutBinding also calls bind here on its
 * state_layout view. Any exception thrown here therefore also passes out of that binding's bind.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.user.R;

/**
 * Binds layout_buy_guardian_state: the content, and the retry view with its error text.
 */
public final class LayoutBuyGuardianStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout retryView;

  @NonNull
  public final TextView tvError;

  private LayoutBuyGuardianStateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView, @NonNull LinearLayout retryView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.retryView = retryView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyGuardianStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyGuardianStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the inflater take layout params from parent, while
    // attachment is left to the addView below.
    View root = inflater.inflate(R.layout.layout_buy_guardian_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyGuardianStateBinding bind(@NonNull View rootView) {
    // The three checks run in field order and the first missing id wins. For example, with
    // ll_retry and tv_error both absent, the exception names ll_retry.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayout retryView = rootView.findViewById(id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // When reached from the dialog binding, rootView is its state_layout view, so that view must
      // be a FrameLayout for this cast to pass.
      return new LayoutBuyGuardianStateBinding((FrameLayout) rootView, contentView, retryView, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
