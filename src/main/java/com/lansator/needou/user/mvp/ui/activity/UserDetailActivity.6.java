package com.lansator.needou.user.mvp.ui.activity;

import core.app.base.common.constant.AppState;
import core.app.base.common.listener.SingleClickListener;
import app.db.dao.InviteDao;
import core.app.base.mvp.contract.model.UserInfoModel;
import core.app.base.mvp.contract.view.ActivityModule;
import core.app.base.share.helper.ShareHelper;
import app.settings.ConfigPrefs;
import framework.common.route.helper.jump.AppRouter;
import core.common.data.prefs.PreferenceStore;
import core.utils.display.density.DensityUtil;
import core.widget.dialog.tips.TipsDialog;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.lansator.needou.commonres.bean.VideoConverUrl;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.ProfessionTypeUtils;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.commonsdk.utils.SDKTextUtils;
import com.lansator.needou.commonsdk.utils.beans.ProfessionTypeBean;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.LabelBean;
import com.lansator.needou.expose.model.MedalBean;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.router.provider.IMProvider;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.di.module.entity.GiftNewBean;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.adapter.UserImageAdapter;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.adapter.PersonalAlbumAdapter;
import com.lansator.needou.user.mvp.ui.widget.EditItemView;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

import logging.core.Logger;

