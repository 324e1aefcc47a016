package com.lansator.needou.user.mvp.ui.activity;

import framework.app.common.contract.user.model.ShareHelper;
import framework.app.common.contract.user.view.UserInfoView;
import app.live.seconds.LiveRoomManager;
import framework.app.common.live.manager.LiveStateManager;
import framework.common.route.helper.jump.AppRouter;
import framework.app.common.router.nav.ProviderHub;
import framework.app.common.ui.click.OnSingleClickListener;
import framework.app.common.ui.config.RouterPaths;
import framework.app.common.ui.dialog.ConfirmDialog;
import framework.app.stats.StatsTracker;
import framework.arch.mvp.manager.ActivityStack;
import framework.arch.mvp.presenter.BasePresenter;
import framework.arch.mvp.util.PermissionHelper;
import framework.base.data.store.KeyValueStore;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.DataTimeUtils;
import com.lansator.needou.commonsdk.utils.HTProtectHelper;
import com.lansator.needou.commonsdk.utils.PermissionUtils;
import com.lansator.needou.commonsdk.utils.SPHelper;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.router.provider.IMProvider;
import com.lansator.needou.trend.mvp.ui.popup.TrendCommendFragmentDialog;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.mvp.adapter.UserImageAdapter;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TimeZone;

/**
 * 用户详情页面（他人信息、自己信息）
 */
