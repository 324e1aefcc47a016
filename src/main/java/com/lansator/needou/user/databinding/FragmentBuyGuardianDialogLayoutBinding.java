/*
 * Collects typed references for fragment_buy_guardian_dialog_layout, including a nested
 * LayoutBuyGuardianStateBinding for its state area. bind walks the root's subtree in a fixed
 * order. When it reaches the state area, it hands that subview to the nested binding's own bind
 * and then continues with the remaining views. The result is either a complete binding or an
 * exception from whichever lookup failed first, which may be one inside the nested binding.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.user.R;

/**
 * Binds fragment_buy_guardian_dialog_layout; the buy list sits inside the state layout.
 */
public final class FragmentBuyGuardianDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivOtherAvatar;

  @NonNull
  public final TextView tvGuardState;

  /**
   * Holds a binding rather than a view; its getRoot returns the state_layout view that bind found.
   */
  @NonNull
  public final LayoutBuyGuardianStateBinding stateLayout;

  @NonNull
  public final RecyclerView rvBuyList;

  @NonNull
  public final TextView tvBuyTips;

  /**
   * Although named like image views, ivAli and ivWechat are looked up and stored as TextView, so
   * the views under those ids must be text views or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivAli;

  @NonNull
  public final TextView ivWechat;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final Button btGuardian;

  /**
   * Stores the views exactly as bind found them; the parameter order matches the lookup order in
   * bind.
   */
  private FragmentBuyGuardianDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBanner, @NonNull ImageView ivClose, @NonNull ImageView ivSelfAvatar, @NonNull ImageView ivOtherAvatar, @NonNull TextView tvGuardState, @NonNull LayoutBuyGuardianStateBinding stateLayout, @NonNull RecyclerView rvBuyList, @NonNull TextView tvBuyTips, @NonNull TextView ivAli, @NonNull TextView ivWechat, @NonNull CheckBox cbAgree, @NonNull TextView tvAgreement, @NonNull Button btGuardian) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
    this.tvGuardState = tvGuardState;
    this.stateLayout = stateLayout;
    this.rvBuyList = rvBuyList;
    this.tvBuyTips = tvBuyTips;
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.cbAgree = cbAgree;
    this.tvAgreement = tvAgreement;
    this.btGuardian = btGuardian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyGuardianDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyGuardianDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching by hand below adds the view exactly once,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_buy_guardian_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyGuardianDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure branch can name it.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      ImageView ivSelfAvatar = rootView.findViewById(id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageView ivOtherAvatar = rootView.findViewById(id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_guard_state;
      TextView tvGuardState = rootView.findViewById(id);
      if (tvGuardState == null) {
        break missingId;
      }

      id = R.id.state_layout;
      // Found as a plain View because the nested binding's bind decides the concrete type it
      // needs.
      View stateLayoutView = rootView.findViewById(id);
      if (stateLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before rv_buy_list is checked and throws its own exception if
      // fl_content, ll_retry or tv_error is missing. That exception passes through this method
      // untouched, so its message names the nested id.
      LayoutBuyGuardianStateBinding stateLayout = LayoutBuyGuardianStateBinding.bind(stateLayoutView);

      id = R.id.rv_buy_list;
      // findViewById searches the whole subtree from the root, so rv_buy_list is found even when
      // it lies inside the state area bound above.
      RecyclerView rvBuyList = rootView.findViewById(id);
      if (rvBuyList == null) {
        break missingId;
      }

      id = R.id.tv_buy_tips;
      TextView tvBuyTips = rootView.findViewById(id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      TextView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      TextView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.bt_guardian;
      Button btGuardian = rootView.findViewById(id);
      if (btGuardian == null) {
        break missingId;
      }

      return new FragmentBuyGuardianDialogLayoutBinding((FrameLayout) rootView, ivBanner, ivClose, ivSelfAvatar, ivOtherAvatar, tvGuardState, stateLayout, rvBuyList, tvBuyTips, ivAli, ivWechat, cbAgree, tvAgreement, btGuardian);
    }
    // Reached only after a break in this method; failures inside the nested bind never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
