package com.lansator.needou.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonres.popup.ListSingleChoosePopup;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.VapVideoInfo;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.StringUtils;
import com.lansator.needou.commonsdk.utils.VapUtil;
import com.lansator.needou.commonsdk.widget.GiftAnimationView;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.router.provider.IMProvider;
import com.lansator.needou.user.R$color;
import com.lansator.needou.user.R$drawable;
import com.lansator.needou.user.R$id;
import com.lansator.needou.user.R$string;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import core.app.module.dialog.select.SelectItem;
import core.app.module.dialog.tips.CollectTipsDialog;
import core.app.module.media.player.AudioPlayManager;
import framework.common.route.helper.jump.AppRouter;
import core.app.module.router.nav.ChatNavigator;
import core.app.module.router.nav.gift.callback.SendGiftCallback;
import core.app.module.user.contract.effect.SvgaPlayerHelper;
import core.app.module.user.contract.view.ActivityModule;
import core.app.module.user.di.component.DaggerUserInfoComponent;
import core.app.module.widget.click.SingleClickListener;
import core.common.data.prefs.PreferenceStore;
import core.framework.base.di.component.AppComponent;

/**
 * @Description: 用户详情
 */
@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ActivityModule {

    // 喜欢人数
    public String callSource;
    public String extraData;
    public UserDetailsInfoBean userDetailsInfo;
    public ArrayList<GiftItem> giftItems;
    public GuardBean guardBean;
    public UserSealBean userSeal;
    public String action;
    public ArrayList<VideoConverUrl> videoCoverUrls;
    public VapUtil vapUtil;
    public CollectTipsDialog tipsDialog;
    public String userId;
    public YiQiBaseDialogFragment<?> dialogFragment;
    public IMProvider imProvider;
    public SvgaPlayerHelper shareHelper;
    public ActivityUserDetailBinding binding;
    // onResume 时为 true，onStop 时为 false
    public boolean isBlocked = false;
    public boolean isLoaded = false;
    public boolean isSelfProfile = true;
    public final int pageSize;
    public int pageIndex;
    public int playingIndex;
    // 已点亮的礼物数
    public int freeCallCount;
    /**
     * Posts messages 100 and 101. Both are removed in onDestroy.
     */
    public UserDetailHandler handler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK results refresh anything. Codes 304, 305 and 1010 skip the switch and
            // just reload the user info below; codes not listed in the switch reload nothing.
            if (requestCode != 304 && requestCode != 305 && requestCode != 1010) {
                switch (requestCode) {
                    // 1001 reloads info, parts and (on the own profile) the action, then returns
                    // so the info is not loaded twice.
                    case 1001:
                        if (presenter != null) {
                            presenter.loadUserInfo(userId);
                            presenter.loadUserPart(userId, 100);
                            if (isSelfProfile) {
                                presenter.loadUserAction(userId, action);
                            }
                        }
                        return;
                    // 1002 reloads the parts and then breaks to the shared info reload below, as
                    // 1003 and 1004 do.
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
                presenter.loadUserInfo(userId);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (shareHelper != null) {
            shareHelper.release();
        }
        // Pending messages are cleared before the handler is dropped, so none is delivered to a
        // destroyed activity.
        handler.removeMessages(100);
        handler.removeMessages(101);
        handler = null;
        super.onDestroy();
        // The player is shared, so its listeners are cleared here so it no longer calls back into
        // this activity.
        AudioPlayManager.getInstance().release();
        AudioPlayManager.getInstance().setPlayListener(null);
        AudioPlayManager.getInstance().setStateListener(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayManager.getInstance().pause();
        // The player is paused only when no video cover list is set.
        if (videoCoverUrls == null) {
            binding.videoPlayer.pauseVideo();
        }
        // -1 means no audio item is playing. It is reset together with the player state.
        playingIndex = -1;
        AudioPlayManager.getInstance().resetPlayingState();
        stopAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();
        isBlocked = true;
        if (presenter != null) {
            presenter.refreshUserInfo(userId);
            presenter.loadUserPart(userId, 100);
            presenter.loadUserAction(userId, action);
            presenter.reportGiftSent(1012, 6, userId);
        }
        if (!isSelfProfile && LoginUserService.getInstance().isMale()) {
            // Message 100 fires 5 seconds after each resume, only on another user's profile and
            // only for a male logged-in user. onStop removes it so it cannot fire while the page
            // is hidden.
            handler.sendEmptyMessageDelayed(100, 5000L);
        }
        if (presenter != null) {
            presenter.checkUserStatus(1009, userId);
        }
        startAnimations();
        refreshViews();
    }

    @Override
    public void onStop() {
        super.onStop();
        isBlocked = false;
        handler.removeMessages(100);
        // The guard banner is stopped while the page is not visible.
        Banner banner = binding.guardBanner;
        if (banner != null) {
            banner.stop();
        }
    }

    @Subscriber(tag = "hide_gift_fragment")
    public void receiveHideGiftFragment(boolean hidden) {
        // The mask is hidden whatever value the event carries.
        findViewById(R$id.maskView).setVisibility(View.GONE);
    }

    @Subscriber(tag = "seal")
    public void receiveSeal(String message) {
        if (presenter != null) {
            presenter.refreshUserInfo(userId);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    public final void refreshLikeButtons() {
        if (userDetailsInfo == null) {
            return;
        }
        // A score of 1 marks "like" and 0 marks "dislike". The chosen button is disabled and the
        // other enabled. Any other score leaves both buttons as they are.
        if (userDetailsInfo.getLikeScore() == 1) {
            binding.layoutLike.likeButton.setBackground(getDrawable(R$drawable.bg_index_user_select_like));
            binding.layoutLike.likeIcon.setImageResource(R$drawable.ic_index_user_yse_like);
            binding.layoutLike.likeText.setTextColor(getResources().getColor(R$color.white));
            binding.layoutLike.likeButton.setEnabled(false);
            binding.layoutLike.dislikeButton.setEnabled(true);
            binding.layoutLike.dislikeButton.setBackground(getDrawable(R$drawable.bg_index_user_like));
            binding.layoutLike.dislikeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R$drawable.ic_index_user_not_like, 0, 0, 0);
            binding.layoutLike.dislikeButton.setTextColor(Color.parseColor("#FF2768"));

        } else if (userDetailsInfo.getLikeScore() == 0) {
            binding.layoutLike.dislikeButton.setBackground(getDrawable(R$drawable.bg_index_user_select_like));
            binding.layoutLike.dislikeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R$drawable.ic_index_user_no_like, 0, 0, 0);
            binding.layoutLike.dislikeButton.setTextColor(getResources().getColor(R$color.white));
            binding.layoutLike.dislikeButton.setEnabled(false);
            binding.layoutLike.likeButton.setEnabled(true);
        }

        // Numeric counts above 9999 are capped and written back to callSource, e.g. "12000" shows
        // as "喜欢(9999)". A non-numeric value is shown unchanged.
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
        if (userDetailsInfo == null && userSeal == null) {
            return;
        }
        if (userDetailsInfo.getSex() == 1 && userDetailsInfo.isNewUser()) {
            binding.userInfoLayout.newUserTag.setVisibility(View.VISIBLE);
        } else {
            binding.userInfoLayout.newUserTag.setVisibility(View.GONE);
        }
        if (userDetailsInfo.getSex() == 1 && userDetailsInfo.getWealthLevel() != null) {
            binding.userInfoLayout.wealthLevelTag.setVisibility(View.VISIBLE);
            binding.userInfoLayout.wealthLevelTag.setText("Lv." + userDetailsInfo.getWealthLevel());
            // Level bands: 0–3 tag 1, 4–10 tag 2, 11–20 tag 3, 21–30 tag 4, 31–40 tag 5, 41 and up
            // tag 6. The tag shows only when sex is 1 and a level is present.
            if (userDetailsInfo.getWealthLevel() < 4) {
                binding.userInfoLayout.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R$drawable.bg_wealth_level_tag_1);
            } else if (userDetailsInfo.getWealthLevel() < 11) {
                binding.userInfoLayout.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R$drawable.bg_wealth_level_tag_2);
            } else if (userDetailsInfo.getWealthLevel() < 21) {
                binding.userInfoLayout.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R$drawable.bg_wealth_level_tag_3);
            } else if (userDetailsInfo.getWealthLevel() < 31) {
                binding.userInfoLayout.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R$drawable.bg_wealth_level_tag_4);
            } else if (userDetailsInfo.getWealthLevel() < 41) {
                binding.userInfoLayout.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R$drawable.bg_wealth_level_tag_5);
            } else {
                binding.userInfoLayout.wealthLevelTag.setBackgroundResource(com.tencent.qcloud.tim.uikit.R$drawable.bg_wealth_level_tag_6);
            }
        } else {
            binding.userInfoLayout.wealthLevelTag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userDetailsInfo.getMedalIcon())) {
            binding.userInfoLayout.medalIcon.setVisibility(View.VISIBLE);
            binding.userInfoLayout.medalIcon.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {

                    // The link is read when the medal is clicked, so it follows the latest loaded
                    // user info. Types other than "1" (web page) and "2" (camp link) do nothing.
                    if (TextUtils.equals(UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getCampLinkType(), "1")) {
                        AppRouter.openWebWithTitle(UserDetailActivity.this, UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getCampLink(), "");
                    } else if (TextUtils.equals(UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getCampLinkType(), "2")) {
                        ChatNavigator.openCampLink(UserDetailActivity.this, UserDetailActivity.getUserDetailsInfo(UserDetailActivity.this).getCampLink(), "", "userDetail");
                    }
                }
            });
            // An image load failure is only logged, so the rest of the badges still update.
            try {
                GlideUtil.load(binding.userInfoLayout.medalIcon, userDetailsInfo.getMedalIcon());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.userInfoLayout.medalIcon.setVisibility(View.GONE);
        }

        if (userDetailsInfo != null && userDetailsInfo.getIs_vip() == 1) {
            binding.userInfoLayout.nicknameText.setTextColor(getResources().getColor(R$color.color_VIP));
        } else {
            binding.userInfoLayout.nicknameText.setTextColor(getResources().getColor(R$color.color_333333));
        }
    }

    /**
     * 送礼
     */
    public final void sendGift(GiftItem item, int count) {
        // The gift image is preloaded before sending so the animation can start without waiting
        // for the download.
        GiftAnimationView.preloadGiftImage(this, item.getImg());

        // A copy of the item is sent. On success the sent gift is reported with 1012/6. Errors are
        // ignored.
        imProvider.sendGiftMessage(copyGiftItem(item), count, userId, userDetailsInfo.getNickname(), userDetailsInfo.getAvatar(), new SendGiftCallback() {
            @Override
            public void onSuccess() {
                ((UserInfoPresenter) UserDetailActivity.getGiftPresenter(UserDetailActivity.this))
                        .reportGiftSent(1012, 6, UserDetailActivity.getUserId(UserDetailActivity.this));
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
        popup.getTitleView().setText(R$string.live_video_match_no_privileges);
        popup.getContentView().setText(R$string.live_video_match_privilege_desc);
        popup.getConfirmButton().setText(R$string.live_video_match_view_privilege);
        popup.getCancelButton().setText(R$string.live_close);
        popup.getConfirmButton().setOnClickListener(v -> onContactClick(popup, v));
        popup.getCancelButton().setOnClickListener(v -> popup.dismiss());
        popup.showPopupWindow();
    }

    public final void showMuteDurationPopup(String userID, String avatarID, String nicknames) {
        // A popup must not be shown over a finishing activity.
        if (UserDetailActivity.this.isFinishing()) {
            return;
        }
        List<SelectItem> items = new ArrayList<>();
        // Item order matters: position 0 is the 24-hour mute and position 1 is the permanent one.
        items.add(SelectItem.SelectItemBuilder.builder().setText(getStringRes(R$string.chat_user_more_forbidden_words_24)).build());
        items.add(SelectItem.SelectItemBuilder.builder().setText(getStringRes(R$string.chat_user_more_forbidden_words_permanent)).build());

        ListSingleChoosePopup popup = new ListSingleChoosePopup(UserDetailActivity.this, items);
        popup.setAutoDismiss(true);
        popup.setOnItemClickListener(select -> handleMuteDurationSelected(popup, userID, avatarID, nicknames, select));
        popup.showPopupWindow();
    }

    /**
     * Example: freeCallCount 3 with 10 items shows "点亮的礼物（3/10)", with the 3 in the highlight
     * colour. A null list leaves the title untouched.
     */
    public final void refreshGiftCountTitle(ArrayList<GiftItem> items) {
        if (items == null) {
            return;
        }
        String sumContent = isSelfProfile ? "点亮的礼物（" : "我们一起点亮的礼物（";
        SpanUtils.with(binding.giftLayout.giftTitle).append(sumContent).setForegroundColor(ContextCompat.getColor(this, R$color.color_333333)).append(freeCallCount + "").setForegroundColor(ContextCompat.getColor(this, R$color.color_ff46d2)).append("/" + items.size() + ")").setForegroundColor(ContextCompat.getColor(this, R$color.color_333333)).create();
    }


    /**
     * index is 1-based. 0, negatives and values past the array length give the "unset" text. With
     * 5 entries, 5 returns the last one and 6 returns "unset".
     */
    public final String getLabelText(int res, int index) {
        String[] textlist = getResources().getStringArray(res);
        if (index <= 0 || index > textlist.length) {
            return getStringRes(R$string.unset);
        }
        return textlist[index - 1];
    }

    @Subscriber(tag = "show_gift_anim")
    public void showSVGA(String msg) {
        // Gift animations only play between onResume and onStop; events that arrive while the page
        // is hidden are dropped, not queued.
        if (!isBlocked) {
            return;
        }
        try {
            JSONObject json = new JSONObject(msg);
            // The one giftSvgaUrl field decides the player. An .svga URL goes to the SVGA helper,
            // and an .mp4 URL is queued on VapUtil, keyed by its file name and checked with
            // vap_md5. Malformed JSON is logged and nothing plays.
            String url = json.optString("giftSvgaUrl");
            if (StringUtils.isSvga(url)) {//svga
                if (shareHelper != null) {
                    shareHelper.playSvga(json.optString("url"), url, json.optInt("giftPlayNum"), json.optString("nums"));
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
        if (tipsDialog == null) {
            tipsDialog = new CollectTipsDialog(this);
        }
        // The dialog is reused, but the callback is replaced on every call, so confirming always
        // sends the most recent showTxt.
        tipsDialog.setCallback(new CollectTipsDialog.TipsCallback() {
            @Override
            public void onConfirm() {
                if (UserDetailActivity.getTipsPresenter(UserDetailActivity.this) != null) {
                    ((UserInfoPresenter) UserDetailActivity.getSavedTipsPresenter(UserDetailActivity.this)).sendCollectTips(1010, showTxt, 0);
                }
            }

            @Override
            public void onConfirmNoMore() {
                // The preference is written before the request, so it is stored even when no
                // presenter is attached.
                PreferenceStore.getInstance().put("sp_no_pop_coll_tips", true);
                if (UserDetailActivity.getNoMoreTipsPresenter(UserDetailActivity.this) != null) {
                    ((UserInfoPresenter) UserDetailActivity.getNoMoreConfirmPresenter(UserDetailActivity.this)).sendCollectTips(1010, showTxt, 0);
                }
            }

            @Override
            public void close() {

            }
        });
        tipsDialog.show();
    }
}