@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoView {
    public YiQiBaseDialogFragment<?> currentDialog;
    public UserImageAdapter imageAdapter;
    public String extraId;
    public UserDetailsInfoBean userDetailsInfo;
    public GuardBean guardBean;
    public String avatarUrl;
    public String action;
    public ArrayList<VideoConverUrl> videoList;
    public Integer cachedValue;
    public String userId;
    public TrendCommendFragmentDialog commendDialog;
    public YiQiBaseDialogFragment<?> albumDialog;
    public IMProvider imProvider;
    public ShareHelper shareHelper;
    public ArrayList<UserPhotoBean> photoList;
    public ActivityUserDetailBinding binding;
    public boolean isBlocked = false;
    public boolean isBlocked2 = false;
    public final ArrayList<VideoConverUrl> videoUrls = new ArrayList<>();
    public boolean isSelfProfile = true;
    public final int presetFirst;
    public final int presetSecond;
    public final int presetThird;
    public final int presetFourth;
    public boolean autoPlayIntro;
    public int lastPosition;
    public int clickedPosition;
    public int giftPosition;
    public boolean isDataLoaded;
    public int selectedIndex;
    public int currentPage2;

    /**
     * Holds the activity weakly so a queued message does not keep a finished page alive. Any
     * message reloads the user detail, whatever its what or args, but only while the activity can
     * still be reached.
     */
    public static class UserDetailHandler extends Handler {
        public WeakReference<UserDetailActivity> activityRef;

        public UserDetailHandler(UserDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            WeakReference<UserDetailActivity> ref = activityRef;
            if (ref != null && ref.get() != null) {
                activityRef.get().loadUserDetail();
            }
        }
    }

    public static UserImageAdapter getImageAdapter(UserDetailActivity activity) {
        return activity.imageAdapter;
    }

    public static void bindUserDetailsOf(UserDetailActivity activity, UserDetailsInfoBean bean) {
        activity.bindUserDetails(bean);
    }

    private void openTargetPage(View view) {
        AppRouter.openWebWithTitle(this, RouterPaths.Pages.TARGET, "");
    }

    /**
     * Needs userDetailsInfo loaded, because the nickname and avatar are read from it.
     */
    private void openChat() {
        AppRouter.openC2cChatDefault(this, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar(), "UserInfo");
    }

    /**
     * The presenter accessors shown here all return the same presenter instance. Their names carry
     * no separate state.
     */
    public static BasePresenter getDetailPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter getNoLikePresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter getTrendPresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    /**
     * Each banner position must have an entry in videoUrls, or get(position) throws. A non-empty
     * video URL opens the video player. An empty one falls through to the image viewer.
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
        ArrayList<UserPhotoBean> allImages = new ArrayList<>(photoList);
        // 如果有封面图片且不为空，将其添加到列表的第一个位置
        if (!TextUtils.isEmpty(avatarUrl)) {
            UserPhotoBean coverImage = new UserPhotoBean();
            coverImage.setUrl(avatarUrl);
            // Only a real_verify_status of 3 marks the cover as real. Any other value gives 0.
            coverImage.setIsReality(userDetailsInfo.getReal_verify_status() == 3 ? 1 : 0);
            allImages.add(0, coverImage);
        }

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
        activity.showGiftPanel(position);
    }

    public static BasePresenter getPagePresenter(UserDetailActivity activity) {
        return activity.presenter;
    }

    @Override
    public void showToast(@NonNull String message) {
        super.showToast(message);
    }

    /**
     * The view id is read once when the listener is bound. Each tap is routed by comparing it
     * against the known ids.
     */
    public final void bindClickListener(View view) {

        int viewId = view.getId();

        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                if (viewId == binding.header.btnTrends.getId()) {
                    AppRouter.openMyTrends(UserDetailActivity.this,
                            UserDetailActivity.getTargetUserId(UserDetailActivity.this));
                } else if (viewId == R.id.layoutMonologueInfo) {
                    // 跳转到独白编辑页面
                    if (UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this) == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                    AppRouter.openLongTextEdit(UserDetailActivity.this, 1003, getString(R.string.monologue),
                            UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getIntro(), 36);
                } else if (viewId == binding.bottomBar.btnGreet.getId()) {
                    // The tap is tracked before the null check, so it is recorded even when
                    // details have not loaded.
                    HTProtectHelper.trackView(binding.bottomBar.layoutGreet, "详情页搭讪");
                    if (UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this) == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                    if (UserDetailActivity.getGreetPresenter(UserDetailActivity.this) != null) {
                        if (LoginUserService.getInstance().isMale()) {
                            // Males choose by the label text. A label equal to send_gift opens the
                            // gift panel at index 0 instead of greeting, so the label must match
                            // that resource exactly.
                            if (binding.bottomBar.tvGreet.getText().equals(getString(R.string.send_gift))) {
                                UserDetailActivity.showGiftPanelOf(UserDetailActivity.this, 0);
                            } else if (UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this) != null) {
                                ((UserInfoPresenter) UserDetailActivity.getMaleGreetPresenter(UserDetailActivity.this))
                                        .greetUser(200, UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getId(),
                                                "homePage", UserDetailActivity.getSourceId(UserDetailActivity.this));
                            }
                        } else if (UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this) != null) {
                            // For everyone else, a heart_beat label means the chat opens directly.
                            // Any other label sends a heartbeat with the user's avatar and
                            // nickname.
                            if (binding.bottomBar.tvGreet.getText().equals(getString(R.string.heart_beat))) {
                                AppRouter.openC2cChatDefault(UserDetailActivity.this,
                                        UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getId(),
                                        UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getNickname(),
                                        UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getAvatar(), "");
                            } else if (UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this) != null) {
                                ((UserInfoPresenter) UserDetailActivity.getHeartBeatPresenter(UserDetailActivity.this))
                                        .sendHeartBeat(200, UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getId(),
                                                UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getAvatar(),
                                                UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getNickname(), 0);
                            }
                        }
                    }
                } else if (viewId == binding.bottomBar.btnVideo.getId()) {
                    HTProtectHelper.trackView(binding.bottomBar.btnVideo, "详情页视频");
                    // The checks run in order: the live room must be initialised and not busy
                    // before an invite check is sent.
                    if (!LiveRoomManager.getInstance().isInitialized()) {
                        showToast(getStringRes(R.string.error_init_live_room));
                    } else if (ProviderHub.getLiveProvider(UserDetailActivity.this).isBusy()) {
                        showToast(getStringRes(R.string.error_live_room_busy_line));
                    } else if (UserDetailActivity.getVideoCheckPresenter(UserDetailActivity.this) != null) {
                        ((UserInfoPresenter) UserDetailActivity.getVideoInvitePresenter(UserDetailActivity.this))
                                .checkInvite(405, 401, UserDetailActivity.getTargetUserId(UserDetailActivity.this), 18);
                    }
                } else if (viewId == R.id.nav_chat) {
                    HTProtectHelper.trackView(binding.bottomBar.layoutGreet, "详情页消息");
                    if (UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this) == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                    AppRouter.openC2cChatDefault(UserDetailActivity.this,
                            UserDetailActivity.getTargetUserId(UserDetailActivity.this),
                            UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getNickname(),
                            UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getAvatar(), "UserInfo");
                } else if (viewId == R.id.ll_like) {
                    ((UserInfoPresenter) UserDetailActivity.getLikePresenter(UserDetailActivity.this))
                            .setLike(1011, UserDetailActivity.getTargetUserId(UserDetailActivity.this), 1);
                } else if (viewId == R.id.tv_no_like) {
                    // Once the stored flag is true, the tips are skipped and the unlike request
                    // goes straight out. Its last argument is 0, against 1 on the like button.
                    // Without the flag, the tips are shown instead.
                    if (KeyValueStore.getInstance().getBoolean("sp_no_pop_coll_tips", false)) {
                        if (UserDetailActivity.getNoLikeCheckPresenter(UserDetailActivity.this) != null) {
                            ((UserInfoPresenter) UserDetailActivity.getNoLikePresenter(UserDetailActivity.this))
                                    .setLike(1010, UserDetailActivity.getTargetUserId(UserDetailActivity.this), 0);
                        }
                        return;
                    }
                    UserDetailActivity.showNoLikeTips(UserDetailActivity.this,
                            UserDetailActivity.getTargetUserId(UserDetailActivity.this));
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
        // This dedupes in place and keeps the first occurrence of each element, using equals and
        // hashCode. For example, [a, b, a, c] becomes [a, b, c]. An empty list stays empty.
        LinkedHashSet<T> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        extraId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("user_id");
        action = getIntent().getStringExtra("action");
        String from = getIntent().getStringExtra("pageFrom");

        LiveStateManager.getInstance().setState(-1);

        // An empty user_id means the user's own profile, and the login id replaces it. Otherwise
        // the page is the user's own profile only when the ids match.
        if (TextUtils.isEmpty(userId)) {
            isSelfProfile = true;
            this.userId = LoginUserService.getInstance().getId();
        } else {
            isSelfProfile = TextUtils.equals(userId, LoginUserService.getInstance().getId());
        }

        // 初始化View
        initView();
        initListener();

        if (presenter != null) {
            ((UserInfoPresenter) presenter).loadUserInfo(406, userId);
            presenter.loadGiftList(302, userId);
            // The invite check is only sent for another user's profile.
            if (!isSelfProfile)
                presenter.checkInvite(405, 400, userId, 18);
        }

        StatsTracker.trackProfileVisit(getApplicationContext(), userId, from);

        imProvider = ProviderHub.getIMProvider(this);

        // The completion tips appear only on another user's profile while the user's own profile
        // is under 100.
        if (!isSelfProfile) {
            if (LoginUserService.getInstance().getCompleteProgress() != 100) {
                if (LoginUserService.getInstance().isMale()) {
                    // Males see the tips at most once per day in the default time zone, and never
                    // once the stored flag is set. Everyone else sees them on every visit.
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
            ((UserInfoPresenter) presenter).loadConfig(1006);
        }
        presenter.loadTrends(true, 0, userId, "", currentPage2, 1, 10);
    }

    /**
     * If the permission is missing, a dialog asks first and the call starts only on success. If it
     * is already granted, the call starts directly. Nothing happens without a presenter.
     */
    public final void showVideoCallPermissionDialog() {
        if (presenter == null)
            return;

        if (!PermissionUtils.checkPermission(7, this)) {

            // 打开权限弹窗，获取权限
            ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity());
            dialog.getTitleView().setText("申请视频通话相关权限");
            dialog.getContentView().setText("好合需要摄像头权限、麦克风权限，以便为您视频通话服务。如您同意，请点击授权。");
            dialog.getConfirmView().setText("授权");
            dialog.getCancelView().setText("取消");

            dialog.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    ((UserInfoPresenter) UserDetailActivity.getPermissionPresenter(UserDetailActivity.this))
                            .requestVideoPermission(UserDetailActivity.this, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showToast(getStringRes(R.string.error_permission_video));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showToast(getStringRes(R.string.error_permission_video));
                            // Never-ask-again shows the same toast, then hands over to the helper
                            // for that case.
                            PermissionHelper.handleNeverAskAgain(UserDetailActivity.this);
                        }

                        @Override
                        public void onRequestPermissionSuccess() {
                            if (UserDetailActivity.getCallCheckPresenter(UserDetailActivity.this) != null) {
                                ((UserInfoPresenter) UserDetailActivity.getCallPresenter(UserDetailActivity.this))
                                        .startCall(402, UserDetailActivity.getTargetUserId(UserDetailActivity.this), "video", "c2c_call", "UserDetails", "视频呼叫");
                            }
                        }
                    });
                    // The dialog closes as soon as the request is made. The result arrives later
                    // through the callback.
                    dialog.dismiss();
                }
            });

            dialog.getCancelView().setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            if (presenter != null) {
                ((UserInfoPresenter) presenter).startCall(402, userId, "video", "c2c_call", "UserDetails", "视频呼叫");
            }
        }
    }

}
