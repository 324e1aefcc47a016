/*
 * Holds typed references to thirty-three child views of layout_user_detail_info, including
 * OptionView and QMUIFloatLayout widgets from the commonsdk module, so callers fill them through
 * fields. The static inflate overloads produce a view tree and hand it to bind. bind runs one
 * findViewById per field in declaration order, then either calls the private constructor with
 * every result or throws naming the first ID it could not find. All lookup cost is paid once in
 * bind, and the final fields keep pointing at those views for the binding's life.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.commonsdk.widget.OptionView;
import com.lansator.needou.commonsdk.widget.QMUIFloatLayout;
import com.lansator.needou.user.R;

/**
 * Binds layout_user_detail_info; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailInfoBinding implements ViewBinding {
  /**
   * The same View object that bind received, narrowed to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of six OptionView fields, with clUserPro, clMoreInfo, clUserTag, clUserMedal and
   * llFamilyAdd; each must be an OptionView or subclass in the layout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final OptionView clBaseData;

  @NonNull
  public final OptionView clUserPro;

  /**
   * One of three QMUIFloatLayout fields, with tfAssets and tfUserLabels; the class comes from the
   * commonsdk widget package.
   */
  @NonNull
  public final QMUIFloatLayout tfUserPro;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final OptionView clMoreInfo;

  @NonNull
  public final QMUIFloatLayout tfAssets;

  @NonNull
  public final OptionView clUserTag;

  @NonNull
  public final QMUIFloatLayout tfUserLabels;

  @NonNull
  public final OptionView clUserMedal;

  @NonNull
  public final LinearLayout llMedals;

  @NonNull
  public final LinearLayout llUserLevel;

  /**
   * llWealth, llWealthBg, ivWealthIcon, tvWealthLevel and tvWealthDesc mirror the five llCharm
   * fields below type for type, and bind looks them up as two consecutive runs.
   */
  @NonNull
  public final LinearLayout llWealth;

  @NonNull
  public final LinearLayout llWealthBg;

  @NonNull
  public final ImageView ivWealthIcon;

  @NonNull
  public final TextView tvWealthLevel;

  @NonNull
  public final TextView tvWealthDesc;

  @NonNull
  public final LinearLayout llCharm;

  @NonNull
  public final LinearLayout llCharmBg;

  @NonNull
  public final ImageView ivCharmIcon;

  @NonNull
  public final TextView tvCharmLevel;

  @NonNull
  public final TextView tvCharmDesc;

  @NonNull
  public final LinearLayout llWeChatContact;

  @NonNull
  public final TextView tvWeChatStatus;

  @NonNull
  public final ImageView ivWeChatHide;

  @NonNull
  public final LinearLayout llFamilyPro;

  @NonNull
  public final LinearLayout llFamilyContract;

  /**
   * Declared as OptionView, unlike the LinearLayout fields beside it, so the layout element for
   * R.id.llFamilyAdd must be an OptionView.
   */
  @NonNull
  public final OptionView llFamilyAdd;

  @NonNull
  public final ImageView ivInviteFamilyProIcon;

  @NonNull
  public final TextView tvInviteFamilyPro;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final ImageView honorIcon;

  @NonNull
  public final TextView honorText;

  @NonNull
  public final TextView chatEntry;

  /**
   * The thirty-four parameters, many of the same type, must stay in the order bind passes them;
   * swapping two of one type still compiles but binds each field to the other's view.
   */
  private LayoutUserDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull OptionView clBaseData,
      @NonNull OptionView clUserPro,
      @NonNull QMUIFloatLayout tfUserPro,
      @NonNull TextView tvIntro,
      @NonNull OptionView clMoreInfo,
      @NonNull QMUIFloatLayout tfAssets,
      @NonNull OptionView clUserTag,
      @NonNull QMUIFloatLayout tfUserLabels,
      @NonNull OptionView clUserMedal,
      @NonNull LinearLayout llMedals,
      @NonNull LinearLayout llUserLevel,
      @NonNull LinearLayout llWealth,
      @NonNull LinearLayout llWealthBg,
      @NonNull ImageView ivWealthIcon,
      @NonNull TextView tvWealthLevel,
      @NonNull TextView tvWealthDesc,
      @NonNull LinearLayout llCharm,
      @NonNull LinearLayout llCharmBg,
      @NonNull ImageView ivCharmIcon,
      @NonNull TextView tvCharmLevel,
      @NonNull TextView tvCharmDesc,
      @NonNull LinearLayout llWeChatContact,
      @NonNull TextView tvWeChatStatus,
      @NonNull ImageView ivWeChatHide,
      @NonNull LinearLayout llFamilyPro,
      @NonNull LinearLayout llFamilyContract,
      @NonNull OptionView llFamilyAdd,
      @NonNull ImageView ivInviteFamilyProIcon,
      @NonNull TextView tvInviteFamilyPro,
      @NonNull LinearLayout extraLayout,
      @NonNull ImageView honorIcon,
      @NonNull TextView honorText,
      @NonNull TextView chatEntry) {
    this.rootView = rootView;
    this.clBaseData = clBaseData;
    this.clUserPro = clUserPro;
    this.tfUserPro = tfUserPro;
    this.tvIntro = tvIntro;
    this.clMoreInfo = clMoreInfo;
    this.tfAssets = tfAssets;
    this.clUserTag = clUserTag;
    this.tfUserLabels = tfUserLabels;
    this.clUserMedal = clUserMedal;
    this.llMedals = llMedals;
    this.llUserLevel = llUserLevel;
    this.llWealth = llWealth;
    this.llWealthBg = llWealthBg;
    this.ivWealthIcon = ivWealthIcon;
    this.tvWealthLevel = tvWealthLevel;
    this.tvWealthDesc = tvWealthDesc;
    this.llCharm = llCharm;
    this.llCharmBg = llCharmBg;
    this.ivCharmIcon = ivCharmIcon;
    this.tvCharmLevel = tvCharmLevel;
    this.tvCharmDesc = tvCharmDesc;
    this.llWeChatContact = llWeChatContact;
    this.tvWeChatStatus = tvWeChatStatus;
    this.ivWeChatHide = ivWeChatHide;
    this.llFamilyPro = llFamilyPro;
    this.llFamilyContract = llFamilyContract;
    this.llFamilyAdd = llFamilyAdd;
    this.ivInviteFamilyProIcon = ivInviteFamilyProIcon;
    this.tvInviteFamilyPro = tvInviteFamilyPro;
    this.extraLayout = extraLayout;
    this.honorIcon = honorIcon;
    this.honorText = honorText;
    this.chatEntry = chatEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are derived for the root and nothing is attached; callers
    // that need the root's layout_ attributes honoured should use the three-argument overload with
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this return the layout root, not parent, so bind
    // always receives the tree it expects to search.
    View root = inflater.inflate(R.layout.layout_user_detail_info, parent, false);
    if (attachToParent) {
      // Manual attachment, so parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest search; a null result breaks out with it intact, so the
    // exception names exactly that view and no later ID is searched.
    missingId: {
      id = R.id.clBaseData;
      // findViewById checks the root and then its descendants; if two views share an ID, whichever
      // the search meets first is the one bound.
      OptionView clBaseData = rootView.findViewById(id);
      if (clBaseData == null) {
        break missingId;
      }

      id = R.id.clUserPro;
      OptionView clUserPro = rootView.findViewById(id);
      if (clUserPro == null) {
        break missingId;
      }

      id = R.id.tfUserPro;
      // Generic findViewById casts at this assignment, so an element of another class under this
      // ID fails with ClassCastException before the null check.
      QMUIFloatLayout tfUserPro = rootView.findViewById(id);
      if (tfUserPro == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.clMoreInfo;
      OptionView clMoreInfo = rootView.findViewById(id);
      if (clMoreInfo == null) {
        break missingId;
      }

      id = R.id.tfAssets;
      QMUIFloatLayout tfAssets = rootView.findViewById(id);
      if (tfAssets == null) {
        break missingId;
      }

      id = R.id.clUserTag;
      OptionView clUserTag = rootView.findViewById(id);
      if (clUserTag == null) {
        break missingId;
      }

      id = R.id.tfUserLabels;
      QMUIFloatLayout tfUserLabels = rootView.findViewById(id);
      if (tfUserLabels == null) {
        break missingId;
      }

      id = R.id.clUserMedal;
      OptionView clUserMedal = rootView.findViewById(id);
      if (clUserMedal == null) {
        break missingId;
      }

      id = R.id.llMedals;
      LinearLayout llMedals = rootView.findViewById(id);
      if (llMedals == null) {
        break missingId;
      }

      id = R.id.llUserLevel;
      LinearLayout llUserLevel = rootView.findViewById(id);
      if (llUserLevel == null) {
        break missingId;
      }

      id = R.id.llWealth;
      LinearLayout llWealth = rootView.findViewById(id);
      if (llWealth == null) {
        break missingId;
      }

      id = R.id.llWealthBg;
      LinearLayout llWealthBg = rootView.findViewById(id);
      if (llWealthBg == null) {
        break missingId;
      }

      id = R.id.ivWealthIcon;
      ImageView ivWealthIcon = rootView.findViewById(id);
      if (ivWealthIcon == null) {
        break missingId;
      }

      id = R.id.tvWealthLevel;
      TextView tvWealthLevel = rootView.findViewById(id);
      if (tvWealthLevel == null) {
        break missingId;
      }

      id = R.id.tvWealthDesc;
      TextView tvWealthDesc = rootView.findViewById(id);
      if (tvWealthDesc == null) {
        break missingId;
      }

      id = R.id.llCharm;
      LinearLayout llCharm = rootView.findViewById(id);
      if (llCharm == null) {
        break missingId;
      }

      id = R.id.llCharmBg;
      LinearLayout llCharmBg = rootView.findViewById(id);
      if (llCharmBg == null) {
        break missingId;
      }

      id = R.id.ivCharmIcon;
      ImageView ivCharmIcon = rootView.findViewById(id);
      if (ivCharmIcon == null) {
        break missingId;
      }

      id = R.id.tvCharmLevel;
      TextView tvCharmLevel = rootView.findViewById(id);
      if (tvCharmLevel == null) {
        break missingId;
      }

      id = R.id.tvCharmDesc;
      TextView tvCharmDesc = rootView.findViewById(id);
      if (tvCharmDesc == null) {
        break missingId;
      }

      id = R.id.llWeChatContact;
      LinearLayout llWeChatContact = rootView.findViewById(id);
      if (llWeChatContact == null) {
        break missingId;
      }

      id = R.id.tvWeChatStatus;
      TextView tvWeChatStatus = rootView.findViewById(id);
      if (tvWeChatStatus == null) {
        break missingId;
      }

      id = R.id.ivWeChatHide;
      ImageView ivWeChatHide = rootView.findViewById(id);
      if (ivWeChatHide == null) {
        break missingId;
      }

      id = R.id.llFamilyPro;
      LinearLayout llFamilyPro = rootView.findViewById(id);
      if (llFamilyPro == null) {
        break missingId;
      }

      id = R.id.llFamilyContract;
      LinearLayout llFamilyContract = rootView.findViewById(id);
      if (llFamilyContract == null) {
        break missingId;
      }

      id = R.id.llFamilyAdd;
      // Same class rule as clBaseData: anything other than an OptionView here throws on
      // assignment.
      OptionView llFamilyAdd = rootView.findViewById(id);
      if (llFamilyAdd == null) {
        break missingId;
      }

      id = R.id.ivInviteFamilyProIcon;
      ImageView ivInviteFamilyProIcon = rootView.findViewById(id);
      if (ivInviteFamilyProIcon == null) {
        break missingId;
      }

      id = R.id.tvInviteFamilyPro;
      TextView tvInviteFamilyPro = rootView.findViewById(id);
      if (tvInviteFamilyPro == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.honorIcon;
      ImageView honorIcon = rootView.findViewById(id);
      if (honorIcon == null) {
        break missingId;
      }

      id = R.id.honorText;
      TextView honorText = rootView.findViewById(id);
      if (honorText == null) {
        break missingId;
      }

      id = R.id.chatEntry;
      // Last of thirty-three lookups; a root missing several IDs reports only the earliest in this
      // sequence.
      TextView chatEntry = rootView.findViewById(id);
      if (chatEntry == null) {
        break missingId;
      }

      // The root cast happens only after every child was found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutUserDetailInfoBinding((LinearLayout) rootView, clBaseData, clUserPro, tfUserPro, tvIntro, clMoreInfo, tfAssets, clUserTag, tfUserLabels, clUserMedal, llMedals, llUserLevel, llWealth, llWealthBg, ivWealthIcon, tvWealthLevel, tvWealthDesc, llCharm, llCharmBg, ivCharmIcon, tvCharmLevel, tvCharmDesc, llWeChatContact, tvWeChatStatus, ivWeChatHide, llFamilyPro, llFamilyContract, llFamilyAdd, ivInviteFamilyProIcon, tvInviteFamilyPro, extraLayout, honorIcon, honorText, chatEntry);
    }
    // Example: if llFamilyAdd were the only missing view, the twenty-six lookups before it
    // succeed, id is R.id.llFamilyAdd, and the message ends with its package:id/llFamilyAdd name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
