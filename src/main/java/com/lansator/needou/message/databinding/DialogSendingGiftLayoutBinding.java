/*
 * Binds the views of the gift-sending dialog layout: the gift image, name, price and the cancel
 * and OK buttons, each found once at inflate time. The caller shows getRoot() and fills the
 * fields.
 */
package com.lansator.needou.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.message.R;

/**
 * Typed references to the views of the dialog_sending_gift_layout layout.
 */
public final class DialogSendingGiftLayoutBinding implements ViewBinding {
  /**
   * Public here, unlike the other bindings, and typed as the layout's LinearLayout root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogSendingGiftLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivGift = rootView.findViewById(R.id.iv_gift);
    this.tvGiftName = rootView.findViewById(R.id.tv_gift_name);
    this.tvPrice = rootView.findViewById(R.id.tv_price);
    this.tvCancel = rootView.findViewById(R.id.tv_cancel);
    this.tvOk = rootView.findViewById(R.id.tv_ok);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendingGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_sending_gift_layout, null, false);
    // The layout's root must be a LinearLayout; any other root type makes this cast throw
    // ClassCastException.
    return new DialogSendingGiftLayoutBinding((LinearLayout) root);
  }
}
