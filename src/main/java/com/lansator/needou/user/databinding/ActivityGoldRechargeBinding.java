/*
 * Holds typed, final references to the root and 52 child views of the activity_gold_recharge
 * layout, so screen code reads them as fields instead of searching the view tree. The one-argument
 * inflate calls the three-argument inflate, which inflates the layout, attaches it to a parent if
 * asked, and hands the root to bind. bind can also be called alone on a view inflated elsewhere.
 * It resolves every id in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names it; otherwise it passes all references to the constructor. Each
 * field is set once, and the instance shares no other state.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lansator.needou.expose.view.VipView;
import com.lansator.needou.expose.wdget.RechargeLinearLayout;
import com.lansator.needou.user.R;
import com.youth.banner.Banner;

/**
 * Field names often differ from the layout ids they come from, such as contentLayout from cl or
 * divider from view, so search the layout by the id used in bind, not by the field name.
 */
public final class ActivityGoldRechargeBinding implements ViewBinding {
  @NonNull
  public final RechargeLinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox couponCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout normalCardLayout;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final Banner cardBanner;

  @NonNull
  public final ImageView goldImage;

  @NonNull
  public final ImageView questionMarkImage;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final ImageView topBgImage;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final VipView vipCardView;

  @NonNull
  public final ConstraintLayout cardNumLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout couponCardLayout;

  @NonNull
  public final LinearLayout messageCardLayout;

  @NonNull
  public final LinearLayout otherAccountLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout videoCardLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView firstRechargeRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Banner trendsBanner;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView alipayText;

  @NonNull
  public final TextView commerceText;

  @NonNull
  public final TextView couponCardText;

  @NonNull
  public final TextView couponDescText;

  @NonNull
  public final TextView couponPriceText;

  @NonNull
  public final TextView couponSameDayText;

  @NonNull
  public final TextView couponTitleText;

  @NonNull
  public final TextView customText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView freeGoldsText;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView goldDescriptionText;

  @NonNull
  public final TextView messageCardText;

  @NonNull
  public final TextView messageSameDayText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView myGoldText;

  @NonNull
  public final TextView noPayText;

  @NonNull
  public final TextView otherRechargeText;

  @NonNull
  public final TextView rechargeTipsText;

  @NonNull
  public final TextView videoCardText;

  @NonNull
  public final TextView videoSameDayText;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final View divider;

  public ActivityGoldRechargeBinding(@NonNull RechargeLinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox couponCheckBox,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout normalCardLayout,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull ImageView bgImage,
      @NonNull Banner cardBanner, @NonNull ImageView goldImage,
      @NonNull ImageView questionMarkImage, @NonNull ImageView shadowImage,
      @NonNull ImageView topBgImage, @NonNull LinearLayout agreeLayout,
      @NonNull VipView vipCardView, @NonNull ConstraintLayout cardNumLayout,
      @NonNull LinearLayout couponLayout, @NonNull LinearLayout couponCardLayout,
      @NonNull LinearLayout messageCardLayout, @NonNull LinearLayout otherAccountLayout,
      @NonNull LinearLayout payLayout, @NonNull LinearLayout videoCardLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView firstRechargeRecyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull Banner trendsBanner, @NonNull TextView headerText,
      @NonNull TextView agreementText, @NonNull TextView alipayText,
      @NonNull TextView commerceText, @NonNull TextView couponCardText,
      @NonNull TextView couponDescText, @NonNull TextView couponPriceText,
      @NonNull TextView couponSameDayText, @NonNull TextView couponTitleText,
      @NonNull TextView customText, @NonNull TextView dateText, @NonNull TextView descText,
      @NonNull TextView discountText, @NonNull TextView freeGoldsText,
      @NonNull TextView goldText, @NonNull TextView goldDescriptionText,
      @NonNull TextView messageCardText, @NonNull TextView messageSameDayText,
      @NonNull TextView moneyText, @NonNull TextView myGoldText, @NonNull TextView noPayText,
      @NonNull TextView otherRechargeText, @NonNull TextView rechargeTipsText,
      @NonNull TextView videoCardText, @NonNull TextView videoSameDayText,
      @NonNull TextView wechatText, @NonNull View divider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.couponCheckBox = couponCheckBox;
    this.contentLayout = contentLayout;
    this.normalCardLayout = normalCardLayout;
    this.mainConstraintLayout = mainConstraintLayout;
    this.bgImage = bgImage;
    this.cardBanner = cardBanner;
    this.goldImage = goldImage;
    this.questionMarkImage = questionMarkImage;
    this.shadowImage = shadowImage;
    this.topBgImage = topBgImage;
    this.agreeLayout = agreeLayout;
    this.vipCardView = vipCardView;
    this.cardNumLayout = cardNumLayout;
    this.couponLayout = couponLayout;
    this.couponCardLayout = couponCardLayout;
    this.messageCardLayout = messageCardLayout;
    this.otherAccountLayout = otherAccountLayout;
    this.payLayout = payLayout;
    this.videoCardLayout = videoCardLayout;
    this.nestedScrollView = nestedScrollView;
    this.firstRechargeRecyclerView = firstRechargeRecyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.trendsBanner = trendsBanner;
    this.headerText = headerText;
    this.agreementText = agreementText;
    this.alipayText = alipayText;
    this.commerceText = commerceText;
    this.couponCardText = couponCardText;
    this.couponDescText = couponDescText;
    this.couponPriceText = couponPriceText;
    this.couponSameDayText = couponSameDayText;
    this.couponTitleText = couponTitleText;
    this.customText = customText;
    this.dateText = dateText;
    this.descText = descText;
    this.discountText = discountText;
    this.freeGoldsText = freeGoldsText;
    this.goldText = goldText;
    this.goldDescriptionText = goldDescriptionText;
    this.messageCardText = messageCardText;
    this.messageSameDayText = messageSameDayText;
    this.moneyText = moneyText;
    this.myGoldText = myGoldText;
    this.noPayText = noPayText;
    this.otherRechargeText = otherRechargeText;
    this.rechargeTipsText = rechargeTipsText;
    this.videoCardText = videoCardText;
    this.videoSameDayText = videoSameDayText;
    this.wechatText = wechatText;
    this.divider = divider;
  }

