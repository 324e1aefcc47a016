/*
 * Holds typed references to the twenty child views of layout_user_detail_header, so callers update
 * them through fields instead of repeated findViewById calls. Creation runs from inflate to bind
 * to the private constructor. bind searches the inflated tree for each ID in declaration order and
 * stops at the first miss, throwing with that ID's resource name. Every field is final and
 * non-null once construction returns, and getRoot exposes the same LinearLayout that bind
 * received.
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

import com.lansator.needou.commonres.widget.StarLevelView;
import com.lansator.needou.user.R;

/**
 * Binds layout_user_detail_header; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * A StarLevelView from the commonres module rather than a framework widget; the element under
   * R.id.ivGodLevel must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StarLevelView ivGodLevel;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView newUserTag;

  @NonNull
  public final TextView wealthLevelTag;

  @NonNull
  public final ImageView medalIcon;

  /**
   * Held as a TextView, as are rlRealNameBg, ivIntoRoom and ivVerifyWeChat, so only TextView
   * members are reachable through these fields.
   */
  @NonNull
  public final TextView ivAnchorLabel;

  @NonNull
  public final TextView rlRealNameBg;

  @NonNull
  public final ImageView ivUserActivityBendi;

  @NonNull
  public final LinearLayout llDisplayId;

  @NonNull
  public final LinearLayout llRoomInfo;

  @NonNull
  public final TextView tvLiveRoomState;

  @NonNull
  public final TextView copyRoomId;

  @NonNull
  public final TextView ivIntoRoom;

  @NonNull
  public final TextView ivVerifyWeChat;

  @NonNull
  public final LinearLayout llWeChatArea;

  @NonNull
  public final TextView tvVerifyWechatTips;

  @NonNull
  public final TextView tvVerifyWechatAction;

  @NonNull
  public final TextView btnTrends;

  /**
   * Many parameters share the TextView type, so swapping two arguments in the call inside bind
   * would still compile but attach each field to the other's view; the call must keep this exact
   * order.
   */
  private LayoutUserDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName,
      @NonNull StarLevelView ivGodLevel,
      @NonNull TextView tvSex,
      @NonNull TextView tvAge,
      @NonNull TextView newUserTag,
      @NonNull TextView wealthLevelTag,
      @NonNull ImageView medalIcon,
      @NonNull TextView ivAnchorLabel,
      @NonNull TextView rlRealNameBg,
      @NonNull ImageView ivUserActivityBendi,
      @NonNull LinearLayout llDisplayId,
      @NonNull LinearLayout llRoomInfo,
      @NonNull TextView tvLiveRoomState,
      @NonNull TextView copyRoomId,
      @NonNull TextView ivIntoRoom,
      @NonNull TextView ivVerifyWeChat,
      @NonNull LinearLayout llWeChatArea,
      @NonNull TextView tvVerifyWechatTips,
      @NonNull TextView tvVerifyWechatAction,
      @NonNull TextView btnTrends) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivGodLevel = ivGodLevel;
    this.tvSex = tvSex;
    this.tvAge = tvAge;
    this.newUserTag = newUserTag;
    this.wealthLevelTag = wealthLevelTag;
    this.medalIcon = medalIcon;
    this.ivAnchorLabel = ivAnchorLabel;
    this.rlRealNameBg = rlRealNameBg;
    this.ivUserActivityBendi = ivUserActivityBendi;
    this.llDisplayId = llDisplayId;
    this.llRoomInfo = llRoomInfo;
    this.tvLiveRoomState = tvLiveRoomState;
    this.copyRoomId = copyRoomId;
    this.ivIntoRoom = ivIntoRoom;
    this.ivVerifyWeChat = ivVerifyWeChat;
    this.llWeChatArea = llWeChatArea;
    this.tvVerifyWechatTips = tvVerifyWechatTips;
    this.tvVerifyWechatAction = tvVerifyWechatAction;
    this.btnTrends = btnTrends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the header root itself, which bind casts to
    // LinearLayout; passing true would return parent instead.
    View root = inflater.inflate(R.layout.layout_user_detail_header, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in inflate, so a non-null parent is required when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id naming the view that was not found, and
    // later IDs are not searched.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivGodLevel;
      // findViewById is generic, so the cast to StarLevelView happens at this assignment; a
      // different class at this ID throws here rather than reaching the missing-ID path.
      StarLevelView ivGodLevel = rootView.findViewById(id);
      if (ivGodLevel == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.newUserTag;
      TextView newUserTag = rootView.findViewById(id);
      if (newUserTag == null) {
        break missingId;
      }

      id = R.id.wealthLevelTag;
      TextView wealthLevelTag = rootView.findViewById(id);
      if (wealthLevelTag == null) {
        break missingId;
      }

      id = R.id.medalIcon;
      ImageView medalIcon = rootView.findViewById(id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.ivAnchorLabel;
      TextView ivAnchorLabel = rootView.findViewById(id);
      if (ivAnchorLabel == null) {
        break missingId;
      }

      id = R.id.rlRealNameBg;
      TextView rlRealNameBg = rootView.findViewById(id);
      if (rlRealNameBg == null) {
        break missingId;
      }

      id = R.id.ivUserActivityBendi;
      ImageView ivUserActivityBendi = rootView.findViewById(id);
      if (ivUserActivityBendi == null) {
        break missingId;
      }

      id = R.id.llDisplayId;
      LinearLayout llDisplayId = rootView.findViewById(id);
      if (llDisplayId == null) {
        break missingId;
      }

      id = R.id.llRoomInfo;
      LinearLayout llRoomInfo = rootView.findViewById(id);
      if (llRoomInfo == null) {
        break missingId;
      }

      id = R.id.tvLiveRoomState;
      TextView tvLiveRoomState = rootView.findViewById(id);
      if (tvLiveRoomState == null) {
        break missingId;
      }

      id = R.id.copyRoomId;
      TextView copyRoomId = rootView.findViewById(id);
      if (copyRoomId == null) {
        break missingId;
      }

      id = R.id.ivIntoRoom;
      TextView ivIntoRoom = rootView.findViewById(id);
      if (ivIntoRoom == null) {
        break missingId;
      }

      id = R.id.ivVerifyWeChat;
      TextView ivVerifyWeChat = rootView.findViewById(id);
      if (ivVerifyWeChat == null) {
        break missingId;
      }

      id = R.id.llWeChatArea;
      LinearLayout llWeChatArea = rootView.findViewById(id);
      if (llWeChatArea == null) {
        break missingId;
      }

      id = R.id.tvVerifyWechatTips;
      TextView tvVerifyWechatTips = rootView.findViewById(id);
      if (tvVerifyWechatTips == null) {
        break missingId;
      }

      id = R.id.tvVerifyWechatAction;
      TextView tvVerifyWechatAction = rootView.findViewById(id);
      if (tvVerifyWechatAction == null) {
        break missingId;
      }

      id = R.id.btnTrends;
      TextView btnTrends = rootView.findViewById(id);
      if (btnTrends == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; the root cast is the last
      // check.
      return new LayoutUserDetailHeaderBinding((LinearLayout) rootView, tvName, ivGodLevel, tvSex, tvAge, newUserTag, wealthLevelTag, medalIcon, ivAnchorLabel, rlRealNameBg, ivUserActivityBendi, llDisplayId, llRoomInfo, tvLiveRoomState, copyRoomId, ivIntoRoom, ivVerifyWeChat, llWeChatArea, tvVerifyWechatTips, tvVerifyWechatAction, btnTrends);
    }
    // Example: if btnTrends is absent after the other nineteen were found, id is R.id.btnTrends
    // and getResourceName turns it into the package:id/btnTrends form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
