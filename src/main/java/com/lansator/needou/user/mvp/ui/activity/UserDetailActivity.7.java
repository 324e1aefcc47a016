package com.lansator.needou.user.mvp.ui.activity;

import app.live.seconds.MediaPlayerManager;
import framework.common.route.helper.jump.AppRouter;
import app.settings.ConfigPrefs;
import base.app.common.user.contract.listener.PageSelectListener;
import base.app.common.user.contract.view.ChatSettings;
import base.app.common.util.click.SingleClickListener;
import base.app.common.util.constant.RouteConstants;
import base.banner.core.holder.CBViewHolderCreator;
import base.banner.core.listener.PageChangeListener;
import base.core.util.log.AppLogger;
import base.player.callback.VideoCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.holder.Holder;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonres.popup.LeftRightButtonPop;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonres.popup.MessageThreeButtonPopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.trend.mvp.ui.adapter.TrendsAdapter;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.mvp.adapter.GiftViewPagerAdapter;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.widget.BannerHolder;
import java.text.MessageFormat;
import java.util.ArrayList;

/** 用户详情界面
 */
@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ChatSettings {
    public ActivityUserDetailBinding binding;
    public ArrayList<Object> feedItems;

    public String userId;
    public String userNickname;
    public String avatarUrl;
    public String action;

    public ArrayList<UserPhotoBean> photoList;
    public UserDetailsInfoBean userDetailsInfo;
    public TrendsAdapter trendsAdapter;

    public int pageIndex;
    public YiQiBaseDialogFragment<?> currentDialog;
    public YiQiBaseDialogFragment<?> albumDialog;
    public YiQiBaseDialogFragment<?> activeDialog;
    public YiQiBaseDialogFragment<?> deleteDialog;
    public GiftViewPagerAdapter giftPagerAdapter;
    public ArrayList<GiftItem> giftItems;

    public boolean isBlocked = false;

    // banner 轮播数据
    public final ArrayList<VideoConverUrl> videoUrls = new ArrayList<>();
    public final ArrayList<String> imageUrls = new ArrayList<>();

    public PageChangeListener mediaHolder;
    public PageSelectListener shareHelper;


    public final int paddingSmall;

    public final int requestCode2;
    public final int giftPageSize;
    public final int paddingMedium;
    public final int paddingLarge;

    /** 添加标签 */
    public final TextView createTagView(String text, Drawable background, int color) {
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
     * Reuses the cached dialog unless none exists yet or it is showing its loading state, in which
     * case a fresh one is routed. It is shown only when not already added, so repeated calls do
     * not stack copies.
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
        // getDialog() is null until the fragment has built its dialog, so the dismiss listener is
        // attached only once that exists.
        if (currentDialog.getDialog() != null) {
            currentDialog.getDialog().setOnDismissListener(this::onIntimacyDismiss);
        }
    }

    public final void showWechatAuthDialog() {
        // Without loaded details there is no auth status to branch on, so this only requests the
        // details and shows nothing.
        if (userDetailsInfo == null) {
            UserDetailHelper.requestUserDetail(userId, action);
            return;
        }
        // 弹出认证微信号弹窗
        if (userDetailsInfo.getIntimacyWeixinAuthStatus() == 0 || userDetailsInfo.getIntimacyWeixinAuthStatus() == 3) {
            final MessagePopup popup = new MessagePopup(this);
            popup.getTitleView().setText("我的微信号");
            popup.getMessageView().setText("认证微信号之后，15天内不能更换/删除，亲密度达到"
                    + userDetailsInfo.getIntimacyUnlockNumber() + "以上的好友可以查看你的微信号");
            popup.getLeftButton().setText("去认证微信号");
            popup.getLeftButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // The status is read again at click time rather than captured, so a status of
                    // 2 (the in-review case per the toast) blocks resubmitting even if it changed
                    // after the popup opened.
                    if (UserDetailActivity.userDetailsInfoOf(UserDetailActivity.this).getIntimacyWeixinAuthStatus() == 2) {
                        showToast("正在审核，请勿重复提交");
                    } else {
                        AppRouter.openWebWithTitle(UserDetailActivity.this, RouteConstants.Web.WECHAT_AUTH, "");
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
                        AppRouter.openWebWithTitle(UserDetailActivity.this, RouteConstants.Web.WECHAT_AUTH, "");
                        popup.dismiss();
                    }
                }
            });
            popup.getCancelButton().setText("取消");
            popup.getCancelButton().setTypeface(null, Typeface.NORMAL);
            popup.getCancelButton().setBackground(getDrawable(R.drawable.bg_stoke_cl9));
            popup.getCancelButton().setOnClickListener(new SingleClickListener() {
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
                    LeftRightButtonPop pop = new LeftRightButtonPop(UserDetailActivity.this);
                    pop.getTitleView().setText("确定删除微信号吗？");
                    pop.getMessageView().setText("1、删除微信号之后，别人不能再看到你资料页的微信号：\n" +
                            "2、删除微信号之后，15天内不能再次申请认证：\n" +
                            "3、如果你只想更换微信号，只需在本页面重新提交微信认证图片即可");
                    pop.getMessageView().setGravity(Gravity.START);
                    pop.getConfirmButton().setText("删除微信号");
                    pop.getConfirmButton().setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            ((UserInfoPresenter) UserDetailActivity.presenterOf(UserDetailActivity.this)).deleteWechat(1007);
                            pop.dismiss();
                        }
                    });
                    pop.getCancelButton().setText("取消");
                    pop.getCancelButton().setBackground(getDrawable(R.drawable.bg_stoke_cl9));
                    pop.getCancelButton().setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            pop.dismiss();
                        }
                    });
                    // The outer popup is dismissed before the confirmation is shown, so only one
                    // popup is on screen at a time.
                    popup.dismiss();
                    pop.showPopupWindow();
                }
            });
            // 微信认证审核中时 应该不能显示删除按钮
            if (userDetailsInfo.getIntimacyWeixinAuthStatus() == 2) {
                popup.getDeleteButton().setVisibility(View.GONE);
            } else {
                popup.getDeleteButton().setVisibility(View.VISIBLE);
            }
            popup.showPopupWindow();
        }
    }

    /**
     * feedItems must be non-null and can hold mixed types. Only TrendsBean entries whose u_id
     * matches are updated, and every match is updated, not just the first. The whole list is
     * refreshed afterwards.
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

    public final void showWechatCodeDialog(String action) {
        if (activeDialog == null || activeDialog.isLoadingShown()) {
            activeDialog = AppRouter.getDialogFragmentByPath(this, "/user/show_wechat_cod_dialog");
        }
        if (!activeDialog.isAdded()) {
            // The action is passed to the dialog inside an Intent because setData takes a single
            // object.
            Intent source = new Intent().putExtra("action", action);
            activeDialog.setData(source);
            activeDialog.show(getSupportFragmentManager(), "showWechatCode");
        }
        if (activeDialog.getDialog() != null) {
            activeDialog.getDialog().setOnDismissListener(this::onWechatCodeDismiss);
        }
    }

    public final void showUnlockTips(boolean isVideo, final float needNumber) {
        MessagePopup tipsPop = new MessagePopup(this);
        tipsPop.getTitleView().setText(R.string.dialog_title_unlock_tips);
        // A plain placeholder formats the float with the default locale's number format, so 20.0f
        // shows as "20" and 1500f as "1,500".
        tipsPop.getMessageView().setText(MessageFormat.format(getStringRes(R.string.dialog_tips_unlock_video_or_voice),
                needNumber, isVideo ? getStringRes(R.string.video_call) : getStringRes(R.string.voice_call)));
        tipsPop.getTitleView()
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
        tipsPop.getRightButton().setText(R.string.send_gift);
        tipsPop.getLeftButton().setText(R.string.chat_text);
        tipsPop.getRightButton().setOnClickListener((v) -> onSendGiftClick(tipsPop, v));
        tipsPop.getLeftButton().setOnClickListener((v) -> onChatClick(tipsPop, v));
        tipsPop.showPopupWindow();
    }

    /**
     * Does nothing unless both a holder view and a non-empty url are given.
     */
    public final void playVideo(String url, View holder) {
        if (holder != null && !TextUtils.isEmpty(url)) {
            final View videoView = holder.findViewById(R.id.textureView);
            final View loading = holder.findViewById(R.id.loading_progress);
            // reset backup
            MediaPlayerManager.getInstance().releaseBackupPlayer();
            MediaPlayerManager.getInstance().stopBackupPlayer();
            MediaPlayerManager.getInstance().setBackupCanvas(videoView);
            MediaPlayerManager.getInstance().attachBackupCanvas(videoView);
            // Banner videos always play muted.
            MediaPlayerManager.getInstance().setBackupVolume(0);

            // The loading indicator follows buffering, and both views may be missing from the
            // holder, hence the null checks.
            MediaPlayerManager.getInstance().setListenerC(new MediaPlayerManager.PlaybackListener() {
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
                public void onPlayError() {

                }
            });
            MediaPlayerManager.getInstance().setCallbackA(new MediaPlayerManager.PlaybackCallback() {
                @Override
                public void onFirstFrame() {
                    if (loading != null) {
                        loading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBufferBegin() {

                }

                // When buffering ends or playback fails, the banner resumes auto-turning after 500
                // ms, so a stalled video does not freeze the carousel.
                @Override
                public void onBufferEnded() {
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
        binding.banner.setOnItemClickListener(this::onBannerClick);
                mediaHolder = new PageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    // index must be a valid position in videoUrls, or the get below throws.
                    @Override
                    public void onPageSelected(int index) {
                        AppLogger.d("UserDetailActivity", "轮播图onPageSelected：" + index);
                        if (UserDetailActivity.imageAdapterOf(UserDetailActivity.this) != null){
                            UserDetailActivity.imageAdapterOf(UserDetailActivity.this).onGiftPageSelected(index);
                        }
                        // When ConfigPrefs.isOnSH is true, no video is played and the auto-turn
                        // state is left as it was.
                        if (!ConfigPrefs.isOnSH(UserDetailActivity.this)) {
                            if (!TextUtils.isEmpty(((VideoConverUrl) UserDetailActivity.videoUrlsOf(UserDetailActivity.this)
                                    .get(index)).getVideoUrl())){
                                // The banner's first child is cast to the RecyclerView that holds
                                // the pages, and the page view is looked up by position. It can be
                                // null if that page is not laid out, and playVideo then does
                                // nothing.
                                final View child = ((RecyclerView) binding.banner.getChildAt(0))
                                        .getLayoutManager().findViewByPosition(index);
                                UserDetailActivity.playVideoAt(UserDetailActivity.this,
                                        ((VideoConverUrl) UserDetailActivity.videoUrlsOf(UserDetailActivity.this)
                                                .get(index)).getVideoUrl(), child);
                                // Auto-turning stops while a video page plays and is restarted by
                                // the player callbacks.
                                binding.banner.stopTurning();
                            }else {
                                // A page without a video stops any playing banner video and turns
                                // every 3000 ms.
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
        // binding is assigned here, before any other method in this class uses it, and the content
        // view is set directly from it.
        binding = ActivityUserDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.videoView.setCallback(new VideoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            // The full-screen video view hides itself once playback finishes.
            @Override
            public void onFinished() {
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


}