  /**
   * Returns the same RechargeLinearLayout on every call: the view to pass to setContentView or to
   * add to a container. The narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public RechargeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller attaches it, for example through setContentView with getRoot().
   */
  @NonNull
  public static ActivityGoldRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added to it
   * directly; with attachToParent false, parent may be null.
   */
  @NonNull
  public static ActivityGoldRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // that suit parent's type, without adding the root. The attach step below stays under this
    // method's control.
    View root = inflater.inflate(R.layout.activity_gold_recharge, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params built during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below. findViewById searches rootView and all
   * its descendants, so a matching id at any depth is accepted, and the first match found wins if
   * an id repeats.
   */
  @NonNull
  public static ActivityGoldRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block replaces a chain of nested ifs. Any break jumps past the return to the
    // exception code after the block, with id still holding the id that failed.
    missingId: {
      // The lookup order decides which id is reported when several are missing: only the first
      // missing one, in this order, appears in the exception.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_coupon;
      CheckBox couponCheckBox = rootView.findViewById(id);
      if (couponCheckBox == null) {
        break missingId;
      }

      // The short id cl maps to contentLayout, while the separate id constraintLayout, looked up
      // two steps later, maps to mainConstraintLayout.
      id = R.id.cl;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_nomal;
      ConstraintLayout normalCardLayout = rootView.findViewById(id);
      if (normalCardLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout mainConstraintLayout = rootView.findViewById(id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to Banner by the assignment. A view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      id = R.id.iv_card;
      Banner cardBanner = rootView.findViewById(id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView goldImage = rootView.findViewById(id);
      if (goldImage == null) {
        break missingId;
      }

      id = R.id.iv_question_mark;
      ImageView questionMarkImage = rootView.findViewById(id);
      if (questionMarkImage == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView shadowImage = rootView.findViewById(id);
      if (shadowImage == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBgImage = rootView.findViewById(id);
      if (topBgImage == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.ll_card;
      VipView vipCardView = rootView.findViewById(id);
      if (vipCardView == null) {
        break missingId;
      }

      id = R.id.ll_card_num;
      ConstraintLayout cardNumLayout = rootView.findViewById(id);
      if (cardNumLayout == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.ll_coupon_card;
      LinearLayout couponCardLayout = rootView.findViewById(id);
      if (couponCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_message_card;
      LinearLayout messageCardLayout = rootView.findViewById(id);
      if (messageCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_other_account;
      LinearLayout otherAccountLayout = rootView.findViewById(id);
      if (otherAccountLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      // The id ll_video_car feeds the field videoCardLayout.
      id = R.id.ll_video_car;
      LinearLayout videoCardLayout = rootView.findViewById(id);
      if (videoCardLayout == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_first_recharge;
      RecyclerView firstRechargeRecyclerView = rootView.findViewById(id);
      if (firstRechargeRecyclerView == null) {
        break missingId;
      }

      // Here the id toolbar is cast to the appcompat Toolbar. ActivityGuardianListBinding casts
      // the same R.id.toolbar to a FrameLayout, so each binding uses the class its own layout
      // declares.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.trendsBanner;
      Banner trendsBanner = rootView.findViewById(id);
      if (trendsBanner == null) {
        break missingId;
      }

      // The bare id tv becomes headerText.
      id = R.id.tv;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView alipayText = rootView.findViewById(id);
      if (alipayText == null) {
        break missingId;
      }

      id = R.id.tv_commerce;
      TextView commerceText = rootView.findViewById(id);
      if (commerceText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_card;
      TextView couponCardText = rootView.findViewById(id);
      if (couponCardText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView couponDescText = rootView.findViewById(id);
      if (couponDescText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView couponPriceText = rootView.findViewById(id);
      if (couponPriceText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_same_day;
      TextView couponSameDayText = rootView.findViewById(id);
      if (couponSameDayText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView couponTitleText = rootView.findViewById(id);
      if (couponTitleText == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView customText = rootView.findViewById(id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_free_golds;
      TextView freeGoldsText = rootView.findViewById(id);
      if (freeGoldsText == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView goldText = rootView.findViewById(id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.tv_gold_description;
      TextView goldDescriptionText = rootView.findViewById(id);
      if (goldDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_message_card;
      TextView messageCardText = rootView.findViewById(id);
      if (messageCardText == null) {
        break missingId;
      }

      id = R.id.tv_message_same_day;
      TextView messageSameDayText = rootView.findViewById(id);
      if (messageSameDayText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_my_gold;
      TextView myGoldText = rootView.findViewById(id);
      if (myGoldText == null) {
        break missingId;
      }

      id = R.id.tv_no_pay;
      TextView noPayText = rootView.findViewById(id);
      if (noPayText == null) {
        break missingId;
      }

      id = R.id.tv_other_recharge;
      TextView otherRechargeText = rootView.findViewById(id);
      if (otherRechargeText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      TextView rechargeTipsText = rootView.findViewById(id);
      if (rechargeTipsText == null) {
        break missingId;
      }

      id = R.id.tv_video_card;
      TextView videoCardText = rootView.findViewById(id);
      if (videoCardText == null) {
        break missingId;
      }

      id = R.id.tv_video_same_day;
      TextView videoSameDayText = rootView.findViewById(id);
      if (videoSameDayText == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView wechatText = rootView.findViewById(id);
      if (wechatText == null) {
        break missingId;
      }

      // Any view can be assigned to a plain View, so no cast can fail here; only an absent view
      // stops the binding.
      id = R.id.view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments must follow the constructor's
      // parameter order exactly, because most are TextViews and a swapped pair would still
      // compile.
      return new ActivityGoldRechargeBinding((RechargeLinearLayout) rootView, appBarLayout,
          couponCheckBox, contentLayout, normalCardLayout, mainConstraintLayout, bgImage,
          cardBanner, goldImage, questionMarkImage, shadowImage, topBgImage, agreeLayout,
          vipCardView, cardNumLayout, couponLayout, couponCardLayout, messageCardLayout,
          otherAccountLayout, payLayout, videoCardLayout, nestedScrollView,
          firstRechargeRecyclerView, toolbar, toolbarTitle, trendsBanner, headerText,
          agreementText, alipayText, commerceText, couponCardText, couponDescText,
          couponPriceText, couponSameDayText, couponTitleText, customText, dateText, descText,
          discountText, freeGoldsText, goldText, goldDescriptionText, messageCardText,
          messageSameDayText, moneyText, myGoldText, noPayText, otherRechargeText,
          rechargeTipsText, videoCardText, videoSameDayText, wechatText, divider);
    }
    // getResourceName gives the full resource name in package:type/entry form, so the message
    // names exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so every caller of bind or inflate receives either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
