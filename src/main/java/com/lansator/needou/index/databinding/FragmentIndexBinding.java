/*
 * Gives the index fragment typed, non-null handles to the views of the fragment_index layout.
 * inflate builds the view tree from that layout and passes its root to bind. bind looks up each
 * required view id in turn and, only when every lookup succeeds, hands all of them to the
 * constructor in the same order. The first id that resolves to no view stops the lookups and
 * becomes a NullPointerException naming that id, so callers never receive a partly filled binding.
 */
package com.lansator.needou.index.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lansator.needou.commonsdk.widget.OptionView;
import com.lansator.needou.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.lansator.needou.commonsdk.widget.viewpager.QMUIViewPager;
import com.lansator.needou.expose.wdget.V2SuperViewFlipper;
import com.lansator.needou.index.R;
import com.jaygoo.widget.RangeSeekBar;
import com.youth.banner.Banner;

/**
 * Each public field is final and set once by the constructor, and after bind returns every field
 * refers to a view inside rootView's tree.
 */
public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to CoordinatorLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Kept as the concrete library type rather than View, so its own API is reachable without
   * casting; the same holds for optionCity, indexTab, indexPager and sbRangeAge.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bgMatchBottom;

  @NonNull
  public final Button btnGoTo;

  @NonNull
  public final ConstraintLayout clFirstRecharge24;

  @NonNull
  public final ConstraintLayout clFreeVideo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button doSearch;

  @NonNull
  public final TextInputEditText etFilterId;

  @NonNull
  public final QMUIViewPager indexPager;

  @NonNull
  public final SDKSlidingTabLayout indexTab;

  @NonNull
  public final ImageView ivFirstRecharge24;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivBottomClose;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as TextView although the name starts with iv, because the view with id ivFilter is read
   * as a TextView in bind. The field type must match the view class in the layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivFilter;

  @NonNull
  public final ImageView ivFirstRecharge;

  @NonNull
  public final ImageView ivGoldGif;

  @NonNull
  public final ImageView ivGreetingEdit;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final LinearLayout llTrendChatUp;

  @NonNull
  public final OptionView optionCity;

  @NonNull
  public final RadioButton rbGenderLady;

  @NonNull
  public final RadioButton rbGenderMan;

  @NonNull
  public final RadioButton rbRealAll;

  @NonNull
  public final RadioButton rbRealAuth;

  @NonNull
  public final RecyclerView recyclerViewHead;

  @NonNull
  public final RelativeLayout relativeInvite;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgReal;

  @NonNull
  public final RangeSeekBar sbRangeAge;

  /**
   * tab_layout is a plain LinearLayout and is separate from indexTab, which holds the
   * SDKSlidingTabLayout; the two are easy to mix up when editing.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvChatUp;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvNewcomerTask;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final V2SuperViewFlipper viewFlipper;

  /**
   * Declared as plain View, so any view class the layout gives the id viewOut is accepted without
   * a cast failure.
   */
  @NonNull
  public final View viewOut;

  public FragmentIndexBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull ImageView bgMatchBottom, @NonNull Button btnGoTo,
      @NonNull ConstraintLayout clFirstRecharge24, @NonNull ConstraintLayout clFreeVideo,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Button doSearch,
      @NonNull TextInputEditText etFilterId, @NonNull QMUIViewPager indexPager,
      @NonNull SDKSlidingTabLayout indexTab, @NonNull ImageView ivFirstRecharge24,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull ImageView ivBottomClose,
      @NonNull ImageView ivClose, @NonNull TextView ivFilter, @NonNull ImageView ivFirstRecharge,
      @NonNull ImageView ivGoldGif, @NonNull ImageView ivGreetingEdit,
      @NonNull ImageView ivRecharge, @NonNull ImageView ivSearch, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llSearchFilter, @NonNull LinearLayout llTrendChatUp,
      @NonNull OptionView optionCity, @NonNull RadioButton rbGenderLady,
      @NonNull RadioButton rbGenderMan, @NonNull RadioButton rbRealAll,
      @NonNull RadioButton rbRealAuth, @NonNull RecyclerView recyclerViewHead,
      @NonNull RelativeLayout relativeInvite, @NonNull RadioGroup rgGender,
      @NonNull RadioGroup rgReal, @NonNull RangeSeekBar sbRangeAge,
      @NonNull LinearLayout tabLayout, @NonNull TextView tvAge, @NonNull TextView tvChatUp,
      @NonNull TextView tvConfirm, @NonNull TextView tvCountTime, @NonNull TextView tvCountdown,
      @NonNull TextView tvGold, @NonNull TextView tvNewcomerTask, @NonNull TextView tvSearch,
      @NonNull TextView tvTips, @NonNull TextView tvUserName,
      @NonNull V2SuperViewFlipper viewFlipper, @NonNull View viewOut) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgMatchBottom = bgMatchBottom;
    this.btnGoTo = btnGoTo;
    this.clFirstRecharge24 = clFirstRecharge24;
    this.clFreeVideo = clFreeVideo;
    this.collapsingToolbar = collapsingToolbar;
    this.doSearch = doSearch;
    this.etFilterId = etFilterId;
    this.indexPager = indexPager;
    this.indexTab = indexTab;
    this.ivFirstRecharge24 = ivFirstRecharge24;
    this.ivAvatar = ivAvatar;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivBottomClose = ivBottomClose;
    this.ivClose = ivClose;
    this.ivFilter = ivFilter;
    this.ivFirstRecharge = ivFirstRecharge;
    this.ivGoldGif = ivGoldGif;
    this.ivGreetingEdit = ivGreetingEdit;
    this.ivRecharge = ivRecharge;
    this.ivSearch = ivSearch;
    this.llImage = llImage;
    this.llSearchFilter = llSearchFilter;
    this.llTrendChatUp = llTrendChatUp;
    this.optionCity = optionCity;
    this.rbGenderLady = rbGenderLady;
    this.rbGenderMan = rbGenderMan;
    this.rbRealAll = rbRealAll;
    this.rbRealAuth = rbRealAuth;
    this.recyclerViewHead = recyclerViewHead;
    this.relativeInvite = relativeInvite;
    this.rgGender = rgGender;
    this.rgReal = rgReal;
    this.sbRangeAge = sbRangeAge;
    this.tabLayout = tabLayout;
    this.tvAge = tvAge;
    this.tvChatUp = tvChatUp;
    this.tvConfirm = tvConfirm;
    this.tvCountTime = tvCountTime;
    this.tvCountdown = tvCountdown;
    this.tvGold = tvGold;
    this.tvNewcomerTask = tvNewcomerTask;
    this.tvSearch = tvSearch;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.viewFlipper = viewFlipper;
    this.viewOut = viewOut;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use
   * coordinator-specific API on the root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent. The layout's root then gets no LayoutParams from a
   * container, and nothing is attached anywhere.
   */
  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_index and binds it. When attachToParent is true, parent must be non-null,
   * because the root is added with parent.addView and a null parent throws NullPointerException
   * there.
   */
  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's LayoutParams
    // while leaving the attach to the next step, so the returned view is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains every id looked up below and whose root is a
   * CoordinatorLayout, not only on trees inflated by this class.
   */
  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // below, with id still holding the id that failed. The block is left normally only through its
    // return.
    missingId: {
      // Lookups run in the same order as the constructor arguments, so if several views are
      // missing only the first in this order is reported; with both banner and viewOut absent, the
      // error names banner.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_match_bottom;
      ImageView bgMatchBottom = rootView.findViewById(id);
      if (bgMatchBottom == null) {
        break missingId;
      }

      id = R.id.btGoTo;
      // The resource id here is btGoTo while the field is btnGoTo, so renaming the id in the
      // layout means changing this reference, not the field.
      Button btnGoTo = rootView.findViewById(id);
      if (btnGoTo == null) {
        break missingId;
      }

      id = R.id.cl_24_first_recharge;
      // Here cl_24_first_recharge is stored as clFirstRecharge24, with the number moved to the
      // end; iv_24_first_recharge below is paired with ivFirstRecharge24 the same way.
      ConstraintLayout clFirstRecharge24 = rootView.findViewById(id);
      if (clFirstRecharge24 == null) {
        break missingId;
      }

      id = R.id.cl_free_video;
      ConstraintLayout clFreeVideo = rootView.findViewById(id);
      if (clFreeVideo == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // variable's type. A view of another class carrying this id therefore throws
      // ClassCastException instead of breaking out to the missing-id error.
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.doSearch;
      Button doSearch = rootView.findViewById(id);
      if (doSearch == null) {
        break missingId;
      }

      id = R.id.etFilterId;
      TextInputEditText etFilterId = rootView.findViewById(id);
      if (etFilterId == null) {
        break missingId;
      }

      id = R.id.indexPager;
      QMUIViewPager indexPager = rootView.findViewById(id);
      if (indexPager == null) {
        break missingId;
      }

      id = R.id.indexTab;
      SDKSlidingTabLayout indexTab = rootView.findViewById(id);
      if (indexTab == null) {
        break missingId;
      }

      id = R.id.iv_24_first_recharge;
      ImageView ivFirstRecharge24 = rootView.findViewById(id);
      if (ivFirstRecharge24 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = rootView.findViewById(id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivBottomClose;
      ImageView ivBottomClose = rootView.findViewById(id);
      if (ivBottomClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      TextView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge;
      ImageView ivFirstRecharge = rootView.findViewById(id);
      if (ivFirstRecharge == null) {
        break missingId;
      }

      id = R.id.ivGoldGif;
      ImageView ivGoldGif = rootView.findViewById(id);
      if (ivGoldGif == null) {
        break missingId;
      }

      id = R.id.ivGreetingEdit;
      ImageView ivGreetingEdit = rootView.findViewById(id);
      if (ivGreetingEdit == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = rootView.findViewById(id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llSearchFilter;
      LinearLayout llSearchFilter = rootView.findViewById(id);
      if (llSearchFilter == null) {
        break missingId;
      }

      id = R.id.llTrendChatUp;
      LinearLayout llTrendChatUp = rootView.findViewById(id);
      if (llTrendChatUp == null) {
        break missingId;
      }

      id = R.id.optionCity;
      OptionView optionCity = rootView.findViewById(id);
      if (optionCity == null) {
        break missingId;
      }

      // The gender buttons and the rg_gender group are looked up separately, and bind does not
      // check that the buttons sit inside that group; the same applies to the rb_real buttons and
      // rg_real.
      id = R.id.rb_gender_lady;
      RadioButton rbGenderLady = rootView.findViewById(id);
      if (rbGenderLady == null) {
        break missingId;
      }

      id = R.id.rb_gender_man;
      RadioButton rbGenderMan = rootView.findViewById(id);
      if (rbGenderMan == null) {
        break missingId;
      }

      id = R.id.rb_real_all;
      RadioButton rbRealAll = rootView.findViewById(id);
      if (rbRealAll == null) {
        break missingId;
      }

      id = R.id.rb_real_auth;
      RadioButton rbRealAuth = rootView.findViewById(id);
      if (rbRealAuth == null) {
        break missingId;
      }

      id = R.id.recyclerViewHead;
      RecyclerView recyclerViewHead = rootView.findViewById(id);
      if (recyclerViewHead == null) {
        break missingId;
      }

      id = R.id.relativeInvite;
      RelativeLayout relativeInvite = rootView.findViewById(id);
      if (relativeInvite == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rg_real;
      RadioGroup rgReal = rootView.findViewById(id);
      if (rgReal == null) {
        break missingId;
      }

      id = R.id.sb_range_age;
      RangeSeekBar sbRangeAge = rootView.findViewById(id);
      if (sbRangeAge == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvChatUp;
      TextView tvChatUp = rootView.findViewById(id);
      if (tvChatUp == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      TextView tvCountTime = rootView.findViewById(id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvNewcomerTask;
      TextView tvNewcomerTask = rootView.findViewById(id);
      if (tvNewcomerTask == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      V2SuperViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.viewOut;
      // Last lookup: reaching the constructor call below means every lookup above succeeded.
      View viewOut = rootView.findViewById(id);
      if (viewOut == null) {
        break missingId;
      }

      // rootView itself is never looked up by id, so its type is checked only by this cast at
      // runtime.
      return new FragmentIndexBinding((CoordinatorLayout) rootView, banner, bgMatchBottom, btnGoTo,
          clFirstRecharge24, clFreeVideo, collapsingToolbar, doSearch, etFilterId, indexPager,
          indexTab, ivFirstRecharge24, ivAvatar, ivAvatarLeft, ivAvatarRight, ivBottomClose,
          ivClose, ivFilter, ivFirstRecharge, ivGoldGif, ivGreetingEdit, ivRecharge, ivSearch,
          llImage, llSearchFilter, llTrendChatUp, optionCity, rbGenderLady, rbGenderMan,
          rbRealAll, rbRealAuth, recyclerViewHead, relativeInvite, rgGender, rgReal, sbRangeAge,
          tabLayout, tvAge, tvChatUp, tvConfirm, tvCountTime, tvCountdown, tvGold, tvNewcomerTask,
          tvSearch, tvTips, tvUserName, viewFlipper, viewOut);
    }
    // Reached only through break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry, for example ending in id/tv_tips when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks any required view fail at bind
    // time rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
