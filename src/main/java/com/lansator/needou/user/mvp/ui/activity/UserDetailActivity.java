package com.lansator.needou.user.mvp.ui.activity;

import app.base.common.log.AppLogger;
import app.chat.live.zego.room.core.listener.LoginCallback;
import app.db.dao.InviteDao;
import app.db.dao.PickupListDao;
import app.db.dao.TrendsLikeDao;
import app.db.dao.UserClipDao;
import app.live.seconds.LiveRoomManager;
import app.live.seconds.MediaPlayerManager;
import app.settings.ActivityDelegate;
import app.svga.gift.SvgaLoader;
import app.tracking.JumpStateRecorder;
import base.common.utils.helper.RefreshLayout;
import base.module.core.ui.config.AppState;
import base.player.callback.VideoCallback;
import common.app.module.chat.contract.share.ShareHelper;
import common.core.ui.base.listener.SingleClickListener;
import core.app.base.route.ui.dialog.FzpDialog;
import core.app.feature.common.CacheKeys;
import core.app.feature.user.di.component.DaggerUserComponent;
import core.app.feature.user.ui.contract.UserInfoView;
import core.app.module.dialog.select.SelectItem;
import core.app.module.media.player.AudioPlayManager;
import core.app.module.router.nav.ChatNavigator;
import core.app.module.router.nav.gift.callback.SendGiftCallback;
import core.app.module.user.contract.effect.SvgaPlayerHelper;
import core.module.common.dialog.tips.CollectTipsDialog;
import core.module.common.route.nav.GiftServiceHelper;
import core.module.common.route.nav.gift.callback.giftCallBack;
import framework.app.common.live.manager.LiveStateManager;
import framework.app.stats.StatsTracker;
import framework.common.route.helper.jump.AppRouter;
import framework.common.route.helper.jump.LiveRoomStatusChecker;
import framework.storage.prefs.store.PreferenceStore;
import framework.ui.stack.manager.ActivityStackManager;
import lib.app.common.ui.dialog.TipDialog;
import lib.base.core.utils.DpConverter;
import logging.core.Logger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.PermissionUtil;
import com.lansator.live.mvp.ui.fragment.GiftV2Fragment;
import com.lansator.needou.chat.umsharelib.ShareBoardPopup;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.lansator.needou.commonres.bean.TransLanguageTextBean;
import com.lansator.needou.commonres.bean.V2ConversationSelectLikeBean;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonres.popup.LeftRightButtonPop;
import com.lansator.needou.commonres.popup.ListSingleChoosePopup;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonres.popup.MessageThreeButtonPopup;
import com.lansator.needou.commonres.popup.MultilayerSelectPopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.db.entity.TrendsLikeEntity;
import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.SelectLikeBean;
import com.lansator.needou.commonsdk.model.VapVideoInfo;
import com.lansator.needou.commonsdk.utils.DataTimeUtils;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.HTProtectHelper;
import com.lansator.needou.commonsdk.utils.PermissionUtils;
import com.lansator.needou.commonsdk.utils.ProfessionTypeUtils;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.commonsdk.utils.QMUIStatusBarHelper;
import com.lansator.needou.commonsdk.utils.SDKTextUtils;
import com.lansator.needou.commonsdk.utils.SPHelper;
import com.lansator.needou.commonsdk.utils.StringUtils;
import com.lansator.needou.commonsdk.utils.VapUtil;
import com.lansator.needou.commonsdk.utils.beans.ProfessionTypeBean;
import com.lansator.needou.commonsdk.widget.GiftAnimationView;
import com.lansator.needou.commonsdk.widget.VoicePlayView;
import com.lansator.needou.commonsdk.widget.recylerview.GridDivItemDecoration;
import com.lansator.needou.commonsdk.widget.recylerview.HorizontalDivItemDecoration;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.IntimacyBean;
import com.lansator.needou.expose.model.LabelBean;
import com.lansator.needou.expose.model.MedalBean;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.model.group.GroupManagersBean;
import com.lansator.needou.expose.router.provider.IMProvider;
import com.lansator.needou.expose.utils.UserInfoUtils;
import com.lansator.needou.expose.wdget.CustomLinearLayoutManager;
import com.lansator.needou.expose.wdget.popup.CallChargePopup;
import com.lansator.needou.expose.wdget.popup.SingleGiftPopup;
import com.lansator.needou.trend.mvp.ui.activity.GreatActivity;
import com.lansator.needou.trend.mvp.ui.adapter.TrendsAdapter;
import com.lansator.needou.trend.mvp.ui.adapter.TrendsViewHolder;
import com.lansator.needou.trend.mvp.ui.popup.TrendCommendFragmentDialog;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.di.module.entity.GiftNewBean;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.adapter.GiftViewPagerAdapter;
import com.lansator.needou.user.mvp.adapter.UserImageAdapter;
import com.lansator.needou.user.mvp.model.UserInfoModel;
import com.lansator.needou.user.mvp.model.entity.BestowGiftBean;
import com.lansator.needou.user.mvp.model.entity.BlackUserBean;
import com.lansator.needou.user.mvp.model.entity.UserWeChatInfo;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.adapter.PersonalAlbumAdapter;
import com.lansator.needou.user.mvp.ui.popup.CompleteInfoTipsPop;
import com.lansator.needou.user.mvp.ui.popup.MoreInfoDialog;
import com.lansator.needou.user.mvp.ui.popup.WebPopup;
import com.lansator.needou.user.mvp.ui.widget.BannerHolder;
import com.lansator.needou.user.mvp.ui.widget.EditItemView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TimeZone;

/**
 * User profile detail page.
 */
