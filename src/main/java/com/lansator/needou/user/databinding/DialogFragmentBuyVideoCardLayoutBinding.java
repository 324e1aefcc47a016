/*
 * Wraps the inflated view tree of the buy-video-card dialog in an object that holds typed
 * references to the root and thirteen child views. Callers either use one of the inflate overloads
 * or call bind directly on a tree they already have. Both inflate paths end in bind, which looks
 * up each child once and passes the results to the private constructor. The references are final,
 * so the binding never looks views up again after it is built.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.user.R;

/**
 * Binds dialog_fragment_buy_video_card_layout; all child views are required and the root must be
 * a FrameLayout.
 */
public final class DialogFragmentBuyVideoCardLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final FrameLayout aliPayLayout;

  @NonNull
  public final FrameLayout wechatPayLayout;

  @NonNull
  public final View payDivider;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View viewBackground;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored.
   */
  private DialogFragmentBuyVideoCardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView validityText, @NonNull TextView tipText, @NonNull TextView payButton,
      @NonNull TextView priceText, @NonNull TextView countText, @NonNull TextView originalPriceText,
      @NonNull TextView agreementText, @NonNull FrameLayout aliPayLayout, @NonNull FrameLayout wechatPayLayout,
      @NonNull View payDivider, @NonNull ImageView closeIcon, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.validityText = validityText;
    this.tipText = tipText;
    this.payButton = payButton;
    this.priceText = priceText;
    this.countText = countText;
    this.originalPriceText = originalPriceText;
    this.agreementText = agreementText;
    this.aliPayLayout = aliPayLayout;
    this.wechatPayLayout = wechatPayLayout;
    this.payDivider = payDivider;
    this.closeIcon = closeIcon;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBuyVideoCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBuyVideoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent only lets the inflater build the root's layout
    // params from it, and the attachment below adds the view exactly once.
    View root = inflater.inflate(R.layout.dialog_fragment_buy_video_card_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBuyVideoCardLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the resource
    // id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if recyclerView
      // is present but tv_validity and tv_pay are both absent, the message names only tv_validity.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.fl_type_ali;
      FrameLayout flTypeAli = rootView.findViewById(id);
      if (flTypeAli == null) {
        break missingId;
      }

      id = R.id.fl_type_wx;
      FrameLayout flTypeWx = rootView.findViewById(id);
      if (flTypeWx == null) {
        break missingId;
      }

      id = R.id.view_pay_divider;
      View viewPayDivider = rootView.findViewById(id);
      if (viewPayDivider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all thirteen lookups pass, so a root of another type
      // fails with ClassCastException rather than with the missing-view exception.
      return new DialogFragmentBuyVideoCardLayoutBinding((FrameLayout) rootView, recyclerView,
          tvValidity, tvTip, tvPay, tvPrice, tvCount,
          tvOriginalPrice, tvAgreement, flTypeAli, flTypeWx, viewPayDivider, ivClose, viewBg);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
