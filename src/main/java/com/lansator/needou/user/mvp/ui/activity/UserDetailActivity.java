package com.lansator.needou.user.mvp.ui.activity;

import common.app.module.chat.contract.share.ShareHelper;
import common.app.module.chat.contract.view.ChatSettings;
import common.app.module.dialog.tips.TipsDialog;
import common.app.module.state.config.AppState;
import common.app.module.util.launcher.chat.ChatLauncher;
import app.settings.ConfigPrefs;
import framework.common.route.helper.jump.AppRouter;
import common.widget.pager.listener.PageChangeListener;
import util.log.Logger;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.chat.umsharelib.ShareBoardPopup;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonres.popup.ListSingleChoosePopup;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.VapUtil;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.IntimacyBean;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.router.provider.IMProvider;
import com.lansator.needou.expose.wdget.popup.SingleGiftPopup;
import com.lansator.needou.trend.mvp.ui.adapter.TrendsAdapter;
import com.lansator.needou.trend.mvp.ui.popup.TrendCommendFragmentDialog;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.di.module.entity.GiftNewBean;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.adapter.GiftViewPagerAdapter;
import com.lansator.needou.user.mvp.adapter.UserImageAdapter;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.adapter.PersonalAlbumAdapter;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * User profile detail page.
 */
