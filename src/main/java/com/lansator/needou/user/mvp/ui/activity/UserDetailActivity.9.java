package com.lansator.needou.user.mvp.ui.activity;
import app.common.core.mvp.base.model.MediaHolder;
import app.common.core.mvp.base.view.ActivityModule;
import framework.common.route.helper.jump.AppRouter;
import app.common.core.util.click.SingleClickListener;
import app.common.core.util.constant.PageConstants;
import app.share.core.helper.ShareHelper;
import app.util.ui.screen.DpConverter;
import android.text.TextUtils;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.widget.VoicePlayView;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.adapter.PersonalAlbumAdapter;
import java.util.ArrayList;

/**
 * ARouter registers this screen under the path "/user/user_info", so callers that navigate by
 * route must use exactly this string.
 */
@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ActivityModule {

    public YiQiBaseDialogFragment<?> currentDialog;
    public String userId;
    public boolean isSelf;
    public Fragment contentFragment;
    public ShareHelper shareHelper;
    public GuardBean guardBean;
    public PersonalAlbumAdapter photoAdapter;
    public String action;
    public YiQiBaseDialogFragment<?> activeDialog;
    public String userNickname;
    public PersonalAlbumAdapter albumAdapter;
    public YiQiBaseDialogFragment<?> albumDialog;
    public MediaHolder mediaHolder;
    public ActivityUserDetailBinding binding;
    public boolean isLoading = false;
    public boolean isBlocked = false;
    public boolean canManageGroup = false;
    public final ArrayList<VideoConverUrl> videoUrls = new ArrayList<>();
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public final int requestCode;
    public boolean isBlockedByOther;
    public int lastPosition;
    public int clickedPosition;
    public int giftPosition;
    public int pageIndex;


    // Sets up the scroll and click listeners of the profile views.
    public final void initListener() {

        // The status bar height is read once here, and the same value is passed to every scroll
        // callback.
        int statusBarHeight = (int) DpConverter.getStatusBarHeight(this);
        // This stretches the scroll content to at least the viewport height, so a short profile
        // still fills the screen.
        binding.scrollView.setFillViewport(true);
        // The cast picks the NestedScrollView overload. A bare lambda would be ambiguous with
        // View.setOnScrollChangeListener.
        binding.scrollView.setOnScrollChangeListener( (NestedScrollView.OnScrollChangeListener)(view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            handleScrollChange(statusBarHeight,view,  scrollX,  scrollY,  oldScrollX,  oldScrollY);
        } );


        binding.tvUserId.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The ID is copied only when details are loaded and the ID is non-empty. Otherwise
                // the tap does nothing and shows no toast.
                if (getUserDetailsInfo(UserDetailActivity.this) != null && !TextUtils.isEmpty(getUserDetailsInfo(UserDetailActivity.this).getId())) {
                    showToast(getString(R.string.copy_success));
                    DpConverter.copyText(UserDetailActivity.this, getUserDetailsInfo(UserDetailActivity.this).getId());
                }
            }
        });

        binding.layoutProfileContent.photoEntry.setOnClick(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Only the owner of the profile may add photos. Request code 304 identifies the
                // picker result.
                if (!isSelfProfile(UserDetailActivity.this)) return;
                AppRouter.openMyPhotoAlbum(UserDetailActivity.this, 304, LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname(), LoginUserService.getInstance().getAvatar());
            }
        });

        binding.layoutProfileContent.videoEntry.setOnClick(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Request code 305 is shared with the video recorder below, so a result with 305
                // may come from either one.
                if (!isSelfProfile(UserDetailActivity.this)) return;
                AppRouter.openPathForResult(UserDetailActivity.this, "/video_show/video_show_upload", 305);
            }
        });


        // The overlay starts invisible and so takes no touches. Once it is shown, the empty click
        // handler makes it consume taps instead of passing them to the views beneath.
        binding.viewOverlay.setVisibility(View.INVISIBLE);
        binding.viewOverlay.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {

            }
        });


        // The playback state is saved as the auto-play preference: starting the voice intro stores
        // true and stopping it stores false.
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
                AppRouter.openWebWithTitle(UserDetailActivity.this, PageConstants.Type.ADORNMENT,
                        getStringRes(R.string.mine_adornment));
            }
        });
        binding.layoutProfileContent.layoutUserPage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The owner's page opens without an ID. For another user, their ID is passed, and
                // the tap is ignored until details are loaded.
                if (isSelfProfile(UserDetailActivity.this)) {
                    AppRouter.openWebWithTitle(UserDetailActivity.this, PageConstants.Type.USER_PAGE, "");
                } else {
                    if (getUserDetailsInfo(UserDetailActivity.this) != null) {
                        AppRouter.openWebToUser(UserDetailActivity.this, PageConstants.Type.USER_PAGE, "", getUserDetailsInfo(UserDetailActivity.this).getId());
                    }
                }
            }
        });

        binding.layoutRoom.btnRoom.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The room entry needs the loaded nickname and avatar, so missing details end with
                // a toast here.
                if (getUserDetailsInfo(UserDetailActivity.this) == null) {
                    showToast(getStringRes(R.string.user_info_error));
                    return;
                }
                // The owner opens the room for a result under request code 1002. Visitors open it
                // without a result and pass their enter source instead.
                if (UserDetailActivity.isSelfProfile(UserDetailActivity.this)) {
                    AppRouter.openRoomForResult(UserDetailActivity.this, 1002, getTargetUserId(UserDetailActivity.this), getUserDetailsInfo(UserDetailActivity.this).getNickname(), getUserDetailsInfo(UserDetailActivity.this).getAvatar());
                } else {
                    AppRouter.openRoom(UserDetailActivity.this, getTargetUserId(UserDetailActivity.this), getUserDetailsInfo(UserDetailActivity.this).getNickname(), getUserDetailsInfo(UserDetailActivity.this).getAvatar(), getEnterSource(UserDetailActivity.this));
                }
            }
        });


        binding.ivBack.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                finish();
            }
        });


        binding.ivMore.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The owner gets the profile editor under request code 1001, which is skipped if
                // details are missing. Visitors get the "more" popup anchored to this button.
                if (isSelfProfile(UserDetailActivity.this)) {
                    if (getUserDetailsInfo(UserDetailActivity.this) != null) {
                        AppRouter.openEditInfo(UserDetailActivity.this, 1001, getUserDetailsInfo(UserDetailActivity.this).getId(),false);
                    }

                } else {
                    showMorePopup(UserDetailActivity.this, binding.ivMore);
                }
            }
        });


        binding.layoutRoom.btnEnterRoom.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.jumpLiveRoomWithUser(UserDetailActivity.this, 1, UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getProfileVPRoom().getRoomId(), UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getProfileVPRoom().getTopic(), UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getProfileVPRoom().getOwnerId(),"");
            }
        });


        binding.layoutProfileContent.layoutVideoRecord.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (isSelfProfile(UserDetailActivity.this)) {
                    AppRouter.openPathForResult(UserDetailActivity.this, "/video_show/video_show_upload", 305);
                }
            }
        });


        binding.layoutProfileContent.layoutVoiceSample.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (isSelfProfile(UserDetailActivity.this)) {
                    if (getUserDetailsInfo(UserDetailActivity.this) == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                }

            }
        });


        binding.layoutProfileContent.layoutVoiceDub.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (isSelfProfile(UserDetailActivity.this)) {
                    if (getUserDetailsInfo(UserDetailActivity.this) == null) {
                        showToast(getStringRes(R.string.user_info_error));
                        return;
                    }
                }
            }
        });


        binding.layoutProfileContent.layoutGroup.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Only missing details produce a toast. A missing group info object or an empty
                // group ID ends the tap silently.
                if (getUserDetailsInfo(UserDetailActivity.this) == null) {
                    showToast(getStringRes(R.string.user_info_error));
                    return;
                }
                if (getUserDetailsInfo(UserDetailActivity.this).getGroup_info() == null) {
                    return;
                }

                if (!TextUtils.isEmpty(getUserDetailsInfo(UserDetailActivity.this).getGroup_info().getGroupId())) {
                    AppRouter.openGroupInfo(UserDetailActivity.this, getUserDetailsInfo(UserDetailActivity.this).getGroup_info().getGroupId(), getUserDetailsInfo(UserDetailActivity.this).getGroup_info().getOwnerNickname(), getUserDetailsInfo(UserDetailActivity.this).getGroup_info().getFaceUrl());
                }

            }
        });
        // These bottom bar and room info views share one handler in bindClickListener instead of
        // each having its own listener.
        bindClickListener(binding.layoutRoom.layoutRoomInfo);
        bindClickListener(binding.layoutBottomBar.btnChat);
        bindClickListener(binding.layoutBottomBar.btnFollow);
        bindClickListener(binding.layoutBottomBar.btnGift);
        bindClickListener(binding.layoutBottomBar.btnVoiceCall);
        bindClickListener(binding.layoutBottomBar.btnVideoCall);
    }
}