@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter>
        implements ActivityModule {
    public YiQiBaseDialogFragment<?> currentDialog;
    public UserImageAdapter imageAdapter;
    public String userNickname;
    public boolean isUnlocked;
    public ArrayList<GiftItem> giftItems;
    public Fragment contentFragment;
    public TipsDialog tipsDialog;
    public GuardBean guardBean;
    public UserSealBean userSeal;
    //当前显示在头像区的URL
    public String avatarUrl;
    public PersonalAlbumAdapter albumAdapter;
    public String action;
    //视频
    public ArrayList<VideoConverUrl> videoList;
    public YiQiBaseDialogFragment<?> activeDialog;
    public YiQiBaseDialogFragment<?> pendingDialog;
    public ShareHelper shareHelper;
    public String userId;
    public PersonalAlbumAdapter photoAdapter;
    public YiQiBaseDialogFragment<?> lastDialog;
    public IMProvider imProvider;
    public UserInfoModel userInfoModel;
    //图片
    public ArrayList<UserPhotoBean> photoList;
    public ActivityUserDetailBinding binding;
    public boolean isLoading = false;
    public boolean isBlocked = false;
    /**
     * These final collections are reused across binds and refilled in place. They are never
     * reassigned.
     */
    public final ArrayList<VideoConverUrl> videoUrls = new ArrayList<>();
    public final ArrayList<String> selfLabels = new ArrayList<>();
    public final List<GiftNewBean> giftBeans = new ArrayList<>();
    /**
     * Defaults to true until something sets it. Many branches in updateUserInfo show or hide
     * sections based on it.
     */
    public boolean isSelfProfile = true;
    public final int requestCodeAlbum;
    public final int requestCodeAvatar;
    public final int requestCodeVideo;
    public final int requestCodeVoice;
    public final int requestCodeCover;
    public final int requestCodeEdit;
    public UserDetailHandler handler;

    /**
     * Holds the activity only weakly, so a delayed message does not keep a finished screen alive.
     * Every message, whatever its what value, ends in loadUserDetail.
     */
    public static class UserDetailHandler extends Handler {
        public WeakReference<UserDetailActivity> activityRef;

        public UserDetailHandler(UserDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The referent can be cleared between posting and delivery. In that case the message
            // is dropped silently.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().loadUserDetail();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateUserInfo(UserDetailsInfoBean bean) {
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
                && ConfigPrefs.getUserDetailsAutoVideoTime(this) > 0) {
            handler.sendEmptyMessageDelayed(101, ConfigPrefs.getUserDetailsAutoVideoTime(this) * 1000L);
        }

        // selfLabels is a field that is refilled further down from getSelf_labels_i. Without this
        // clear, labels would pile up across refreshes.
        selfLabels.clear();
        refreshUserBadges();
        binding.tfSigns.removeAllViews();
        // Three states for the contact row: the owner edits it, another viewer of a set contact
        // unlocks it, and another viewer of an unset contact sends invite 1004.
        if (LoginUserService.getInstance().isSelf(userId)) {
            if (bean.getIntimacyWeixinAuthStatus() == 1) {
                binding.layoutInfo.tvWeChatStatus.setText("已设置");
            } else {
                binding.layoutInfo.tvWeChatStatus.setText("点击设置");
            }
            binding.layoutInfo.llWeChatContact.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    reloadData(UserDetailActivity.this);
                }
            });
        } else if (bean.getIntimacyWeixinAuthStatus() == 1) {
            binding.layoutInfo.tvWeChatStatus.setText("*********");
            binding.layoutInfo.ivWeChatHide.setVisibility(View.VISIBLE);
            binding.layoutInfo.ivWeChatHide.setImageResource(R.drawable.ic_number_hide);
            binding.layoutInfo.llWeChatContact.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // The bean is captured when this runs, so the threshold is checked against
                    // this bind's values. Equality counts as unlocked. Each rebind installs a
                    // fresh listener on the row.
                    if (bean.getForIntimacy() >= bean.getIntimacyUnlockNumber()) {
                        openWechatUrl(UserDetailActivity.this, bean.getIntimacyWeixinUrl());
                    } else {
                        applyUserInfo(UserDetailActivity.this, bean);
                    }
                }
            });
        } else {
            binding.layoutInfo.tvWeChatStatus.setText("点击邀请上传");
            binding.layoutInfo.ivWeChatHide.setVisibility(View.GONE);
            binding.layoutInfo.llWeChatContact.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (getInviteCheckPresenter(UserDetailActivity.this) != null) {
                        ((UserInfoPresenter) getInvitePresenter(UserDetailActivity.this)).sendInvite(
                                LoginUserService.getInstance().getLoginUerInfo().id,
                                getTargetUserId(UserDetailActivity.this), 1004);
                    }
                }
            });
        }

        // This runs after the three branches above and decides the row's final visibility. When
        // the stored flag is true the row is hidden whatever state was set. A missing flag counts
        // as false.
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

        // Flag chips need both an icon url and a non-empty list. One chip is inflated per list
        // entry, and all chips share the same icon.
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
        if (bean.getSex() == 2) {
            binding.layoutHeader.tvSex.setVisibility(View.VISIBLE);

            binding.layoutHeader.tvSex.setText(bean.getOld() + "");
            // Status 1 gives a view action. The owner opens the auth page, while others go through
            // requestUnlock with code 307. The presenter is checked for null before the cast.
            if (bean.getWechatStatus() == 1) {//已经认证
                binding.layoutHeader.tvVerifyWechatTips.setText(isSelfProfile ? R.string.wechat_auth_success_to_self : R.string.wechat_auth_success_to_other);
                binding.layoutHeader.tvVerifyWechatAction.setText(R.string.view);
                binding.layoutHeader.tvVerifyWechatAction.setTextColor(getResources().getColor(R.color.selector_btn_text_primary));
                binding.layoutHeader.tvVerifyWechatAction.setBackgroundResource(R.drawable.selector_btn_bg_stroke_primary);
                binding.layoutHeader.tvVerifyWechatAction.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        if (isOwnProfile(UserDetailActivity.this)) {
                            AppRouter.openWebWithTitle(UserDetailActivity.this, AppState.RouteConstants.WECHAT_AUTH, "");
                        } else {
                            if (getUnlockCheckPresenter(UserDetailActivity.this) != null) {
                                ((UserInfoPresenter) getUnlockPresenter(UserDetailActivity.this)).requestUnlock(307, getTargetUserId(UserDetailActivity.this));
                            }
                        }
                    }
                });

            } else {
                // For the owner, status 0 shows the waiting-for-review state. Any other non-1
                // status shows the go-verify button, with the tint cleared.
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
                    // Other viewers of an unverified account see no WeChat verify area at all.
                    binding.layoutHeader.llWeChatArea.setVisibility(View.GONE);
                    binding.layoutHeader.ivVerifyWeChat.setVisibility(View.GONE);
                }
            }
        } else {
            binding.layoutHeader.tvSex.setVisibility(View.GONE);
            binding.layoutHeader.ivVerifyWeChat.setVisibility(View.GONE);
            binding.layoutHeader.llWeChatArea.setVisibility(View.GONE);
        }
        // This must run before avatarUrl is overwritten below, because it compares against the
        // avatar from the previous bind. Only index 0 of photoList is checked. A matching photo
        // further down the list is left in place.
        if (!TextUtils.isEmpty(avatarUrl)) {
            if (photoList != null && photoList.size() > 0) {
                UserPhotoBean userPhotoBean = photoList.get(0);
                if (TextUtils.equals(userPhotoBean.getUrl(), avatarUrl)) {
                    photoList.remove(userPhotoBean);
                }
            }
        }
        //保存当前显示在头像区URL
        avatarUrl = bean.getAvatar();
        // The video list is replaced only for goddess level above 0 and when isOnSH is false.
        // Otherwise the previous videoList stays and refreshMedia shows it again.
        if (bean.getGoddessLevel() > 0 && !ConfigPrefs.isOnSH(this)) {
            videoList = bean.getVideoShowList();
        }
        refreshMedia();
        // The city is appended only for other viewers, and only when hide_city is 1 and the city
        // is non-empty.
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
        // The owner always gets a leading empty entry in the trends list, even with no feeds, so
        // the adapter has at least one item. Other viewers see the section hidden when there are
        // no feeds.
        if (bean.getFeeds() != null) {
            //动态标题
            SpannableStringBuilder builder = SDKTextUtils.setTextStyle(getStringRes(R.string.nv_trends),
                    16, Color.parseColor("#333333"),
                    "（" + bean.getFeeds().getNums() + "）",
                    12, Color.parseColor("#999999"));
            binding.layoutHeader.clTrends.getLeftTextView().setText(builder);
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
                    binding.layoutHeader.clTrends.setVisibility(View.GONE);
                    binding.layoutHeader.rvTrends.setVisibility(View.GONE);
                }
            }
        } else {
            binding.layoutHeader.clTrends.setVisibility(View.GONE);
            binding.layoutHeader.rvTrends.setVisibility(View.GONE);
        }

        if (bean.getTuHaoDetail() != null) {
            // A hide flag of 2 hides the row only from other viewers. The owner always sees it
            // while the detail exists.
            if (!isSelfProfile && bean.getHide_tuhao_follows() == 2) {
                binding.layoutInfo.llWealth.setVisibility(View.GONE);
            } else {
                binding.layoutInfo.llWealth.setVisibility(View.VISIBLE);
            }
            //设置财富等级
            if (bean.getTuHaoDetail().getLevel() <= 18) {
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

        // Hidden for other viewers only when both flags are 2. Otherwise it is visible only when
        // at least one of the two level details is present.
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
        // The "more info" prompt is offered only to the owner, and only when no asset tag was
        // added.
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
        // A group id that is empty or "0" means no group. The cast below requires llFamilyAdd's
        // left image to sit in a LinearLayout; any other parent throws ClassCastException.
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
            GlideUtil.loadRoundImage(bean.getGroup_info().getFaceUrl(), familyImage, DensityUtil.dp2px(this, 6.0F));
            binding.layoutInfo.llFamilyAdd.getLeftTextView().setText(bean.getGroup_info().getName());
        } else {
            // A non-empty id other than "0" in my_group_id lets the viewer invite this user to the
            // viewer's family.
            if (!TextUtils.isEmpty(bean.getMy_group_id()) && !TextUtils.equals(bean.getMy_group_id(), "0")) {
                binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.VISIBLE);
                binding.layoutInfo.llFamilyAdd.setVisibility(View.GONE);
                binding.layoutInfo.tvInviteFamilyPro.setVisibility(View.GONE);
                binding.layoutInfo.llFamilyContract.setVisibility(View.GONE);
                binding.layoutInfo.llFamilyPro.setVisibility(View.GONE);
                GlideUtil.loadCircleImage(bean.getMy_group_avatar(), binding.layoutInfo.ivInviteFamilyProIcon);
                binding.layoutInfo.tvInviteFamilyPro.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        String id = LoginUserService.getInstance().getId();
                        //已邀请过则提示
                        if (InviteDao.getInstance().hasInvited("family", id, getTargetUserId(UserDetailActivity.this))) {
                            showToast(getStringRes(R.string.error_invited));
                            return;
                        }
                        if (getGroupCheckPresenter(UserDetailActivity.this) != null) {
                            ((UserInfoPresenter) getGroupPresenter(UserDetailActivity.this)).inviteToGroup(getTargetUserId(UserDetailActivity.this), "family");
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

        // This runs after the online-status block and overrides it. When the user has a room and
        // the viewer is someone else, tvLiveRoomState is hidden even if it was just shown as
        // online or last active.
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
        binding.layoutHeader.clAlbum.getLeftTextView().setText(albumBuilder);

        // Other viewers always get the three task markers set to complete. Only the owner's
        // markers follow the bean's task flags.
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
        if (bean.getHeight() > 0) {
            // MessageFormat formats the number with the locale's grouping. A height of 170 gives
            // "170cm", while 1700 would give "1,700cm" in an English locale.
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
        // professionV2 takes priority, and only the first sub-item's name is shown. The legacy
        // profession is used only when professionV2 is null. A failed lookup of professionV2Str
        // shows no job at all.
        if (bean.getProfessionV2() != null) {
            ProfessionTypeBean professionTypeBeanWithIds = ProfessionTypeUtils.getProfessionTypeBeanWithIds(this, bean.getProfessionV2Str());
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

        // With content the section shows for everyone. Without content it is hidden for other
        // viewers, and for the owner it keeps its current visibility.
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
        // Other labels are added first in teal, then the user's self labels in pink. The order of
        // addView is the display order.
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
                TextView tvTag = createLabelView(userLable,
                        ContextCompat.getDrawable(this, R.drawable.shape_user_interest),
                        Color.parseColor("#2DC9B1"));
                TextPaint paint = tvTag.getPaint();
                paint.setFakeBoldText(true); // 设置加粗
                binding.layoutInfo.tfUserLabels.addView(tvTag);
            }
        }
        if (selfLabels.size() > 0) {
            for (String userLable : selfLabels) {
                TextView tvTag = createLabelView(userLable,
                        ContextCompat.getDrawable(this, R.drawable.shape_user_personality),
                        Color.parseColor("#CF73B7"));
                TextPaint paint = tvTag.getPaint();
                paint.setFakeBoldText(true); // 设置加粗
                binding.layoutInfo.tfUserLabels.addView(tvTag);
            }
        }
        // With no labels the section is hidden only for other viewers. The owner keeps it,
        // matching the task-complete flag set above.
        if (binding.layoutInfo.tfUserLabels.getChildCount() > 0) {
            binding.layoutInfo.clUserTag.setVisibility(View.VISIBLE);
        } else if (!isSelfProfile) {
            binding.layoutInfo.clUserTag.setVisibility(View.GONE);
        }

        // 勋章墙
        binding.layoutInfo.llMedals.removeAllViews();
        if (bean.getMedals() != null) {
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                    DensityUtil.dp2px(this, 40.0F),
                    DensityUtil.dp2px(this, 40.0F));
            imgParams.rightMargin = DensityUtil.dp2px(this, 10.0F);
            // With an empty list the title changes, but llMedals stays empty, so clUserMedal is
            // hidden just below anyway.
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

        // Shown to the owner when any of voice, nickname, birthday or intro is empty, or when
        // height, weight, education or income is not positive.
        if (isSelfProfile) {
            if (TextUtils.isEmpty(bean.getVoice()) || TextUtils.isEmpty(bean.getNickname()) || TextUtils.isEmpty(bean.getBirthday()) || TextUtils.isEmpty(bean.getIntro())
                    || bean.getHeight() <= 0 || bean.getWeight() <= 0 || bean.getEducation() <= 0 || bean.getIncome() <= 0) {
                binding.viewVoice.setVisibility(View.VISIBLE);
                if (bean.getSex() == 2) {
                    binding.viewVoice.setText(R.string.point_no_receive);
                } else {
                    binding.viewVoice.setText(R.string.gold_no_receive);
                }
                // This second setText decides the final text, based on the logged-in user's
                // isMale. The text chosen from the bean's sex above is replaced.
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

        bindVoicePlayer();

        //闪聊
        if (bean.getFlashChatStatus() == 1) {
            binding.viewWeChat.ivFlashChat.setVisibility(View.VISIBLE);
        } else {
            binding.viewWeChat.ivFlashChat.setVisibility(View.GONE);
        }
    }
}
