/*
 * Holds typed references to the views of activity_gold_card_layout. inflate inflates the layout
 * and hands its root to bind, which finds each view by id in a fixed order and passes them all to
 * the private constructor. A missing required view stops bind with a NullPointerException that
 * names its resource. The views under tv_continue and tv_save_tip are looked up without a check
 * and may be null. The included toolbar is wrapped in its own nested binding.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.user.R;

/**
 * Binds activity_gold_card_layout; back is the pay button at the bottom, cancelRenew the auto-renewal note.
 */
public final class ActivityGoldCardLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View statusBar;

  /**
   * Nested binding wrapping the included view with id toolbar.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView vipEndAt;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final TextView perDayTip;

  @NonNull
  public final TextView validDesc;

  @NonNull
  public final FrameLayout aliLayout;

  @NonNull
  public final View payDivider;

  @NonNull
  public final FrameLayout wxLayout;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView agreement;

  /**
   * Bound from tv_continue without a null check, so callers must test it before use.
   */
  @Nullable
  public final TextView cancelRenew;

  @NonNull
  public final TextView payPrice;

  /**
   * Bound from tv_save_tip and, like cancelRenew, may be null.
   */
  @Nullable
  public final TextView saveTip;

  /**
   * Bound from the id tv_pay.
   */
  @NonNull
  public final TextView back;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private ActivityGoldCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull IncludeToolbarLayoutBinding toolbar, @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull TextView vipEndAt, @NonNull RecyclerView recycler, @NonNull TextView goldNum, @NonNull TextView perDayTip, @NonNull TextView validDesc, @NonNull FrameLayout aliLayout, @NonNull View payDivider, @NonNull FrameLayout wxLayout, @NonNull CheckBox agreeCheck, @NonNull TextView agreement, @Nullable TextView cancelRenew, @NonNull TextView payPrice, @Nullable TextView saveTip, @NonNull TextView back) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.avatar = avatar;
    this.nickname = nickname;
    this.vipEndAt = vipEndAt;
    this.recycler = recycler;
    this.goldNum = goldNum;
    this.perDayTip = perDayTip;
    this.validDesc = validDesc;
    this.aliLayout = aliLayout;
    this.payDivider = payDivider;
    this.wxLayout = wxLayout;
    this.agreeCheck = agreeCheck;
    this.agreement = agreement;
    this.cancelRenew = cancelRenew;
    this.payPrice = payPrice;
    this.saveTip = saveTip;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the call returns the layout's own root rather than the
    // parent; when asked, the root is added to the parent by hand.
    View root = inflater.inflate(R.layout.activity_gold_card_layout, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldCardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break leaves this block and falls through to the throw below.
    missingId: {
      id = R.id.view_status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Built only after the toolbar view was found.
      IncludeToolbarLayoutBinding toolbar = IncludeToolbarLayoutBinding.bind(toolbarView);

      id = R.id.iv_avatar;
      // findViewById searches rootView and all its descendants, and a view of another type under
      // this id fails the assignment with ClassCastException.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_vip_end_at;
      TextView vipEndAt = rootView.findViewById(id);
      if (vipEndAt == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView goldNum = rootView.findViewById(id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.tv_per_day_tip;
      TextView perDayTip = rootView.findViewById(id);
      if (perDayTip == null) {
        break missingId;
      }

      id = R.id.tv_valid_desc;
      TextView validDesc = rootView.findViewById(id);
      if (validDesc == null) {
        break missingId;
      }

      id = R.id.fl_type_ali;
      FrameLayout aliLayout = rootView.findViewById(id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.view_pay_divider;
      View payDivider = rootView.findViewById(id);
      if (payDivider == null) {
        break missingId;
      }

      id = R.id.fl_type_wx;
      FrameLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      // No check, because this view is optional.
      TextView cancelRenew = rootView.findViewById(id);

      id = R.id.tv_pay_price;
      TextView payPrice = rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.tv_save_tip;
      // Also optional and not checked.
      TextView saveTip = rootView.findViewById(id);

      id = R.id.tv_pay;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Reached only when every required view was found.
      return new ActivityGoldCardLayoutBinding((LinearLayout) rootView, statusBar, toolbar, avatar, nickname, vipEndAt, recycler, goldNum, perDayTip, validDesc, aliLayout, payDivider, wxLayout, agreeCheck, agreement, cancelRenew, payPrice, saveTip, back);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