@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoView {

    /**
     * Sends delayed refresh messages back to the page while holding it only through a
     * WeakReference, so a queued message does not keep a closed activity reachable. Every message
     * ends in loadUserDetail, whatever its what value. onResume queues what 100 and updateUserInfo
     * queues what 101; onStop removes 100 and onDestroy removes both.
     */
    public static class UserDetailHandler extends Handler {
        public WeakReference<UserDetailActivity> activityRef;

        public UserDetailHandler(UserDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // get() returns null once the activity has been collected, and the check then drops
            // the message. loadUserDetail also skips the refresh when the page is finishing or
            // destroyed.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().loadUserDetail();
            }
        }
    }

    /**
     * Holds the FzpDialog that result 1013 shows instead of sending a gift when isShowFZP answers
     * true. It is created on first need and reused, and it is not shown a second time while
     * already on screen.
     */
    public FzpDialog bottomSheet;
    public YiQiBaseDialogFragment<?> deleteDialog;
    /**
     * Thumbnail strip adapter built over videoUrls in initView, so it shares one list with the
     * banner. refreshMedia changes that list in place and then notifies both views.
     */
    public UserImageAdapter imageAdapter;
    /**
     * Promotion entries from result 405, handed to CallChargePopup each time the call popup opens.
     * The field stays null until that result arrives, and a null answer leaves the last list in
     * place.
     */
    public List<AdvertBean> adverts;
    /**
     * Avatar URL placed as a banner entry after any videos. Before updateUserInfo replaces it, the
     * old value is compared with the first album photo so that a duplicate photo can be dropped.
     */
    public String avatarUrl;
    public String userNickname;
    /**
     * Adapter of the posts list, bound to feedItems. It is created in initView, so results that
     * notify it must arrive after initData has built the views.
     */
    public TrendsAdapter trendsAdapter;
    /**
     * Set true in onResume and false in onStop, so it marks the page as being in the foreground.
     * showSVGA plays gift effects only while it is true. initView also passes its value at that
     * moment into TrendsAdapter.
     */
    public boolean isBlocked;
    /**
     * Profile from result code 1. It is null until the first answer, and many click handlers
     * return or show an error toast while it is null. onResult uses the null state to tell the
     * first answer from later refreshes.
     */
    public UserDetailsInfoBean userDetailsInfo;
    public GiftViewPagerAdapter giftPagerAdapter;
    /**
     * Gift list from result 1012. refreshGiftList splits it into pages of four for the gift pager
     * and counts the lit entries for the title.
     */
    public ArrayList<GiftItem> giftItems;
    /**
     * Gift panel fragment. showGiftFragment creates it once, adds it into the maskView container,
     * and shows it again when it is hidden.
     */
    public Fragment contentFragment;
    public YiQiBaseDialogFragment<?> activeDialog;
    /**
     * Guard record from result 302. Whether its avatar is empty decides if the guard status reads
     * guarding or lacking.
     */
    public GuardBean guardBean;
    /**
     * Badge data from result 40. refreshUserBadges does nothing until both this field and
     * userDetailsInfo are set.
     */
    public UserSealBean userSeal;
    /**
     * Holds the like count text from result 1009, despite its name. refreshLikeButtons shows it in
     * the like label and rewrites numbers above 9999 as 9999.
     */
    public String callSource;
    public PersonalAlbumAdapter photoAdapter;
    /**
     * Key passed to getFastPayDialogWithKey when showRechargeDialog has to build a new recharge
     * dialog.
     */
    public String payType;
    /**
     * Video entries of the profile. updateUserInfo copies them only when the goddess level is
     * above zero and ActivityDelegate.isOnSH is false, and refreshMedia places them first in the
     * banner.
     */
    public ArrayList<VideoConverUrl> videoList;
    /**
     * List stored by result 1006.
     */
    public ArrayList<IntimacyBean> intimacyList;
    public YiQiBaseDialogFragment<?> albumDialog;
    public LinearLayoutManager layoutManager;
    public VapUtil vapUtil;
    /**
     * Recommend state from result 1008. onMoreMenuClick sends 0 when it is null, 1 or 2, and sends
     * 1 for any other value.
     */
    public Integer recommendStatus;
    public YiQiBaseDialogFragment<?> currentDialog;
    /**
     * Created once and reused. The post dislike path and showCollectTipsDialog both replace its
     * callback before each show, so the callback of the last caller is the one that runs.
     */
    public CollectTipsDialog tipsDialog;
    /**
     * Id of the profile owner, from the intent extra user_id. When that extra is empty, initData
     * falls back to the logged-in id, which also makes the page a self profile.
     */
    public String userId;
    /**
     * Comment dialog for posts, created on first use. Its listener rebinds the whole posts list
     * when a comment changes a post.
     */
    public TrendCommendFragmentDialog commendDialog;
    public PersonalAlbumAdapter albumAdapter;
    public YiQiBaseDialogFragment<?> reportDialog;
    /**
     * Assigned in initData. sendGift sends gift messages through it, so a gift can only be sent
     * after initData has run.
     */
    public IMProvider imProvider;
    public ShareHelper shareHelper;
    public SvgaPlayerHelper svgaPlayerHelper;
    /**
     * Album photos from result 98. refreshMedia shows up to 20 of them in the album grid and the
     * first four or five in the banner.
     */
    public ArrayList<UserPhotoBean> photoList;
    public ActivityUserDetailBinding binding;
    public boolean autoPlayIntro = false;
    /**
     * Whether the viewer may mute this member in the group. Result 300 computes it from both
     * users' roles, and showMoreInfoMenu hands it to MoreInfoDialog.
     */
    public boolean canManageGroup = false;
    public boolean isFollowing = false;
    /**
     * Banner entries in display order: videos first, then the avatar, then album photos. The
     * banner, the thumbnail strip and onBannerClick all index into this one list, so a change to
     * the order must also change the index offset in onBannerClick.
     */
    public final ArrayList<VideoConverUrl> videoUrls = new ArrayList<>();
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public final List<GiftNewBean> giftBeans = new ArrayList<>();
    public final int autoHideThreshold = 100;
    public final int permissionRequestCode = 101;
    public final int callPermissionRequestCode = 106;
    public final int codeLoadDetail = 1001;
    public final int codeLeave = 1003;
    public final int codePullBlackList = 1002;
    public final int codeFollow = 1004;
    public final int codeDeleteFriend = 1005;
    public final int codeGetUserInfo = 1006;
    public final int codeBlackList = 1007;
    public final int codeHiding = 9528;
    public boolean showIntro = true;
    public int lastPosition = -1;
    /**
     * Row of the post clicked last. Result 11 reads it to find the row's view holder and its post.
     */
    public int clickedPosition = -1;
    /**
     * Row of the post whose gift button was tapped last.
     */
    public int giftPosition = -1;
    public boolean firstShow = true;
    /**
     * Last page of posts loaded, starting at 1. Load-more asks for pageIndex + 1, and result 666
     * increments it only when that page is non-empty, so an empty page leaves it unchanged.
     */
    public int pageIndex = 1;
    public String backDes = null;
    public int editPosition = -1;
    public int selectedPosition = -1;
    /**
     * Delayed-refresh handler. onDestroy removes its messages and sets it to null, so nothing may
     * post to it after that point.
     */
    public UserDetailHandler handler = new UserDetailHandler(this);
    public int chatCount = 3;
    /**
     * Backing list of the posts adapter. It holds Object rows, so every handler checks or casts
     * rows to TrendsBean. Results 12345 and 666 append to it, and 666 also strips nulls and
     * duplicates.
     */
    public ArrayList<Object> feedItems = new ArrayList<>();
    /**
     * Label of the call type picked last in CallChargePopup, set before any check runs.
     * sendGiftToUser passes it to showPayDialog when a gift fails.
     */
    public String chargeSource;
    public Integer selectedIndex;
    /**
     * Post type filter. It is not assigned in this class, so it keeps the int default 0; it is
     * sent with every posts request and given to TrendsAdapter.
     */
    public int trendType;
    public String extraId;
    /**
     * Intent extra passed along with each refreshUserInfo and loadUserAction request.
     */
    public String action;
    /**
     * Status value from result 1009.
     */
    public Integer cachedValue;
    public boolean isBlocked2 = false;
    /**
     * True until initData decides otherwise. initData sets it before calling initView, which reads
     * it to pick the icons and to build both album adapters.
     */
    public boolean isSelfProfile = true;
    public boolean isDataLoaded;
    /**
     * Load-more guard. It is set when a page is requested and cleared by result 666 or by
     * finishRefresh, so the load-more listener sends at most one page request at a time.
     */
    public boolean isLoading;
    public boolean isRefreshing = false;
    /**
     * Set by result 400 and flipped by result 404. MoreInfoDialog reads it, and the free-call menu
     * entry sends its inverse to the server.
     */
    public boolean canFreeVideoCall = false;

    /**
     * Number of lit gifts last drawn by refreshGiftList; -1 means nothing has been drawn yet.
     * refreshGiftList skips all its work when the new count equals this value, and
     * refreshGiftCountTitle prints it as the numerator.
     */
    public int freeCallCount = -1;

    public YiQiBaseDialogFragment<?> actionDialog;
    public boolean isUnlocked;
    public YiQiBaseDialogFragment<?> pendingDialog;
    public YiQiBaseDialogFragment<?> lastDialog;
    public UserInfoModel userInfoModel;
    /**
     * Personality labels gathered by updateUserInfo. The list is cleared at the start of each call
     * because the label loop appends to it.
     */
    public final ArrayList<String> selfLabels = new ArrayList<>();

    /**
     * Banner page listener built in initBanner, kept as a field so that selectFirstPage can call
     * onPageSelected(0) directly.
     */
    public OnPageChangeListener mediaHolder;
    public YiQiBaseDialogFragment<?> dialogFragment;
    public String nickname;
    public YiQiBaseDialogFragment<?> activeGiftDialog;
    public YiQiBaseDialogFragment<?> secondaryDialogFragment;
    public boolean blocked = false;
    public int adPageCount;
    public int adCurrentPosition;
    public int currentPage;
    public ArrayList<Object> dataList;
    public boolean isBlockedByOther;
    public String pageFrom;
    public UserDetailsInfoBean userDetails;
    public Fragment currentFragment;
    public String roomId;
    public YiQiBaseDialogFragment<?> moreDialog;
    public YiQiBaseDialogFragment<?> giftDialog;
    public boolean loadingMore = false;
    public String extraData;
    public ArrayList<VideoConverUrl> videoCoverUrls;
    public boolean isLoaded = false;
    /**
     * Reset to -1 in onPause.
     */
    public int playingIndex;
    public YiQiBaseDialogFragment<?> rechargeDialog;
    public YiQiBaseDialogFragment<?> payDialog;

    public UserSealBean sealBean;

    public String extraInfo;

    /**
     * Passed to MoreInfoDialog.setInfoType each time the more menu opens.
     */
    public Integer moreInfoType;
    public YiQiBaseDialogFragment<?> infoDialog;
    public YiQiBaseDialogFragment<?> extraDialog;
    /**
     * Request code for the profile editor. When the editor returns RESULT_OK, onActivityResult
     * reloads the profile and the partial data, and also the action data on one's own page.
     */
    private static final int REQUEST_CODE_EDIT_PROFILE = 1001;

    /*要显示的视频List，用来播放之用*/
    public YiQiBaseDialogFragment<?> dialog;

    /**
     * Left button of the unlock tips. Male viewers go straight to a chat with this member; other
     * viewers are sent to the real-person auth tips page.
     */
    private void onChatClick(View view) {
        if (LoginUserService.getInstance().isMale()) {
            openChat();
        } else {
            AppRouter.openRealPersonAuthTips(this);
        }
    }

    private void onChatAction(int position) {
        if (LoginUserService.getInstance().isMale()) {
            openChat();
        } else {
            AppRouter.openRealPersonAuthTips(this);
        }
    }

    // Fades the title bar in as the page scrolls down
    private void onScrollChanged(int maxHeight, NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // maxHeight is the status bar height that initListener passes in. With maxHeight 72 px,
        // scrollY 36 gives 36 * 255 / 72 = 127. Past scrollY 72 the value exceeds 255 and Math.min
        // caps it for the background alpha.
        int alpha = scrollY * 255 / maxHeight;
        binding.titleBar.getBackground().setAlpha(Math.min(alpha, 255));
        Logger.d("Testalpha" + alpha);
        // The title bar switches to its solid style at 160. With maxHeight 72, scrollY 45 gives
        // 159 and the bar stays clear; scrollY 46 gives 162 and shows the nickname with dark
        // icons.
        if (alpha >= 160) {
            UserDetailsInfoBean bean = userDetailsInfo;
            if (bean != null) {
                binding.tvTitle.setText(bean.getNickname());
            }
            binding.tvTitle.setAlpha(1.0F);
            binding.ivBack.setBackgroundResource(R.drawable.icon_back_black);
            // isSelfProfile picks the edit icon on one's own page and the more icon otherwise,
            // matching what a tap on ivMore opens.
            binding.ivMore.setBackgroundResource(isSelfProfile ? R.drawable.icon_edit_black : R.drawable.icon_more_black);
        } else {
            binding.tvTitle.setText("");
            binding.tvTitle.setAlpha(0.0F);
            binding.ivBack.setBackgroundResource(R.drawable.icon_user_back);
            binding.ivMore.setBackgroundResource(isSelfProfile ? R.drawable.icon_user_edit : R.drawable.icon_user_more);
        }
    }

    /**
     * Confirm callback of SingleGiftPopup, given the popup's count and total. The two codes tell
     * the presenter which onResult codes to answer with: 1013 carries a BestowGiftBean that is
     * checked against the balance before the gift is sent, and 1014 carries this popup so that it
     * can be dismissed.
     */
    private void onSendGift(GiftItem item, SingleGiftPopup popup, int count, String receiver) {
        presenter.sendGift(1013, 1014, popup, count, receiver, userId, 1, item.getId(), item);
    }

    /**
     * Rebinds every post row. It serves as the comment dialog's listener, so the changed post is
     * not located individually.
     */
    private void onTrendChanged(TrendsBean bean) {
        RecyclerView.Adapter adapter = trendsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the block request and closes the confirm popup. With no presenter the popup stays
     * open. Result 20 later marks the profile as blocked.
     */
    private void onPullBlackConfirm(MessagePopup popup, View view) {
        UserInfoPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.pullBlack(userId);
            popup.dismiss();
        }
    }

    /**
     * Dismiss listener of the intimacy suggestion dialog, so closing that dialog also closes this
     * page.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        finish();
    }

    /**
     * Runs the banner's page-0 logic by hand. refreshMedia posts it 200 ms after loading videos,
     * so that a leading video starts playing and auto-turning stops.
     */
    private void selectFirstPage() {
        OnPageChangeListener listener = mediaHolder;
        if (listener != null) {
            listener.onPageSelected(0);
        }
    }

    /**
     * Compares the chosen text with the two option strings that showMuteDurationPopup offers. Any
     * other text only dismisses the popup.
     */
    private void onForbidChosen(ListSingleChoosePopup popup, String groupId, String targetId, String nickname, String choice) {
        popup.dismiss();
        if (TextUtils.equals(choice, getStringRes(R.string.chat_user_more_forbidden_words_24))) {
            // 24 hours, in seconds
            showForbiddenWordsPopup(targetId, groupId, nickname, 86400);
        } else if (TextUtils.equals(choice, getStringRes(R.string.chat_user_more_forbidden_words_permanent))) {
            // -1 selects the permanent message in showForbiddenWordsPopup and is sent as the
            // duration.
            showForbiddenWordsPopup(targetId, groupId, nickname, -1);
        }
    }

    /**
     * Click handler of MoreInfoDialog, dispatching on the clicked view id. Several branches read
     * userDetailsInfo directly; showMoreInfoMenu opens the menu only when the profile is loaded.
     */
    private void onMoreMenuClick(View view) {
        if (view.getId() == R.id.tv_follow) {
            if (presenter == null) {
                return;
            }
            // is_follows 2 is treated as following, so the tap unfollows; any other value follows.
            // Results 16 and 18 later set the local value to 2 or 1.
            if (userDetailsInfo.getIs_follows() == 2) {
                presenter.unfollow(userId);
            } else {
                presenter.follow(userId);
            }
        } else if (view.getId() == R.id.tv_mute) {
            if (userDetailsInfo == null) {
                return;
            }
            // Arguments go in as group id, target user id and nickname. showMuteDurationPopup
            // forwards them in that order, whatever its parameter names suggest.
            showMuteDurationPopup(LoginUserService.getInstance().getGroupId(), userDetailsInfo.getId(), userDetailsInfo.getNickname());
        } else if (view.getId() == R.id.tv_report) {
            onWechatCodeSubmit();
        } else if (view.getId() == R.id.tv_recommend) {
            String title = MessageFormat.format(getStringRes(R.string.web_share_recommend), userDetailsInfo.getNickname());
            String content = getStringRes(R.string.share_content);
            String shareUrl = ActivityDelegate.getShareUrl(getApplicationContext());
            // Uses the configured share URL when there is one, otherwise the default, and appends
            // ?invite_code= followed by the member's unique value.
            String url = (TextUtils.isEmpty(shareUrl) ? AppState.Urls.DEFAULT_SHARE_URL
                    : shareUrl) + "?invite_code=" + userDetailsInfo.getUnique();
            ShareBoardPopup.Builder.create().shareWeb(title, content, userDetailsInfo.getAvatar(), url).setExtraText("").build()
                    .show(this);
        } else if (view.getId() == R.id.tv_pull_black) {
            // isBlack 1 means already blocked, so the tap unblocks at once. Otherwise a confirm
            // popup comes first. Results 14 and 20 update the local flag.
            if (userDetailsInfo.getIsBlack() == 1) {
                UserInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.cancelBlack(userId);
                }
            } else {
                showBlacklistConfirm();
            }
        } else if (view.getId() == R.id.tv_video_call_free) {
            UserInfoPresenter presenter = this.presenter;
            if (presenter != null) {
                // Sends the inverse of the current flag, 1 when free calls are off and 0 when they
                // are on. Result 404 then flips canFreeVideoCall locally.
                presenter.updateUserSetting(404, !canFreeVideoCall ? 1 : 0, userId);
            }
        } else if (view.getId() == R.id.tv_remark) {
            AppRouter.openRemark(userId);
        } else if (view.getId() == R.id.tv_hiding) {
            // Sends the current hiding status: 0 sends 0 and any other value sends 1. Result 3001
            // then flips the local status and shows the matching toast.
            if (userDetailsInfo.getHidingStatus() == 0) {
                presenter.setHiding(userDetailsInfo.getId(), 0);
            } else {
                presenter.setHiding(userDetailsInfo.getId(), 1);
            }
        } else if (view.getId() == R.id.tv_no_recommend && presenter != null) {
            Integer status = recommendStatus;
            // Example: status 0 sends 1, while null, 1 or 2 send 0. The answer arrives as result
            // 1008, which stores the new status.
            if (status != null && 2 != status.intValue() && 1 != recommendStatus.intValue()) {
                presenter.setRecommend(1008, userId, 1);
            } else {
                presenter.setRecommend(1008, userId, 0);
            }
        }
    }

    private void onDialogCancel(DialogInterface dialog) {
        finish();
    }

    /**
     * Static accessors like this one return the presenter to anonymous listeners, which cast it to
     * UserInfoPresenter before using it.
     */
    public static IPresenter presenterOf(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static IPresenter obtainPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    /**
     * Returns the same list object as feedItems, not a copy.
     */
    public static ArrayList feedItemsOf(UserDetailActivity activity) {
        return activity.feedItems;
    }

    /**
     * Confirm button of the discounted-recharge prompt from result 403: closes the prompt and
     * opens the recharge dialog.
     */
    private void onPopupConfirmClick(MessagePopup popup, View v) {
        popup.dismiss();
        showRechargeDialog();
    }

    public static UserDetailsInfoBean userDetailsInfoOf(UserDetailActivity activity) {
        return activity.userDetailsInfo;
    }

    public static String chargeSourceOf(UserDetailActivity activity) {
        return activity.chargeSource;
    }

    public static ArrayList videoUrlsOf(UserDetailActivity activity) {
        return activity.videoUrls;
    }

    /**
     * Confirm button of showNoPrivilegePopup: closes the popup and opens the video show upload
     * page.
     */
    private void onContactClick(MessagePopup popup, View v) {
        popup.dismiss();
        AppRouter.openVideoShowUpload(this, null);
    }

    public static IPresenter fetchPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static IPresenter accessPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static IPresenter currentPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    /**
     * 显示加微交换弹窗
     *
     * @param authPopup QuickPopup实例用于管理弹窗
     */
    private void showWeChatUnlockPopup(@NonNull QuickPopup authPopup, UserWeChatInfo item) {
        // 获取弹窗内容视图
        View contentView = authPopup.getContentView();

        // 初始化弹窗标题
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        tvTitle.getPaint().setFakeBoldText(true); // 设置标题为加粗字体
        tvTitle.setText(item.getTitle());

        // 初始化弹窗子标题
        TextView tvDesc = contentView.findViewById(R.id.tvDesc);
        tvDesc.setText(item.getDesc());

        // 初始化规则文本
        TextView tvRule = contentView.findViewById(R.id.tvRule);

        // Builds the rule line as two colored spans, the rule text followed by the view prompt.
        // Taps on tvRule are wired to openRule by showWeChatPopup's withClick.
        SpanUtils.with(tvRule).append(getStringRes(R.string.user_contact_unlock_rule))
                .setForegroundColor(Color.parseColor("#4D8BFF"))
                .append(getStringRes(R.string.click_view))
                .setForegroundColor(Color.parseColor("#666666"))
                .create();

        // 初始化确认按钮并设置监听器
        Button btnConfirm = contentView.findViewById(R.id.btnConfirm);
        // Starts disabled. The gift type enables it at once; the other type enables it only while
        // the agreement box is checked.
        btnConfirm.setEnabled(false);

        // Gift type: shows the gift's image, name and price. The confirm tap reaches
        // sendGiftToUser through the withClick set in showWeChatPopup.
        if (item.getType() == 1) { // type == 1表示赠送礼物
            btnConfirm.setEnabled(true);
            // 初始化赠送区域

            ImageView ivGift = contentView.findViewById(R.id.ivGift);
            GlideUtil.loadCenterImage(ivGift, item.getGift().getGiftImg());

            TextView tvGiftName = contentView.findViewById(R.id.tvGiftName);
            tvGiftName.setText(item.getGift().getGiftName());

            TextView tvGiftPrice = contentView.findViewById(R.id.tvGiftPrice);
            tvGiftPrice.setText(MessageFormat.format(getStringRes(R.string.gold_count), item.getGift().getGiftPrice()));

        } else {
            // 初始化二维码和图片链接
            ImageView ivInfo = contentView.findViewById(R.id.ivInfo);
            // One transformation, a blur of radius 20 at sampling 1 plus 10 dp rounded corners,
            // reused for both images so their content stays unreadable until the user confirms.
            MultiTransformation multiTransformation = new MultiTransformation<>(new BlurTransformation(20, 1), new RoundedCorners(QMUIDisplayHelper.dpToPx(10)));
            // 图片加载和点击事件
            Glide.with(ivInfo).load(item.getInfo_url()).placeholder(R.drawable.ic_default_conner)
                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                    .into(ivInfo);

            ImageView ivQRCode = contentView.findViewById(R.id.ivQRCode);

            Glide.with(ivQRCode).load(item.getCode_url()).placeholder(R.drawable.ic_default_conner)
                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                    .into(ivQRCode);

            ivInfo.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    previewImage(UserDetailActivity.this, item.getInfo_url());
                }
            });

            ivQRCode.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    previewImage(UserDetailActivity.this, item.getCode_url());
                }
            });

            // Preview taps stay off while the images are blurred. The confirm listener turns them
            // on.
            ivInfo.setClickable(false);
            ivQRCode.setClickable(false);
            // 初始化复选框并设置监听器
            CheckBox ckClause = contentView.findViewById(R.id.checkbox);

            String text = getStringRes(R.string.wechat_lock_rule_agree);
            String key = getStringRes(R.string.wechat_lock_rule);

            SpannableStringBuilder mSpannedText = new SpannableStringBuilder(text);

            // Turns the key text inside the agreement text into a link that opens the rule page.
            // updateDrawState colors it with the link color and removes the underline.
            SDKTextUtils.setClickableSpan(mSpannedText, text, key, "#4D8BFF", new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.WECHAT_RULE, "");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            });

            // Confirm reveals the content: it enables preview taps and reloads both images without
            // the blur.
            btnConfirm.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {

                    ivInfo.setClickable(true);
                    ivQRCode.setClickable(true);
                    GlideUtil.loadCenterImage(ivInfo, item.getInfo_url());
                    GlideUtil.loadCenterImage(ivQRCode, item.getCode_url());
                }
            });

            // The checkbox gates the confirm button. Unchecking also applies the blur again and
            // disables previews, so revealed images are hidden again.
            ckClause.setOnCheckedChangeListener((buttonView, isChecked) -> {
                btnConfirm.setEnabled(isChecked);

                if (!isChecked) {

                    ivInfo.setClickable(false);
                    ivQRCode.setClickable(false);

                    Glide.with(ivInfo).load(item.getInfo_url()).placeholder(R.drawable.ic_default_conner)
                            .apply(RequestOptions.bitmapTransform(multiTransformation))
                            .into(ivInfo);
                    Glide.with(ivQRCode).load(item.getCode_url()).placeholder(R.drawable.ic_default_conner)
                            .apply(RequestOptions.bitmapTransform(multiTransformation))
                            .into(ivQRCode);
                }
            });

            // LinkMovementMethod is needed for the clickable span inside the checkbox text to
            // receive taps.
            ckClause.setMovementMethod(LinkMovementMethod.getInstance());
            ckClause.setText(mSpannedText);
        }

    }

    public static IPresenter readPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    private void openRule(View view) {
        AppRouter.openWebWithTitle(this, AppState.RouteConstants.UNLOCK_RULES_URL, "");
    }

    /**
     * Wraps one URL in a single-item photo list and opens the big-image viewer at index 0 with the
     * member's name and avatar. It reads userDetailsInfo, so the profile must be loaded.
     */
    private static void previewImage(UserDetailActivity activity, String url) {
        UserPhotoBean photo = new UserPhotoBean();
        photo.setUrl(url);
        ArrayList<UserPhotoBean> photos = new ArrayList<>();
        photos.add(photo);
        AppRouter.openBigImageWithList(false, activity, 1, 1, activity.userId, activity.userDetailsInfo.getNickname(),
                activity.userDetailsInfo.getAvatar(), photos, 0);
    }

    private void onSendGiftClick(MessagePopup popup, View view) {
        popup.dismiss();
        showGiftFragment(0);
    }

    /**
     * Opens the profile editor for the bean's id with REQUEST_CODE_EDIT_PROFILE. It is bound to
     * the incomplete-profile banner on one's own page, and a null bean does nothing.
     */
    private void onDeleteWechatClick(UserDetailsInfoBean data, View v) {
        if (data != null)
            AppRouter.openEditInfo(this, REQUEST_CODE_EDIT_PROFILE, data.getId(), false);
    }

    /**
     * Confirm action of the unlock popup. Only type 1 acts: it copies the popup's gift fields into
     * a new GiftItem and sends one of it to this member through GiftServiceHelper.
     */
    private void sendGiftToUser(UserWeChatInfo data, View v) {
        if (data.getType() == 1) { // 类型为1时赠送礼物
            GiftItem giftItem = new GiftItem();
            giftItem.setId(data.getGift().getGiftId());
            giftItem.setTitle(data.getGift().getGiftName());
            giftItem.setImg(data.getGift().getGiftImg());
            giftItem.setPrice(data.getGift().getGiftPrice());
            giftItem.setSvgaUrl(data.getGift().getSvga_url());
            giftItem.setNum(data.getGift().getGiftNum());
            GiftServiceHelper.with(this).sendGift(giftItem, 1, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar(), new giftCallBack() { // 发送礼物，并设置回调
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int status) {
                    // Each of the three status pairs opens the pay dialog with page 106 and the
                    // last call label. Success and any other status do nothing here.
                    if (status == 120001 || status == 10101) {
                        showPayDialog(106, chargeSourceOf(UserDetailActivity.this)); // 弹出充值对话框
                    } else if (status == 120010 || status == 10102) {
                        showPayDialog(106, chargeSourceOf(UserDetailActivity.this)); // 弹出充值对话框
                    } else if (status == 120011 || status == 10103) {
                        showPayDialog(106, chargeSourceOf(UserDetailActivity.this)); // 弹出充值对话框
                    }
                }
            });
        }
    }

    public static IPresenter loadPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    /**
     * Handles taps inside post rows. Translate, like and no-like run before the TrendsBean type
     * check. Each later branch handles one view id and returns, and any tap not matched opens the
     * post detail.
     */
    private void onTrendItemClick(View view, int trendType, Object data, int position) {
        if (view.getId() == R.id.iv_trans || view.getId() == R.id.iv_trans_friends_ship) {//帖子翻译样式

            TrendsBean trendsBean = (TrendsBean) feedItems.get(position);
            // When the row is not showing translated text, only the row is rebound. Otherwise the
            // content and topic title are sent for translation, and result 106 rebinds the row.
            if (!trendsBean.isShowTransText()) {
                trendsAdapter.notifyItemChanged(position);
            } else {
                presenter.translateTrend(106, trendsBean.getU_id(), RefreshLayout.toText(trendsBean.getContent()), RefreshLayout.toText(trendsBean.getTopicsTitle()), position, trendsBean);
            }
            return;
        }
        if (view.getId() == R.id.tv_sel_like) {
            TrendsBean bean = (TrendsBean) feedItems.get(position);

            // likeStatus "1" means already liked, so the tap opens a chat. Otherwise chooseLike
            // answers with result 101010, which marks that user's posts and greets.
            if (TextUtils.equals(bean.getLikeStatus(), "1")) {
                AppRouter.openC2cChatDefault(this, bean.getU_id(), bean.getNickname(), bean.getAvatar(), "");
            } else {
                presenter.chooseLike(101010, bean.getU_id(), 1, position);
            }
            return;
        }
        if (view.getId() == R.id.tv_sel_no_like) {
            TrendsBean trendsBean = (TrendsBean) feedItems.get(position);
            // Once the user has picked do-not-show-again, the tips dialog is skipped and the
            // dislike is sent directly with code 101010.
            if (PreferenceStore.getInstance().getBoolean("sp_no_pop_coll_tips", false)) {//不再弹窗
                if (presenter != null)
                    presenter.chooseLike(101010, trendsBean.getU_id(), 0, position);
            } else {//需要显示弹窗
                if (tipsDialog == null)
                    tipsDialog = new CollectTipsDialog(this);
                tipsDialog.setCallback(new CollectTipsDialog.TipsCallback() {
                    @Override
                    public void onConfirm() {
                        if (presenter != null)
                            presenter.chooseLike(101010, trendsBean.getU_id(), 0, position);
                    }

                    @Override
                    public void onConfirmNoMore() {
                        PreferenceStore.getInstance().putBoolean("sp_no_pop_coll_tips", true);
                        if (presenter != null)
                            presenter.chooseLike(101010, trendsBean.getU_id(), 0, position);
                    }

                    @Override
                    public void close() {

                    }
                });
                tipsDialog.show();
            }

            return;
        }

        // feedItems holds Object rows, so a row that is not a post ignores the remaining taps.
        if (!(feedItems.get(position) instanceof TrendsBean)) {
            return;
        }

        TrendsBean trendsBean = (TrendsBean) feedItems.get(position);
        lastPosition = this.trendType;
        clickedPosition = position;
        // Taps on the head, nickname and more views do nothing here.
        if (view.getId() == R.id.ivHead || view.getId() == R.id.tvNickname || view.getId() == R.id.ivMore) {
            return;
        }
        if (view.getId() == R.id.tvGift) {//礼物
            giftPosition = position;
            showGiftFragment(0);

            return;

        }

        if (view.getId() == R.id.ll_great) {
            // Passes the row, 1 when the post has any likes and 0 otherwise, and the post
            // serialized to JSON with Gson.
            GreatActivity.start(UserDetailActivity.this, position, trendsBean.getLikes() == 0 ? 0 : 1, new Gson().toJson(trendsBean));
            return;
        }

        // Result 3 carries the row back, marks the post liked, adds one like, saves a
        // TrendsLikeEntity and rebinds the row.
        if (view.getId() == R.id.tvLike) {//喜欢
            if (presenter != null)
                presenter.likeTrend(position, trendsBean.getId(), trendsBean.getU_id(), true, trendsBean.getC_type(), trendsBean.getSubject(), trendsBean.getImgs());
            return;
        }

        if (view.getId() == R.id.tvAccost) {//搭讪
            TrendsBean acc = (TrendsBean) feedItems.get(position);
            // Nothing happens on one's own page or without a presenter. Male viewers accost the
            // poster; other viewers reach greetUser with code 1000 and the row.
            if (isSelfProfile || presenter == null) {
                return;
            }
            if (LoginUserService.getInstance().isMale()) {
                presenter.accostUser(acc.getU_id(), "dynamic", acc.getId(), acc.getAvatar(), acc.getNickname());
            } else {
                //女性账号
                if (LoginUserService.getInstance().isMale()) {
                    AppRouter.openC2cChatDefault(this, acc.getU_id(), acc.getNickname(), acc.getAvatar(), "");
                } else {
                    presenter.greetUser(1000, acc.getU_id(), acc.getAvatar(), acc.getNickname(), position);
                }
            }
            return;
        }
        //点击视频播放
        if (view.getId() == R.id.flVideo) {
            // Click reports carry one type number per target: 2 for video, 8 for text and 3 for
            // voice.
            if (presenter != null)
                presenter.reportClick(2, trendsBean.getId());

            AppRouter.openTrendsVideoPlay(this, trendsBean.getVideo().getUrl());

            return;
        }

        //文字内容点击
        if (view.getId() == R.id.etvContent) {
            if (presenter != null)
                presenter.reportClick(8, trendsBean.getId());
            return;
        }

        //语音播放
        if (view.getId() == R.id.voicePlayView) {
            if (presenter != null)
                presenter.reportClick(3, trendsBean.getId());
            return;
        }

        //评论
        if (view.getId() == R.id.tvComment) {
            // Created once. Later taps reuse it and skip showing while it is already added.
            if (commendDialog == null) {
                commendDialog = new TrendCommendFragmentDialog();
                commendDialog.setOnCommendListener(trendsBean1 -> {
                    onTrendChanged(trendsBean1);
                });
            }

            if (!commendDialog.isAdded()) {

                // Marks the reply hint as seen and rebinds the list before the comment dialog
                // opens.
                SPHelper.setBooleanSF(this, "spKeyTrendsReplyHint", true);
                trendsAdapter.notifyDataSetChanged();
                commendDialog.setTrendsBean(trendsBean);
                commendDialog.show(getSupportFragmentManager(), "commendPop");

            }

            return;
        }

        //话题
        if (view.getId() == R.id.layoutLabelLove) {
            AppRouter.openTrendsLove(this, trendsBean.getSubject_tabs().getId(), null);
            return;
        }

        //聊天
        if (view.getId() == R.id.tv_chat) {
            AppRouter.openC2cChatDefault(this, trendsBean.getU_id(), trendsBean.getNickname(), trendsBean.getAvatar(), "");
            return;
        }
        // Any tap not matched above marks the reply hint as seen and opens the post detail with
        // request code 9528.
        SPHelper.setBooleanSF(this, "spKeyTrendsReplyHint", true);
        AppRouter.openTrendDetail(this, 9528, trendsBean.getId(), 0, trendsBean.getGroupName());
    }

    public static UserImageAdapter getImageAdapter(UserDetailActivity activity) {
        return activity.imageAdapter;
    }

    public static void bindUserDetailsOf(UserDetailActivity activity, UserDetailsInfoBean bean) {
        activity.updateUserInfo(bean);
    }

    private void openTargetPage(View view) {
        AppRouter.openWebWithTitle(this, AppState.RouteConstants.TARGET, "");
    }

    private void openChat() {
        AppRouter.openC2cChatDefault(this, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar(), "UserInfo");
    }

    public static IPresenter getDetailPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static IPresenter getNoLikePresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static IPresenter getTrendPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    /**
     * Banner taps. A video entry opens the video page with the member's online and flash-chat
     * state; other entries open the image viewer over the avatar followed by the album photos.
     */
    private void onBannerClick(int position) {
        if (userDetailsInfo == null)
            return;

        if (!TextUtils.isEmpty(videoUrls.get(position).getVideoUrl())) {
            AppRouter.openVideoShow(this,
                    userDetailsInfo.getId(),
                    userDetailsInfo.getNickname(),
                    videoUrls.get(position).getVideoCover(),
                    "-",
                    videoUrls.get(position).getVideoUrl(),
                    "-",
                    "",
                    userDetailsInfo.isOnline(),
                    "",
                    "",
                    userDetailsInfo.getFlashChatStatus()); // 视频
            return;
        }
        // 创建一个包含所有图片的新列表
        ArrayList<UserPhotoBean> allImages = photoList == null ? new ArrayList<>() : new ArrayList<>(photoList);
        // 如果有封面图片且不为空，将其添加到列表的第一个位置
        if (!TextUtils.isEmpty(avatarUrl)) {
            UserPhotoBean coverImage = new UserPhotoBean();
            coverImage.setUrl(avatarUrl);
            coverImage.setIsReality(userDetailsInfo.getReal_verify_status() == 3 ? 1 : 0);
            allImages.add(0, coverImage);
        }

        // The index subtracts the video count because videos come first in videoUrls. With 2
        // videos and an avatar, banner position 2 gives index 0, the avatar added above, and
        // position 3 gives index 1, the first album photo.
        AppRouter.openBigImageWithList(
                true,
                this,
                1,
                1,
                userId,
                userDetailsInfo.getNickname(),
                userDetailsInfo.getAvatar(),
                allImages,
                videoList != null ? position - videoList.size() : position);// 普通图片
    }

    public static void showGiftPanelOf(UserDetailActivity activity, int position) {
        activity.showGiftFragment(position);
    }

    public static IPresenter getPagePresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    @Override
    public void showToast(@NonNull String message) {
        super.showToast(message);
    }

    @Override
    public String getStringById(int strResId) {
        return getStringRes(strResId);
    }

    @Override
    public void onLoadData(Object result) {
    }

    /**
     * Attaches one single-click listener that dispatches on the id read at binding time.
     * initListener routes the room info, like buttons, posts button and bottom bar through it.
     */
    public final void bindClickListener(View view) {

        int viewId = view.getId();

        view.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Each branch compares the captured id with one view id. A view bound here that
                // matches none of them ignores the tap.
                if (viewId == binding.layoutHeader.btnTrends.getId()) {
                    AppRouter.openMyTrends(UserDetailActivity.this,
                            userId);
                } else if (viewId == R.id.layoutMonologueInfo) {
                    // 跳转到独白编辑页面
                    if (userDetailsInfo == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                    AppRouter.openLongTextEdit(UserDetailActivity.this, 1003, getString(R.string.monologue),
                            userDetailsInfo.getIntro(), 36);
                } else if (viewId == binding.bottomBar.accostButton.getId()) {
                    HTProtectHelper.trackView(binding.bottomBar.accostButton, "详情页搭讪");
                    if (userDetailsInfo == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                    if (presenter != null) {
                        if (LoginUserService.getInstance().isMale()) {
                            // The button's text tells its state. initView and result 200 set it to
                            // the send-gift label once a greeting has gone out, and the tap then
                            // opens the gift panel instead of greeting again.
                            if (binding.bottomBar.accostButton.getText().equals(getString(R.string.send_gift))) {
                                UserDetailActivity.showGiftPanelOf(UserDetailActivity.this, 0);
                            } else if (userDetailsInfo != null) {
                                presenter
                                        .greetUser(200, userDetailsInfo.getId(),
                                                "homePage", pageFrom);
                            }
                        } else if (userDetailsInfo != null) {
                            // For other viewers the heart-beat label means the beat was already
                            // sent, so the tap opens a chat. Otherwise the beat is sent with code
                            // 200.
                            if (binding.bottomBar.accostButton.getText().equals(getString(R.string.heart_beat))) {
                                AppRouter.openC2cChatDefault(UserDetailActivity.this,
                                        userDetailsInfo.getId(),
                                        userDetailsInfo.getNickname(),
                                        userDetailsInfo.getAvatar(), "");
                            } else if (userDetailsInfo != null) {
                                presenter
                                        .sendHeartBeat(200, userDetailsInfo.getId(),
                                                userDetailsInfo.getAvatar(),
                                                userDetailsInfo.getNickname(), 0);
                            }
                        }
                    }
                } else if (viewId == binding.bottomBar.callButton.getId()) {
                    HTProtectHelper.trackView(binding.bottomBar.callButton, "详情页视频");
                    // A call needs the live room manager initialized and no call in progress.
                    // checkInvite then answers with result 401, which opens CallChargePopup.
                    if (!LiveRoomManager.getInstance().isInitialized()) {
                        showToast(getStringRes(R.string.error_init_live_room));
                    } else if (LiveRoomStatusChecker.getInstance(UserDetailActivity.this).isInCall()) {
                        showToast(getStringRes(R.string.error_live_room_busy_line));
                    } else if (presenter != null) {
                        presenter
                                .checkInvite(405, 401, userId, 18);
                    }
                } else if (viewId == R.id.nav_chat) {
                    HTProtectHelper.trackView(binding.bottomBar.accostButton, "详情页消息");
                    if (userDetailsInfo == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                    AppRouter.openC2cChatDefault(UserDetailActivity.this,
                            userId,
                            userDetailsInfo.getNickname(),
                            userDetailsInfo.getAvatar(), "UserInfo");
                } else if (viewId == R.id.ll_like) {
                    // Like: result 1011 updates the like state, greets and rechecks the status.
                    presenter
                            .setLike(1011, userId, 1);
                } else if (viewId == R.id.tv_no_like) {
                    // Dislike skips the tips dialog after do-not-show-again. Result 1010 posts the
                    // event and closes the page.
                    if (PreferenceStore.getInstance().getBoolean("sp_no_pop_coll_tips", false)) {
                        if (presenter != null) {
                            ((UserInfoPresenter) UserDetailActivity.getNoLikePresenter(UserDetailActivity.this))
                                    .setLike(1010, userId, 0);
                        }
                        return;
                    }
                    showCollectTipsDialog(userId);
                }
            }
        });
    }

    /**
     * 使用 LinkedHashSet 保持顺序并去重
     *
     * @param list
     */
    public final <T> void removeDuplicates(ArrayList<T> list) {
        // LinkedHashSet keeps the first copy of each element in its original order, as judged by
        // equals and hashCode. Example: [a, b, a, c] becomes [a, b, c].
        LinkedHashSet<T> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Reads the target from the intent: id, user_id, action and the source page.
        extraId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("user_id");
        action = getIntent().getStringExtra("action");
        String from = getIntent().getStringExtra("pageFrom");

        LiveStateManager.getInstance().setState(-1);

        // No user id means one's own page and uses the logged-in id. Otherwise the page is a self
        // profile only when the two ids match.
        if (TextUtils.isEmpty(userId)) {
            isSelfProfile = true;
            this.userId = LoginUserService.getInstance().getId();
        } else {
            isSelfProfile = TextUtils.equals(userId, LoginUserService.getInstance().getId());
        }

        // 初始化View
        initView();
        // initView runs first because it creates the adapters and reads isSelfProfile for the
        // icons. initListener then wires the views it built.
        initListener();

        if (presenter != null) {
            // Requests go out after the views exist, since onResult updates adapters and bindings
            // with their answers. Result 302 fills the guard area; on other members' pages
            // checkInvite also answers with result 400, which stores the free-call flag.
            presenter.loadUserInfo(406, userId);
            presenter.fetchGuardInfo(302, userId);
            if (!isSelfProfile)
                presenter.checkInvite(405, 400, userId, 18);
        }

        StatsTracker.trackProfileVisit(getApplicationContext(), userId, from);

        imProvider = LiveRoomStatusChecker.getIMProvider(this);

        // The complete-info tips are considered only when viewing another member while one's own
        // profile is below 100 percent. Male viewers also need the stored day to differ from today
        // and the stored flag to be unset; showCompleteInfoTips then applies its own once-per-day
        // check.
        if (!isSelfProfile) {
            if (LoginUserService.getInstance().getCompleteProgress() != 100) {
                if (LoginUserService.getInstance().isMale()) {
                    if (!DataTimeUtils.isSameDay(SPHelper.getLongSF(this, "showCompleteTipsDialogTime"), System.currentTimeMillis(), TimeZone.getDefault()) &&
                            !SPHelper.getBooleanSF(this, "showCompleteTipsDialog", false)) {
                        showCompleteInfoTips();
                    }
                } else {
                    showCompleteInfoTips();
                }
            }
        }

        StatsTracker.trackPageView(this, "个人主页");

        if (presenter != null) {
            presenter.loadConfig(1006);
        }
        // Loads the first page of posts, ten per page. Load-more later asks for pageIndex + 1.
        presenter.loadTrends(true, 0, userId, "", trendType, 1, 10);
    }

    /**
     * Starts a video call, asking for permissions first when check 7 fails. The explanation
     * dialog's confirm requests them, and success starts the call with code 402, whose result logs
     * into the call room.
     */
    public final void showVideoCallPermissionDialog() {
        if (presenter == null)
            return;

        if (!PermissionUtils.checkPermission(7, this)) {

            // 打开权限弹窗，获取权限
            TipDialog dialog = new TipDialog(ActivityStackManager.getInstance().getTopActivity());
            dialog.getTitleView().setText("申请视频通话相关权限");
            dialog.getContentView().setText("好合需要摄像头权限、麦克风权限，以便为您视频通话服务。如您同意，请点击授权。");
            dialog.getConfirmView().setText("授权");
            dialog.getCancelView().setText("取消");

            dialog.getConfirmView().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    presenter
                            .requestVideoPermission(UserDetailActivity.this, new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showToast(getStringRes(R.string.error_permission_video));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showToast(getStringRes(R.string.error_permission_video));
                            PermissionUtils.openAppSettings(UserDetailActivity.this);
                        }

                        @Override
                        public void onRequestPermissionSuccess() {
                            if (presenter != null) {
                                presenter
                                        .startCall(402, userId, "video", "c2c_call", "UserDetails", "视频呼叫");
                            }
                        }
                    });
                    dialog.dismiss();
                }
            });

            dialog.getCancelView().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            if (presenter != null) {
                presenter.startCall(402, userId, "video", "c2c_call", "UserDetails", "视频呼叫");
            }
        }
    }

    /**
     * Handles the results delivered by the presenter and updates the UI based on the event type.
     *
     * @param code the unique identifier of the event that occurred.
     * @param obj  the data delivered with the event; its type depends on the code.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResult(int code, Object obj) {
        // Single entry point for presenter answers, keyed by the code each request passed. Code 3:
        // obj is the liked row; the post gets is_likes 2, one more like and a local like record.
        if (code == 3) {//点赞
            int position = (int) obj;
            if (feedItems.get(position) instanceof TrendsBean) {
                TrendsBean dynamic = (TrendsBean) feedItems.get(position);
                dynamic.setIs_likes(2);
                dynamic.setLikes(dynamic.getLikes() + 1);
                TrendsLikeDao.getInstance().save(new TrendsLikeEntity(LoginUserService.getInstance().getId(),
                        dynamic.getId(), dynamic.getU_id(), true));
                trendsAdapter.notifyItemChanged(position);
            }
        } else if (code == 11) {
            // Code 11: prepares the clicked row's holder when it is on screen and posts the post
            // under the show_trend_popup tag.
            if (!(feedItems.get(clickedPosition) instanceof TrendsBean)) {
                return;
            }

            TrendsViewHolder holder = (TrendsViewHolder) binding.trendsLayout.trendsRecycler
                    .findViewHolderForAdapterPosition(clickedPosition);
            if (holder != null) {

                holder.prepareForPopup();
            }
            TrendsBean bean = (TrendsBean) feedItems.get(clickedPosition);
            EventBus.getDefault().post(bean, "show_trend_popup");
            return;

        } else if (code == 12345) {//更多
            // Code 12345 appends a page and rebinds the whole list. An empty page turns load-more
            // off; a non-empty one makes the posts section visible.
            ArrayList<Object> dynamicBeans = (ArrayList<Object>) obj;
            feedItems.addAll(dynamicBeans);
            trendsAdapter.notifyDataSetChanged();
            //判断是否还有数据
            if (null != dynamicBeans && dynamicBeans.size() > 0) {
                binding.trendsLayout.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }
        } else if (code == 1013) {//打赏

            //判断当前用户钱够不够

            BestowGiftBean bean = (BestowGiftBean) obj;

            try {
                // Code 1013 checks the balance before sending. Example: price "2.5" with 2 coins
                // opens the recharge dialog; with 3 coins the check passes.
                double price = Double.parseDouble(bean.getPrice());
                if (!(LoginUserService.getInstance().getGold() >= price)) {
                    //弹出充值窗口
                    showRechargeDialog();
                    return;
                }

                // The price times ten, truncated to int: "2.5" gives 25. The value is checked by
                // isShowFZP and then added to the running send sum.
                int bi = (int) (price * 10);
                try {
                    // When isShowFZP answers true, the FzpDialog is shown and nothing is sent. A
                    // dialog already on screen is not shown twice.
                    if (LoginUserService.getInstance().isShowFZP(Long.parseLong(String.valueOf(bi)),
                            Integer.parseInt(bean.getGiftItem().getPrice()))) {
                        if (bottomSheet != null && bottomSheet.isShowing()) {
                            return;
                        }
                        if (bottomSheet == null) {
                            bottomSheet = new FzpDialog(this);
                        }
                        bottomSheet.show();
                        return;
                    }

                    // An exception inside this inner block is only printed, and the gift is still
                    // sent below. A bad price in the outer parse ends in the error toast instead.
                    LoginUserService.getInstance().setSendGiftSum(LoginUserService.getInstance().getSendGiftSum() + bi);

                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }

                //打赏

                sendGift(bean.getGiftItem(), bean.getNumber());

            } catch (NumberFormatException e) {
                e.printStackTrace();
                showToast("error");
            }

        } else if (code == 1014) {

            if (null != obj) {
                // Code 1014: obj is the SingleGiftPopup from onSendGift, dismissed here.
                SingleGiftPopup singleGiftPopup = (SingleGiftPopup) obj;
                singleGiftPopup.dismiss();
            }

        } else if (code == 406) {
            //用户资格检查返回
            BlackUserBean blackUser = (BlackUserBean) obj;

            // Code 406: status 1 shows a dialog that cannot be cancelled, whose only button closes
            // the dialog and the page. Any other status changes nothing.
            if (1 != blackUser.getStatus()) {
                return;
            }
            TipDialog tipDialog = new TipDialog(UserDetailActivity.this);
            tipDialog.getTitleView().setText(blackUser.getTitle());
            tipDialog.getContentView().setText(blackUser.getMsg());
            tipDialog.getContentView().setVisibility(View.VISIBLE);
            tipDialog.getConfirmView().setText("返回");
            tipDialog.getCancelView().setVisibility(View.GONE);
            tipDialog.getConfirmView().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {

                    tipDialog.dismiss();

                    UserDetailActivity.this.finish();

                }
            });
            tipDialog.setCancelable(false);
            tipDialog.show();

        } else if (code == 405) {
            //获取推广信息的返回值
            if (null == obj) {
                return;
            }

            // Code 405: keeps the promotion list for CallChargePopup. A null answer leaves the
            // previous list.
            List<AdvertBean> result = (List<AdvertBean>) obj;
            adverts = result;

        } else if (code == 1009) {
            // Code 1009: stores the status and the like count, then redraws the like buttons.
            SelectLikeBean msg = (SelectLikeBean) obj;
            cachedValue = msg.status;//保存为缓存值
            callSource = msg.likeNum;
            //初始化Like按钮
            refreshLikeButtons();

        } else if (code == 1008) {
            // Code 1008: shows the success toast; obj is the new recommend status.
            Toaster.show("操作成功");
            //保存为缓存值
            recommendStatus = (Integer) obj;

        } else if (code == 1) {
            // The effects play only for the first user-info response, the one that finds no
            // profile loaded yet. Later refreshes skip them.
            boolean firstAnswer = userDetailsInfo == null;
            userDetailsInfo = (UserDetailsInfoBean) obj;
            //现实守护
            setupGuardView();
            if (firstAnswer) {
                playUserEffects();
            }

            AppLogger.log("UserDetailActivity", userDetailsInfo.toString());
            if (!isSelfProfile) {
                // On another member's page with a group id, the group roles are fetched, and
                // result 300 sets canManageGroup.
                if (userDetailsInfo != null && userDetailsInfo.getGroup_info() != null &&
                        !TextUtils.isEmpty(userDetailsInfo.getGroup_info().getGroupId())) {
                    if (presenter != null)
                        presenter.fetchGroupInfo(300,
                                userDetailsInfo.getGroup_info().getGroupId());
                }
            }
            // Refresh order: profile views first, then gifts, which need both the gift list and
            // the profile, then the like buttons.
            updateUserInfo(userDetailsInfo);
            refreshGiftList();
            refreshLikeButtons();

        } else if (code == 1004) {

            // Code 1004: the invite to upload a contact was sent.
            showToast("已邀请对方上传");

        } else if (code == 1005) {
            // Code 1005: false shows the 15-day notice, auth status 2 means a review is pending,
            // and any other case opens the auth web page.
            boolean flag = (boolean) obj;

            if (!flag) {
                showToast("15天内已经认证过微信");
                return;
            }
            //判断审核状态
            if (userDetailsInfo.getIntimacyWeixinAuthStatus() == 2) {
                showToast("正在审核，请勿重复提交");
                return;
            }

            AppRouter.openWebWithTitle(this, AppState.RouteConstants.WECHAT_AUTH, "");
        } else if (code == 98) {
            // Code 98: new album photos rebuild the banner and the album grid.
            photoList = (ArrayList<UserPhotoBean>) obj;
            refreshMedia();

        } else if (code == 4) {
            UserCache user = (UserCache) obj;
            // Code 4: saves the cached user through UserInfoUtils.
            UserInfoUtils.saveUserInfo(user);
        } else if (code == 1012) {
            if (obj instanceof ArrayList) {
                try {
                    // Code 1012: the gift list, which is also the answer to reportGiftSent after a
                    // gift goes out. The work runs inside try, so a failure is only printed.
                    giftItems = (ArrayList<GiftItem>) obj;
                    refreshGiftList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (code == 40) {
            // Code 40: badge data. refreshUserBadges draws only once the profile is loaded as
            // well.
            userSeal = (UserSealBean) obj;
            //刷新徽章
            refreshUserBadges();

        } else if (code == 16) {
            if (userDetailsInfo != null) {
                // Codes 16 and 18 set is_follows to 2 and 1, the values onMoreMenuClick reads to
                // choose follow or unfollow.
                userDetailsInfo.setIs_follows(2);
            }

        } else if (code == 18) {

            if (userDetailsInfo != null) {
                userDetailsInfo.setIs_follows(1);
            }
        } else if (code == 20) {
            // Codes 20 and 14 set isBlack to 1 and 0, the values the block toggle reads.
            userDetailsInfo.setIsBlack(1);
        } else if (code == 14) {
            userDetailsInfo.setIsBlack(0);
        } else if (code == 200) {
            // Code 200: a greeting went out, so the accost button turns into send-gift with its
            // icon for male viewers, or heart-beat for others. bindClickListener reads this text
            // on the next tap.
            if (LoginUserService.getInstance().isMale()) {
                binding.bottomBar.accostButton.setText(getString(R.string.send_gift));
                Drawable sendGift = ContextCompat.getDrawable(this, R.drawable.icon_user_send_gift);
                sendGift.setBounds(0, 0, sendGift.getMinimumWidth(), sendGift.getMinimumHeight());
                binding.bottomBar.accostButton.setCompoundDrawablesRelative(sendGift, null, null, null);
            } else {
                binding.bottomBar.accostButton.setText(getString(R.string.heart_beat));
                binding.bottomBar.accostButton.setCompoundDrawablesRelative(null, null, null, null);
            }
        } else if (code == 302) {
            //当前守护信息
            guardBean = (GuardBean) obj;
            // Code 302: when the guard avatar is present it is drawn and the status reads
            // guarding; otherwise the status reads lacking.
            if (!TextUtils.isEmpty(guardBean.getToAvatar()))
                GlideUtil.loadCircleImage(guardBean.getToAvatar(), binding.guardAvatar);
            if (!TextUtils.isEmpty(guardBean.getToAvatar()))
                binding.tvGuardStatus.setText(getString(R.string.user_guarding));
            else
                binding.tvGuardStatus.setText(getString(R.string.lack_guard));
        } else if (code == 303) {
            //刷新守护信息
            if (presenter != null)
                presenter.fetchGuardInfo(302, userId);
        } else if (code == 300) {
            // Code 300: the viewer may manage the target only when outranking them. An Owner may
            // manage anyone but another Owner; a VicePatriarch anyone but an Owner or
            // VicePatriarch; an Elder or the group star only a Member or Visitor; anyone else gets
            // false. Example: an Elder viewing a Member gives true. A null bean leaves the flag
            // unchanged.
            GroupManagersBean groupInfo = (GroupManagersBean) obj;
            if (groupInfo != null) {
                String groupRoleType = groupInfo.getGroupRoleType(userId);
                if (TextUtils.equals(groupInfo.selfRole, "Owner")) {//我是族长
                    if (TextUtils.equals(groupRoleType, "Owner")) {//对方是族长
                        canManageGroup = false;
                    } else {
                        canManageGroup = true;
                    }
                } else if (TextUtils.equals(groupInfo.selfRole, "VicePatriarch")) {//我是副族长
                    if (TextUtils.equals(groupRoleType, "Owner")
                            || TextUtils.equals(groupRoleType, "VicePatriarch")) {//对方是族长或副族长
                        canManageGroup = false;
                    } else {
                        canManageGroup = true;
                    }
                } else if (TextUtils.equals(groupInfo.selfRole, "Elder")) {//我是长老
                    if (TextUtils.equals(groupRoleType, "Member")
                            || TextUtils.equals(groupRoleType, "Visitor")) {//对方是会员或游客
                        canManageGroup = true;
                    } else {
                        canManageGroup = false;
                    }
                } else if (LoginUserService.getInstance().getId().equals(groupInfo.groupStar)) {//我是群之星
                    if (TextUtils.equals(groupRoleType, "Member")
                            || TextUtils.equals(groupRoleType, "Visitor")) {//对方是会员或游客
                        canManageGroup = true;
                    } else {
                        canManageGroup = false;
                    }
                } else {
                    canManageGroup = false;
                }

            }
        } else if (code == 400) {
            CallChargeData callChargeData = (CallChargeData) obj;
            // Code 400: the free-call flag read by the more menu.
            this.canFreeVideoCall = callChargeData.isCanFreeVideoCall();
        } else if (code == 401) {
            CallChargeData callChargeData = (CallChargeData) obj;
            // Code 401: opens the call charge popup with the promotions from result 405.
            showCallChargePopup(1, callChargeData);
        } else if (code == 402) {
            CallRoomInfo roomInfo = (CallRoomInfo) obj;
            // Code 402: room info from startCall. The room login uses the logged-in id and
            // nickname. On success the room state is set to waiting, the status checker starts and
            // the call room opens; on failure only the message is toasted.
            LoginParams loginParams = new LoginParams(roomInfo.getRoomId(),
                    roomInfo.getRoomToken(), roomInfo.getCallType(), roomInfo.getCallMode(),
                    LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname());
            LiveRoomManager.getInstance().loginRoom(loginParams, roomInfo.isAnswer(), new LoginCallback() {
                @Override
                public void loginFailed(int errorCode, String msg) {
                    UserDetailActivity.this.showToast(msg);
                }

                @SuppressLint("WrongConstant")
                @Override
                public void loginSuccess(String roomId) {
                    LiveRoomManager.getInstance().setRoomInfo(roomId, roomInfo.getCallType(),
                            roomInfo.getCallMode(), "waiting", "",
                            roomInfo);
                    LiveRoomStatusChecker.getInstance(UserDetailActivity.this)
                            .start(UserDetailActivity.this.getApplicationContext());

                    AppRouter.openC2cCallRoom(UserDetailActivity.this, "waiting",
                            "UserInfo", roomInfo);
                }
            });

        } else if (code == 403) {
            Integer type = (Integer) obj;
            // Code 403: type 1 offers the discounted recharge first; any other type opens the
            // recharge dialog at once.
            if (type == 1) {
                MessagePopup messagePopup = new MessagePopup(this);
                messagePopup.getTitleView().setText(R.string.dialog_msg_recharge_give_coin);
                messagePopup.getConfirmView().setText(R.string.discount_recharge);
                messagePopup.getCancelView().setOnClickListener(view -> messagePopup.dismiss());
                messagePopup.getConfirmView().setOnClickListener(view -> onPopupConfirmClick(messagePopup, view));
                messagePopup.showPopupWindow();
                return;
            }
            showRechargeDialog();
        } else if (code == 404) {
            // Code 404: the free-call setting was saved, so the local flag flips to match it.
            canFreeVideoCall = !canFreeVideoCall;
            showWaitDialog(true);
        } else if (code == 307) {
            // Code 307: opens the unlock popup requested by requestUnlock.
            showWeChatPopup((UserWeChatInfo) obj);
        } else if (code == 1006) {
            intimacyList = (ArrayList<IntimacyBean>) obj;
        } else if (code == 1007) {
            // Code 1007: the contact was deleted, so the profile reloads.
            presenter.refreshUserInfo(userId, action);
        } else if (code == 3001) {
            // Code 3001: flips the local hiding status, toasts the new state and reloads the
            // profile.
            if (userDetailsInfo.getHidingStatus() == 0) {
                userDetailsInfo.setHidingStatus(1);
                showToast(getStringRes(R.string.ok_hiding));
            } else {
                userDetailsInfo.setHidingStatus(0);
                showToast(getStringRes(R.string.ok_cancel_hiding));
            }
            presenter.refreshUserInfo(userId, action);
        } else if (code == 1010) {
            // Code 1010: posts the dislike event with the user id and closes the page.
            EventBus.getDefault().post(userId, "event_update_like_no");
            finish();
        } else if (code == 1011) {
            EventBus.getDefault().post(userId, "event_update_like_yes");
            // Code 1011: the like was saved. It sets likeScore to 1, redraws the buttons, greets
            // with code 200 and rechecks the status through result 1009.
            userDetailsInfo.setLikeScore(1);
            refreshLikeButtons();
            presenter.greetUser(200, userDetailsInfo.getId(), "homePage", userNickname);
            //刷新喜欢状态
            if (presenter != null)
                presenter.checkUserStatus(1009, userId);

        } else if (code == 101010) {
            V2ConversationSelectLikeBean selectLike = (V2ConversationSelectLikeBean) obj;
            // Code 101010: marks every post by that user as liked. Male viewers then accost the
            // poster and other viewers greet with code 1000.
            TrendsBean trendsBean = (TrendsBean) feedItems.get(selectLike.getPosition());
            //更新like字段
            updateLikeStatus(selectLike.getUserId(), "1");

            if (LoginUserService.getInstance().isMale()) {
                presenter.accostUser(trendsBean.getU_id(), "dynamic", trendsBean.getId(),
                        trendsBean.getAvatar(), trendsBean.getNickname());
            } else if (!LoginUserService.getInstance().isMale()) {
                presenter.greetUser(1000, trendsBean.getU_id(), trendsBean.getAvatar(),
                        trendsBean.getNickname(), selectLike.getPosition());

            }

        } else if (code == 666) {
            // The page has arrived, so the next load-more may start.
            isLoading = false;
            ArrayList<TrendsBean> mTrendsList = (ArrayList<TrendsBean>) obj;
            if (mTrendsList.size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Example: with pageIndex 1 and ten old rows, ten new rows of which two are already
            // present give pageIndex 2 and 18 rows.
            pageIndex++;
            binding.refreshLayout.finishLoadMore();
            int lastSize = feedItems.size();
            feedItems.addAll(mTrendsList);
            // Nulls are stripped before duplicates are removed. The insert notice counts the rows
            // the list gained, starting at the old size.
            feedItems.removeAll(Collections.singleton(null));
            removeDuplicates(feedItems);
            // In that example the notice covers rows 10 to 17, a count of 8.
            trendsAdapter.notifyItemRangeInserted(lastSize, feedItems.size() - lastSize);
        } else if (code == 106) {
            TransLanguageTextBean selectLike = (TransLanguageTextBean) obj;
            // Code 106: a translation arrived for that row, so only that row is rebound.
            if (feedItems.get(selectLike.getPosition()) instanceof TrendsBean) {
                trendsAdapter.notifyItemChanged(selectLike.getPosition());
            }
        }
    }

    public final void showGiftPopup(GiftItem giftItem) {
        // Shows the gift confirm popup. With no profile it shows an error toast, and a null gift
        // does nothing. The popup's confirm goes to onSendGift.
        if (userDetailsInfo == null) {
            showToast(getStringRes(R.string.user_info_error));
            return;
        }
        if (giftItem == null) {
            return;
        }

        SingleGiftPopup build = new SingleGiftPopup(this);
        GlideUtil.load(build.getGiftImageView(), giftItem.getImg());
        build.setTitle(giftItem.getTitle())
                .setPrice(String.valueOf(giftItem.getPrice())).setOnConfirmListener((popupWindow, giftNum, totalDiamond) -> onSendGift(giftItem, popupWindow,
                giftNum, totalDiamond))
                .showPopupWindow();
    }

    public final void loadGuardAvatarFrame() {
        // The frame's SVGA URL comes from a stored preference. Nothing is drawn without it or
        // without a guard avatar.
        String avatarFrame = PreferenceStore.getInstance().getString("sp_guard_avatar_frame");
        if (TextUtils.isEmpty(userDetailsInfo.getGuardAvatar()) || TextUtils.isEmpty(avatarFrame)) {
            return;
        }

        // Hides the frame when a female viewer looks at another member, when a male viewer looks
        // at his own page, or when a male viewer looks at a member of sex 1.
        if ((!LoginUserService.getInstance().isMale() && !isSelfProfile)
                || (LoginUserService.getInstance().isMale() && isSelfProfile)
                || (LoginUserService.getInstance().isMale() && userDetailsInfo.getSex() == 1)
                || (!LoginUserService.getInstance().isMale() && !isSelfProfile && userDetailsInfo.getSex() == 2)
        ) {
            binding.guardFrameView.setVisibility(View.GONE);
            binding.guardAvatarBg.setVisibility(View.GONE);
            return;
        }

        // 正在播放时不重复加载
        if (binding.guardFrameView.isAnimating()) {
            // An animation already running means the frame is loaded, so it is not decoded again.
            return;
        }

        // loadWithCache decodes the frame. The drawable is built with an empty dynamic entity and
        // started; decode errors are ignored.
        SvgaLoader.getInstance().loadWithCache(avatarFrame, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                try {
                    SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem);
                    binding.guardFrameView.setVisibility(View.VISIBLE);
                    binding.guardFrameView.setImageDrawable(drawable);
                    binding.guardFrameView.startAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError() {
            }
        });
    }

    /**
     * Confirm popup for blocking; its confirm button runs onPullBlackConfirm.
     */
    public final void showBlacklistConfirm() {
        MessagePopup build = new MessagePopup(this);
        build.getTitleView().setText(R.string.dialog_title_add_blacklist);
        build.getMessageView().setText(R.string.dialog_tips_add_blacklist);
        Drawable leftDrawable = getResources().getDrawable(R.drawable.ic_mine_add_blacklist);
        // The title icon's bounds are 4 px wider than the drawable's minimum width.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth() + 4, leftDrawable.getMinimumHeight());
        build.getTitleView().setCompoundDrawables(leftDrawable, null, null, null);
        build.getCancelView().setText(R.string.btn_cancel);
        build.getConfirmView().setText(R.string.btn_confirm);
        build.getCancelView().setOnClickListener(v -> build.dismiss());
        build.getConfirmView().setOnClickListener(view -> {
            onPullBlackConfirm(build, view);
        });
        build.showPopupWindow();
    }

    @Override
    public String getStringRes(int resId) {
        return getString(resId);
    }

    public final EditItemView createEditItem(String key) {
        // Two items per row: the screen width less 16 dp margins on each side and an 11 dp gap,
        // halved. On a 1080 px screen at density 3 this gives (1080 - 96 - 33) / 2 = 475 px wide
        // and 90 px high.
        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(
                        (QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(16) * 2 - QMUIDisplayHelper.dpToPx(11)) / 2,
                        QMUIDisplayHelper.dpToPx(30)
                );
        EditItemView editItem = new EditItemView(this);
        TextView titleView = editItem.getTitleView();
        titleView.getPaint().setFakeBoldText(true);
        titleView.setText(key);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(Color.parseColor("#777777"));
        TextView valueView = editItem.getValueView();
        valueView.getPaint().setFakeBoldText(true);
        ConstraintLayout.LayoutParams layoutparams = (ConstraintLayout.LayoutParams) valueView.getLayoutParams();
        // Chains the value view after the title view in the constraint layout.
        layoutparams.startToEnd = titleView.getId();
        layoutparams.endToStart = valueView.getId();
        valueView.setLayoutParams(layoutparams);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        valueView.setTextColor(Color.parseColor("#333333"));
        editItem.setLayoutParams(layoutParams);
        return editItem;
    }

    /**
     * 刷新礼物列表
     **/
    public final void refreshGiftList() {
        // Rebuilds the gift area once both the gift list and the profile are known. The lit count
        // computed first decides whether anything changed.
        if (giftItems == null || userDetailsInfo == null)
            return;

        int currentCallCount = 0;
        // Counts the entries with isLitGift 1.
        for (int i = 0; i < giftItems.size(); i++) {
            if (giftItems.get(i).getIsLitGift() == 1)
                currentCallCount++;
        }

        // The whole refresh below, pager rebuild included, runs only when the number of lit gifts
        // differs from freeCallCount. An unchanged count leaves the current pages as they are;
        // freeCallCount starts at -1, so the first list is always shown.
        if (freeCallCount == currentCallCount) {
            return;
        }

        // One's own page hides the send-gift view; other pages show it.
        if (isSelfProfile){
            binding.giftLayout.sendGiftView.setVisibility(View.GONE);
        }else{
            binding.giftLayout.sendGiftView.setVisibility(View.VISIBLE);
        }
        //HideYourGiftsType - 1：显示 2：隐藏
        if (!isSelfProfile && userDetailsInfo.getHide_your_gifts() == 2) {
            binding.giftLayout.giftTitle.setVisibility(View.GONE);
            binding.giftLayout.giftContentView.setVisibility(View.GONE);
        } else {
            binding.giftLayout.giftTitle.setVisibility(View.VISIBLE);
            binding.giftLayout.giftContentView.setVisibility(View.VISIBLE);
        }

        freeCallCount = currentCallCount;
        GlideUtil.loadCircleImage(
                RefreshLayout.toImageUrl(LoginUserService.getInstance().getAvatar()),
                binding.giftLayout.mineAvatarView);
        GlideUtil.loadCircleImage(
                RefreshLayout.toImageUrl(userDetailsInfo.getAvatar()),
                binding.giftLayout.otherAvatarView);
        // 1. 将 giftItems 转换为 ArrayList 2. 分页存储
        ArrayList<ArrayList<GiftItem>> pages = new ArrayList<>();
        ArrayList<GiftItem> currentPage = new ArrayList<>();
        // Splits the list into pages of four. Example: 10 gifts give pages of 4, 4 and 2; an empty
        // list gives no pages.
        for (int i = 0; i < giftItems.size(); i++) {
            currentPage.add(giftItems.get(i));
            if (currentPage.size() == 4 || i == giftItems.size() - 1) {
                pages.add(new ArrayList<>(currentPage));
                currentPage.clear();
            }
        }
        // 3. 创建并设置 ViewPager 的适配器
        giftPagerAdapter = new GiftViewPagerAdapter(this, pages);
        binding.giftLayout.giftViewPager.setAdapter(giftPagerAdapter);
        // 4. 设置礼物项点击监听
        giftPagerAdapter.setOnGiftClickListener(new GiftViewPagerAdapter.GiftClickListener() {
            @Override
            public void onItemClick(GiftItem giftBean) {
                if (isSelfProfile) return;
                showGiftPopup(giftBean);
            }
        });
        refreshGiftCountTitle(giftItems);
    }

    @SuppressLint("SetTextI18n")
    public final void updateUserInfo(UserDetailsInfoBean bean) {
        // Fills the header, contact row, flags, album and posts sections, levels, assets, group,
        // tags, medals and voice from the bean; a null bean only shows a toast. Containers are
        // cleared before they are refilled, so repeated calls do not stack child views.
        if (bean == null) {
            showToast(getStringRes(R.string.user_ino_load_error));
            return;
        }
        //女神等级
        if (LoginUserService.getInstance().getSex() == 2) {
            binding.layoutHeader.ivGodLevel.setStarLevel(bean.getGoldStar());
        } else {
            binding.layoutHeader.ivGodLevel.setStarLevel(0);
        }

        //延时后由 handler 回调 loadUserDetail
        if (LoginUserService.getInstance().isMale() && bean.getSex() == 2
                && ActivityDelegate.getUserDetailsAutoVideoTime(this) > 0) {
            // A male viewer on a female profile with a positive setting schedules message 101,
            // which refreshes the profile. A setting of 8 gives 8000 ms. Each call queues one more
            // message.
            handler.sendEmptyMessageDelayed(101, ActivityDelegate.getUserDetailsAutoVideoTime(this) * 1000L);
        }

        // selfLabels is refilled below. refreshUserBadges sets the name color here, and the noble
        // switch further down overrides it for noble levels 1 to 6.
        selfLabels.clear();
        refreshUserBadges();
        binding.tfSigns.removeAllViews();
        // Contact row. One's own page shows whether it is set and opens showWechatAuthDialog.
        // Another member with status 1 shows a masked value. In other cases a tap sends an invite,
        // answered by result 1004.
        if (LoginUserService.getInstance().isSelf(userId)) {
            if (bean.getIntimacyWeixinAuthStatus() == 1) {
                binding.layoutInfo.tvWeChatStatus.setText("已设置");
            } else {
                binding.layoutInfo.tvWeChatStatus.setText("点击设置");
            }
            binding.layoutInfo.llWeChatContact.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    showWechatAuthDialog();
                }
            });
        } else if (bean.getIntimacyWeixinAuthStatus() == 1) {
            binding.layoutInfo.tvWeChatStatus.setText("*********");
            binding.layoutInfo.ivWeChatHide.setVisibility(View.VISIBLE);
            binding.layoutInfo.ivWeChatHide.setImageResource(R.drawable.ic_number_hide);
            binding.layoutInfo.llWeChatContact.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Shows the contact image once the viewer's intimacy reaches the unlock
                    // number; below it, the intimacy suggestion dialog opens, and closing it
                    // closes the page.
                    if (bean.getForIntimacy() >= bean.getIntimacyUnlockNumber()) {
                        showWechatPopup(bean.getIntimacyWeixinUrl());
                    } else {
                        showIntimacySuggestion(bean);
                    }
                }
            });
        } else {
            binding.layoutInfo.tvWeChatStatus.setText("点击邀请上传");
            binding.layoutInfo.ivWeChatHide.setVisibility(View.GONE);
            binding.layoutInfo.llWeChatContact.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (presenter != null) {
                        presenter.sendInvite(
                                LoginUserService.getInstance().getLoginUerInfo().getId(),
                                userId, 1004);
                    }
                }
            });
        }

        // The KEY_IS_LOOK preference hides the contact row when it is true.
        if (!PreferenceStore.getInstance().getBoolean("KEY_IS_LOOK", false)) {
            binding.layoutInfo.llWeChatContact.setVisibility(View.VISIBLE);
        } else {
            binding.layoutInfo.llWeChatContact.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getDisplayID())) {
            binding.layoutHeader.llDisplayId.setVisibility(View.VISIBLE);
        } else {
            binding.layoutHeader.llDisplayId.setVisibility(View.GONE);
        }

        // Adds one flag view per list entry, each using the shared flag icon; its text is the
        // entry followed by a suffix string.
        if (bean.getFlag() != null && !TextUtils.isEmpty(bean.getFlag().getUrl()) && bean.getFlag().getList() != null && bean.getFlag().getList().size() > 0) {
            List<String> flag = bean.getFlag().getList();
            int flagSize = flag.size();
            Logger.log("==================================SIZE：" + flagSize);
            for (int i = 0; i < flagSize; i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_user_flag, null);
                ImageView imageView = inflate.findViewById(R.id.ivFlagIcon);
                TextView textView = (TextView) inflate.findViewById(R.id.tvFlagUser);
                GlideUtil.load(imageView, bean.getFlag().getUrl(), 0);
                textView.setText(flag.get(i) + getStringRes(R.string.user_de));
                binding.tfSigns.addView(inflate);
                Logger.log("==================================addView");
            }

        }

        albumAdapter.setAlbumCount(bean.getAlbum());
        // Sex 2 profiles show the age and the verification row. Status 1 shows a view button:
        // one's own page opens the auth page, and other pages request the unlock with result 307.
        // An unverified own page gets a review or go-verify button, and unverified other pages
        // hide the row.
        if (bean.getSex() == 2) {
            binding.layoutHeader.tvSex.setVisibility(View.VISIBLE);

            binding.layoutHeader.tvSex.setText(bean.getOld() + "");
            if (bean.getWechatStatus() == 1) {//已经认证
                binding.layoutHeader.tvVerifyWechatTips.setText(isSelfProfile ? R.string.wechat_auth_success_to_self : R.string.wechat_auth_success_to_other);
                binding.layoutHeader.tvVerifyWechatAction.setText(R.string.view);
                binding.layoutHeader.tvVerifyWechatAction.setTextColor(getResources().getColor(R.color.selector_btn_text_primary));
                binding.layoutHeader.tvVerifyWechatAction.setBackgroundResource(R.drawable.selector_btn_bg_stroke_primary);
                binding.layoutHeader.tvVerifyWechatAction.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        if (isSelfProfile) {
                            AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.WECHAT_AUTH, "");
                        } else {
                            if (presenter != null) {
                                presenter.requestUnlock(307, userId);
                            }
                        }
                    }
                });

            } else {
                if (isSelfProfile) {//自己
                    binding.layoutHeader.tvVerifyWechatTips.setText(R.string.wechat_auth_none);
                    if (bean.getWechatStatus() == 0) {//审核中
                        binding.layoutHeader.tvVerifyWechatAction.setText(R.string.personal_detail_wait_review);
                        binding.layoutHeader.tvVerifyWechatAction.setTextColor(getResources().getColor(R.color.selector_btn_text_primary));
                        binding.layoutHeader.tvVerifyWechatAction.setBackgroundResource(R.drawable.selector_btn_bg_stroke_primary);
                        binding.layoutHeader.tvVerifyWechatAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EEE8F7")));
                    } else {
                        binding.layoutHeader.tvVerifyWechatAction.setText(R.string.dialog_go_verify);
                        binding.layoutHeader.tvVerifyWechatAction.setTextColor(getResources().getColor(R.color.selector_btn_text_common));
                        binding.layoutHeader.tvVerifyWechatAction.setBackgroundResource(R.drawable.selector_btn_bg_primary);
                        binding.layoutHeader.tvVerifyWechatAction.setBackgroundTintList(null);
                    }
                    binding.layoutHeader.tvVerifyWechatAction.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.WECHAT_AUTH, "");
                        }
                    });
                    //显示微信认证弹窗
                    if (LoginService.isShowWeChatAuthRemind(this)) {
                        // The remind popup is shown when LoginService reports it is due, and it is
                        // marked as shown before it appears.
                        LoginService.updateWeChatAuthRemind(this);
                        QuickPopupBuilder.with(this)
                                .contentView(R.layout.popup_wechat_auth_remind)
                                .config(new QuickPopupConfig().gravity(Gravity.CENTER)
                                        .withClick(R.id.ivCancel, v -> {
                                        }, true)
                                        .withClick(R.id.btnSetting, this::openRule, true))
                                .show();
                    }
                } else {
                    binding.layoutHeader.llWeChatArea.setVisibility(View.GONE);
                    binding.layoutHeader.ivVerifyWeChat.setVisibility(View.GONE);
                }
            }
        } else {
            binding.layoutHeader.tvSex.setVisibility(View.GONE);
            binding.layoutHeader.ivVerifyWeChat.setVisibility(View.GONE);
            binding.layoutHeader.llWeChatArea.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Drops the first album photo when it equals the previous avatar, before the new
            // avatar is stored, so the banner does not list it twice.
            if (photoList != null && photoList.size() > 0) {
                UserPhotoBean userPhotoBean = photoList.get(0);
                if (TextUtils.equals(userPhotoBean.getUrl(), avatarUrl)) {
                    photoList.remove(userPhotoBean);
                }
            }
        }
        //保存当前显示在头像区URL
        avatarUrl = bean.getAvatar();
        // Videos are taken only for a goddess level above zero outside isOnSH; otherwise videoList
        // keeps its previous value.
        if (bean.getGoddessLevel() > 0 && !ActivityDelegate.isOnSH(this)) {
            videoList = bean.getVideoShowList();
        }
        refreshMedia();
        // The age line shows only on other members' pages and adds the city when the city is
        // non-empty and hide_city is 1.
        SpanUtils utils = SpanUtils.with(binding.layoutHeader.tvAge);
        if (!isSelfProfile) {
            binding.layoutHeader.tvAge.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getCity()) && bean.getHide_city() == 1) {
                utils.append(" ").append(bean.getCity()).setForegroundColor(Color.parseColor("#777777"));
            }
            utils.create();
        } else {
            binding.layoutHeader.tvAge.setVisibility(View.GONE);
        }
        utils.create();
        // 编号
        binding.tvUserId.setText(TextUtils.isEmpty(bean.getDisplayID()) ? bean.getId() : bean.getDisplayID());
        // The posts title shows the count. One's own page puts an empty entry first in the photo
        // list; another member with no post photos hides the section.
        if (bean.getFeeds() != null) {
            //动态标题
            SpannableStringBuilder builder = SDKTextUtils.setTextStyle(getStringRes(R.string.nv_trends),
                    16, Color.parseColor("#333333"),
                    "（" + bean.getFeeds().getNums() + "）",
                    12, Color.parseColor("#999999"));
            binding.albumLayout.trendsTitleItem.getLeftTextView().setText(builder);
            if (bean.getFeeds().getList() != null && bean.getFeeds().getList().size() > 0) {
                List<String> list = bean.getFeeds().getList();
                if (isSelfProfile) {
                    list.add(0, "");
                }
                photoAdapter.setData(1, list);
            } else {
                if (isSelfProfile) {
                    List<String> list = new ArrayList<>();
                    list.add(0, "");
                    photoAdapter.setData(1, list);
                } else {
                    binding.albumLayout.trendsTitleItem.setVisibility(View.GONE);
                    binding.albumLayout.trendsPhotoRecycler.setVisibility(View.GONE);
                }
            }
        } else {
            binding.albumLayout.trendsTitleItem.setVisibility(View.GONE);
            binding.albumLayout.trendsPhotoRecycler.setVisibility(View.GONE);
        }

        if (bean.getTuHaoDetail() != null) {
            if (!isSelfProfile && bean.getHide_tuhao_follows() == 2) {
                binding.layoutInfo.llWealth.setVisibility(View.GONE);
            } else {
                binding.layoutInfo.llWealth.setVisibility(View.VISIBLE);
            }
            //设置财富等级
            if (bean.getTuHaoDetail().getLevel() <= 18) {
                // Wealth tiers by level: up to 18 is low, 19 to 36 middle, and above 36 high.
                // Level 20 picks the middle icon and colors. On another member's page,
                // hide_tuhao_follows 2 hides the block.
                binding.layoutInfo.ivWealthIcon.setBackgroundResource(R.drawable.icon_wealth_level_low);
                binding.layoutInfo.llWealthBg.setBackgroundResource(R.drawable.icon_level_bg_low);
                binding.layoutInfo.tvWealthDesc.setTextColor(Color.parseColor("#48BEAB"));
                binding.layoutInfo.tvWealthLevel.setTextColor(Color.parseColor("#30A995"));
            } else if (bean.getTuHaoDetail().getLevel() <= 36) {
                binding.layoutInfo.ivWealthIcon.setBackgroundResource(R.drawable.icon_wealth_level_middle);
                binding.layoutInfo.llWealthBg.setBackgroundResource(R.drawable.icon_level_bg_middle);
                binding.layoutInfo.tvWealthDesc.setTextColor(Color.parseColor("#EB962D"));
                binding.layoutInfo.tvWealthLevel.setTextColor(Color.parseColor("#E6861A"));
            } else {
                binding.layoutInfo.ivWealthIcon.setBackgroundResource(R.drawable.icon_wealth_level_height);
                binding.layoutInfo.llWealthBg.setBackgroundResource(R.drawable.icon_level_bg_height);
                binding.layoutInfo.tvWealthDesc.setTextColor(Color.parseColor("#BA6ECF"));
                binding.layoutInfo.tvWealthLevel.setTextColor(Color.parseColor("#B25ACB"));
            }
            binding.layoutInfo.tvWealthDesc.setText(bean.getTuHaoDetail().getDesc());
            binding.layoutInfo.tvWealthLevel.setText(MessageFormat.format(getString(R.string.wealth_level), bean.getTuHaoDetail().getLevel()));
        } else {
            binding.layoutInfo.llWealth.setVisibility(View.GONE);
        }
        // 魅力等级显示
        if (bean.getCharmDetail() != null) {
            if (!isSelfProfile && bean.getHide_meili_follows() == 2) {
                binding.layoutInfo.llCharm.setVisibility(View.GONE);
            } else {
                binding.layoutInfo.llCharm.setVisibility(View.VISIBLE);
            }
            // Charm uses the same tiers and the same hide rule, with hide_meili_follows.
            if (bean.getCharmDetail().getLevel() <= 18) {
                binding.layoutInfo.ivCharmIcon.setBackgroundResource(R.drawable.icon_level_low);
                binding.layoutInfo.llCharmBg.setBackgroundResource(R.drawable.icon_level_bg_low);
                binding.layoutInfo.tvCharmDesc.setTextColor(Color.parseColor("#48BEAB"));
                binding.layoutInfo.tvCharmLevel.setTextColor(Color.parseColor("#30A995"));
            } else if (bean.getCharmDetail().getLevel() <= 36) {
                binding.layoutInfo.ivCharmIcon.setBackgroundResource(R.drawable.icon_level_middle);
                binding.layoutInfo.llCharmBg.setBackgroundResource(R.drawable.icon_level_bg_middle);
                binding.layoutInfo.tvCharmDesc.setTextColor(Color.parseColor("#EB962D"));
                binding.layoutInfo.tvCharmLevel.setTextColor(Color.parseColor("#E6861A"));
            } else {
                binding.layoutInfo.ivCharmIcon.setBackgroundResource(R.drawable.icon_level_height);
                binding.layoutInfo.llCharmBg.setBackgroundResource(R.drawable.icon_level_bg_height);
                binding.layoutInfo.tvCharmDesc.setTextColor(Color.parseColor("#BA6ECF"));
                binding.layoutInfo.tvCharmLevel.setTextColor(Color.parseColor("#B25ACB"));
            }
            binding.layoutInfo.tvCharmDesc.setText(bean.getCharmDetail().getDesc());
            binding.layoutInfo.tvCharmLevel.setText(MessageFormat.format(getString(R.string.charm_level), bean.getCharmDetail().getLevel()));
        } else {
            binding.layoutInfo.llCharm.setVisibility(View.GONE);
        }

        // The level row hides on another member's page when both blocks are hidden, or on any page
        // when neither detail exists.
        if (!isSelfProfile && bean.getHide_meili_follows() == 2 && bean.getHide_tuhao_follows() == 2) {
            binding.layoutInfo.llUserLevel.setVisibility(View.GONE);
        } else {
            binding.layoutInfo.llUserLevel.setVisibility(View.VISIBLE);
            if (bean.getTuHaoDetail() == null && bean.getCharmDetail() == null) {
                binding.layoutInfo.llUserLevel.setVisibility(View.GONE);
            } else {
                binding.layoutInfo.llUserLevel.setVisibility(View.VISIBLE);
            }
        }

        binding.layoutInfo.llFamilyContract.setVisibility(View.GONE);
        binding.layoutInfo.llFamilyAdd.setVisibility(View.GONE);
        binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
        binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
        binding.layoutInfo.tfAssets.removeAllViews();

        //每行三个，左右边距16，间距5
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                (QMUIDisplayHelper.getScreenWidth(this) -
                        QMUIDisplayHelper.dpToPx(16) * 2 -
                        QMUIDisplayHelper.dpToPx(5) * 2) / 3,
                QMUIDisplayHelper.dpToPx(25));

        //居住
        if (bean.getJuzhu() != 0) {
            // Up to three asset tags, one per non-zero field, each with its text from
            // getLabelText. Each tag is a third of the screen less 16 dp margins and two 5 dp
            // gaps: 1080 px at density 3 gives (1080 - 96 - 30) / 3 = 318 px.
            TextView textView = createTagView();
            TextPaint paint = textView.getPaint();
            paint.setFakeBoldText(true); // 设置加粗
            textView.setLayoutParams(layoutParams);
            textView.setText(getLabelText(R.array.mine_dwelling_state, bean.getJuzhu()));
            binding.layoutInfo.tfAssets.addView(textView);
        }
        if (bean.getGoufang() != 0) {//购房
            TextView textView2 = createTagView();
            TextPaint pain1 = textView2.getPaint();
            pain1.setFakeBoldText(true);
            textView2.setLayoutParams(layoutParams);
            textView2.setText(getLabelText(R.array.mine_goufang_state, bean.getGoufang()));
            binding.layoutInfo.tfAssets.addView(textView2);
        }
        if (bean.getGouche() != 0) {//购车
            TextView textView3 = createTagView();
            TextPaint paint3 = textView3.getPaint();
            paint3.setFakeBoldText(true); // 设置加粗
            textView3.setLayoutParams(layoutParams);
            textView3.setText(getLabelText(R.array.mine_gouche_state, bean.getGouche()));
            binding.layoutInfo.tfAssets.addView(textView3);
        }
        // One's own page with no asset tags shows the more-info prompt; otherwise it is hidden.
        if (isSelfProfile && binding.layoutInfo.tfAssets.getChildCount() == 0) {
            binding.layoutInfo.clMoreInfo.setVisibility(View.VISIBLE);
        } else {
            binding.layoutInfo.clMoreInfo.setVisibility(View.GONE);
        }
        //座驾
        if (bean.getCar_info() != null && !TextUtils.isEmpty(bean.getCar_info().getImg()) && !TextUtils.equals(bean.getCar_info().getCars_id(), "0")) {
            GlideUtil.load(this, bean.getCar_info().getImg(), binding.ivCar, 0);
            binding.ivCar.setVisibility(View.GONE);
        } else {
            if (isSelfProfile) {
                binding.ivCar.setVisibility(View.GONE);
                binding.ivCar.setBackgroundResource(R.drawable.icon_user_car);
            } else {
                binding.ivCar.setVisibility(View.GONE);
            }
        }
        // A group id counts when it is non-empty and not "0". The group's face is then loaded at
        // 50 dp with 6 dp corners, and its name is set.
        if (bean.getGroup_info() != null && !TextUtils.isEmpty(bean.getGroup_info().getGroupId()) && !TextUtils.equals(bean.getGroup_info().getGroupId(), "0")) {
            binding.layoutInfo.llFamilyPro.setVisibility(View.GONE);
            binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
            binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
            binding.layoutInfo.llFamilyContract.setVisibility(View.GONE);
            binding.layoutInfo.llFamilyAdd.setVisibility(View.GONE);
            binding.layoutInfo.llFamilyAdd.getLeftTextView().getPaint().setFakeBoldText(true);
            ImageView familyImage = binding.layoutInfo.llFamilyAdd.getLeftImage();
            ViewGroup.LayoutParams rlp = familyImage.getLayoutParams();
            LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) rlp;
            clp.width = QMUIDisplayHelper.dpToPx(50);
            clp.height = QMUIDisplayHelper.dpToPx(50);
            familyImage.setLayoutParams(clp);
            GlideUtil.loadRoundImage(bean.getGroup_info().getFaceUrl(), familyImage, DpConverter.dp2px(this, 6.0F));
            binding.layoutInfo.llFamilyAdd.getLeftTextView().setText(bean.getGroup_info().getName());
        } else {
            if (!TextUtils.isEmpty(bean.getMy_group_id()) && !TextUtils.equals(bean.getMy_group_id(), "0")) {
                binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.VISIBLE);
                binding.layoutInfo.llFamilyAdd.setVisibility(View.GONE);
                binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
                binding.layoutInfo.llFamilyContract.setVisibility(View.GONE);
                binding.layoutInfo.llFamilyPro.setVisibility(View.GONE);
                GlideUtil.loadCircleImage(bean.getMy_group_avatar(), binding.layoutInfo.ivInviteFamilyProIcon);
                // Family invite: a repeat for the same pair shows an error toast; otherwise the
                // family invite is sent.
                binding.layoutInfo.tvInviteFamilyPro.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        String id = LoginUserService.getInstance().getId();
                        //已邀请过则提示
                        if (InviteDao.getInstance().hasInvited("family", id, userId)) {
                            showToast(getStringRes(R.string.error_invited));
                            return;
                        }
                        if (presenter != null) {
                            presenter.sendInvite(userId, "family");
                        }
                    }
                });
            } else {
                if (!isSelfProfile) {//别人看别人
                    binding.layoutInfo.llFamilyPro.setVisibility(View.GONE);
                    binding.layoutInfo.llFamilyContract.setVisibility(View.GONE);
                    binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
                    binding.layoutInfo.llFamilyAdd.setVisibility(View.GONE);
                    binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
                } else {//自己显示
                    binding.layoutInfo.llFamilyContract.setVisibility(View.GONE);
                    binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
                    binding.layoutInfo.llFamilyAdd.setVisibility(View.GONE);
                    binding.layoutInfo.llFamilyPro.setVisibility(View.GONE);
                    binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
                }
            }
        }

        //认证主播
        if (bean.getIsAnchorAuthentication() == 1) {
            binding.layoutHeader.ivAnchorLabel.setVisibility(View.VISIBLE);
        } else {
            binding.layoutHeader.ivAnchorLabel.setVisibility(View.GONE);
        }
        //在线状态
        if (isSelfProfile || bean.getHideOnlineStatus() == 1) {
            // Online status is hidden on one's own page and when the member hides it. An offline
            // member shows the last-active text when there is one.
            binding.layoutHeader.llRoomInfo.setVisibility(View.GONE);
            binding.layoutHeader.tvLiveRoomState.setVisibility(View.GONE);
        } else {
            if (bean.isOnline()) {
                binding.layoutHeader.tvLiveRoomState.setVisibility(View.VISIBLE);
                binding.layoutHeader.tvLiveRoomState.setVisibility(View.VISIBLE);
            } else {
                binding.layoutHeader.llRoomInfo.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getLastActiveAt())) {
                    binding.layoutHeader.tvLiveRoomState.setVisibility(View.VISIBLE);
                    binding.layoutHeader.tvLiveRoomState.setText(bean.getLastActiveAt());
                } else {
                    binding.layoutHeader.tvLiveRoomState.setVisibility(View.GONE);
                }
            }
        }

        // A profile room on another member's page shows the copy and enter controls in place of
        // the status text.
        if (bean.getProfileVPRoom() != null && !isSelfProfile) {
            binding.layoutHeader.copyRoomId.setVisibility(View.VISIBLE);
            binding.layoutHeader.ivIntoRoom.setVisibility(View.VISIBLE);
            binding.layoutHeader.tvLiveRoomState.setVisibility(View.GONE);
            binding.layoutHeader.tvLiveRoomState.setVisibility(View.GONE);
        } else {
            binding.layoutHeader.ivIntoRoom.setVisibility(View.GONE);
            binding.layoutHeader.copyRoomId.setVisibility(View.GONE);
        }

        //实名认证
        if (bean.getReal_verify_status() == 3) {
            binding.layoutHeader.rlRealNameBg.setBackgroundResource(R.drawable.icon_auth_real);
        } else {
            binding.layoutHeader.rlRealNameBg.setBackgroundResource(R.drawable.icon_user_no_auth);
        }
        //贵族等级决定昵称颜色
        switch (bean.getNobleParams().getNobleLevel()) {
            // Noble levels 1 to 6 set the name color; any other level keeps the color that
            // refreshUserBadges set.
            case 1:
                binding.layoutHeader.tvName.setTextColor(Color.parseColor("#2F8BDD"));
                break;
            case 2:
                binding.layoutHeader.tvName.setTextColor(Color.parseColor("#8D67D6"));
                break;
            case 3:
                binding.layoutHeader.tvName.setTextColor(Color.parseColor("#E04BB2"));
                break;
            case 4:
                binding.layoutHeader.tvName.setTextColor(Color.parseColor("#E6861A"));
                break;
            case 5:
                binding.layoutHeader.tvName.setTextColor(Color.parseColor("#B463D5"));
                break;
            case 6:
                binding.layoutHeader.tvName.setTextColor(Color.parseColor("#E05D5D"));
                break;
            default:
                break;
        }
        binding.layoutHeader.tvName.setText(bean.getNickname());
        //姓名后标签
        if (!TextUtils.isEmpty(bean.getTimeExaltedTagUrl())) {
            binding.layoutHeader.ivUserActivityBendi.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.getTimeExaltedTagUrl()).into(binding.layoutHeader.ivUserActivityBendi);
        } else {
            binding.layoutHeader.ivUserActivityBendi.setVisibility(View.GONE);
        }

        binding.layoutInfo.tfUserPro.removeAllViews();
        //相册标题
        SpannableStringBuilder albumBuilder = SDKTextUtils.setTextStyle(
                getStringRes(R.string.album), 16, Color.parseColor("#333333"),
                "（" + bean.getAlbum() + "）",
                12, Color.parseColor("#999999"));
        binding.albumLayout.albumTitleItem.getLeftTextView().setText(albumBuilder);

        // One's own page shows the real completion state of three sections; other pages mark all
        // three complete.
        if (isSelfProfile) {
            binding.ivEdit.setEnabled(false);
            binding.layoutInfo.clBaseData.getRightImage().setVisibility(View.GONE);
            binding.viewWeChat.getRoot().setVisibility(View.GONE);
            binding.layoutInfo.clUserPro.setTaskComplete(bean.getInformationTask() == 1);//基本资料
            binding.layoutInfo.clMoreInfo.setTaskComplete(bean.getInformationMoreTask() == 1);
            binding.layoutInfo.clUserTag.setTaskComplete(bean.getCompleteTagsAndHobbiesTask() == 1); // 个人标签
        } else {
            binding.viewWeChat.getRoot().setVisibility(View.VISIBLE);
            binding.layoutInfo.clBaseData.getRightImage().setVisibility(View.GONE);
            binding.layoutInfo.clUserPro.setTaskComplete(true);//基本资料
            binding.layoutInfo.clMoreInfo.setTaskComplete(true);
            binding.layoutInfo.clUserTag.setTaskComplete(true); // 个人标签
        }

        //基本信息
        EditItemView filed = createEditItem(getString(R.string.personal_height));
        // Each basic item is added only when it has a value: height and age above 0, and weight,
        // education and income non-zero. A height of 170 reads 170cm.
        if (bean.getHeight() > 0) {
            filed.setValue(MessageFormat.format("{0}cm", bean.getHeight()));
            binding.layoutInfo.tfUserPro.addView(filed);
        }
        binding.layoutInfo.tfUserPro.setChildHorizontalSpacing(QMUIDisplayHelper.dpToPx(11));
        binding.layoutInfo.tfUserPro.setChildVerticalSpacing(QMUIDisplayHelper.dpToPx(5));
        EditItemView weight = createEditItem(getString(R.string.personal_weight));
        if (bean.getWeight() != 0) {
            weight.setValue(MessageFormat.format("{0}kg", bean.getWeight()));
            binding.layoutInfo.tfUserPro.addView(weight);
        }
        EditItemView edu = createEditItem(getString(R.string.personal_edu));
        if (bean.getEducation() != 0) {
            edu.setValue(getLabelText(R.array.mine_education, bean.getEducation()));
            binding.layoutInfo.tfUserPro.addView(edu);
        }
        EditItemView one = createEditItem(getString(R.string.personal_age));
        if (bean.getOld() > 0) {
            one.setValue(String.valueOf(bean.getOld()));
            binding.layoutInfo.tfUserPro.addView(one);
        }
        EditItemView income = createEditItem(getString(R.string.personal_annual_income));
        if (bean.getIncome() != 0) {
            income.setValue(getLabelText(R.array.mine_income, bean.getIncome()));
            binding.layoutInfo.tfUserPro.addView(income);
        }
        EditItemView pro = createEditItem(getString(R.string.personal_job));
        if (bean.getProfessionV2() != null) {
            // A profession code shows the name of its first sub-entry. Without one, the older
            // profession index is mapped through getLabelText.
            ProfessionTypeBean professionTypeBeanWithIds = ProfessionTypeUtils.getProfessionTypeBeanWithChildId(this, bean.getProfessionV2Str());
            if (professionTypeBeanWithIds != null && professionTypeBeanWithIds.getSubDatas() != null && professionTypeBeanWithIds.getSubDatas().size() != 0) {
                pro.setValue(professionTypeBeanWithIds.getSubDatas().get(0).getName());
                binding.layoutInfo.tfUserPro.addView(pro);
            }
        } else {
            if (bean.getProfession() > 0) {
                pro.setValue(getLabelText(R.array.mine_position, bean.getProfession()));
                binding.layoutInfo.tfUserPro.addView(pro);
            }
        }

        //个人简介
        if (!TextUtils.isEmpty(bean.getIntro())) {
            binding.layoutInfo.tvIntro.setVisibility(View.VISIBLE);
            SpanUtils.with(binding.layoutInfo.tvIntro)
                    .append(getString(R.string.friendship))
                    .append("：")
                    .setForegroundColor(Color.parseColor("#777777"))
                    .append(bean.getIntro())
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create();
        } else {
            binding.layoutInfo.tvIntro.setVisibility(View.GONE);
        }

        // On another member's page the basic section hides when it has no items and no intro.
        if (binding.layoutInfo.tfUserPro.getChildCount() > 0 ||
                !TextUtils.isEmpty(bean.getIntro())) {
            binding.layoutInfo.clUserPro.setVisibility(View.VISIBLE);
        } else if (!isSelfProfile) {
            binding.layoutInfo.clUserPro.setVisibility(View.GONE);
        }
        //个人标签和爱好
        binding.layoutInfo.tfUserLabels.removeAllViews();
        binding.layoutInfo.tfUserLabels.setChildHorizontalSpacing(QMUIDisplayHelper.dpToPx(3));
        binding.layoutInfo.tfUserLabels.setChildVerticalSpacing(QMUIDisplayHelper.dpToPx(6));
        // Interest labels come from other_labels and personality labels from self_labels_i,
        // skipping empty titles. Interests are drawn first in one color, then personality labels
        // in another.
        ArrayList<String> userLables = new ArrayList<>();
        if (bean.getOther_labels() != null && !bean.getOther_labels().isEmpty()) {
            for (LabelBean labelBean : bean.getOther_labels()) {
                if (!TextUtils.isEmpty(labelBean.getTitle())) {
                    userLables.add(labelBean.getTitle());
                }
            }
        }
        if (bean.getSelf_labels_i() != null && !bean.getSelf_labels_i().isEmpty()) {
            for (LabelBean labelBean : bean.getSelf_labels_i()) {
                if (!TextUtils.isEmpty(labelBean.getTitle())) {
                    selfLabels.add(labelBean.getTitle());
                }
            }
        }
        //user lable & personality
        if (userLables.size() > 0) {
            for (String userLable : userLables) {
                TextView tvTag = createTagView(userLable,
                        ContextCompat.getDrawable(this, R.drawable.shape_user_interest),
                        Color.parseColor("#2DC9B1"));
                TextPaint paint = tvTag.getPaint();
                paint.setFakeBoldText(true); // 设置加粗
                binding.layoutInfo.tfUserLabels.addView(tvTag);
            }
        }
        if (selfLabels.size() > 0) {
            for (String userLable : selfLabels) {
                TextView tvTag = createTagView(userLable,
                        ContextCompat.getDrawable(this, R.drawable.shape_user_personality),
                        Color.parseColor("#CF73B7"));
                TextPaint paint = tvTag.getPaint();
                paint.setFakeBoldText(true); // 设置加粗
                binding.layoutInfo.tfUserLabels.addView(tvTag);
            }
        }
        if (binding.layoutInfo.tfUserLabels.getChildCount() > 0) {
            binding.layoutInfo.clUserTag.setVisibility(View.VISIBLE);
        } else if (!isSelfProfile) {
            binding.layoutInfo.clUserTag.setVisibility(View.GONE);
        }

        // 勋章墙
        binding.layoutInfo.llMedals.removeAllViews();
        // One 40 dp image per medal with 10 dp spacing. An empty list switches the title to the
        // no-medal text and hides the section.
        if (bean.getMedals() != null) {
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                    DpConverter.dp2px(this, 40.0F),
                    DpConverter.dp2px(this, 40.0F));
            imgParams.rightMargin = DpConverter.dp2px(this, 10.0F);
            if (bean.getMedals().size() == 0) {
                binding.layoutInfo.clUserMedal.getLeftTextView().setText(R.string.no_medal);
            }
            for (MedalBean img : bean.getMedals()) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                binding.layoutInfo.llMedals.addView(imageView);
                imageView.setLayoutParams(imgParams);
                GlideUtil.load(imageView, img.getImg());
            }
            if (binding.layoutInfo.llMedals.getChildCount() > 0) {
                binding.layoutInfo.clUserMedal.setVisibility(View.VISIBLE);
            } else {
                binding.layoutInfo.clUserMedal.setVisibility(View.GONE);
            }
        } else {
            binding.layoutInfo.clUserMedal.setVisibility(View.GONE);
        }

        if (isSelfProfile) {
            // On one's own page, any missing field shows the reward banner. The second pair of
            // setText calls replaces the first, so the final label depends on the viewer's sex.
            if (TextUtils.isEmpty(bean.getVoice()) || TextUtils.isEmpty(bean.getNickname()) || TextUtils.isEmpty(bean.getBirthday()) || TextUtils.isEmpty(bean.getIntro())
                    || bean.getHeight() <= 0 || bean.getWeight() <= 0 || bean.getEducation() <= 0 || bean.getIncome() <= 0) {
                binding.viewVoice.setVisibility(View.VISIBLE);
                if (bean.getSex() == 2) {
                    binding.viewVoice.setText(R.string.point_no_receive);
                } else {
                    binding.viewVoice.setText(R.string.gold_no_receive);
                }
                if (LoginUserService.getInstance().isMale()) {
                    binding.viewVoice.setText(getString(R.string.gold_receive));
                } else {
                    binding.viewVoice.setText(getString(R.string.money_receive));
                }

            } else {
                binding.viewVoice.setVisibility(View.GONE);
            }
            binding.viewVoice.setOnClickListener(view -> {
                onDeleteWechatClick(bean, view);
            });
        }

        // bindVoicePlayer reads userDetailsInfo rather than this bean.
        bindVoicePlayer();

        //闪聊
        if (bean.getFlashChatStatus() == 1) {
            binding.viewWeChat.ivFlashChat.setVisibility(View.VISIBLE);
        } else {
            binding.viewWeChat.ivFlashChat.setVisibility(View.GONE);
        }
    }

    /** 添加标签 */
    public final TextView createTagView(String text, Drawable background, int color) {
        // Label tag: 25 dp high, at least 66 dp wide, with 9 dp side padding and centered 12 sp
        // text.
        TextView view = new TextView(this);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIDisplayHelper.dpToPx(25));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setGravity(Gravity.CENTER);
        view.setBackground(background);
        view.setTextColor(color);
        view.setPadding(QMUIDisplayHelper.dpToPx(9), 0, QMUIDisplayHelper.dpToPx(9), 0);
        view.setMinWidth(QMUIDisplayHelper.dpToPx(66));
        view.setLayoutParams(params);
        view.setText(text);
        return view;
    }

    /**
     * Reuses the dialog unless it is null or isLoadingShown. It is shown only when not already
     * added, and its dismiss listener finishes the page.
     */
    public final void showIntimacySuggestion(UserDetailsInfoBean infoBean) {
        if (currentDialog == null || currentDialog.isLoadingShown()) {
            currentDialog = AppRouter.getDialogFragmentByPath(this, "/user/intimacy_suggestion_dialog");
        }
        if (!currentDialog.isAdded()) {
            Intent source = new Intent();
            source.putExtra("pageFrom", 100);
            currentDialog.setData(infoBean);
            currentDialog.show(getSupportFragmentManager(), "intimacySuggestion");
        }
        if (currentDialog.getDialog() != null) {
            currentDialog.getDialog().setOnDismissListener(this::onDialogDismiss);
        }
    }

    /**
     * With no profile yet, the profile is requested and the method returns, so the user has to tap
     * again.
     */
    public final void showWechatAuthDialog() {
        if (userDetailsInfo == null) {
            presenter.refreshUserInfo(userId, action);
            return;
        }
        // 弹出认证微信号弹窗
        if (userDetailsInfo.getIntimacyWeixinAuthStatus() == 0 || userDetailsInfo.getIntimacyWeixinAuthStatus() == 3) {
            // Status 0 or 3 gets a two-button popup with go-verify and cancel; any other status
            // gets the three-button popup with change and delete.
            final MessagePopup popup = new MessagePopup(this);
            popup.getTitleView().setText("我的微信号");
            popup.getMessageView().setText("认证微信号之后，15天内不能更换/删除，亲密度达到"
                    + userDetailsInfo.getIntimacyUnlockNumber() + "以上的好友可以查看你的微信号");
            popup.getLeftButton().setText("去认证微信号");
            popup.getLeftButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Status 2 means a review is pending, so a second submission is refused.
                    if (UserDetailActivity.userDetailsInfoOf(UserDetailActivity.this).getIntimacyWeixinAuthStatus() == 2) {
                        showToast("正在审核，请勿重复提交");
                    } else {
                        AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.WECHAT_AUTH, "");
                        popup.dismiss();
                    }

                }
            });
            popup.getRightButton().setText("取消");
            popup.getRightButton().setTypeface(null, Typeface.NORMAL);
            popup.getRightButton().setBackground(getDrawable(R.drawable.bg_stoke_cl9));
            popup.getRightButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    popup.dismiss();
                }
            });

            popup.showPopupWindow();
        } else {
            MessageThreeButtonPopup popup = new MessageThreeButtonPopup(this);
            popup.getTitleView().setText("我的微信号");
            popup.getMessageView().setText("认证微信号之后，15天内不能更换/删除，亲密度达到"
                    + userDetailsInfo.getIntimacyUnlockNumber() + "以上的好友可以查看你的微信号");
            popup.getChangeButton().setText("更换微信号");
            popup.getChangeButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (UserDetailActivity.userDetailsInfoOf(UserDetailActivity.this).getIntimacyWeixinAuthStatus() == 2) {
                        showToast("正在审核，请勿重复提交");
                    } else {
                        AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.WECHAT_AUTH, "");
                        popup.dismiss();
                    }
                }
            });
            popup.getCancelView().setText("取消");
            popup.getCancelView().setTypeface(null, Typeface.NORMAL);
            popup.getCancelView().setBackground(getDrawable(R.drawable.bg_stoke_cl9));
            popup.getCancelView().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    popup.dismiss();
                }
            });
            popup.getDeleteButton().setText("删除微信号");
            popup.getDeleteButton().setTypeface(null, Typeface.NORMAL);
            popup.getDeleteButton().setBackground(getDrawable(R.drawable.bg_stoke_color_theme));
            popup.getDeleteButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Delete asks again first. Confirming calls deleteWechat with code 1007, whose
                    // result reloads the profile.
                    LeftRightButtonPop pop = new LeftRightButtonPop(UserDetailActivity.this);
                    pop.getTitleView().setText("确定删除微信号吗？");
                    pop.getMessageView().setText("1、删除微信号之后，别人不能再看到你资料页的微信号：\n" +
                            "2、删除微信号之后，15天内不能再次申请认证：\n" +
                            "3、如果你只想更换微信号，只需在本页面重新提交微信认证图片即可");
                    pop.getMessageView().setGravity(Gravity.START);
                    pop.getConfirmView().setText("删除微信号");
                    pop.getConfirmView().setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            ((UserInfoPresenter) UserDetailActivity.presenterOf(UserDetailActivity.this)).deleteWechat(1007);
                            pop.dismiss();
                        }
                    });
                    pop.getCancelView().setText("取消");
                    pop.getCancelView().setBackground(getDrawable(R.drawable.bg_stoke_cl9));
                    pop.getCancelView().setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            pop.dismiss();
                        }
                    });
                    popup.dismiss();
                    pop.showPopupWindow();
                }
            });
            // 微信认证审核中时 应该不能显示删除按钮
            if (userDetailsInfo.getIntimacyWeixinAuthStatus() == 2) {
                // While a review is pending, the delete button is hidden.
                popup.getDeleteButton().setVisibility(View.GONE);
            } else {
                popup.getDeleteButton().setVisibility(View.VISIBLE);
            }
            popup.showPopupWindow();
        }
    }

    /**
     * Sets likeStatus on every post by targetId, then rebinds the whole list.
     */
    public final void updateLikeStatus(String targetId, String likeStatus) {
        for (int i = 0; i < feedItems.size(); i++) {
            if (feedItems.get(i) instanceof TrendsBean) {
                TrendsBean bean = (TrendsBean) feedItems.get(i);
                if (TextUtils.equals(bean.getU_id(), targetId)) {
                    bean.setLikeStatus(likeStatus);
                }
            }
        }
        trendsAdapter.notifyDataSetChanged();
    }

    /**
     * Same reuse pattern as showIntimacySuggestion. The action goes in as data, and dismissing the
     * dialog finishes the page.
     */
    public final void showWechatCodeDialog(String action) {
        if (activeDialog == null || activeDialog.isLoadingShown()) {
            activeDialog = AppRouter.getDialogFragmentByPath(this, "/user/show_wechat_cod_dialog");
        }
        if (!activeDialog.isAdded()) {
            Intent source = new Intent().putExtra("action", action);
            activeDialog.setData(source);
            activeDialog.show(getSupportFragmentManager(), "showWechatCode");
        }
        if (activeDialog.getDialog() != null) {
            activeDialog.getDialog().setOnDismissListener(this::onDialogCancel);
        }
    }

    /**
     * needNumber fills the amount in the message, and the title gets a lock icon. The right button
     * opens the gift panel, and the left button goes to onChatClick.
     */
    public final void showUnlockTips(boolean isVideo, final float needNumber) {
        MessagePopup tipsPop = new MessagePopup(this);
        tipsPop.getTitleView().setText(R.string.dialog_title_unlock_tips);
        tipsPop.getMessageView().setText(MessageFormat.format(getStringRes(R.string.dialog_tips_unlock_video_or_voice),
                needNumber, isVideo ? getStringRes(R.string.video_call) : getStringRes(R.string.voice_call)));
        tipsPop.getTitleView()
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
        tipsPop.getRightButton().setText(R.string.send_gift);
        tipsPop.getLeftButton().setText(R.string.chat_text);
        tipsPop.getRightButton().setOnClickListener((v) -> onSendGiftClick(tipsPop, v));
        tipsPop.getLeftButton().setOnClickListener((v) -> onChatClick(v));
        tipsPop.showPopupWindow();
    }

    /**
     * Plays the URL muted through the backup player onto the holder's textureView, showing the
     * loading view while buffering. Both a holder and a URL are required.
     */
    public final void playVideo(String url, View holder) {
        if (holder != null && !TextUtils.isEmpty(url)) {
            final View videoView = holder.findViewById(R.id.textureView);
            final View loading = holder.findViewById(R.id.loading_progress);
            // reset backup
            MediaPlayerManager.getInstance().releaseBackupPlayer();
            // The backup player is released and stopped before it is rebound, so only one banner
            // video plays at a time.
            MediaPlayerManager.getInstance().stopBackupPlayer();
            MediaPlayerManager.getInstance().setBackupCanvas(videoView);
            MediaPlayerManager.getInstance().attachBackupCanvas(videoView);
            // Volume 0 keeps banner videos silent.
            MediaPlayerManager.getInstance().setBackupVolume(0);

            MediaPlayerManager.getInstance().setBackupListener(new MediaPlayerManager.PlaybackListener() {
                @Override
                public void onBufferBegin() {
                    if (loading != null) {
                        loading.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onBufferEnded() {
                    if (loading != null) {
                        loading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResourceLoaded() {

                }
            });
            MediaPlayerManager.getInstance().setBackupCallback(new MediaPlayerManager.PlaybackCallback() {
                @Override
                public void onFirstFrame() {
                    if (loading != null) {
                        loading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPlaybackComplete() {

                }

                // When the video ends or playback fails, the banner resumes auto-turning after 500
                // ms, so a stalled video does not freeze the carousel.
                @Override
                public void onPlayEnded() {
                    binding.banner.startTurning(500L);
                }

                @Override
                public void onPlayError() {
                    binding.banner.startTurning(500L);
                }
            });
            if (!TextUtils.isEmpty(url)) {
                if (loading != null) {
                    loading.setVisibility(View.VISIBLE);
                }
                MediaPlayerManager.getInstance().loadBackupAndPlay(url);
            } else {
                loading.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initBanner() {
        // 创建holder与设置页面
        binding.banner.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.item_video_image;
            }

            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder(itemView);
            }
        }, videoUrls);
        // Taps go to onBannerClick with the banner position.
        binding.banner.setOnItemClickListener(this::onBannerClick);
                // On a page change the thumbnail highlight follows. Outside isOnSH, a video page
                // plays and stops auto-turning, and an image page stops the backup player and
                // turns every 3000 ms.
                mediaHolder = new OnPageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onPageSelected(int index) {
                        AppLogger.log("UserDetailActivity", "轮播图onPageSelected：" + index);
                        if (imageAdapter != null){
                            imageAdapter.onGiftPageSelected(index);
                        }
                        // When ActivityDelegate.isOnSH is true, no video is played and the auto-turn
                        // state is left as it was.
                        if (!ActivityDelegate.isOnSH(UserDetailActivity.this)) {
                            if (!TextUtils.isEmpty(((VideoConverUrl) UserDetailActivity.videoUrlsOf(UserDetailActivity.this)
                                    .get(index)).getVideoUrl())){
                                // The banner's first child is its RecyclerView; the page view
                                // comes from its layout manager and may be null when the page is
                                // not laid out.
                                final View child = ((RecyclerView) binding.banner.getChildAt(0))
                                        .getLayoutManager().findViewByPosition(index);
                                playVideo(
                                        ((VideoConverUrl) UserDetailActivity.videoUrlsOf(UserDetailActivity.this)
                                                .get(index)).getVideoUrl(), child);
                                binding.banner.stopTurning();
                            }else {
                                MediaPlayerManager.getInstance().stopBackupPlayer();
                                binding.banner.startTurning(3000L);
                            }
                        }
                    }
                };
        binding.banner.setOnPageChangeListener(mediaHolder);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // Inflates the view binding and sets it as the content here, then returns 0.
        binding = ActivityUserDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.videoView.setCallback(new VideoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // The intro video view hides when its playback finishes.
                binding.videoView.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int progress, double percent) {
            }
        });

        binding.effectView.setCallback(new VideoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onProgress(int progress, double percent) {
            }
        });
        return 0;
    }

    public final void stopAnimations() {
        // Stops and clears the three SVGA views. finish, onPause and playUserEffects call it.
        binding.svgaMain.stopAnimation();
        binding.svgaMain.clearAnimation();
        binding.svgaLeft.stopAnimation();
        binding.svgaLeft.clearAnimation();
        binding.svgaRight.stopAnimation();
        binding.svgaRight.clearAnimation();
    }

    public final void checkCallAccess(String source) {
        // For male viewers, a video call the same day as no earlier tip, by a user without video
        // VIP, closes the current activity and opens a web top-up dialog with a toast. Other male
        // cases open the recharge dialog, and other viewers get the insufficient-balance toast.
        if (LoginUserService.getInstance().isMale()) {
            long lastTipTime = SPHelper.getLongSF(BaseApplication.appContext, CacheKeys.KEY_VIDEO_RECHARGE_TIP_TIME);
            // 当天未提示过、视频呼叫且非视频会员时，打开网页充值弹窗
            if (!DataTimeUtils.isSameDay(lastTipTime, System.currentTimeMillis(),
                    TimeZone.getDefault()) && !TextUtils.isEmpty(source) && source.equals("视频呼叫")
                    && !LoginUserService.getInstance().getLoginUerInfo().beVideoVip()) {
                // Closes the current activity through the UI provider, then opens the web dialog
                // over the top activity. The stored tip time is read here but not written.
                ActivityStackManager.getInstance().finishActivity(AppRouter.getUiProvider().getCurrentActivity());
                Intent webPopupIntent = new Intent();
                webPopupIntent.putExtra("url", AppState.RouteConstants.signTopUrl);
                webPopupIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                webPopupIntent.putExtra("btnBack", false);
                webPopupIntent.putExtra("btnClose", false);
                webPopupIntent.putExtra("closeOnClickOverlay", true);
                webPopupIntent.putExtra("height", 65);
                webPopupIntent.putExtra("isLoadFinishAlpha", true);
                AppRouter.openSignTopDialog(ActivityStackManager.getInstance().getTopActivity(), "/app/web_dialog", webPopupIntent);
                Toaster.show("金币/视频卡数量不足");
            } else {
                showRechargeDialog();
            }
        } else {
            showToast(getStringRes(R.string.other_gold_insufficient));
        }
    }

    @Override
    public void finish() {
        // super.finish runs first; the animations stop and the gift dialog reference is cleared
        // afterwards.
        super.finish();
        stopAnimations();
        AppLogger.log("UserDetailActivity", "播放svga finish");
        activeGiftDialog = null;

    }

    public final void showCallChargePopup(int type, CallChargeData data) {
        // Call charge popup. The chosen call type sets chargeSource before any check runs.
        CallChargePopup popup = new CallChargePopup(this, type, data, adverts);
        popup.setOnClickCallListener(new CallChargePopup.ChargeListener() {
            @Override
            public void onVoiceCallClick(boolean isPay) {
                popup.dismiss();
                chargeSource = "语音呼叫";
                // Negative intimacy shows the unlock tips for voice with 0.
                if (data.getIntimacy() < 0) {
                    showUnlockTips(false, 0);
                    return;
                }

                if (!isPay) {
                    checkCallAccess("语音呼叫");
                    return;
                }

                // Callers of sex 2 request the voice call directly. Others need the microphone
                // permission first, explained by a dialog when check 1 fails.
                if (LoginUserService.getInstance().getSex() == 2) {
                    if (presenter != null) {
                        presenter
                                .requestCall(userId, "voice");
                    }
                    return;
                }

                if (!PermissionUtils.checkPermission(1, UserDetailActivity.this)) {
                    TipDialog tipDialog = new TipDialog(UserDetailActivity.this);
                    tipDialog.getTitleView().setText("申请麦克风权限");
                    tipDialog.getContentView().setText("好合需要麦克风权限，以保证为您提供发送语音消息，语音/视频通话服务。如您同意，请点击授权。");
                    tipDialog.getConfirmView().setText("授权");
                    tipDialog.getCancelView().setText("取消");
                    tipDialog.getConfirmView().setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            requestAudioCallPermission();
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.getCancelView().setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();
                } else {
                    requestAudioCallPermission();
                }
            }

            @Override
            public void onVideoCallClick(boolean isPay, boolean isFreeTimes, boolean isFreeZone) {
                // Video: negative intimacy shows the unlock tips with 2.5, and a free zone goes
                // straight to the permission step and the call.
                chargeSource = "视频呼叫";

                popup.dismiss();
                if (data.getIntimacy() < 0) {
                    showUnlockTips(true, 2.5f);
                    return;
                }

                if (isFreeZone) {
                    showVideoCallPermissionDialog();
                    return;
                }

                // Callers of sex 2: on a paid call, the first time each day shows a free-call
                // confirm; a goddess level below 1 is refused; otherwise requestCall runs. Male
                // callers with pay or free times go to the permission step, and all others to
                // checkCallAccess.
                if (LoginUserService.getInstance().getSex() == 2) {
                    if (isPay && LoginService.isTodayFistShowVideoCallFreeTips(UserDetailActivity.this)) {
                        LoginService.updateVideoCallFreeTips(UserDetailActivity.this);
                        MessagePopup mp = new MessagePopup(UserDetailActivity.this);
                        mp.getTitleView().setText(R.string.dialog_title_free_video_call);
                        mp.getMessageView().setText(R.string.dialog_desc_free_video_call);
                        mp.getConfirmView().setText(R.string.dialog_btn_confirm_call);
                        mp.getCancelView().setText(R.string.btn_cancel);
                        mp.getConfirmView().setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick() {
                                mp.dismiss();
                                JumpStateRecorder.recordStart(UserDetailActivity.this.getApplicationContext(),
                                        "UserInfo");

                                if (presenter != null) {
                                    presenter
                                            .requestCall(userId, "video");
                                }
                            }
                        });
                        mp.getCancelView().setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick() {
                                mp.dismiss();

                            }
                        });
                        mp.showPopupWindow();
                        return;
                    }
                    if (LoginUserService.getInstance().getLoginUerInfo() != null)
                        if (LoginUserService.getInstance().getLoginUerInfo().getGoddessLevel() < 1) {
                            showToast(getStringRes(R.string.goddess_level_low));
                            return;
                        }
                    JumpStateRecorder.recordStart(UserDetailActivity.this.getApplicationContext(),
                            "UserInfo");

                    if (presenter != null) {
                        presenter
                                .requestCall(userId, "video");
                    }
                    return;
                }

                if (isPay || isFreeTimes) {
                    showVideoCallPermissionDialog();
                    return;
                }

                checkCallAccess("视频呼叫");
            }

            @Override
            public void onHelpClick() {
                // Help opens the charge guide page in a WebPopup.
                new WebPopup(UserDetailActivity.this, AppState.RouteConstants.chargeGuideUrl + "?isDialog = 1", 0.6f).showPopupWindow();
            }
        });
        popup.showPopupWindow();
    }

    // Sets up the scroll and click listeners of the profile views.
    public final void initListener() {

        // The status bar height becomes the fade distance in onScrollChanged.
        int statusBarHeight = DpConverter.getStatusBarHeight(this);
        binding.scrollView.setFillViewport(true);
        binding.scrollView.setOnScrollChangeListener( (NestedScrollView.OnScrollChangeListener)(view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(statusBarHeight,view,  scrollX,  scrollY,  oldScrollX,  oldScrollY);
        } );

        // Tapping the id copies the real id, even when a display id is shown.
        binding.tvUserId.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (userDetailsInfo != null && !TextUtils.isEmpty(userDetailsInfo.getId())) {
                    showToast(getString(R.string.copy_success));
                    DpConverter.copyText(UserDetailActivity.this, userDetailsInfo.getId());
                }
            }
        });

        // The photo and video entries act only on one's own page.
        binding.layoutProfileContent.photoEntry.setOnClick(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (!isSelfProfile) return;
                AppRouter.openMyPhotoAlbum(UserDetailActivity.this, 304, LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname(), LoginUserService.getInstance().getAvatar());
            }
        });

        binding.layoutProfileContent.videoEntry.setOnClick(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (!isSelfProfile) return;
                AppRouter.openPathForResult(UserDetailActivity.this, "/video_show/video_show_upload", 305);
            }
        });

        binding.viewOverlay.setVisibility(View.INVISIBLE);
        binding.viewOverlay.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {

            }
        });

        // Voice start and stop store the auto-play preference that bindVoicePlayer reads.
        binding.voicePlayView.setOnVoiceViewStateListener(new VoicePlayView.VoiceStateListener() {
            @Override
            public void onVoiceStop() {
                LoginService.updateAutoPlayUserAudioIntro(UserDetailActivity.this, false);
            }

            @Override
            public void onVoiceStart() {
                LoginService.updateAutoPlayUserAudioIntro(UserDetailActivity.this, true);
            }
        });

        binding.btnAdornment.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.ADORNMENT,
                        getStringRes(R.string.mine_adornment));
            }
        });
        binding.layoutProfileContent.layoutUserPage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (isSelfProfile) {
                    AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.USER_PAGE, "");
                } else {
                    if (userDetailsInfo != null) {
                        AppRouter.openWebToUser(UserDetailActivity.this, AppState.RouteConstants.USER_PAGE, "", userDetailsInfo.getId());
                    }
                }
            }
        });

        binding.layoutRoom.btnRoom.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (userDetailsInfo == null) {
                    showToast(getStringRes(R.string.user_info_error));
                    return;
                }
                if (isSelfProfile) {
                    AppRouter.openRoomForResult(UserDetailActivity.this, 1002, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar());
                } else {
                    AppRouter.openRoom(UserDetailActivity.this, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar(), pageFrom);
                }
            }
        });

        binding.ivBack.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                finish();
            }
        });

        // One's own page opens the profile editor; other pages open the more menu.
        binding.ivMore.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (isSelfProfile) {
                    if (userDetailsInfo != null) {
                        AppRouter.openEditInfo(UserDetailActivity.this, REQUEST_CODE_EDIT_PROFILE, userDetailsInfo.getId(),false);
                    }

                } else {
                    showMoreInfoMenu(binding.ivMore);
                }
            }
        });

        binding.layoutRoom.btnEnterRoom.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Entering the room reads getProfileVPRoom, which must be present.
                AppRouter.jumpLiveRoomWithUser(UserDetailActivity.this, 1, userDetailsInfo.getProfileVPRoom().getRoomId(), userDetailsInfo.getProfileVPRoom().getTopic(), userDetailsInfo.getProfileVPRoom().getOwnerId(),"");
            }
        });

        binding.layoutProfileContent.layoutVideoRecord.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (isSelfProfile) {
                    AppRouter.openPathForResult(UserDetailActivity.this, "/video_show/video_show_upload", 305);
                }
            }
        });

        binding.layoutProfileContent.layoutVoiceSample.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (isSelfProfile) {
                    if (userDetailsInfo == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                }

            }
        });

        binding.layoutProfileContent.layoutVoiceDub.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (isSelfProfile) {
                    if (userDetailsInfo == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                }
            }
        });

        binding.layoutProfileContent.layoutGroup.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (userDetailsInfo == null) {
                    showToast(getStringRes(R.string.user_info_error));
                    return;
                }
                if (userDetailsInfo.getGroup_info() == null) {
                    return;
                }

                if (!TextUtils.isEmpty(userDetailsInfo.getGroup_info().getGroupId())) {
                    AppRouter.openGroupInfo(UserDetailActivity.this, userDetailsInfo.getGroup_info().getGroupId(), userDetailsInfo.getGroup_info().getOwnerNickname(), userDetailsInfo.getGroup_info().getFaceUrl());
                }

            }
        });
        // Views bound here dispatch in bindClickListener on their ids.
        bindClickListener(binding.layoutRoom.layoutRoomInfo);
        bindClickListener(binding.layoutLike.likeButton);
        bindClickListener(binding.layoutLike.dislikeButton);
        bindClickListener(binding.layoutHeader.btnTrends);
        bindClickListener(binding.bottomBar.chatButton);
        bindClickListener(binding.bottomBar.followButton);
        bindClickListener(binding.bottomBar.accostButton);
        bindClickListener(binding.bottomBar.callButton);
        bindClickListener(binding.bottomBar.callButton);
    }

    public final void initView() {
        // Refresh is off and load-more is on, so the list only pages forward.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.layoutInfo.extraLayout.setVisibility(View.GONE);
        binding.contentLayout.setup();

        binding.ivBack.setBackgroundResource(R.drawable.icon_user_back);

        binding.albumLayout.albumTitleItem.getLeftTextView().getPaint().setFakeBoldText(true);
        binding.albumLayout.trendsTitleItem.getLeftTextView().getPaint().setFakeBoldText(true);
        binding.albumLayout.voiceTitleItem.getLeftTextView().getPaint().setFakeBoldText(true);

        binding.layoutInfo.clBaseData.getLeftTextView().getPaint().setFakeBoldText(true);
        binding.layoutInfo.clUserTag.getLeftTextView().getPaint().setFakeBoldText(true);
        binding.layoutInfo.tfUserLabels.setChildHorizontalSpacing(QMUIDisplayHelper.dpToPx(5));
        binding.ivMore.setBackgroundResource(isSelfProfile ? R.drawable.icon_user_edit : R.drawable.icon_user_more);

        binding.albumLayout.albumRecycler.setHasFixedSize(true);
        // Album grid of 4 columns with 6 dp and 3 dp spacing.
        binding.albumLayout.albumRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        binding.albumLayout.albumRecycler.addItemDecoration(new GridDivItemDecoration(4, DpConverter.dp2px(this, 6F), DpConverter.dp2px(this, 3F), DpConverter.dp2px(this, 6F), DpConverter.dp2px(this, 6F)));

        if (!TextUtils.isEmpty(userId)) {
            // Accost label: a user found in the pickup or clip records gets send-gift or
            // heart-beat, the same as after result 200; others get accost with the pickup icon.
            if (PickupListDao.getInstance().existsByUserAndMyUser(LoginUserService.getInstance().getId(), userId) ||
                    UserClipDao.getInstance().exists(LoginUserService.getInstance().getId(), userId)) {
                if (LoginUserService.getInstance().isMale()) {
                    binding.bottomBar.accostButton.setText(getString(R.string.send_gift));
                    Drawable pic = ContextCompat.getDrawable(this, R.drawable.icon_user_send_gift);
                    //设置图片的大小
                    pic.setBounds(0, 0, pic.getMinimumWidth(), pic.getMinimumHeight());
                    binding.bottomBar.accostButton.setCompoundDrawablesRelative(pic, null, null, null);
                } else {
                    binding.bottomBar.accostButton.setText(getString(R.string.heart_beat));
                    binding.bottomBar.accostButton.setCompoundDrawablesRelative(null, null, null, null);
                }
            } else {
                Drawable pic = ContextCompat.getDrawable(this, R.drawable.ic_user_detail_pickup);
                //设置图片的大小
                pic.setBounds(0, 0, pic.getMinimumWidth(), pic.getMinimumHeight());
                binding.bottomBar.accostButton.setCompoundDrawablesRelative(pic, null, null, null);
                binding.bottomBar.accostButton.setText(getString(R.string.user_accost));
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bottomBar.chatButton.getLayoutParams();
        // Female viewers get chat and follow, with chat at weight 2; male viewers get call and
        // follow, with weight 1.
        if (!LoginUserService.getInstance().isMale()) {
            binding.bottomBar.chatButton.setVisibility(View.VISIBLE);
            binding.bottomBar.callButton.setVisibility(View.GONE);
            binding.bottomBar.followButton.setVisibility(View.VISIBLE);
            layoutParams.weight = 2;
        } else {
            layoutParams.weight = 1;
            binding.bottomBar.callButton.setVisibility(View.VISIBLE);
            binding.bottomBar.chatButton.setVisibility(View.GONE);
            binding.bottomBar.followButton.setVisibility(View.VISIBLE);
        }
        if (LoginUserService.getInstance().getLoginUerInfo().getId().equals(userId)) {
            binding.trendsLayout.trendsTitle.setText("我的动态");
        } else {
            binding.trendsLayout.trendsTitle.setText("Ta的动态");
        }
        binding.bottomBar.chatButton.setLayoutParams(layoutParams);
        // Album taps: add opens the album page with code 1002 on one's own page, and preview opens
        // the viewer over photoList.
        albumAdapter = new PersonalAlbumAdapter(this, isSelfProfile);
        albumAdapter.setOnItemClickListener(new PersonalAlbumAdapter.AlbumClickListener() {
            @Override
            public void onAddClick(int position) {
                if (isSelfProfile) {
                    UserDetailsInfoBean detailsInfo = userDetailsInfo;
                    if (detailsInfo == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                    if (photoList != null) {
                        AppRouter.openMyPhotoAlbum(UserDetailActivity.this, 1002, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar());
                    }
                }
            }

            @Override
            public void onPreviewClick(List<String> urls, int position) {
                UserDetailsInfoBean detailsInfo = userDetailsInfo;
                if (detailsInfo == null) {
                    return;
                }
                AppRouter.openBigImageWithList(true, UserDetailActivity.this, 1, 1, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar(), photoList, position);
            }
        });

        binding.albumLayout.albumRecycler.setAdapter(albumAdapter);

        // 下面是动态照片
        LinearLayoutManager photoManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.albumLayout.trendsPhotoRecycler.setLayoutManager(photoManager);
        binding.albumLayout.trendsPhotoRecycler.setHasFixedSize(true);
        binding.albumLayout.trendsPhotoRecycler.addItemDecoration(new HorizontalDivItemDecoration(false, (int) DpConverter.dpToPx(this, 6F)));
        // Post photos: add opens one's own posts, or on other pages sends a dynamic invite unless
        // a valid one already exists.
        photoAdapter = new PersonalAlbumAdapter(this, isSelfProfile);
        photoAdapter.setOnItemClickListener(new PersonalAlbumAdapter.AlbumClickListener() {
            @Override
            public void onAddClick(int position) {
                if (isSelfProfile) {//我的动态
                    AppRouter.openMyTrends(UserDetailActivity.this, userId);
                } else {
                    if (InviteDao.getInstance().isInviteValid("dynamic", LoginUserService.getInstance().getId(), userId)) {
                        showToast(getStringRes(R.string.error_invited));
                    } else {
                        if (presenter != null) {
                            presenter.sendInvite(userId, "dynamic");
                        }
                    }
                }
            }

            @Override
            public void onPreviewClick(List<String> urls, int position) {
                AppRouter.openMyTrends(UserDetailActivity.this, userId);
            }
        });
        binding.albumLayout.trendsPhotoRecycler.setAdapter(photoAdapter);

        // Thumbnail taps set the highlight and move the banner to the same index, since both use
        // videoUrls.
        imageAdapter = new UserImageAdapter(videoUrls);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getImageAdapter(UserDetailActivity.this).setCurrentPosition(position);
                binding.banner.setCurrentItem(position, true);
            }
        });
        binding.thumbnailRecycler.setAdapter(imageAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.thumbnailRecycler.setLayoutManager(layoutManager1);
        shareHelper = new ShareHelper();
        shareHelper.init(this, binding.bannerIndicator);
        vapUtil = new VapUtil();
        getLifecycle().addObserver(vapUtil);
        vapUtil.init(binding.vapView, this);
        //为toolbar设置paddingTop，保证toolbar的内容落在status bar之下
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        ViewGroup.LayoutParams layoutParams1 = binding.titleBar.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The title bar height is the status bar plus 40 dp, and its top padding is the status bar
        // less 8 dp. With a 72 px bar at density 3 that is 192 px high with 48 px padding.
        layoutParams1.height = statusbarHeight + QMUIDisplayHelper.dp2px(this, 40);
        binding.titleBar.setLayoutParams(layoutParams1);
        binding.titleBar.setPadding(
                binding.titleBar.getPaddingLeft(), statusbarHeight - QMUIDisplayHelper.dp2px(this, 8),
                binding.titleBar.getPaddingRight(), binding.titleBar.getPaddingBottom()
        );
        // The white background starts fully transparent, and onScrollChanged raises its alpha.
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        binding.titleBar.getBackground().setAlpha(0);
        binding.tvTitle.setAlpha(0f);
        Glide.with(this).asGif().load(R.drawable.icon_user_voice_ing).into(binding.albumLayout.voicePlayingImage);
        // initBanner needs imageAdapter, which is created above.
        initBanner();
        binding.layoutInfo.honorIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.USER_WEB_URL + userId, "");
            }
        });
        binding.layoutInfo.honorText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.USER_WEB_URL + userId, "");
            }
        });
        binding.layoutInfo.chatEntry.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                UserDetailsInfoBean bean = userDetailsInfo;
                if (bean != null) {
                    if (isSelfProfile) {
                        return;
                    }
                    AppRouter.openC2cChat(UserDetailActivity.this, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar(), 0L, "", "");
                }
            }
        });

        // trendType, isSelfProfile and isBlocked are passed with their values at this point.
        trendsAdapter = new TrendsAdapter(feedItems, trendType, 0, isSelfProfile, isBlocked);
        layoutManager = new CustomLinearLayoutManager(this);
        binding.trendsLayout.trendsRecycler.setLayoutManager(layoutManager);
        binding.trendsLayout.trendsRecycler.setAdapter(trendsAdapter);
        trendsAdapter.setOnItemClickListener(this::onTrendItemClick);
        binding.trendsLayout.trendsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refresh) {
                // Load-more skips while a page is pending, then sends the last post id and
                // pageIndex + 1. Example: pageIndex 1 requests page 2.
                if (isLoading) return;
                if (presenter != null) {
                    isLoading = true;
                    String lastId = "";
                    if (feedItems.size() > 0) {
                        if (feedItems.get(feedItems.size() - 1) instanceof TrendsBean) {
                            lastId = ((TrendsBean) feedItems.get(feedItems.size() - 1)).getId();
                        }
                    }
                    presenter.loadTrends(false, 0, userId, lastId, trendType, pageIndex + 1, 10);
                }
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refresh) {
                Logger.d("=====================onRefresh");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK reloads. Codes 304, 305 and 1010 skip the switch and refresh.
            // Edit-profile also loads the parts and, on one's own page, the action data, then
            // returns. 1002 loads the parts and then refreshes, 1003 and 1004 refresh, and other
            // codes do nothing.
            if (requestCode != 304 && requestCode != 305 && requestCode != 1010) {
                switch (requestCode) {
                    case REQUEST_CODE_EDIT_PROFILE:
                        if (presenter != null) {
                            presenter.refreshUserInfo(userId, action);
                            presenter.loadUserPart(userId, 100);
                            if (isSelfProfile) {
                                presenter.loadUserAction(userId, action);
                            }
                        }
                        return;
                    case 1002:
                        if (presenter != null) {
                            presenter.loadUserPart(userId, 100);
                        }
                        break;
                    case 1003:
                    case 1004:
                        break;
                    default:
                        return;
                }
            }
            if (presenter != null) {
                presenter.refreshUserInfo(userId, action);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the SVGA helper, removes pending refresh messages and sets the handler to null
        // before super.onDestroy, then releases audio and its listeners.
        if (svgaPlayerHelper != null) {
            svgaPlayerHelper.release();
        }
        handler.removeMessages(100);
        handler.removeMessages(101);
        handler = null;
        super.onDestroy();
        AudioPlayManager.getInstance().release();
        AudioPlayManager.getInstance().setPlayListener(null);
        AudioPlayManager.getInstance().setStateListener(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses audio, pauses the video when there are no cover URLs, resets the playing index
        // and stops the SVGA views.
        AudioPlayManager.getInstance().pause();
        if (videoCoverUrls == null) {
            binding.videoView.pauseVideo();
        }
        playingIndex = -1;
        AudioPlayManager.getInstance().resetPlayingState();
        stopAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the page as in the foreground and reloads the profile, parts, action data and
        // gifts. For male viewers on another member's page it also queues a refresh after 5 s.
        isBlocked = true;
        if (presenter != null) {
            presenter.refreshUserInfo(userId, action);
            presenter.loadUserPart(userId, 100);
            presenter.loadUserAction(userId, action);
            presenter.reportGiftSent(1012, 6, userId);
        }
        if (!isSelfProfile && LoginUserService.getInstance().isMale()) {
            handler.sendEmptyMessageDelayed(100, 5000L);
        }
        if (presenter != null) {
            presenter.checkUserStatus(1009, userId);
        }
        // On the first resume the profile is not loaded, so playUserEffects returns; result code 1
        // plays the effects then.
        playUserEffects();
        refreshLikeButtons();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the foreground flag, removes the pending 5 s refresh and stops the guard banner.
        isBlocked = false;
        handler.removeMessages(100);
        Banner banner = binding.guardBanner;
        if (banner != null) {
            banner.stop();
        }
    }

    @Subscriber(tag = "hide_gift_fragment")
    public void receiveHideGiftFragment(boolean hidden) {
        // The gift panel closed, so the mask container hides; the fragment itself stays added.
        findViewById(R.id.maskView).setVisibility(View.GONE);
    }

    @Subscriber(tag = "seal")
    public void receiveSeal(String message) {
        // A seal event reloads the profile.
        if (presenter != null) {
            presenter.refreshUserInfo(userId, action);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter through the Dagger component.
        DaggerUserComponent.builder().appComponent(appComponent).fragment(this).build().inject(this);
    }

    public final void refreshLikeButtons() {
        // likeScore 1 fills and disables the like button and enables dislike. 0 fills and disables
        // dislike. Other values leave both buttons as they are.
        if (userDetailsInfo == null) {
            return;
        }
        if (userDetailsInfo.getLikeScore() == 1) {
            binding.layoutLike.likeButton.setBackground(getDrawable(R.drawable.bg_index_user_select_like));
            binding.layoutLike.likeIcon.setImageResource(R.drawable.ic_index_user_yse_like);
            binding.layoutLike.likeText.setTextColor(getResources().getColor(R.color.white));
            binding.layoutLike.likeButton.setEnabled(false);
            binding.layoutLike.dislikeButton.setEnabled(true);
            binding.layoutLike.dislikeButton.setBackground(getDrawable(R.drawable.bg_index_user_like));
            binding.layoutLike.dislikeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_index_user_not_like, 0, 0, 0);
            binding.layoutLike.dislikeButton.setTextColor(Color.parseColor("#FF2768"));

        } else if (userDetailsInfo.getLikeScore() == 0) {
            binding.layoutLike.dislikeButton.setBackground(getDrawable(R.drawable.bg_index_user_select_like));
            binding.layoutLike.dislikeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_index_user_no_like, 0, 0, 0);
            binding.layoutLike.dislikeButton.setTextColor(getResources().getColor(R.color.white));
            binding.layoutLike.dislikeButton.setEnabled(false);
            binding.layoutLike.likeButton.setEnabled(true);
        }

        // Numbers above 9999 become "9999", so 12000 shows as 9999 in the like label. Text that is
        // not a number is shown unchanged.
        if (!TextUtils.isEmpty(callSource)) {
            try {
                int values = Integer.parseInt(callSource);
                if (values > 9999) {
                    callSource = "9999";
                }
            } catch (Exception e) {

            }
            binding.layoutLike.likeText.setText("喜欢(" + callSource + ")");
        } else {
            binding.layoutLike.likeText.setText("喜欢");
        }

    }

    /**
     * 刷新用户等级徽章
     */
    public final void refreshUserBadges() {
        // Needs both the profile and the seal. Profiles of sex 1 show the new-user and wealth
        // tags.
        if (userDetailsInfo == null || userSeal == null) {
            return;
        }
        if (userDetailsInfo.getSex() == 1 && userDetailsInfo.isNewUser()) {
            binding.layoutHeader.newUserTag.setVisibility(View.VISIBLE);
        } else {
            binding.layoutHeader.newUserTag.setVisibility(View.GONE);
        }
        if (userDetailsInfo.getSex() == 1 && userDetailsInfo.getWealthLevel() != null) {
            binding.layoutHeader.wealthLevelTag.setVisibility(View.VISIBLE);
            binding.layoutHeader.wealthLevelTag.setText("Lv." + userDetailsInfo.getWealthLevel());
            // Wealth tiers: under 4, under 11, under 21, under 31, under 41, and 41 or more. Level
            // 15 uses the third background.
            if (userDetailsInfo.getWealthLevel() < 4) {
                binding.layoutHeader.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R.drawable.bg_wealth_level_tag_1);
            } else if (userDetailsInfo.getWealthLevel() < 11) {
                binding.layoutHeader.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R.drawable.bg_wealth_level_tag_2);
            } else if (userDetailsInfo.getWealthLevel() < 21) {
                binding.layoutHeader.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R.drawable.bg_wealth_level_tag_3);
            } else if (userDetailsInfo.getWealthLevel() < 31) {
                binding.layoutHeader.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R.drawable.bg_wealth_level_tag_4);
            } else if (userDetailsInfo.getWealthLevel() < 41) {
                binding.layoutHeader.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R.drawable.bg_wealth_level_tag_5);
            } else {
                binding.layoutHeader.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R.drawable.bg_wealth_level_tag_6);
            }
        } else {
            binding.layoutHeader.wealthLevelTag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userDetailsInfo.getMedalIcon())) {
            binding.layoutHeader.medalIcon.setVisibility(View.VISIBLE);
            binding.layoutHeader.medalIcon.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {

                    // Medal link type "1" opens a web page and "2" opens the camp link; other
                    // types ignore the tap.
                    if (TextUtils.equals(userDetailsInfo.getCampLinkType(), "1")) {
                        AppRouter.openWebWithTitle(UserDetailActivity.this, userDetailsInfo.getCampLink(), "");
                    } else if (TextUtils.equals(userDetailsInfo.getCampLinkType(), "2")) {
                        ChatNavigator.openCampLink(UserDetailActivity.this, userDetailsInfo.getCampLink(), "", "userDetail");
                    }
                }
            });
            try {
                GlideUtil.load(binding.layoutHeader.medalIcon, userDetailsInfo.getMedalIcon());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.layoutHeader.medalIcon.setVisibility(View.GONE);
        }

        // VIP 1 gives the VIP name color and others the dark color; the noble switch in
        // updateUserInfo may override it.
        if (userDetailsInfo != null && userDetailsInfo.getIs_vip() == 1) {
            binding.layoutHeader.tvName.setTextColor(getResources().getColor(R.color.color_VIP));
        } else {
            binding.layoutHeader.tvName.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * 送礼
     */
    public final void sendGift(GiftItem item, int count) {
        // Preloads the gift image and sends a copy of the item through imProvider. Success reports
        // with code 1012, so the gift list refreshes.
        GiftAnimationView.preloadGiftImage(this, item.getImg());

        imProvider.sendGiftMessage(copyGiftItem(item), count, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar(), new SendGiftCallback() {
            @Override
            public void onSuccess() {
                presenter
                        .reportGiftSent(1012, 6, userId);
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    /**
     * 显示没有权限的弹窗
     */
    public final void showNoPrivilegePopup() {
        MessagePopup popup = new MessagePopup(this);
        popup.getTitleView().setText(R.string.live_video_match_no_privileges);
        popup.getMessageView().setText(R.string.live_video_match_privilege_desc);
        popup.getConfirmView().setText(R.string.live_video_match_view_privilege);
        popup.getCancelView().setText(R.string.live_close);
        popup.getConfirmView().setOnClickListener(v -> onContactClick(popup, v));
        popup.getCancelView().setOnClickListener(v -> popup.dismiss());
        popup.showPopupWindow();
    }

    public final void showMuteDurationPopup(String userID, String avatarID, String nicknames) {
        // userID carries the group id and avatarID the target user id, as onMoreMenuClick passes
        // them. A finishing page skips the popup.
        if (UserDetailActivity.this.isFinishing()) {
            return;
        }
        List<SelectItem> items = new ArrayList<>();
        items.add(SelectItem.SelectItemBuilder.builder().setText(getStringRes(R.string.chat_user_more_forbidden_words_24)).build());
        items.add(SelectItem.SelectItemBuilder.builder().setText(getStringRes(R.string.chat_user_more_forbidden_words_permanent)).build());

        ListSingleChoosePopup popup = new ListSingleChoosePopup(UserDetailActivity.this, items);
        popup.setAutoDismiss(true);
        popup.setOnItemClickListener(select -> onForbidChosen(popup, userID, avatarID, nicknames, select));
        popup.showPopupWindow();
    }

    public final void refreshGiftCountTitle(ArrayList<GiftItem> items) {
        if (items == null) {
            return;
        }
        // Title reading lit count over total: 3 lit of 10 gifts reads 3/10.
        String sumContent = isSelfProfile ? "点亮的礼物（" : "我们一起点亮的礼物（";
        SpanUtils.with(binding.giftLayout.giftTitle).append(sumContent).setForegroundColor(ContextCompat.getColor(this, R.color.color_333333)).append(freeCallCount + "").setForegroundColor(ContextCompat.getColor(this, R.color.color_ff46d2)).append("/" + items.size() + ")").setForegroundColor(ContextCompat.getColor(this, R.color.color_333333)).create();
    }

    public final String getLabelText(int res, int index) {
        // index is 1-based: in an array of 5, index 3 returns entry 2, while 0, a negative value
        // or 6 return the unset string.
        String[] textlist = getResources().getStringArray(res);
        if (index <= 0 || index > textlist.length) {
            return getStringRes(R.string.unset);
        }
        return textlist[index - 1];
    }

    @Subscriber(tag = "show_gift_anim")
    public void showSVGA(String msg) {
        // Plays only while the page is in the foreground. giftSvgaUrl picks the player: SVGA
        // through the helper, MP4 through vapUtil.
        if (!isBlocked) {
            return;
        }
        try {
            JSONObject json = new JSONObject(msg);
            String url = json.optString("giftSvgaUrl");
            if (StringUtils.isSvga(url)) {//svga
                if (svgaPlayerHelper != null) {
                    svgaPlayerHelper.playSvga(json.optString("url"), url, json.optInt("giftPlayNum"), json.optString("nums"));
                }
            }
            if (StringUtils.isMp4(url)) {//mp4
                vapUtil.putAnim(new VapVideoInfo(vapUtil.urlGetFileName(json.optString("giftSvgaUrl")), json.optString("vap_md5"), json.optString("giftSvgaUrl"), json.optInt("giftPlayNum"), json.optInt("nums")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showCollectTipsDialog(final String showTxt) {
        // showTxt is the user id sent with setLike code 1010.
        if (tipsDialog == null) {
            tipsDialog = new CollectTipsDialog(this);
        }
        tipsDialog.setCallback(new CollectTipsDialog.TipsCallback() {
            @Override
            public void onConfirm() {
                if (presenter != null) {
                    presenter.setLike(1010, showTxt, 0);
                }
            }

            @Override
            public void onConfirmNoMore() {
                PreferenceStore.getInstance().putBoolean("sp_no_pop_coll_tips", true);
                if (presenter != null) {
                    presenter.setLike(1010, showTxt, 0);
                }
            }

            @Override
            public void close() {

            }
        });
        tipsDialog.show();
    }

    public final void showGiftFragment(int type) {
        // Needs the profile and a user id, else a toast. The fragment is created once with the
        // type, added into maskView, and shown again if hidden.
        if (userDetailsInfo != null && !TextUtils.isEmpty(userId)) {
            if (contentFragment == null) {
                UserDetailsInfoBean bean = userDetailsInfo;
                if (bean != null) {
                    contentFragment = AppRouter.getGiftInputFragment(this, true, false, false,
                            type, 0, userId, bean.getNickname(), userDetailsInfo.getAvatar());
                    ((GiftV2Fragment) contentFragment).setMessageSender(GiftV2Fragment.imSender(userId));
                }
            }
            Fragment fragment = contentFragment;
            if (fragment != null) {
                if (!fragment.isAdded()) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    int maskView = R.id.maskView;
                    // Tapping the mask hides it.
                    transaction.add(maskView, contentFragment).commitAllowingStateLoss();
                    findViewById(maskView).setOnClickListener(view -> view.setVisibility(View.GONE));
                }
                if (contentFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().show(contentFragment).commitAllowingStateLoss();
                }
                findViewById(R.id.maskView).setVisibility(View.VISIBLE);
            }
            return;
        }
        showToast(getStringRes(R.string.select_give_some_one));
    }

    public final void showPayDialog(int pageFrom, String otherAvatar) {
        // Reuses the pay dialog unless it is null or isLoadingShown, dismisses it if added,
        // removes any stale fragment tagged payDialog, then shows it with the page and the second
        // value.
        YiQiBaseDialogFragment<?> dialog = payDialog;
        if (dialog == null || dialog.isLoadingShown()) {
            payDialog = AppRouter.getFastPayDialogDefault(this);
        }
        if (payDialog.isAdded()) {
            payDialog.dismiss();
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("payDialog");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        Intent intent = new Intent().putExtra("pageFrom", pageFrom).putExtra("other_avatar", otherAvatar);
        payDialog.setData(intent);
        payDialog.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * 播放座驾与主页装扮的 svga 特效
     */
    public final void playUserEffects() {
        // Stops running effects, then plays the car SVGA, the dress-up SVGA after one second, and
        // the guard frame.
        if (userDetailsInfo == null) {
            return;
        }
        stopAnimations();
        if (userDetailsInfo.getCarInfo() != null && !TextUtils.isEmpty(userDetailsInfo.getCarInfo().getSvgaUrl())
                && !TextUtils.isEmpty(userDetailsInfo.getCarInfo().getSvgaKey())) {
            SvgaLoader.getInstance()
                    .decodeFromUrl(userDetailsInfo.getCarInfo().getSvgaUrl(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity entity) {
                    try {
                        TextPaint paint = new TextPaint();
                        paint.setColor(TextUtils.isEmpty(userDetailsInfo
                                .getCarInfo().getFontColor()) ? Color.parseColor("#ffffff")
                                : Color.parseColor(userDetailsInfo.getCarInfo()
                                .getFontColor()));
                        paint.setTextSize(18.0F);
                        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                        // Caption from the first four characters of the nickname and the car name,
                        // drawn at 18 px in a centered 320 px layout under the car's SVGA key. The
                        // font color falls back to white when none is set.
                        String text = StringUtils.getFirstStr(userDetailsInfo
                                .getNickname(), 4) + "乘着["
                                + userDetailsInfo.getCarInfo().getName()
                                + "]来了";
                        dynamicItem.setDynamicText(new StaticLayout(text, 0, text.length(), paint, 320,
                                Layout.Alignment.ALIGN_CENTER, 0.0F, 0.0F, false),
                                userDetailsInfo.getCarInfo().getSvgaKey());
                        SVGADrawable drawable = new SVGADrawable(entity, dynamicItem);
                        binding.carSvgaView.setVisibility(View.VISIBLE);
                        binding.carSvgaView.setImageDrawable(drawable);
                        binding.carSvgaView.setLoops(1);
                        binding.carSvgaView.startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {}
            });
        }
        AppLogger.log("UserDetailActivity", "播放svga " + userDetailsInfo.getHomeDressUp());
        if (userDetailsInfo.getHomeDressUp() != null && !TextUtils.isEmpty(userDetailsInfo.getHomeDressUp().getSvgaUrl())) {
            AppLogger.log("UserDetailActivity", "播放svga " + userDetailsInfo.getHomeDressUp().toString());
            // The dress-up effect starts 1000 ms later.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    SvgaLoader.getInstance()
                            .decodeFromUrl(userDetailsInfo.getHomeDressUp()
                            .getSvgaUrl(), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onError() {
                            AppLogger.log("UserDetailActivity", "播放svga onError");
                        }

                        @Override
                        public void onComplete(SVGAVideoEntity entity) {
                            try {
                                SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                                SVGADrawable drawable = new SVGADrawable(entity, dynamicItem);
                                binding.dressUpSvgaView.setVisibility(View.VISIBLE);
                                binding.dressUpSvgaView.setImageDrawable(drawable);
                                binding.dressUpSvgaView.startAnimation();
                                AppLogger.log("UserDetailActivity", "播放svga onComplete");
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.log("UserDetailActivity", "播放svga Exception");
                            }
                        }
                    });
                }
            }, 1000L);
        }
        loadGuardAvatarFrame();
    }

    /**
     * 显示守护头像，没有守护时显示守护轮播图
     */
    public final void setupGuardView() {
        // Shows the guard area when a male viewer looks at a member of sex 2, or when a member of
        // sex 2 views her own page; otherwise it hides the area.
        if (userDetailsInfo == null) {
            return;
        }
        UserDetailsInfoBean bean;
        if ((!LoginUserService.getInstance().isMale() || (bean = userDetailsInfo) == null || bean.getSex() != 2)
                && (userDetailsInfo.getSex() != 2 || !isSelfProfile)) {
            binding.guardBanner.setVisibility(View.GONE);
            binding.guardBannerLayout.setVisibility(View.GONE);
            return;
        }
        binding.guardBanner.setVisibility(View.VISIBLE);
        binding.guardBannerLayout.setVisibility(View.VISIBLE);
        binding.guardBanner.setBannerStyle(0);
        binding.guardBanner.setDelayTime(2500);
        binding.guardBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String url = (String) path;
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Glide.with(context).load(url).into(imageView);
            }
        });
        binding.guardBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        // Without a guard avatar the banner of promo images shows; with one, the avatar and frame
        // show, and taps open the guardian dialog.
        if (TextUtils.isEmpty(userDetailsInfo.getGuardAvatar())) {
            binding.guardSvgaView.stopAnimation();
            binding.guardSvgaView.clear();
            binding.guardSvgaView.setVisibility(View.GONE);
            binding.guardAvatar.setVisibility(View.GONE);
            binding.guardBanner.setVisibility(View.VISIBLE);
            binding.guardBannerLayout.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            if (userDetailsInfo.getSex() == 2 && isSelfProfile) {
                list.add("https://cdn.app.example/banner/guardian5.png");
                list.add("https://cdn.app.example/banner/guardian6.png");
            }
            if (LoginUserService.getInstance().isMale()) {
                UserDetailsInfoBean info = userDetailsInfo;
                if (info != null && info.getSex() == 2) {
                    list.add("https://cdn.app.example/banner/guardian1.png");
                    list.add("https://cdn.app.example/banner/guardian2.png");
                    list.add("https://cdn.app.example/banner/guardian3.png");
                }
            }
            binding.guardBanner.update(list);
            binding.guardBanner.setOnBannerListener(i -> showGuardianDialog());
            binding.guardBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {}

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {}
            });
        } else {
            GlideUtil.loadCircleImage(userDetailsInfo.getGuardAvatar(), binding.guardAvatar);
            binding.guardSvgaView.setVisibility(View.VISIBLE);
            binding.guardAvatar.setVisibility(View.VISIBLE);
            binding.guardBanner.setVisibility(View.GONE);
            binding.guardBannerLayout.setVisibility(View.GONE);
            binding.guardSvgaView.setOnClickListener(view -> showGuardianDialog());
            loadGuardAvatarFrame();
        }
    }

    public final void showForbiddenWordsPopup(String userId, String groupId, String nickName, int day) {
        // day is in seconds, or -1 for permanent. A reason is required before the request is sent.
        String[] punish_reason = getResources().getStringArray(R.array.punish_reason);
        List<SelectItem> items = new ArrayList<>();
        for (String reason : punish_reason) {
            items.add(SelectItem.SelectItemBuilder.builder().setText(reason).build());
        }
        MultilayerSelectPopup popup = new MultilayerSelectPopup(getWindow().getDecorView(), this, items);
        popup.getTitleView().setText(R.string.popup_title_group_forbidden_words);
        popup.getMessageView().setText(MessageFormat.format(
                getStringRes(day == -1 ? R.string.popup_msg_group_forbidden_words_forever : R.string.popup_msg_group_forbidden_words_day),
                nickName));
        popup.getInputView().setHint(R.string.hint_forbidden_reason);
        popup.getCancelView().setText(R.string.btn_cancel);
        popup.getConfirmView().setText(R.string.chat_user_more_forbidden_words);
        popup.getCancelView().setOnClickListener(v -> popup.dismiss());
        popup.getConfirmView().setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                String reason = popup.getInputView().getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    showToast(getString(R.string.error_choose_punish_reason));
                } else {
                    popup.dismiss();
                    if (presenter != null) {
                        presenter
                                .forbidSpeak(userId, groupId, day, "group", reason);
                    }
                }
            }
        });
        popup.showPopupWindow();
    }

    public final void requestAudioCallPermission() {
        // Requests audio permissions; success starts a voice call with code 402.
        if (presenter != null)
            presenter.checkAudioCallPermission(this, new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showToast(getStringRes(R.string.error_permission_audio));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showToast(getStringRes(R.string.error_permission_audio));
                    PermissionUtils.openAppSettings(UserDetailActivity.this);
                }

                @Override
                public void onRequestPermissionSuccess() {
                    if (presenter != null) {
                        presenter.startCall(
                                402,
                                userId,
                                "voice",
                                "c2c_call",
                                "UserInfo",
                                "语音呼叫"
                        );
                    }
                }
            });
    }

    public final TextView createTagView() {
        // Asset tag: centered gray 12 sp text on the item background.
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColor(Color.parseColor("#777777"));
        view.setBackgroundResource(R.drawable.shape_user_item_more_bg);
        return view;
    }

    /**
     * 根据 payType 选择对应的支付弹窗
     */
    public final void showRechargeDialog() {
        // Same reuse pattern and tag as showPayDialog, so the two dialogs replace each other.
        if (rechargeDialog == null || rechargeDialog.isLoadingShown()) {
            showToast(payType);
            rechargeDialog = AppRouter.getFastPayDialogWithKey(this, payType);
        }
        if (rechargeDialog.isAdded()) {
            rechargeDialog.dismiss();
        }
        Fragment payDialog = getSupportFragmentManager().findFragmentByTag("payDialog");
        if (payDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(payDialog).commit();
        }
        Intent intent1 = new Intent().putExtra("pageFrom", 100).putExtra("other_avatar", userDetailsInfo.getAvatar());
        rechargeDialog.setData(intent1);
        rechargeDialog.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * 检查是否需要提示完善信息
     */
    public final void showCompleteInfoTips() {
        // Shows the tips at most once per calendar day in the default time zone, storing the
        // current time after showing them.
        Long last_show_time = SPHelper.getLongSF(this, "KEY_LAST_SHOW_COMPLETE_INFO_TIPS");
        if (!DataTimeUtils.isSameDay(last_show_time, System.currentTimeMillis(), TimeZone.getDefault())) {
            new CompleteInfoTipsPop().show(getSupportFragmentManager(), "completeInfoTips");
            SPHelper.setLongSF(this, "KEY_LAST_SHOW_COMPLETE_INFO_TIPS", System.currentTimeMillis());
        }
    }

    public void finishRefresh() {
        // Clears the load-more guard and ends the refresh.
        isLoading = false;
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public final void showWechatPopup(String url) {
        // Bottom popup that loads the image when it is shown.
        QuickPopup build = QuickPopupBuilder.with(this).contentView(R.layout.popup_wechat_view).
                config(new QuickPopupConfig().
                        withClick(R.id.imageView, child -> {

                        }, true)
                        .gravity(Gravity.BOTTOM))
                .build();

        build.setOnPopupWindowShowListener(() -> {
            GlideUtil.loadCenterImage(build.getContentView()
                    .findViewById(R.id.imageView), url);
        }).showPopupWindow();
    }

    /**
     * 刷新媒体 (视频 图片 等)
     */
    public final void refreshMedia() {
        // Rebuilds videoUrls in place: videos when allowed, then the avatar, then photos.
        List<String> photos = new ArrayList<>();
        List<Integer> type = new ArrayList<>();
        videoUrls.clear();
        //视频
        if (videoList != null && !ActivityDelegate.isOnSH(this)) {
            // With videos, the banner stops turning and the page-0 logic runs after 200 ms;
            // without them, the banner turns every 3 s.
            videoUrls.addAll(videoList);
            binding.banner.postDelayed(this::selectFirstPage, 200);
            binding.banner.stopTurning();
        } else {
            //三秒钟
            binding.banner.startTurning(3000);
        }

        if (!TextUtils.isEmpty(avatarUrl)) {
            videoUrls.add(new VideoConverUrl(avatarUrl));
        }

        //图片
        if (photoList == null || photoList.size() == 0) {
            // With no photos, one's own page gets an add slot, and other pages hide the album.
            if (isSelfProfile) {
                photos.add("");
                albumAdapter.setPhotos(0, photos, type);
            } else {
                binding.albumLayout.albumTitleItem.setVisibility(View.GONE);
                binding.albumLayout.albumRecycler.setVisibility(View.GONE);
            }
        } else {
            //图片
            binding.albumLayout.albumTitleItem.setVisibility(View.VISIBLE);
            binding.albumLayout.albumRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < photoList.size(); i++) {
                UserPhotoBean item = photoList.get(i);
                //最多显示20个
                if (i >= 20) break;
                photos.add(item.getUrl());
                type.add(item.getIsReality());

                // The banner takes 4 photos after an avatar and 5 without one. Example: an avatar
                // and 7 photos give the avatar plus photos 0 to 3.
                if (!TextUtils.isEmpty(avatarUrl) && i < 4) {
                    videoUrls.add(new VideoConverUrl(item.getUrl()));
                } else if (TextUtils.isEmpty(avatarUrl) && i < 5) {
                    videoUrls.add(new VideoConverUrl(item.getUrl()));
                }
            }
            binding.banner.notifyDataSetChanged();
            imageAdapter.notifyDataSetChanged();
            if (isSelfProfile) {
                photos.add("");
            }
            albumAdapter.setPhotos(0, photos, type);
        }
    }

    public final void showGuardianDialog() {
        // Guardian dialog reuse; executePendingTransactions applies the show at once.
        if (dialog == null || dialog.isLoadingShown()) {
            dialog = AppRouter.getBuyGuardianDialog(this);
        }
        if (dialog.isAdded()) {
            dialog.dismiss();
        }

        Fragment oldFragment = getSupportFragmentManager().findFragmentByTag("guardianDialog");

        if (oldFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction().remove(oldFragment).commit();
        }
        Intent intent = new Intent().putExtra("user_id", userId)
                .putExtra("other_avatar", userDetailsInfo == null ? "" : userDetailsInfo.getAvatar())
                .putExtra("param_other_name", userDetailsInfo == null ? "" : userDetailsInfo.getNickname());
        dialog.setData(intent);
        dialog.show(getSupportFragmentManager(), "guardianDialog");
        getSupportFragmentManager().executePendingTransactions();
    }

    public final void onWechatCodeSubmit() {
        // Opens the report page for this user with type 3.
        AppRouter.openReportDefault(this, 3, 0, userId, "", "");
    }

    public final GiftItem copyGiftItem(GiftItem giftItem) {
        // Copies only the id, image, price as a string and title, with an empty class id.
        GiftItem giftItem1 = new GiftItem();
        giftItem1.setClassId("");
        giftItem1.setId(giftItem.getId());
        giftItem1.setImg(giftItem.getImg());
        giftItem1.setPrice(String.valueOf(giftItem.getPrice()));
        giftItem1.setTitle(giftItem.getTitle());

        return giftItem1;
    }

    public final void showWeChatPopup(UserWeChatInfo wx) {
        // The layout depends on the type. Confirm goes to sendGiftToUser, the rule goes to
        // openRule and close dismisses; the content is filled when the popup shows.
        QuickPopup popup = QuickPopupBuilder
                .with(this)
                .contentView(wx.getType() == 1 ? R.layout.popup_wechat_unlock : R.layout.popup_wechat_lock)
                .config(new QuickPopupConfig()
                        .withClick(R.id.btnConfirm, v -> sendGiftToUser(wx, v), true)
                        .withClick(R.id.tvRule, v -> openRule(v))
                        .withClick(R.id.ivClose, v -> { }, true)
                        .gravity(Gravity.BOTTOM))
                .build();

        popup.setOnPopupWindowShowListener(() -> showWeChatUnlockPopup(popup, wx))
                .showPopupWindow();
    }

    public void loadUserDetail() {
        // Handler target: refreshes the profile on the UI thread unless the page is finishing or
        // destroyed.
        if (!isFinishing() && !isDestroyed()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        ((UserInfoPresenter) getDetailPresenter(UserDetailActivity.this))
                                .refreshUserInfo(userId, action);
                    }
                }
            });
        }
    }

    @SuppressLint("WrongConstant")
    public final void bindVoicePlayer() {
        // Maps the voice status to a player state. The second block overrides the first; statuses
        // outside 0 to 3 keep the first block's state.
        if (userDetailsInfo.getVerify_voice_status() == 1 || userDetailsInfo.getVerify_voice_status() == 3) {
            binding.voicePlayView.setState(isSelfProfile, 0);
        } else {
            binding.voicePlayView.setState(isSelfProfile, userDetailsInfo.getVerify_voice_status());
        }

        if (userDetailsInfo.getVerify_voice_status() == 0) {
            binding.voicePlayView.setState(isSelfProfile, 0);
        } else if (userDetailsInfo.getVerify_voice_status() == 1) {
            if (isSelfProfile) {
                binding.voicePlayView.setState(true, 1);
                binding.voicePlayView.setPath(userDetailsInfo.getVerify_voice());
                binding.voicePlayView.setDuration(userDetailsInfo.getVerify_voice_time());
            } else {
                // Another member's page plays the public voice when it runs longer than 1000 and
                // its path is set; otherwise it shows the status state.
                if (userDetailsInfo.getVoice_time() > 1000 && !TextUtils.isEmpty(userDetailsInfo.getVoice())) {
                    binding.voicePlayView.setState(false, 3);
                    binding.voicePlayView.setPath(userDetailsInfo.getVoice());
                    binding.voicePlayView.setDuration(userDetailsInfo.getVoice_time());
                } else {
                    binding.voicePlayView.setState(false, 1);
                }
            }
        } else if (userDetailsInfo.getVerify_voice_status() == 2) {
            if (isSelfProfile) {
                binding.voicePlayView.setState(true, 2);
                binding.voicePlayView.setPath(userDetailsInfo.getVerify_voice());
                binding.voicePlayView.setDuration(userDetailsInfo.getVerify_voice_time());
            } else {
                if (userDetailsInfo.getVoice_time() > 1000 && !TextUtils.isEmpty(userDetailsInfo.getVoice())) {
                    binding.voicePlayView.setState(false, 3);
                    binding.voicePlayView.setPath(userDetailsInfo.getVoice());
                    binding.voicePlayView.setDuration(userDetailsInfo.getVoice_time());
                } else {
                    binding.voicePlayView.setState(false, 2);
                }
            }
        } else if (userDetailsInfo.getVerify_voice_status() == 3) {
            // Status 3 plays the verified voice and restores the like state.
            binding.voicePlayView.setState(isSelfProfile, 3);
            binding.voicePlayView.setPath(userDetailsInfo.getVerify_voice());
            binding.voicePlayView.setDuration(userDetailsInfo.getVerify_voice_time());
            binding.voicePlayView.setInitLikeState(userDetailsInfo.getIs_like_voice() == 1);
        }

        binding.voicePlayView.setCallback(false, new VoicePlayView.VoicePlayCallback() {
            @Override
            public void onLikeClick(boolean alreadyLiked) {
                // The like flag is set locally before the request, so a second tap shows the
                // already-given toast.
                if (userDetailsInfo.getIs_like_voice() == 1) {
                    showToast(getStringRes(R.string.today_give));
                } else {
                    userDetailsInfo.setIs_like_voice(1);
                    if (presenter != null) {
                        presenter
                                .likeVoice(userId);
                        showToast(getStringRes(R.string.voice_give_succ));
                    }
                }
            }

            @Override
            public void onVoiceAction(int action) {
                // One's own page opens the editor for actions 0 and 2. Other pages ignore action 3
                // and send a voice invite unless a valid one already exists.
                if (isSelfProfile) {
                    if (action == 0 || action == 2) {
                        if (userDetailsInfo == null) {
                            return;
                        }
                        AppRouter.openEditInfo(UserDetailActivity.this, REQUEST_CODE_EDIT_PROFILE,
                                userDetailsInfo.getId(), true);
                    }
                    return;
                }

                if (action == 3) {
                    return;
                }
                if (InviteDao.getInstance().isInviteValid("voice", LoginUserService.getInstance().getId(),
                        userId)) {
                    showToast(getStringRes(R.string.error_invited));
                    return;
                }
                if (presenter != null) {
                    presenter
                            .sendInvite(userId, "voice");
                }
            }
        });

        // Clears autoPlayIntro once the stored auto-play preference is true.
        if (autoPlayIntro) {
            if (LoginService.isAutoPlayUserAudioIntro(this)) {
                autoPlayIntro = false;
            }
        }
    }

    public final void showMoreInfoMenu(View anchor) {
        if (userDetailsInfo == null) {
            return;
        }
        // Opens the more menu under the anchor with the management and free-call flags; clicks go
        // to onMoreMenuClick.
        MoreInfoDialog moreInfoDialog = new MoreInfoDialog(this, canManageGroup, canFreeVideoCall, userDetailsInfo,
                clickedView -> onMoreMenuClick(clickedView));
        moreInfoDialog.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
        moreInfoDialog.setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
        moreInfoDialog.setInfoType(moreInfoType);
        moreInfoDialog.showPopupWindow(anchor);
    }
}
