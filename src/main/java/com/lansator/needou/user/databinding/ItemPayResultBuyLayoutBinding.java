/*
 * Wraps an existing row view with typed references to its selector, icon and text views; since the
 * constructor is private, bind is the only way to create one.
 */
package com.lansator.needou.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.user.R;

/**
 * Binds item_pay_result_buy_layout, one add-on plan row.
 */
public final class ItemPayResultBuyLayoutBinding implements ViewBinding {
  /**
   * Serves as the root: it is the view bind received, cast to LinearLayout, and getRoot returns
   * it.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView plusBuyPriceText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView actionButton;

  private ItemPayResultBuyLayoutBinding(@NonNull LinearLayout itemLayout, @NonNull ImageView selectButton,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView priceText,
      @NonNull TextView plusBuyPriceText, @NonNull TextView tipsText, @NonNull TextView copyText,
      @NonNull TextView actionButton) {
    this.itemLayout = itemLayout;
    this.selectButton = selectButton;
    this.icon = icon;
    this.titleText = titleText;
    this.priceText = priceText;
    this.plusBuyPriceText = plusBuyPriceText;
    this.tipsText = tipsText;
    this.copyText = copyText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return itemLayout;
  }

  @NonNull
  public static ItemPayResultBuyLayoutBinding bind(@NonNull View rootView) {
    // Each child comes from a single findViewById whose result is assigned straight to its
    // constructor parameter type, so a view of the wrong type throws ClassCastException. The ids
    // map in order: iv_select to selectButton, iv_icon to icon, tv_title to titleText, tv_price to
    // priceText, tv_plus_buy_price to plusBuyPriceText, tv_tips to tipsText, tv_copy to copyText
    // and tv_action to actionButton.
    return new ItemPayResultBuyLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_select), rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.tv_price),
        rootView.findViewById(R.id.tv_plus_buy_price), rootView.findViewById(R.id.tv_tips),
        rootView.findViewById(R.id.tv_copy), rootView.findViewById(R.id.tv_action));
  }
}
