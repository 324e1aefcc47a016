package com.lansator.needou.user.mvp.ui.activity;

import app.chat.settings.impl.ChatSettingsHelper;
import app.db.dao.InviteDao;
import app.common.core.live.room.module.ActivityModule;
import app.live.seconds.LiveRoomManager;
import app.settings.ConfigPrefs;
import framework.common.route.helper.jump.AppRouter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.widget.VoicePlayView;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.adapter.UserImageAdapter;
import com.lansator.needou.user.mvp.model.entity.UserWeChatInfo;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.adapter.PersonalAlbumAdapter;
import com.lansator.needou.user.mvp.ui.popup.MoreInfoDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 用户详情
 */
@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ActivityModule {

    public int pageIndex;

    public UserDetailsInfoBean userDetailsInfo;

    public ArrayList<UserPhotoBean> photoList;

    public ArrayList<VideoConverUrl> videoList;

    public GuardBean guardBean;

    public String avatarUrl;

    public UserSealBean sealBean;

    public String extraInfo;

    public boolean isSelf;

    public Integer moreInfoType;

    public String userId;

    public UserImageAdapter imageAdapter;

    public PersonalAlbumAdapter albumAdapter;

    public YiQiBaseDialogFragment<?> actionDialog;
    public YiQiBaseDialogFragment<?> infoDialog;
    public YiQiBaseDialogFragment<?> extraDialog;


    /*处于自己页面是否可以编辑*/
    public boolean isSelfProfile = true;
    public boolean autoPlayIntro;
    private static final int REQUEST_CODE_EDIT_PROFILE = 1001;

    public int lastPosition;

    public boolean isBlocked = false;
    public boolean canManageGroup = false;
    public boolean canFreeVideoCall = false;

    /*要显示的视频List，用来播放之用*/
    public final ArrayList<VideoConverUrl> videoList1 = new ArrayList<>();
    public YiQiBaseDialogFragment<?> dialog;

    public ActivityUserDetailBinding binding;

    public final int itemWidth;
    public final int itemHeight;
    public final int itemMargin;


    @Override
    public void refreshChat() {
        ChatSettingsHelper.applyChatSettings(this);
    }

    @Override
    public void onSettingsChanged() {

    }

    @Override
    public void onChatReset() {
        LiveRoomManager.attach(this);
    }

    @Override
    public void onChatModeChanged(int mode) {
        LiveRoomManager.setRoomMode(this, mode);
    }

    /**
     * 刷新媒体 (视频 图片 等)
     */
    public final void refreshMedia() {
        List<String> photos = new ArrayList<>();
        List<Integer> type = new ArrayList<>();
        // This list is rebuilt on every call, so it is cleared first; otherwise entries from
        // earlier refreshes would pile up.
        videoList1.clear();
        //视频
        if (videoList != null && !ConfigPrefs.isOnSH(this)) {
            videoList1.addAll(videoList);
            binding.banner.postDelayed(this::resumeVideoPlay, 200);
            binding.banner.setAutoLoop(false);
            binding.banner.stopLoop();
        } else {
            binding.banner.setAutoLoop(true);
            //三秒钟
            binding.banner.setLoopTime(3000);
        }

        if (!TextUtils.isEmpty(avatarUrl)) {
            videoList1.add(new VideoConverUrl(avatarUrl));
        }

        //图片
        if (photoList == null || photoList.size() == 0) {
            if (isSelfProfile) {
                photos.add("");
                albumAdapter.setPhotos(0, photos, type);
            } else {
                binding.albumLayout.tvAlbumTitle.setVisibility(View.GONE);
                binding.albumLayout.rvAlbum.setVisibility(View.GONE);
            }
        } else {
            //图片
            binding.albumLayout.tvAlbumTitle.setVisibility(View.VISIBLE);
            binding.albumLayout.rvAlbum.setVisibility(View.VISIBLE);
            for (int i = 0; i < photoList.size(); i++) {
                UserPhotoBean item = photoList.get(i);
                //最多显示20个
                if (i >= 20) break;
                photos.add(item.getUrl());
                type.add(item.getIsReality());

                // The avatar takes one banner slot, so only 4 photos follow it instead of 5. With
                // an avatar and 25 photos, the banner holds the videos, then 1 avatar, then 4
                // photos.
                if (!TextUtils.isEmpty(avatarUrl) && i < 4) {
                    videoList1.add(new VideoConverUrl(item.getUrl()));
                } else if (TextUtils.isEmpty(avatarUrl) && i < 5) {
                    videoList1.add(new VideoConverUrl(item.getUrl()));
                }
            }
            binding.banner.refresh();
            imageAdapter.notifyDataSetChanged();
            if (isSelfProfile) {
                // On the user's own profile an extra empty entry is appended after the photos.
                // With no photos at all, it is the only entry.
                photos.add("");
            }
            albumAdapter.setPhotos(0, photos, type);
        }
    }


    public final void showGuardianDialog() {
        // A new dialog is fetched when none exists or the current one reports a loading state.
        if (dialog == null || dialog.isLoadingShown()) {
            dialog = AppRouter.getBuyGuardianDialog(this);
        }
        // The dialog is dismissed first so the show below is not made on a fragment that is
        // already added.
        if (dialog.isAdded()) {
            dialog.dismiss();
        }

        Fragment oldFragment = getSupportFragmentManager().findFragmentByTag("guardianDialog");

        if (oldFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction().remove(oldFragment);
        }
        // A missing userDetailsInfo sends empty avatar and name extras instead of failing.
        Intent intent = new Intent().putExtra("user_id", userId)
                .putExtra("other_avatar", userDetailsInfo == null ? "" : userDetailsInfo.getAvatar())
                .putExtra("param_other_name", userDetailsInfo == null ? "" : userDetailsInfo.getNickname());
        dialog.setIntentData(intent);
        dialog.show(getSupportFragmentManager(), "guardianDialog");
        // Running pending transactions now makes the show take effect at once, so the next call
        // sees it through isAdded and the "guardianDialog" tag.
        getSupportFragmentManager().executePendingTransactions();
    }

    public final void onWechatCodeSubmit() {
        AppRouter.openReportDefault(this, 3, 0, userId, "", "");
    }

    /**
     * This builds a new item from the source's fields and leaves the source unchanged. The class
     * id is cleared, and the price is stored as its string form.
     */
    public final GiftItem copyGiftItem(GiftItem giftItem) {
        GiftItem giftItem1 = new GiftItem();
        giftItem1.setClassId("");
        giftItem1.setId(giftItem.getId());
        giftItem1.setImg(giftItem.getImg());
        giftItem1.setPrice(String.valueOf(giftItem.getPrice()));
        giftItem1.setTitle(giftItem.getTitle());

        return giftItem1;
    }

    public final void showWeChatPopup(UserWeChatInfo wx) {
        QuickPopup popup = QuickPopupBuilder
                .with(this)
                .contentView(wx.getType() == 1 ? R.layout.popup_wechat_unlock : R.layout.popup_wechat_lock)
                .config(new QuickPopupConfig()
                        .withClick(R.id.btnConfirm, v -> sendGiftToUser(wx, v), true)
                        .withClick(R.id.tvRule, v -> openProfileChat(v))
                        .withClick(R.id.ivClose, v -> { }, true)
                        .gravity(Gravity.BOTTOM))
                .build();

        popup.setOnPopupWindowShowListener(() -> showWeChatUnlockPopup(popup, wx))
                .showPopupWindow();
    }

    public void loadUserDetail() {
        // The handler can deliver a message after the activity has closed, so the reload is
        // skipped once it is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No request is made while the presenter is absent.
                    if (getDetailCheckPresenter(UserDetailActivity.this) != null) {
                        ((UserInfoPresenter) getDetailPresenter(UserDetailActivity.this))
                                .getUserDetail(getUserId(UserDetailActivity.this));
                    }
                }
            });
        }
    }

    /**
     * userDetailsInfo must be set before this is called, because it is dereferenced with no null
     * check.
     */
    @SuppressLint("WrongConstant")
    public final void bindVoicePlayer() {
        // This first block only sets a starting state. The chain below overrides it for statuses 0
        // to 3, so any other status keeps the value passed through here.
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
                // On another user's profile, a public voice longer than 1000 with a non-empty path
                // is shown in state 3. Otherwise the state equals the verify status and no path is
                // set.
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
            binding.voicePlayView.setState(isSelfProfile, 3);
            binding.voicePlayView.setPath(userDetailsInfo.getVerify_voice());
            binding.voicePlayView.setDuration(userDetailsInfo.getVerify_voice_time());
            binding.voicePlayView.setInitLikeState(userDetailsInfo.getIs_like_voice() == 1);
        }

        binding.voicePlayView.setCallback(false, new VoicePlayView.VoicePlayCallback() {
            @Override
            public void onLikeClick(boolean alreadyLiked) {
                // The like flag is set locally before the request, so another tap only shows the
                // toast and sends no second request.
                if (getUserDetailsInfo(UserDetailActivity.this).getIs_like_voice() == 1) {
                    showToast(getStringRes(R.string.today_give));
                } else {
                    getUserDetailsInfo(UserDetailActivity.this).setIs_like_voice(1);
                    if (getLikeVoicePresenter(UserDetailActivity.this) != null) {
                        ((UserInfoPresenter) getLikePresenter(UserDetailActivity.this))
                                .likeVoice(getUserId(UserDetailActivity.this));
                        showToast(getStringRes(R.string.voice_give_succ));
                    }
                }
            }

            @Override
            public void onVoiceAction(int action) {
                // On the user's own profile, only actions 0 and 2 do anything (they open the
                // editor). The code never reaches the invite below.
                if (isSelfActivity(UserDetailActivity.this)) {
                    if (action == 0 || action == 2) {
                        if (getUserDetailsInfo(UserDetailActivity.this) == null) {
                            return;
                        }
                        AppRouter.openEditInfo(UserDetailActivity.this, REQUEST_CODE_EDIT_PROFILE,
                                getUserDetailsInfo(UserDetailActivity.this).getId(), true);
                    }
                    return;
                }

                if (action == 3) {
                    return;
                }
                // If a valid "voice" invite from the current user to this user already exists, no
                // new invite is sent.
                if (InviteDao.getInstance().isInviteValid("voice", LoginUserService.getInstance().getId(),
                        getUserId(UserDetailActivity.this))) {
                    showToast(getStringRes(R.string.error_invited));
                    return;
                }
                if (getPlayVoicePresenter(UserDetailActivity.this) != null) {
                    ((UserInfoPresenter) getInvitePresenter(UserDetailActivity.this))
                            .inviteUser(getUserId(UserDetailActivity.this), "voice");
                }
            }
        });

        if (autoPlayIntro) {
            // The flag is cleared only when the auto-play setting is on; otherwise it stays set.
            if (LoginService.isAutoPlayUserAudioIntro(this)) {
                autoPlayIntro = false;
            }
        }
    }

    public final void showMoreInfoMenu(View anchor) {
        // The menu is not shown until the user details have loaded.
        if (userDetailsInfo == null) {
            return;
        }
        MoreInfoDialog moreInfoDialog = new MoreInfoDialog(this, canManageGroup, canFreeVideoCall, userDetailsInfo,
                clickedView -> onMoreInfoItemClick(clickedView));
        // The popup is placed at the bottom-right, relative to the anchor view.
        moreInfoDialog.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
        moreInfoDialog.setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
        moreInfoDialog.setInfoType(moreInfoType);
        moreInfoDialog.showPopupWindow(anchor);
    }

    /**
     * 持有弱引用，收到消息时重新加载用户详情
     */
    public static class UserDetailHandler extends Handler {
        public WeakReference<UserDetailActivity> activityWeakReference;

        public UserDetailHandler(UserDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The reference can be cleared at any time, so it is checked before use.
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().loadUserDetail();
            }
        }
    }

}
