/*
 * Holds typed references to every view of activity_user_detail, with ten included sections wrapped
 * in nested bindings built from the included views. inflate inflates the layout and passes its
 * root to bind. bind looks up each id in a fixed order, stops at the first one not found and
 * throws a NullPointerException naming it; otherwise it hands all the views to the private
 * constructor. When several views are absent, the lookup order decides which missing view is
 * reported.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.player.view.VideoPlayerView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lansator.needou.commonsdk.widget.QMUIFloatLayout;
import com.lansator.needou.commonsdk.widget.VoicePlayView;
import com.lansator.needou.user.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds activity_user_detail; all child views are required and the root must be a FrameLayout.
 */
public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the view it is given to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from refreshLayout, the first id that bind checks.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up as a NestedScrollView under the id scrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A ConvenientBanner under the id banner, a different widget type from guardBanner, which is a
   * com.youth.banner Banner.
   */
  @NonNull
  public final ConvenientBanner banner;

  /**
   * Declared as a plain View, so any view type under bannerIndicator satisfies bind.
   */
  @NonNull
  public final View bannerIndicator;

  /**
   * A RecyclerView under the id thumbnailRecycler.
   */
  @NonNull
  public final RecyclerView thumbnailRecycler;

  /**
   * Nested binding built from the view with id layoutHeader, after that view was found.
   */
  @NonNull
  public final LayoutUserDetailHeaderBinding layoutHeader;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final QMUIFloatLayout tfSigns;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView btnAdornment;

  /**
   * Declared and looked up as a TextView, so a view of another type under ivEdit would fail the
   * assignment in bind.
   */
  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final TextView viewVoice;

  @NonNull
  public final VoicePlayView voicePlayView;

  /**
   * Nested binding over the included view with id viewWeChat.
   */
  @NonNull
  public final LayoutUserDetailWechatBinding viewWeChat;

  /**
   * Nested binding over the included view with id layoutLike.
   */
  @NonNull
  public final LayoutUserDetailLikeBinding layoutLike;

  /**
   * Looked up as a FrameLayout; the guard views that follow are searched from the same root, not
   * from inside this layout.
   */
  @NonNull
  public final FrameLayout guardBannerLayout;

  @NonNull
  public final Banner guardBanner;

  @NonNull
  public final View guardAvatarBg;

  @NonNull
  public final ImageView guardAvatar;

  @NonNull
  public final SVGAImageView guardFrameView;

  @NonNull
  public final SVGAImageView guardSvgaView;

  @NonNull
  public final TextView tvGuardStatus;

  /**
   * Nested binding over the giftLayout view; albumLayout, layoutInfo, layoutProfileContent,
   * layoutRoom and trendsLayout are each built the same way from their own ids.
   */
  @NonNull
  public final LayoutUserDetailGiftBinding giftLayout;

  @NonNull
  public final LayoutUserDetailAlbumBinding albumLayout;

  @NonNull
  public final LayoutUserDetailInfoBinding layoutInfo;

  /**
   * Bound from the id layoutProfileContent but typed as LayoutUserDetailContentBinding.
   */
  @NonNull
  public final LayoutUserDetailContentBinding layoutProfileContent;

  @NonNull
  public final LayoutUserDetailRoomBinding layoutRoom;

  @NonNull
  public final LayoutUserDetailTrendsBinding trendsLayout;

  /**
   * A TabHost under the id contentLayout.
   */
  @NonNull
  public final TabHost contentLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView ivMore;

  /**
   * Nested binding over the included bottomBar view.
   */
  @NonNull
  public final LayoutUserDetailBottomBinding bottomBar;

  /**
   * videoView and effectView share the type VideoPlayerView, so swapping them in the constructor
   * call would still compile.
   */
  @NonNull
  public final VideoPlayerView videoView;

  @NonNull
  public final VideoPlayerView effectView;

  /**
   * Declared as a FrameLayout under the id vapView.
   */
  @NonNull
  public final FrameLayout vapView;

  /**
   * The five SVGAImageView fields from svgaMain to dressUpSvgaView are filled by position in the
   * constructor, so their order in the parameters and in the call must match.
   */
  @NonNull
  public final SVGAImageView svgaMain;

  @NonNull
  public final SVGAImageView svgaLeft;

  @NonNull
  public final SVGAImageView svgaRight;

  @NonNull
  public final SVGAImageView carSvgaView;

  @NonNull
  public final SVGAImageView dressUpSvgaView;

  /**
   * Declared as a plain View.
   */
  @NonNull
  public final View viewOverlay;

  /**
   * Bound from maskView, the last id that bind checks.
   */
  @NonNull
  public final FrameLayout maskView;

  /**
   * Private, so every argument comes from bind after its null check. Parameters are positional and
   * many share a type, such as TextView, SVGAImageView and View, so a reordered argument would
   * compile and bind the wrong view without any error.
   */
  private ActivityUserDetailBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull ConvenientBanner banner,
      @NonNull View bannerIndicator,
      @NonNull RecyclerView thumbnailRecycler,
      @NonNull LayoutUserDetailHeaderBinding layoutHeader,
      @NonNull TextView tvUserId,
      @NonNull QMUIFloatLayout tfSigns,
      @NonNull ImageView ivCar,
      @NonNull TextView btnAdornment,
      @NonNull TextView ivEdit,
      @NonNull TextView viewVoice,
      @NonNull VoicePlayView voicePlayView,
      @NonNull LayoutUserDetailWechatBinding viewWeChat,
      @NonNull LayoutUserDetailLikeBinding layoutLike,
      @NonNull FrameLayout guardBannerLayout,
      @NonNull Banner guardBanner,
      @NonNull View guardAvatarBg,
      @NonNull ImageView guardAvatar,
      @NonNull SVGAImageView guardFrameView,
      @NonNull SVGAImageView guardSvgaView,
      @NonNull TextView tvGuardStatus,
      @NonNull LayoutUserDetailGiftBinding giftLayout,
      @NonNull LayoutUserDetailAlbumBinding albumLayout,
      @NonNull LayoutUserDetailInfoBinding layoutInfo,
      @NonNull LayoutUserDetailContentBinding layoutProfileContent,
      @NonNull LayoutUserDetailRoomBinding layoutRoom,
      @NonNull LayoutUserDetailTrendsBinding trendsLayout,
      @NonNull TabHost contentLayout,
      @NonNull LinearLayout titleBar,
      @NonNull TextView ivBack,
      @NonNull TextView tvTitle,
      @NonNull TextView ivMore,
      @NonNull LayoutUserDetailBottomBinding bottomBar,
      @NonNull VideoPlayerView videoView,
      @NonNull VideoPlayerView effectView,
      @NonNull FrameLayout vapView,
      @NonNull SVGAImageView svgaMain,
      @NonNull SVGAImageView svgaLeft,
      @NonNull SVGAImageView svgaRight,
      @NonNull SVGAImageView carSvgaView,
      @NonNull SVGAImageView dressUpSvgaView,
      @NonNull View viewOverlay,
      @NonNull FrameLayout maskView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.thumbnailRecycler = thumbnailRecycler;
    this.layoutHeader = layoutHeader;
    this.tvUserId = tvUserId;
    this.tfSigns = tfSigns;
    this.ivCar = ivCar;
    this.btnAdornment = btnAdornment;
    this.ivEdit = ivEdit;
    this.viewVoice = viewVoice;
    this.voicePlayView = voicePlayView;
    this.viewWeChat = viewWeChat;
    this.layoutLike = layoutLike;
    this.guardBannerLayout = guardBannerLayout;
    this.guardBanner = guardBanner;
    this.guardAvatarBg = guardAvatarBg;
    this.guardAvatar = guardAvatar;
    this.guardFrameView = guardFrameView;
    this.guardSvgaView = guardSvgaView;
    this.tvGuardStatus = tvGuardStatus;
    this.giftLayout = giftLayout;
    this.albumLayout = albumLayout;
    this.layoutInfo = layoutInfo;
    this.layoutProfileContent = layoutProfileContent;
    this.layoutRoom = layoutRoom;
    this.trendsLayout = trendsLayout;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivMore = ivMore;
    this.bottomBar = bottomBar;
    this.videoView = videoView;
    this.effectView = effectView;
    this.vapView = vapView;
    this.svgaMain = svgaMain;
    this.svgaLeft = svgaLeft;
    this.svgaRight = svgaRight;
    this.carSvgaView = carSvgaView;
    this.dressUpSvgaView = dressUpSvgaView;
    this.viewOverlay = viewOverlay;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // Each break jumps past the return to the throw that reports id.
    missingId: {
      id = R.id.refreshLayout;
      // findViewById searches rootView and all its descendants.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.banner;
      ConvenientBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      View bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.thumbnailRecycler;
      RecyclerView thumbnailRecycler = rootView.findViewById(id);
      if (thumbnailRecycler == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = rootView.findViewById(id);
      // Checked as a plain View first and then wrapped in its nested binding, so a missing include
      // is reported by its own id.
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutUserDetailHeaderBinding binding_layoutHeader = LayoutUserDetailHeaderBinding.bind(layoutHeader);

      id = R.id.tvUserId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tfSigns;
      QMUIFloatLayout tfSigns = rootView.findViewById(id);
      if (tfSigns == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.btnAdornment;
      TextView btnAdornment = rootView.findViewById(id);
      if (btnAdornment == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      TextView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.viewVoice;
      TextView viewVoice = rootView.findViewById(id);
      if (viewVoice == null) {
        break missingId;
      }

      id = R.id.voicePlayView;
      VoicePlayView voicePlayView = rootView.findViewById(id);
      if (voicePlayView == null) {
        break missingId;
      }

      id = R.id.viewWeChat;
      View viewWeChat = rootView.findViewById(id);
      if (viewWeChat == null) {
        break missingId;
      }
      LayoutUserDetailWechatBinding binding_viewWeChat = LayoutUserDetailWechatBinding.bind(viewWeChat);

      id = R.id.layoutLike;
      View layoutLike = rootView.findViewById(id);
      if (layoutLike == null) {
        break missingId;
      }
      LayoutUserDetailLikeBinding binding_layoutLike = LayoutUserDetailLikeBinding.bind(layoutLike);

      id = R.id.guardBannerLayout;
      FrameLayout guardBannerLayout = rootView.findViewById(id);
      if (guardBannerLayout == null) {
        break missingId;
      }

      id = R.id.guardBanner;
      Banner guardBanner = rootView.findViewById(id);
      if (guardBanner == null) {
        break missingId;
      }

      id = R.id.guardAvatarBg;
      View guardAvatarBg = rootView.findViewById(id);
      if (guardAvatarBg == null) {
        break missingId;
      }

      id = R.id.guardAvatar;
      ImageView guardAvatar = rootView.findViewById(id);
      if (guardAvatar == null) {
        break missingId;
      }

      id = R.id.guardFrameView;
      SVGAImageView guardFrameView = rootView.findViewById(id);
      if (guardFrameView == null) {
        break missingId;
      }

      id = R.id.guardSvgaView;
      SVGAImageView guardSvgaView = rootView.findViewById(id);
      if (guardSvgaView == null) {
        break missingId;
      }

      id = R.id.tvGuardStatus;
      TextView tvGuardStatus = rootView.findViewById(id);
      if (tvGuardStatus == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      View giftLayout = rootView.findViewById(id);
      if (giftLayout == null) {
        break missingId;
      }
      LayoutUserDetailGiftBinding binding_giftLayout = LayoutUserDetailGiftBinding.bind(giftLayout);

      id = R.id.albumLayout;
      View albumLayout = rootView.findViewById(id);
      if (albumLayout == null) {
        break missingId;
      }
      LayoutUserDetailAlbumBinding binding_albumLayout = LayoutUserDetailAlbumBinding.bind(albumLayout);

      id = R.id.layoutInfo;
      View layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }
      LayoutUserDetailInfoBinding binding_layoutInfo = LayoutUserDetailInfoBinding.bind(layoutInfo);

      id = R.id.layoutProfileContent;
      View layoutProfileContent = rootView.findViewById(id);
      if (layoutProfileContent == null) {
        break missingId;
      }
      LayoutUserDetailContentBinding binding_layoutProfileContent = LayoutUserDetailContentBinding.bind(layoutProfileContent);

      id = R.id.layoutRoom;
      View layoutRoom = rootView.findViewById(id);
      if (layoutRoom == null) {
        break missingId;
      }
      LayoutUserDetailRoomBinding binding_layoutRoom = LayoutUserDetailRoomBinding.bind(layoutRoom);

      id = R.id.trendsLayout;
      View trendsLayout = rootView.findViewById(id);
      if (trendsLayout == null) {
        break missingId;
      }
      LayoutUserDetailTrendsBinding binding_trendsLayout = LayoutUserDetailTrendsBinding.bind(trendsLayout);

      id = R.id.contentLayout;
      // A view under contentLayout that is not a TabHost fails the assignment with
      // ClassCastException instead of reaching the null check.
      TabHost contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivMore;
      TextView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      LayoutUserDetailBottomBinding binding_bottomBar = LayoutUserDetailBottomBinding.bind(bottomBar);

      id = R.id.videoView;
      VideoPlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.effectView;
      VideoPlayerView effectView = rootView.findViewById(id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.vapView;
      FrameLayout vapView = rootView.findViewById(id);
      if (vapView == null) {
        break missingId;
      }

      id = R.id.svgaMain;
      SVGAImageView svgaMain = rootView.findViewById(id);
      if (svgaMain == null) {
        break missingId;
      }

      id = R.id.svgaLeft;
      SVGAImageView svgaLeft = rootView.findViewById(id);
      if (svgaLeft == null) {
        break missingId;
      }

      id = R.id.svgaRight;
      SVGAImageView svgaRight = rootView.findViewById(id);
      if (svgaRight == null) {
        break missingId;
      }

      id = R.id.carSvgaView;
      SVGAImageView carSvgaView = rootView.findViewById(id);
      if (carSvgaView == null) {
        break missingId;
      }

      id = R.id.dressUpSvgaView;
      SVGAImageView dressUpSvgaView = rootView.findViewById(id);
      if (dressUpSvgaView == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.maskView;
      FrameLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast here, so a layout whose root is
      // not a FrameLayout throws ClassCastException.
      return new ActivityUserDetailBinding((FrameLayout) rootView, refreshLayout, scrollView, banner, bannerIndicator, thumbnailRecycler, binding_layoutHeader, tvUserId, tfSigns, ivCar, btnAdornment, ivEdit, viewVoice, voicePlayView, binding_viewWeChat, binding_layoutLike, guardBannerLayout, guardBanner, guardAvatarBg, guardAvatar, guardFrameView, guardSvgaView, tvGuardStatus, binding_giftLayout, binding_albumLayout, binding_layoutInfo, binding_layoutProfileContent, binding_layoutRoom, binding_trendsLayout, contentLayout, titleBar, ivBack, tvTitle, ivMore, binding_bottomBar, videoView, effectView, vapView, svgaMain, svgaLeft, svgaRight, carSvgaView, dressUpSvgaView, viewOverlay, maskView);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