@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ChatSettings {

    /**
     * Holds the activity weakly so a queued message does not keep a finished page alive. Every
     * message, whatever its what value, reloads the user detail.
     */
    public static class UserDetailHandler extends Handler {
        public WeakReference<UserDetailActivity> activityRef;

        public UserDetailHandler(UserDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, the message is dropped without effect.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().loadUserDetail();
            }
        }
    }

    public ChatLauncher bottomSheet;
    public YiQiBaseDialogFragment<?> deleteDialog;
    public UserImageAdapter imageAdapter;
    public List<AdvertBean> adverts;
    public String avatarUrl;
    public String userNickname;
    public TrendsAdapter trendsAdapter;
    public boolean isBlocked;
    public UserDetailsInfoBean userDetailsInfo;
    public GiftViewPagerAdapter giftPagerAdapter;
    public ArrayList<GiftItem> giftItems;
    public Fragment contentFragment;
    public YiQiBaseDialogFragment<?> activeDialog;
    public PageChangeListener pageChangeListener;
    public GuardBean guardBean;
    public UserSealBean userSeal;
    public String callSource;
    public PersonalAlbumAdapter photoAdapter;
    public String payType;
    public ArrayList<VideoConverUrl> videoList;
    public ArrayList<IntimacyBean> intimacyList;
    public YiQiBaseDialogFragment<?> albumDialog;
    public LinearLayoutManager layoutManager;
    public VapUtil vapUtil;
    public Integer recommendStatus;
    public YiQiBaseDialogFragment<?> currentDialog;
    public TipsDialog tipsDialog;
    public String userId;
    public TrendCommendFragmentDialog commendDialog;
    public PersonalAlbumAdapter albumAdapter;
    public YiQiBaseDialogFragment<?> reportDialog;
    public IMProvider imProvider;
    public ShareHelper shareHelper;
    public ArrayList<UserPhotoBean> photoList;
    public ActivityUserDetailBinding binding;
    public boolean autoPlayIntro = false;
    public boolean canManageGroup = false;
    public boolean isFollowing = false;
    public boolean isFreeVideoCall = false;
    public final ArrayList<VideoConverUrl> videoUrls = new ArrayList<>();
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public final List<GiftNewBean> giftBeans = new ArrayList<>();
    public boolean isSelf = true;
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
    public int clickedPosition = -1;
    public int giftPosition = -1;
    public boolean firstShow = true;
    public int pageIndex = 1;
    public String backDes = null;
    public int editPosition = -1;
    public int selectedPosition = -1;
    public UserDetailHandler handler = new UserDetailHandler(this);
    public int chatCount = 3;
    public ArrayList<Object> feedItems = new ArrayList<>();

    /**
     * Male users open the chat directly; everyone else is routed to authentication first.
     */
    private void onChatClick(View view) {
        if (LoginUserService.getInstance().isMale()) {
            startChat();
        } else {
            AppRouter.openRealPersonAuthTips(this);
        }
    }

    /**
     * Same rule as the click handler: male users chat, others go to authentication.
     */
    private void onChatAction(int position) {
        if (LoginUserService.getInstance().isMale()) {
            startChat();
        } else {
            AppRouter.openRealPersonAuthTips(this);
        }
    }

    // Fades the title bar in as the page scrolls down
    private void onScrollChanged(int maxHeight, NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Maps the scroll offset onto 0..255 across maxHeight using integer division. For example,
        // maxHeight 400 and scrollY 200 give 127. Scrolling past maxHeight gives values above 255,
        // so the next line clamps them.
        int alpha = scrollY * 255 / maxHeight;
        binding.titleBar.getBackground().setAlpha(Math.min(alpha, 255));
        Logger.d("Testalpha" + alpha);
        // Past alpha 160 the bar shows the nickname and dark icons; below it the title is cleared
        // and light icons return. With maxHeight 400 the switch happens at scrollY 251.
        if (alpha >= 160) {
            UserDetailsInfoBean bean = userDetailsInfo;
            if (bean != null) {
                binding.tvTitle.setText(bean.getNickname());
            }
            binding.tvTitle.setAlpha(1.0F);
            binding.ivBack.setBackgroundResource(R.drawable.icon_back_black);
            // Own profile shows the edit icon, other profiles the more icon.
            binding.ivMore.setBackgroundResource(isSelf ? R.drawable.icon_edit_black : R.drawable.icon_more_black);
        } else {
            binding.tvTitle.setText("");
            binding.tvTitle.setAlpha(0.0F);
            binding.ivBack.setBackgroundResource(R.drawable.icon_user_back);
            binding.ivMore.setBackgroundResource(isSelf ? R.drawable.icon_user_edit : R.drawable.icon_user_more);
        }
    }

    private void onSendGift(GiftItem item, SingleGiftPopup popup, int count, String receiver) {
        mPresenter.sendGift(1013, 1014, popup, count, receiver, userId, 1, item.getId(), item);
    }

    private void onTrendChanged(TrendsBean bean) {
        // Redraws the whole trend list; does nothing before the adapter exists.
        RecyclerView.Adapter adapter = trendsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onPullBlackConfirm(MessagePopup popup, View view) {
        UserInfoPresenter presenter = mPresenter;
        if (presenter != null) {
            // The popup is closed only once the request has been sent; with no presenter it stays
            // open.
            presenter.pullBlack(userId);
            popup.dismiss();
        }
    }

    private void onMessageConfirm(MessagePopup popup, View view) {
        popup.dismiss();
        continueAction(0);
    }

    /**
     * Dismissing this dialog closes the whole page.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        finish();
    }

    /**
     * Replays a selection of the first page to the listener; does nothing when no listener is set.
     */
    private void selectFirstPage() {
        PageChangeListener listener = pageChangeListener;
        if (listener != null) {
            listener.onPageSelected(0);
        }
    }

    private void onForbidChosen(ListSingleChoosePopup popup, String groupId, String targetId, String nickname, String choice) {
        popup.dismiss();
        // The choice is matched against the localized option labels, so a label that matches
        // neither does nothing.
        if (TextUtils.equals(choice, getResString(R.string.chat_user_more_forbidden_words_24))) {
            // 24 hours, in seconds
            forbidWords(groupId, targetId, nickname, 86400);
        } else if (TextUtils.equals(choice, getResString(R.string.chat_user_more_forbidden_words_permanent))) {
            // -1 marks a permanent ban, as opposed to the 86400 seconds used for the 24-hour
            // option.
            forbidWords(groupId, targetId, nickname, -1);
        }
    }

    private void onMoreMenuClick(View view) {
        if (view.getId() == R.id.tv_follow) {
            if (mPresenter == null) {
                return;
            }
            // A follow state of 2 unfollows; any other value follows.
            if (userDetailsInfo.getIs_follows() == 2) {
                mPresenter.unfollow(userId);
            } else {
                mPresenter.follow(userId);
            }
        } else if (view.getId() == R.id.tv_mute) {
            if (userDetailsInfo == null) {
                return;
            }
            showMutePopup(LoginUserService.getInstance().getGroupId(), userDetailsInfo.getId(), userDetailsInfo.getNickname());
        } else if (view.getId() == R.id.tv_report) {
            showReportPopup();
        } else if (view.getId() == R.id.tv_recommend) {
            String title = MessageFormat.format(getResString(R.string.web_share_recommend), userDetailsInfo.getNickname());
            String content = getResString(R.string.share_content);
            String shareUrl = ConfigPrefs.getShareUrl(getApplicationContext());
            // Falls back to the default share URL when none is stored. The invite code is appended
            // with "?", so the stored URL is expected to carry no query string of its own.
            String url = (TextUtils.isEmpty(shareUrl) ? AppState.Urls.DEFAULT_SHARE_URL
                    : shareUrl) + "?invite_code=" + userDetailsInfo.getUnique();
            ShareBoardPopup.Builder.create().shareWeb(title, content, userDetailsInfo.getAvatar(), url).setExtraText("").build()
                    .show(this);
        } else if (view.getId() == R.id.tv_pull_black) {
            // A black state of 1 removes the block straight away; any other value asks for
            // confirmation first.
            if (userDetailsInfo.getIsBlack() == 1) {
                UserInfoPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.cancelBlack(userId);
                }
            } else {
                showPullBlackConfirm();
            }
        } else if (view.getId() == R.id.tv_video_call_free) {
            UserInfoPresenter presenter = mPresenter;
            if (presenter != null) {
                // Sends the opposite of the current free video call flag: 1 when it is off, 0 when
                // it is on.
                presenter.updateUserSetting(404, !isFreeVideoCall ? 1 : 0, userId);
            }
        } else if (view.getId() == R.id.tv_remark) {
            AppRouter.openRemark(userId);
        } else if (view.getId() == R.id.tv_hiding) {
            // Hiding status 0 sends 0; any other status sends 1.
            if (userDetailsInfo.getHidingStatus() == 0) {
                mPresenter.setHiding(userDetailsInfo.getId(), 0);
            } else {
                mPresenter.setHiding(userDetailsInfo.getId(), 1);
            }
        } else if (view.getId() == R.id.tv_no_recommend && mPresenter != null) {
            Integer status = recommendStatus;
            // Null, 1 and 2 all send 0; only other known values send 1.
            if (status != null && 2 != status.intValue() && 1 != recommendStatus.intValue()) {
                mPresenter.setRecommend(1008, userId, 1);
            } else {
                mPresenter.setRecommend(1008, userId, 0);
            }
        }
    }

    private void onDelayedConfirm(MessagePopup popup, View view) {
        popup.dismiss(false);
        // Posted on the view, so the pending dialog opens on the main thread 100 ms after the
        // popup is dismissed.
        view.postDelayed(() -> showPendingDialog(), 100L);
    }

    /**
     * Cancelling the dialog closes the page, just as dismissing it does.
     */
    private void onDialogCancel(DialogInterface dialog) {
        finish();
    }
}
