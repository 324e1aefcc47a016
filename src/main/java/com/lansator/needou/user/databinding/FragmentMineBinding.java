/*
 * Holds typed references to the views of the fragment_mine layout that the screen code needs, so
 * callers read fields instead of calling findViewById again. A caller either inflates the layout
 * through one of the two inflate overloads or passes an existing root view to bind. Both paths end
 * in bind, which looks up each required id in a fixed order and stops at the first one it cannot
 * find. The root must be a SmartRefreshLayout. Two sub-layouts reached through include ids are
 * wrapped in their own binding objects instead of being stored as plain views. Every field is
 * final and set once in the constructor, so one binding instance describes one inflated view tree
 * for its whole life.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lansator.needou.commonsdk.utils.MarqueeTextView;
import com.lansator.needou.commonsdk.widget.OptionView;
import com.lansator.needou.expose.view.VipView;
import com.lansator.needou.user.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class keeps no
 * state beyond its final view fields, and the static bind method is the only path here that checks
 * each view before the constructor is called. A binding therefore stays tied to the exact tree it
 * was built from; inflating the layout again needs a new instance.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The view that was passed to bind, typed as SmartRefreshLayout because bind casts it to that
   * type. It is the tree itself, not a child found by id, and getRoot returns it unchanged.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * The first view bind looks up. If several ids are absent from the layout, a missing R.id.banner
   * is the one reported, because bind stops at the first miss.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout btnGuardian;

  @NonNull
  public final LinearLayout btnIncome;

  @NonNull
  public final LinearLayout btnRecharge;

  @NonNull
  public final LinearLayout btnTrend;

  @NonNull
  public final ConstraintLayout clGirlPrivilege;

  @NonNull
  public final ConstraintLayout clGold;

  @NonNull
  public final ConstraintLayout clMfGold;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clSeeMe;

  @NonNull
  public final ConstraintLayout clTab;

  /**
   * Not a plain view but a nested binding, built by passing the view found under R.id.include_man
   * to IncludeManChatVipBinding.bind. The children of that included layout are reached through
   * this object's own fields. The field name does not follow the id, so search for include_man
   * when tracing it in the layout.
   */
  @NonNull
  public final IncludeManChatVipBinding manChatVip;

  /**
   * A nested binding built from the view under R.id.include_sign, in the same way as manChatVip.
   * The field name and the id differ here too.
   */
  @NonNull
  public final IncludeSignInLayoutBinding signIn;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as SVGAImageView, so the element under R.id.ivAvatarFrame must be that class or a
   * subclass. A plain ImageView under this id would make the cast in bind throw ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final SVGAImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivChargeTag;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivFansCircle;

  @NonNull
  public final ImageView ivFollowCircle;

  @NonNull
  public final ImageView ivFriendsCircle;

  @NonNull
  public final ImageView ivGuardsCircle;

  @NonNull
  public final ImageView ivMfGoldTag;

  @NonNull
  public final ImageView ivMfGoldText;

  @NonNull
  public final ImageView ivMoneyLabel;

  @NonNull
  public final ImageView ivNobleMedal;

  @NonNull
  public final ImageView ivRechageText;

  @NonNull
  public final ImageView ivSeeMe;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final ShapeableImageView ivVisitorAvatar;

  @NonNull
  public final ImageView ivWhoSeeMe;

  @NonNull
  public final ImageView ivWhoSeeMeOne;

  /**
   * Despite the ll prefix this is a VipView, not a LinearLayout. bind casts the R.id.ll_card view
   * to VipView, so changing the element type in the layout also means changing this field, the
   * constructor parameter and that cast together.
   */
  @NonNull
  public final VipView llCard;

  /**
   * llFans, llFollow, llFriends and llGuards are ConstraintLayouts, not LinearLayouts as the
   * prefix might suggest. bind casts them to that type, so ConstraintLayout is the type callers
   * get.
   */
  @NonNull
  public final ConstraintLayout llFans;

  @NonNull
  public final ConstraintLayout llFollow;

  @NonNull
  public final ConstraintLayout llFriends;

  @NonNull
  public final ConstraintLayout llGuards;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llLv;

  @NonNull
  public final LinearLayout llPunishPublicity;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llViolation;

  /**
   * Also a ConstraintLayout despite the ll prefix. It is found under R.id.ll_WhoseeMe, whose mixed
   * case must match the resource name exactly.
   */
  @NonNull
  public final ConstraintLayout llWhoseeMe;

  @NonNull
  public final MarqueeTextView mtvInvite;

  @NonNull
  public final MarqueeTextView mtvPunishPublicity;

  @NonNull
  public final MarqueeTextView mtvViolation;

  /**
   * The first of the OptionView fields. Each of them is cast to OptionView in bind. optionService
   * further down is the one option-named field of a different type.
   */
  @NonNull
  public final OptionView optionAdornment;

  @NonNull
  public final OptionView optionAuth;

  @NonNull
  public final OptionView optionCashCoupon;

  @NonNull
  public final OptionView optionChatSet;

  @NonNull
  public final OptionView optionCheckInGold;

  @NonNull
  public final OptionView optionCheckUpdate;

  @NonNull
  public final OptionView optionClearCache;

  @NonNull
  public final OptionView optionDownloadIos;

  @NonNull
  public final OptionView optionDressUp;

  @NonNull
  public final OptionView optionFeedback;

  @NonNull
  public final OptionView optionGetCome;

  @NonNull
  public final OptionView optionGetGold;

  @NonNull
  public final OptionView optionGoldAnswer;

  @NonNull
  public final OptionView optionGroupRanking;

  @NonNull
  public final OptionView optionInviteMakeMoney;

  @NonNull
  public final OptionView optionManGetCome;

  @NonNull
  public final OptionView optionMyBlack;

  @NonNull
  public final OptionView optionMyTrend;

  @NonNull
  public final OptionView optionMyVisitor;

  @NonNull
  public final OptionView optionNoble;

  @NonNull
  public final OptionView optionPrivacySet;

  @NonNull
  public final OptionView optionRechageGold;

  @NonNull
  public final OptionView optionReport;

  @NonNull
  public final OptionView optionReportList;

  /**
   * Unlike its option-named neighbours, this field is a ConstraintLayout, not an OptionView, so
   * OptionView methods cannot be called on it without a cast. bind casts the R.id.optionService
   * view to ConstraintLayout to match.
   */
  @NonNull
  public final ConstraintLayout optionService;

  @NonNull
  public final OptionView optionSetting;

  @NonNull
  public final OptionView optionVipCenter;

  @NonNull
  public final OptionView optionVipPrivilege;

  @NonNull
  public final OptionView optionVoiceParty;

  @NonNull
  public final OptionView optionWechatCode;

  @NonNull
  public final OptionView optionWhoseeMe;

  @NonNull
  public final OptionView optionviewInviteFriends;

  @NonNull
  public final OptionView optionviewViolation;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansTitle;

  @NonNull
  public final TextView tvFirstRecharge;

  @NonNull
  public final TextView tvFollow;

  /**
   * Filled from R.id.tv_follwo_title, spelled exactly that way. Searching the layout for
   * tv_follow_title or for this field's name will not find the element.
   */
  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvFriendsTitle;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGuards;

  @NonNull
  public final TextView tvGuardsTitle;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvMyHome;

  @NonNull
  public final TextView tvNewVisitorCount;

  /**
   * Filled from R.id.tvRewardLabel and cast to ImageView. Despite the tv-style id, the element
   * must therefore be an ImageView or a subclass. The field name and the id differ, which matters
   * when tracing this view in the layout.
   */
  @NonNull
  public final ImageView ivRewardLabel;

  @NonNull
  public final TextView tvRwGold;

  @NonNull
  public final TextView tvSeeMe;

  @NonNull
  public final TextView tvSeeMeNum;

  @NonNull
  public final TextView tvSeeMeOne;

  @NonNull
  public final TextView tvServiceMsg;

  @NonNull
  public final TextView tvUnReadNum;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Filled from R.id.tv_wechat_auth and cast to ImageView, so the element under that id must be an
   * image view even though its id uses the tv prefix.
   */
  @NonNull
  public final ImageView ivWechatAuth;

  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * The last view looked up in bind. It is only checked once every earlier id has been found, so a
   * layout missing both this and an earlier view reports the earlier one.
   */
  @NonNull
  public final Space viewGuide;

  public FragmentMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout btnGuardian, @NonNull LinearLayout btnIncome,
      @NonNull LinearLayout btnRecharge, @NonNull LinearLayout btnTrend,
      @NonNull ConstraintLayout clGirlPrivilege, @NonNull ConstraintLayout clGold,
      @NonNull ConstraintLayout clMfGold, @NonNull ConstraintLayout clMiddle,
      @NonNull ConstraintLayout clSeeMe, @NonNull ConstraintLayout clTab,
      @NonNull IncludeManChatVipBinding manChatVip,
      @NonNull IncludeSignInLayoutBinding signIn, @NonNull ImageView ivAuth,
      @NonNull ImageView ivAvatar, @NonNull SVGAImageView ivAvatarFrame,
      @NonNull ImageView ivChargeTag, @NonNull ImageView ivCopy, @NonNull ImageView ivFansCircle,
      @NonNull ImageView ivFollowCircle, @NonNull ImageView ivFriendsCircle,
      @NonNull ImageView ivGuardsCircle, @NonNull ImageView ivMfGoldTag,
      @NonNull ImageView ivMfGoldText, @NonNull ImageView ivMoneyLabel,
      @NonNull ImageView ivNobleMedal, @NonNull ImageView ivRechageText,
      @NonNull ImageView ivSeeMe, @NonNull ImageView ivService, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipLabel, @NonNull ShapeableImageView ivVisitorAvatar,
      @NonNull ImageView ivWhoSeeMe, @NonNull ImageView ivWhoSeeMeOne, @NonNull VipView llCard,
      @NonNull ConstraintLayout llFans, @NonNull ConstraintLayout llFollow,
      @NonNull ConstraintLayout llFriends, @NonNull ConstraintLayout llGuards,
      @NonNull LinearLayout llInvite, @NonNull LinearLayout llLv,
      @NonNull LinearLayout llPunishPublicity, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llViolation, @NonNull ConstraintLayout llWhoseeMe,
      @NonNull MarqueeTextView mtvInvite, @NonNull MarqueeTextView mtvPunishPublicity,
      @NonNull MarqueeTextView mtvViolation, @NonNull OptionView optionAdornment,
      @NonNull OptionView optionAuth, @NonNull OptionView optionCashCoupon,
      @NonNull OptionView optionChatSet, @NonNull OptionView optionCheckInGold,
      @NonNull OptionView optionCheckUpdate, @NonNull OptionView optionClearCache,
      @NonNull OptionView optionDownloadIos, @NonNull OptionView optionDressUp,
      @NonNull OptionView optionFeedback, @NonNull OptionView optionGetCome,
      @NonNull OptionView optionGetGold, @NonNull OptionView optionGoldAnswer,
      @NonNull OptionView optionGroupRanking, @NonNull OptionView optionInviteMakeMoney,
      @NonNull OptionView optionManGetCome, @NonNull OptionView optionMyBlack,
      @NonNull OptionView optionMyTrend, @NonNull OptionView optionMyVisitor,
      @NonNull OptionView optionNoble, @NonNull OptionView optionPrivacySet,
      @NonNull OptionView optionRechageGold, @NonNull OptionView optionReport,
      @NonNull OptionView optionReportList, @NonNull ConstraintLayout optionService,
      @NonNull OptionView optionSetting, @NonNull OptionView optionVipCenter,
      @NonNull OptionView optionVipPrivilege, @NonNull OptionView optionVoiceParty,
      @NonNull OptionView optionWechatCode, @NonNull OptionView optionWhoseeMe,
      @NonNull OptionView optionviewInviteFriends, @NonNull OptionView optionviewViolation,
      @NonNull TextView tvEditInfo, @NonNull TextView tvFans, @NonNull TextView tvFansTitle,
      @NonNull TextView tvFirstRecharge, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowTitle, @NonNull TextView tvFriends,
      @NonNull TextView tvFriendsTitle, @NonNull TextView tvGoldNum, @NonNull TextView tvGuards,
      @NonNull TextView tvGuardsTitle, @NonNull TextView tvLeave, @NonNull TextView tvMyHome,
      @NonNull TextView tvNewVisitorCount, @NonNull ImageView ivRewardLabel,
      @NonNull TextView tvRwGold, @NonNull TextView tvSeeMe, @NonNull TextView tvSeeMeNum,
      @NonNull TextView tvSeeMeOne, @NonNull TextView tvServiceMsg, @NonNull TextView tvUnReadNum,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName, @NonNull ImageView ivWechatAuth,
      @NonNull ConstraintLayout userLayout, @NonNull Space viewGuide) {
    // Each line copies one argument into the field of the same name. Because the fields are final,
    // this is the only place they are ever assigned.
    this.rootView = rootView;
    this.banner = banner;
    this.btnGuardian = btnGuardian;
    this.btnIncome = btnIncome;
    this.btnRecharge = btnRecharge;
    this.btnTrend = btnTrend;
    this.clGirlPrivilege = clGirlPrivilege;
    this.clGold = clGold;
    this.clMfGold = clMfGold;
    this.clMiddle = clMiddle;
    this.clSeeMe = clSeeMe;
    this.clTab = clTab;
    // The two include bindings are stored whole. Code reaches their children as manChatVip or
    // signIn followed by a field of that binding, not as fields of this class.
    this.manChatVip = manChatVip;
    this.signIn = signIn;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivChargeTag = ivChargeTag;
    this.ivCopy = ivCopy;
    this.ivFansCircle = ivFansCircle;
    this.ivFollowCircle = ivFollowCircle;
    this.ivFriendsCircle = ivFriendsCircle;
    this.ivGuardsCircle = ivGuardsCircle;
    this.ivMfGoldTag = ivMfGoldTag;
    this.ivMfGoldText = ivMfGoldText;
    this.ivMoneyLabel = ivMoneyLabel;
    this.ivNobleMedal = ivNobleMedal;
    this.ivRechageText = ivRechageText;
    this.ivSeeMe = ivSeeMe;
    this.ivService = ivService;
    this.ivVip = ivVip;
    this.ivVipLabel = ivVipLabel;
    this.ivVisitorAvatar = ivVisitorAvatar;
    this.ivWhoSeeMe = ivWhoSeeMe;
    this.ivWhoSeeMeOne = ivWhoSeeMeOne;
    this.llCard = llCard;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llFriends = llFriends;
    this.llGuards = llGuards;
    this.llInvite = llInvite;
    this.llLv = llLv;
    this.llPunishPublicity = llPunishPublicity;
    this.llTab = llTab;
    this.llViolation = llViolation;
    this.llWhoseeMe = llWhoseeMe;
    this.mtvInvite = mtvInvite;
    this.mtvPunishPublicity = mtvPunishPublicity;
    this.mtvViolation = mtvViolation;
    this.optionAdornment = optionAdornment;
    this.optionAuth = optionAuth;
    this.optionCashCoupon = optionCashCoupon;
    this.optionChatSet = optionChatSet;
    this.optionCheckInGold = optionCheckInGold;
    this.optionCheckUpdate = optionCheckUpdate;
    this.optionClearCache = optionClearCache;
    this.optionDownloadIos = optionDownloadIos;
    this.optionDressUp = optionDressUp;
    this.optionFeedback = optionFeedback;
    this.optionGetCome = optionGetCome;
    this.optionGetGold = optionGetGold;
    this.optionGoldAnswer = optionGoldAnswer;
    this.optionGroupRanking = optionGroupRanking;
    this.optionInviteMakeMoney = optionInviteMakeMoney;
    this.optionManGetCome = optionManGetCome;
    this.optionMyBlack = optionMyBlack;
    this.optionMyTrend = optionMyTrend;
    this.optionMyVisitor = optionMyVisitor;
    this.optionNoble = optionNoble;
    this.optionPrivacySet = optionPrivacySet;
    this.optionRechageGold = optionRechageGold;
    this.optionReport = optionReport;
    this.optionReportList = optionReportList;
    this.optionService = optionService;
    this.optionSetting = optionSetting;
    this.optionVipCenter = optionVipCenter;
    this.optionVipPrivilege = optionVipPrivilege;
    this.optionVoiceParty = optionVoiceParty;
    this.optionWechatCode = optionWechatCode;
    this.optionWhoseeMe = optionWhoseeMe;
    this.optionviewInviteFriends = optionviewInviteFriends;
    this.optionviewViolation = optionviewViolation;
    this.tvEditInfo = tvEditInfo;
    this.tvFans = tvFans;
    this.tvFansTitle = tvFansTitle;
    this.tvFirstRecharge = tvFirstRecharge;
    this.tvFollow = tvFollow;
    this.tvFollowTitle = tvFollowTitle;
    this.tvFriends = tvFriends;
    this.tvFriendsTitle = tvFriendsTitle;
    this.tvGoldNum = tvGoldNum;
    this.tvGuards = tvGuards;
    this.tvGuardsTitle = tvGuardsTitle;
    this.tvLeave = tvLeave;
    this.tvMyHome = tvMyHome;
    this.tvNewVisitorCount = tvNewVisitorCount;
    // The order of these assignments does not affect the result. What matters is that the
    // constructor's parameter order matches the argument order in bind, where ivRewardLabel also
    // sits between tvNewVisitorCount and tvRwGold.
    this.ivRewardLabel = ivRewardLabel;
    this.tvRwGold = tvRwGold;
    this.tvSeeMe = tvSeeMe;
    this.tvSeeMeNum = tvSeeMeNum;
    this.tvSeeMeOne = tvSeeMeOne;
    this.tvServiceMsg = tvServiceMsg;
    this.tvUnReadNum = tvUnReadNum;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.ivWechatAuth = ivWechatAuth;
    this.userLayout = userLayout;
    this.viewGuide = viewGuide;
  }

  /**
   * Narrows the return type declared by ViewBinding from View to SmartRefreshLayout, so callers
   * can use refresh-layout methods without casting. It returns the same object on every call.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's own layout_ attributes are therefore not
   * turned into layout params, and the caller must add getRoot to a container itself if it needs
   * one.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. That combination keeps the null parent
    // away from the addView call in the other overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_mine and then binds the result. parent may be null only when
   * attachToParent is false, because a true flag leads straight to parent.addView.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater.inflate, even when the caller wants the view attached.
    // With false, inflate returns the inflated root itself; with true it would return parent, and
    // bind would then cast the wrong view. A non-null parent is still used to build suitable
    // layout params for the root before it is added by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching happens before bind runs. If a required view is missing, the root is already
    // inside parent when bind throws, and the caller must remove it if that matters.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view shows up here as the NullPointerException thrown by bind. inflate adds no
    // handling of its own, so the exception reaches the caller unchanged.
    return bind(root);
  }

  /**
   * Also accepts a tree that was inflated elsewhere from fragment_mine. rootView itself becomes
   * the root field, and each required child is found by findViewById, which searches rootView and
   * all of its descendants.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break. After a break it
    // holds the id of the view that was not found.
    int id;
    // The labeled block gives every failed lookup one shared exit. Any null result breaks past the
    // return to the error code after the block. Because the lookups run in a fixed order and stop
    // at the first miss, a single call reports only one missing id, even if several are absent.
    missingId: {
      // Each step assigns id before the lookup, which is what lets the error after the block name
      // the right view. For example, if R.id.btn_guardian is absent, the banner lookup succeeds,
      // id is set to btn_guardian, findViewById returns null, and the break leaves id at that
      // value for the message.
      id = R.id.banner;
      // findViewById returns null when no view in the tree has this id, which leads to the break.
      // A view of another class under the id gets past the null check but fails earlier, at the
      // cast, with ClassCastException rather than the missing-view message.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_guardian;
      LinearLayout btnGuardian = (LinearLayout) rootView.findViewById(id);
      if (btnGuardian == null) {
        break missingId;
      }

      id = R.id.btnIncome;
      LinearLayout btnIncome = (LinearLayout) rootView.findViewById(id);
      if (btnIncome == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      LinearLayout btnRecharge = (LinearLayout) rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnTrend;
      LinearLayout btnTrend = (LinearLayout) rootView.findViewById(id);
      if (btnTrend == null) {
        break missingId;
      }

      id = R.id.cl_girl_privilege;
      ConstraintLayout clGirlPrivilege = (ConstraintLayout) rootView.findViewById(id);
      if (clGirlPrivilege == null) {
        break missingId;
      }

      id = R.id.cl_gold;
      ConstraintLayout clGold = (ConstraintLayout) rootView.findViewById(id);
      if (clGold == null) {
        break missingId;
      }

      id = R.id.cl_mf_gold;
      ConstraintLayout clMfGold = (ConstraintLayout) rootView.findViewById(id);
      if (clMfGold == null) {
        break missingId;
      }

      id = R.id.cl_middle;
      ConstraintLayout clMiddle = (ConstraintLayout) rootView.findViewById(id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.clSeeMe;
      ConstraintLayout clSeeMe = (ConstraintLayout) rootView.findViewById(id);
      if (clSeeMe == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = (ConstraintLayout) rootView.findViewById(id);
      if (clTab == null) {
        break missingId;
      }

      // For an include id, the lookup returns the included layout's root as a plain View, so no
      // cast is applied. The null check still runs, because a missing include is treated like any
      // other missing view.
      id = R.id.include_man;
      View manChatVip = rootView.findViewById(id);
      if (manChatVip == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before any later id is looked
      // up. Whatever the nested bind does with its own children therefore happens before the rest
      // of this list is checked.
      IncludeManChatVipBinding binding_manChatVip = IncludeManChatVipBinding.bind(manChatVip);

      // Follows the same pattern as include_man: the field signIn receives the nested binding, not
      // the raw view.
      id = R.id.include_sign;
      View signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }
      IncludeSignInLayoutBinding binding_signIn = IncludeSignInLayoutBinding.bind(signIn);

      id = R.id.ivAuth;
      ImageView ivAuth = (ImageView) rootView.findViewById(id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      SVGAImageView ivAvatarFrame = (SVGAImageView) rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_charge_tag;
      ImageView ivChargeTag = (ImageView) rootView.findViewById(id);
      if (ivChargeTag == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = (ImageView) rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_fans_circle;
      ImageView ivFansCircle = (ImageView) rootView.findViewById(id);
      if (ivFansCircle == null) {
        break missingId;
      }

      id = R.id.iv_follow_circle;
      ImageView ivFollowCircle = (ImageView) rootView.findViewById(id);
      if (ivFollowCircle == null) {
        break missingId;
      }

      id = R.id.iv_friends_circle;
      ImageView ivFriendsCircle = (ImageView) rootView.findViewById(id);
      if (ivFriendsCircle == null) {
        break missingId;
      }

      id = R.id.iv_guards_circle;
      ImageView ivGuardsCircle = (ImageView) rootView.findViewById(id);
      if (ivGuardsCircle == null) {
        break missingId;
      }

      id = R.id.iv_mf_gold_tag;
      ImageView ivMfGoldTag = (ImageView) rootView.findViewById(id);
      if (ivMfGoldTag == null) {
        break missingId;
      }

      id = R.id.iv_mf_gold_text;
      ImageView ivMfGoldText = (ImageView) rootView.findViewById(id);
      if (ivMfGoldText == null) {
        break missingId;
      }

      id = R.id.ivMoneyLabel;
      ImageView ivMoneyLabel = (ImageView) rootView.findViewById(id);
      if (ivMoneyLabel == null) {
        break missingId;
      }

      id = R.id.ivNobleMedal;
      ImageView ivNobleMedal = (ImageView) rootView.findViewById(id);
      if (ivNobleMedal == null) {
        break missingId;
      }

      id = R.id.iv_rechage_text;
      ImageView ivRechageText = (ImageView) rootView.findViewById(id);
      if (ivRechageText == null) {
        break missingId;
      }

      id = R.id.iv_see_me;
      ImageView ivSeeMe = (ImageView) rootView.findViewById(id);
      if (ivSeeMe == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = (ImageView) rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      ImageView ivVipLabel = (ImageView) rootView.findViewById(id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.iv_visitor_avatar;
      // Cast to ShapeableImageView rather than ImageView. The layout element must be that material
      // class or a subclass for the cast to succeed.
      ShapeableImageView ivVisitorAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (ivVisitorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_who_see_me;
      ImageView ivWhoSeeMe = (ImageView) rootView.findViewById(id);
      if (ivWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.iv_who_see_me_one;
      ImageView ivWhoSeeMeOne = (ImageView) rootView.findViewById(id);
      if (ivWhoSeeMeOne == null) {
        break missingId;
      }

      // The view under R.id.ll_card is cast to VipView. A LinearLayout under this id, as the
      // prefix might suggest, would fail the cast.
      id = R.id.ll_card;
      VipView llCard = (VipView) rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llFans;
      ConstraintLayout llFans = (ConstraintLayout) rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFollow;
      ConstraintLayout llFollow = (ConstraintLayout) rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llFriends;
      ConstraintLayout llFriends = (ConstraintLayout) rootView.findViewById(id);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.llGuards;
      ConstraintLayout llGuards = (ConstraintLayout) rootView.findViewById(id);
      if (llGuards == null) {
        break missingId;
      }

      id = R.id.llInvite;
      LinearLayout llInvite = (LinearLayout) rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_lv;
      LinearLayout llLv = (LinearLayout) rootView.findViewById(id);
      if (llLv == null) {
        break missingId;
      }

      id = R.id.ll_punish_publicity;
      LinearLayout llPunishPublicity = (LinearLayout) rootView.findViewById(id);
      if (llPunishPublicity == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_violation;
      LinearLayout llViolation = (LinearLayout) rootView.findViewById(id);
      if (llViolation == null) {
        break missingId;
      }

      // The id ll_WhoseeMe mixes upper and lower case. R.id names are case-sensitive, so the
      // layout must use exactly this spelling for the lookup to find it.
      id = R.id.ll_WhoseeMe;
      ConstraintLayout llWhoseeMe = (ConstraintLayout) rootView.findViewById(id);
      if (llWhoseeMe == null) {
        break missingId;
      }

      id = R.id.mtvInvite;
      MarqueeTextView mtvInvite = (MarqueeTextView) rootView.findViewById(id);
      if (mtvInvite == null) {
        break missingId;
      }

      id = R.id.mtv_punish_publicity;
      MarqueeTextView mtvPunishPublicity = (MarqueeTextView) rootView.findViewById(id);
      if (mtvPunishPublicity == null) {
        break missingId;
      }

      id = R.id.mtv_violation;
      MarqueeTextView mtvViolation = (MarqueeTextView) rootView.findViewById(id);
      if (mtvViolation == null) {
        break missingId;
      }

      id = R.id.optionAdornment;
      OptionView optionAdornment = (OptionView) rootView.findViewById(id);
      if (optionAdornment == null) {
        break missingId;
      }

      id = R.id.optionAuth;
      OptionView optionAuth = (OptionView) rootView.findViewById(id);
      if (optionAuth == null) {
        break missingId;
      }

      id = R.id.optionCashCoupon;
      OptionView optionCashCoupon = (OptionView) rootView.findViewById(id);
      if (optionCashCoupon == null) {
        break missingId;
      }

      id = R.id.optionChatSet;
      OptionView optionChatSet = (OptionView) rootView.findViewById(id);
      if (optionChatSet == null) {
        break missingId;
      }

      id = R.id.optionCheckInGold;
      OptionView optionCheckInGold = (OptionView) rootView.findViewById(id);
      if (optionCheckInGold == null) {
        break missingId;
      }

      id = R.id.optionCheckUpdate;
      OptionView optionCheckUpdate = (OptionView) rootView.findViewById(id);
      if (optionCheckUpdate == null) {
        break missingId;
      }

      id = R.id.optionClearCache;
      OptionView optionClearCache = (OptionView) rootView.findViewById(id);
      if (optionClearCache == null) {
        break missingId;
      }

      id = R.id.option_download_ios;
      OptionView optionDownloadIos = (OptionView) rootView.findViewById(id);
      if (optionDownloadIos == null) {
        break missingId;
      }

      id = R.id.option_dress_up;
      OptionView optionDressUp = (OptionView) rootView.findViewById(id);
      if (optionDressUp == null) {
        break missingId;
      }

      id = R.id.optionFeedback;
      OptionView optionFeedback = (OptionView) rootView.findViewById(id);
      if (optionFeedback == null) {
        break missingId;
      }

      id = R.id.optionGetCome;
      OptionView optionGetCome = (OptionView) rootView.findViewById(id);
      if (optionGetCome == null) {
        break missingId;
      }

      id = R.id.optionGetGold;
      OptionView optionGetGold = (OptionView) rootView.findViewById(id);
      if (optionGetGold == null) {
        break missingId;
      }

      id = R.id.optionGoldAnswer;
      OptionView optionGoldAnswer = (OptionView) rootView.findViewById(id);
      if (optionGoldAnswer == null) {
        break missingId;
      }

      id = R.id.optionGroupRanking;
      OptionView optionGroupRanking = (OptionView) rootView.findViewById(id);
      if (optionGroupRanking == null) {
        break missingId;
      }

      id = R.id.optionInviteMakeMoney;
      OptionView optionInviteMakeMoney = (OptionView) rootView.findViewById(id);
      if (optionInviteMakeMoney == null) {
        break missingId;
      }

      id = R.id.optionManGetCome;
      OptionView optionManGetCome = (OptionView) rootView.findViewById(id);
      if (optionManGetCome == null) {
        break missingId;
      }

      id = R.id.optionMyBlack;
      OptionView optionMyBlack = (OptionView) rootView.findViewById(id);
      if (optionMyBlack == null) {
        break missingId;
      }

      id = R.id.optionMyTrend;
      OptionView optionMyTrend = (OptionView) rootView.findViewById(id);
      if (optionMyTrend == null) {
        break missingId;
      }

      id = R.id.optionMyVisitor;
      OptionView optionMyVisitor = (OptionView) rootView.findViewById(id);
      if (optionMyVisitor == null) {
        break missingId;
      }

      id = R.id.optionNoble;
      OptionView optionNoble = (OptionView) rootView.findViewById(id);
      if (optionNoble == null) {
        break missingId;
      }

      id = R.id.optionPrivacySet;
      OptionView optionPrivacySet = (OptionView) rootView.findViewById(id);
      if (optionPrivacySet == null) {
        break missingId;
      }

      id = R.id.optionRechageGold;
      OptionView optionRechageGold = (OptionView) rootView.findViewById(id);
      if (optionRechageGold == null) {
        break missingId;
      }

      id = R.id.optionReport;
      OptionView optionReport = (OptionView) rootView.findViewById(id);
      if (optionReport == null) {
        break missingId;
      }

      id = R.id.optionReportList;
      OptionView optionReportList = (OptionView) rootView.findViewById(id);
      if (optionReportList == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, unlike the OptionView lookups around it. Turning the layout
      // element into an OptionView would require changing this cast, the field and the constructor
      // parameter together.
      id = R.id.optionService;
      ConstraintLayout optionService = (ConstraintLayout) rootView.findViewById(id);
      if (optionService == null) {
        break missingId;
      }

      id = R.id.optionSetting;
      OptionView optionSetting = (OptionView) rootView.findViewById(id);
      if (optionSetting == null) {
        break missingId;
      }

      id = R.id.optionVipCenter;
      OptionView optionVipCenter = (OptionView) rootView.findViewById(id);
      if (optionVipCenter == null) {
        break missingId;
      }

      id = R.id.optionVipPrivilege;
      OptionView optionVipPrivilege = (OptionView) rootView.findViewById(id);
      if (optionVipPrivilege == null) {
        break missingId;
      }

      id = R.id.optionVoiceParty;
      OptionView optionVoiceParty = (OptionView) rootView.findViewById(id);
      if (optionVoiceParty == null) {
        break missingId;
      }

      id = R.id.option_wechat_code;
      OptionView optionWechatCode = (OptionView) rootView.findViewById(id);
      if (optionWechatCode == null) {
        break missingId;
      }

      id = R.id.optionWhoseeMe;
      OptionView optionWhoseeMe = (OptionView) rootView.findViewById(id);
      if (optionWhoseeMe == null) {
        break missingId;
      }

      id = R.id.optionview_invite_friends;
      OptionView optionviewInviteFriends = (OptionView) rootView.findViewById(id);
      if (optionviewInviteFriends == null) {
        break missingId;
      }

      id = R.id.optionview_violation;
      OptionView optionviewViolation = (OptionView) rootView.findViewById(id);
      if (optionviewViolation == null) {
        break missingId;
      }

      id = R.id.tvEditInfo;
      TextView tvEditInfo = (TextView) rootView.findViewById(id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = (TextView) rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_title;
      TextView tvFansTitle = (TextView) rootView.findViewById(id);
      if (tvFansTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge;
      TextView tvFirstRecharge = (TextView) rootView.findViewById(id);
      if (tvFirstRecharge == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      // Looks up tv_follwo_title, spelled as the resources define it, and stores the result in
      // tvFollowTitle. Correcting the spelling in the layout alone would make this lookup miss and
      // throw.
      id = R.id.tv_follwo_title;
      TextView tvFollowTitle = (TextView) rootView.findViewById(id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = (TextView) rootView.findViewById(id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_friends_title;
      TextView tvFriendsTitle = (TextView) rootView.findViewById(id);
      if (tvFriendsTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = (TextView) rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvGuards;
      TextView tvGuards = (TextView) rootView.findViewById(id);
      if (tvGuards == null) {
        break missingId;
      }

      id = R.id.tv_guards_title;
      TextView tvGuardsTitle = (TextView) rootView.findViewById(id);
      if (tvGuardsTitle == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = (TextView) rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_my_home;
      TextView tvMyHome = (TextView) rootView.findViewById(id);
      if (tvMyHome == null) {
        break missingId;
      }

      id = R.id.tv_new_visitor_count;
      TextView tvNewVisitorCount = (TextView) rootView.findViewById(id);
      if (tvNewVisitorCount == null) {
        break missingId;
      }

      // The id is tvRewardLabel, but the result is cast to ImageView and stored as ivRewardLabel.
      // The id and the field name must be traced separately.
      id = R.id.tvRewardLabel;
      ImageView ivRewardLabel = (ImageView) rootView.findViewById(id);
      if (ivRewardLabel == null) {
        break missingId;
      }

      id = R.id.tv_rw_gold;
      TextView tvRwGold = (TextView) rootView.findViewById(id);
      if (tvRwGold == null) {
        break missingId;
      }

      id = R.id.tv_see_me;
      TextView tvSeeMe = (TextView) rootView.findViewById(id);
      if (tvSeeMe == null) {
        break missingId;
      }

      id = R.id.tv_see_me_num;
      TextView tvSeeMeNum = (TextView) rootView.findViewById(id);
      if (tvSeeMeNum == null) {
        break missingId;
      }

      id = R.id.tv_see_me_one;
      TextView tvSeeMeOne = (TextView) rootView.findViewById(id);
      if (tvSeeMeOne == null) {
        break missingId;
      }

      id = R.id.tv_service_msg;
      TextView tvServiceMsg = (TextView) rootView.findViewById(id);
      if (tvServiceMsg == null) {
        break missingId;
      }

      id = R.id.tv_unReadNum;
      TextView tvUnReadNum = (TextView) rootView.findViewById(id);
      if (tvUnReadNum == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = (TextView) rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The id tv_wechat_auth is stored as ivWechatAuth and cast to ImageView, so the element must
      // be an image view despite the prefix.
      id = R.id.tv_wechat_auth;
      ImageView ivWechatAuth = (ImageView) rootView.findViewById(id);
      if (ivWechatAuth == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ConstraintLayout userLayout = (ConstraintLayout) rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // The final required lookup. If it succeeds, every id in the list has been found and control
      // reaches the return below.
      id = R.id.view_guide;
      Space viewGuide = (Space) rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so none of these arguments is null.
      // The cast of rootView checks its type, not its presence. A root that is not a
      // SmartRefreshLayout throws ClassCastException here, after all the child lookups have
      // already succeeded.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, banner, btnGuardian, btnIncome,
          btnRecharge, btnTrend, clGirlPrivilege, clGold, clMfGold, clMiddle, clSeeMe, clTab,
          binding_manChatVip, binding_signIn, ivAuth, ivAvatar, ivAvatarFrame,
          ivChargeTag, ivCopy, ivFansCircle, ivFollowCircle, ivFriendsCircle, ivGuardsCircle,
          ivMfGoldTag, ivMfGoldText, ivMoneyLabel, ivNobleMedal, ivRechageText, ivSeeMe, ivService,
          ivVip, ivVipLabel, ivVisitorAvatar, ivWhoSeeMe, ivWhoSeeMeOne, llCard, llFans, llFollow,
          llFriends, llGuards, llInvite, llLv, llPunishPublicity, llTab, llViolation, llWhoseeMe,
          mtvInvite, mtvPunishPublicity, mtvViolation, optionAdornment, optionAuth, optionCashCoupon,
          optionChatSet, optionCheckInGold, optionCheckUpdate, optionClearCache, optionDownloadIos,
          optionDressUp, optionFeedback, optionGetCome, optionGetGold, optionGoldAnswer,
          optionGroupRanking, optionInviteMakeMoney, optionManGetCome, optionMyBlack, optionMyTrend,
          optionMyVisitor, optionNoble, optionPrivacySet, optionRechageGold, optionReport,
          optionReportList, optionService, optionSetting, optionVipCenter, optionVipPrivilege,
          optionVoiceParty, optionWechatCode, optionWhoseeMe, optionviewInviteFriends,
          optionviewViolation, tvEditInfo, tvFans, tvFansTitle, tvFirstRecharge, tvFollow,
          tvFollowTitle, tvFriends, tvFriendsTitle, tvGoldNum, tvGuards, tvGuardsTitle, tvLeave,
          tvMyHome, tvNewVisitorCount, ivRewardLabel, tvRwGold, tvSeeMe, tvSeeMeNum, tvSeeMeOne,
          tvServiceMsg, tvUnReadNum, tvUserId, tvUserName, ivWechatAuth, userLayout, viewGuide);
    }
    // Runs only after a break, with id holding the value from the failed lookup. getResourceName
    // turns that number into the full resource name in package:type/entry form, so the message
    // shows a readable id such as one ending in id/btn_guardian instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so callers of bind and inflate
    // are not forced to catch it. For a missing banner, the message is "Missing required view with
    // ID: " followed by the resource name ending in id/banner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
