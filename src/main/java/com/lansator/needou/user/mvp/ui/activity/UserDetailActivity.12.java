package com.lansator.needou.user.mvp.ui.activity;

import framework.arch.core.mvp.BasePresenter;
import framework.arch.core.util.PermissionHelper;
import framework.common.base.log.AppLogger;
import framework.svga.drawable.SvgaDrawable;
import framework.svga.drawable.SvgaDynamicItem;
import framework.widget.pager.listener.PageChangeListener;
import framework.module.shared.contract.user.view.ActivityModule;
import framework.module.shared.ui.click.SingleClickListener;
import app.svga.gift.SvgaLoader;
import framework.common.route.helper.jump.AppRouter;
import framework.module.shared.model.select.SelectItem;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.lansator.needou.commonres.popup.MultilayerSelectPopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.DataTimeUtils;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.SPHelper;
import com.lansator.needou.commonsdk.utils.StringUtils;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.popup.CompleteInfoTipsPop;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.loader.ImageLoader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ActivityModule {

    public YiQiBaseDialogFragment<?> dialogFragment;
    public String userNickname;
    public UserDetailsInfoBean userDetailsInfo;
    public ArrayList<GiftItem> giftItems;
    public Fragment contentFragment;
    public YiQiBaseDialogFragment<?> dialogFragment2;
    public PageChangeListener pageChangeListener;
    public UserSealBean userSeal;
    public String action;
    public YiQiBaseDialogFragment<?> payDialog;
    public String userId;
    public YiQiBaseDialogFragment<?> deleteDialog;
    public ActivityUserDetailBinding binding;
    public boolean isLoading = false;
    public boolean isBlocked = false;
    public boolean isSelfProfile = true;
    public final int requestCode;
    public int pageIndex;
    public String payType;

    public final void showGiftFragment(int type) {
        // Both the loaded profile and a non-empty userId are required; otherwise only the toast is
        // shown.
        if (userDetailsInfo != null && !TextUtils.isEmpty(userId)) {
            // The fragment is built once and cached, so the type, userId and names passed on the
            // first call stay in effect for every later call.
            if (contentFragment == null) {
                UserDetailsInfoBean bean = userDetailsInfo;
                if (bean != null) {
                    contentFragment = AppRouter.getGiftInputFragment(this, true, false, false,
                            type, 0, userId, bean.getNickname(), userDetailsInfo.getAvatar());
                }
            }
            Fragment fragment = contentFragment;
            if (fragment != null) {
                if (!fragment.isAdded()) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    int maskView = R.id.maskView;
                    // commitAllowingStateLoss lets the add go through even after the activity
                    // state has been saved.
                    transaction.add(maskView, contentFragment).commitAllowingStateLoss();
                    // Tapping the mask hides it, which also hides the gift fragment it hosts.
                    findViewById(maskView).setOnClickListener(view -> view.setVisibility(View.GONE));
                }
                if (contentFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().show(contentFragment);
                }
                findViewById(R.id.maskView).setVisibility(View.VISIBLE);
            }
            return;
        }
        showToast(getStringRes(R.string.select_give_some_one));
    }

    public final void showPayDialog(int pageFrom, String otherAvatar) {
        YiQiBaseDialogFragment<?> dialog = payDialog;
        // A dialog that is null or reports isLoadingShown is replaced with a new one; otherwise
        // the same instance is reused.
        if (dialog == null || dialog.isLoadingShown()) {
            payDialog = AppRouter.getFastPayDialogDefault(this);
        }
        // A reused dialog that is still added is dismissed first, because showing a fragment that
        // is already added fails.
        if (payDialog.isAdded()) {
            payDialog.dismiss();
        }
        // showPayDialog and showRechargeDialog share the "payDialog" tag, so a dialog from either
        // one is looked up here.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("payDialog");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment);
        }
        Intent intent = new Intent().putExtra("pageFrom", pageFrom).putExtra("other_avatar", otherAvatar);
        payDialog.setIntentData(intent);
        payDialog.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * 播放座驾与主页装扮的 svga 特效
     */
    public final void playUserEffects() {
        if (userDetailsInfo == null) {
            return;
        }
        // Running animations are stopped first so that repeated calls do not stack effects on the
        // views.
        stopAnimations();
        // The car effect needs both an svga URL and the key of the text slot it fills; if either
        // is empty, it is skipped.
        if (userDetailsInfo.getCarInfo() != null && !TextUtils.isEmpty(userDetailsInfo.getCarInfo().getSvgaUrl())
                && !TextUtils.isEmpty(userDetailsInfo.getCarInfo().getSvgaKey())) {
            SvgaLoader.getInstance()
                    .load(userDetailsInfo.getCarInfo().getSvgaUrl(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity entity) {
                    try {
                        TextPaint paint = new TextPaint();
                        // An empty font colour falls back to white; a malformed colour string
                        // makes parseColor throw, which the catch below absorbs.
                        paint.setColor(TextUtils.isEmpty(getUserDetailsInfo(UserDetailActivity.this)
                                .getCarInfo().getFontColor()) ? Color.parseColor("#ffffff")
                                : Color.parseColor(getUserDetailsInfo(UserDetailActivity.this).getCarInfo()
                                .getFontColor()));
                        // TextPaint sizes are in pixels, so 18 here does not scale with screen
                        // density.
                        paint.setTextSize(18.0F);
                        SvgaDynamicItem dynamicItem = new SvgaDynamicItem();
                        String text = StringUtils.getFirstStr(getUserDetailsInfo(UserDetailActivity.this)
                                .getNickname(), 4) + "乘着["
                                + getUserDetailsInfo(UserDetailActivity.this).getCarInfo().getName()
                                + "]来了";
                        // The text is laid out centred in a 320 px wide box and wraps onto more
                        // lines if longer.
                        dynamicItem.setDynamicText(new StaticLayout(text, 0, text.length(), paint, 320,
                                Layout.Alignment.ALIGN_CENTER, 0.0F, 0.0F, false),
                                getUserDetailsInfo(UserDetailActivity.this).getCarInfo().getSvgaKey());
                        SvgaDrawable drawable = new SvgaDrawable(entity, dynamicItem);
                        binding.carSvgaView.setVisibility(View.VISIBLE);
                        binding.carSvgaView.setImageDrawable(drawable);
                        // The car entrance plays once; the dress-up effect below sets no loop
                        // count.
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
            // The dress-up effect starts 1000 ms later and reads the profile again at that point,
            // so it uses whatever is loaded by then.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    SvgaLoader.getInstance()
                            .load(getUserDetailsInfo(UserDetailActivity.this).getHomeDressUp()
                            .getSvgaUrl(), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onError() {
                            AppLogger.log("UserDetailActivity", "播放svga onError");
                        }

                        @Override
                        public void onComplete(SVGAVideoEntity entity) {
                            try {
                                SvgaDynamicItem dynamicItem = new SvgaDynamicItem();
                                SvgaDrawable drawable = new SvgaDrawable(entity, dynamicItem);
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
        if (userDetailsInfo == null) {
            return;
        }
        UserDetailsInfoBean bean;
        // The guard area stays visible only when a male viewer opens a profile with sex 2, or when
        // a profile with sex 2 is the user's own; every other case hides both banner views and
        // stops here.
        if ((!LoginUserService.getInstance().isMale() || (bean = userDetailsInfo) == null || bean.getSex() != 2)
                && (userDetailsInfo.getSex() != 2 || !isSelfProfile)) {
            binding.guardBanner.setVisibility(View.GONE);
            binding.guardBannerLayout.setVisibility(View.GONE);
            return;
        }
        binding.guardBanner.setVisibility(View.VISIBLE);
        binding.guardBannerLayout.setVisibility(View.VISIBLE);
        binding.guardBanner.setBannerStyle(0);
        // Each banner page stays 2500 ms before advancing.
        binding.guardBanner.setDelayTime(2500);
        binding.guardBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String url = (String) path;
                // Empty URLs are skipped and leave the image view unchanged.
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
        // With no guard avatar, the guard svga is stopped and cleared before hiding so no old
        // frame keeps animating behind the banner.
        if (TextUtils.isEmpty(userDetailsInfo.getGuardAvatar())) {
            binding.guardSvgaView.stopAnimation();
            binding.guardSvgaView.clear();
            binding.guardSvgaView.setVisibility(View.GONE);
            binding.guardAvatar.setVisibility(View.GONE);
            binding.guardBanner.setVisibility(View.VISIBLE);
            binding.guardBannerLayout.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // These two checks repeat the visibility gate above, so the banner gets 2 images (own
            // profile), 3 (male viewer) or all 5 when both hold; it is never empty here.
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
            binding.guardBanner.setOnBannerListener(i -> onGuardPageSelected(i));
            binding.guardBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {}

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {}
            });
        } else {
            // With a guard avatar the banner is hidden and the avatar frame is loaded;
            // playUserEffects also loads it at its end.
            GlideUtil.loadCircleImage(userDetailsInfo.getGuardAvatar(), binding.guardAvatar);
            binding.guardSvgaView.setVisibility(View.VISIBLE);
            binding.guardAvatar.setVisibility(View.VISIBLE);
            binding.guardBanner.setVisibility(View.GONE);
            binding.guardBannerLayout.setVisibility(View.GONE);
            binding.guardSvgaView.setOnClickListener(view -> onGuardAvatarClick(view));
            loadGuardAvatarFrame();
        }
    }

    public final void showForbiddenWordsPopup(String userId, String groupId, String nickName, int day) {
        String[] punish_reason = getResources().getStringArray(R.array.punish_reason);
        List<SelectItem> items = new ArrayList<>();
        for (String reason : punish_reason) {
            items.add(SelectItem.SelectItemBuilder.create().setText(reason).build());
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
                // An empty reason keeps the popup open and only shows a toast.
                if (TextUtils.isEmpty(reason)) {
                    showToast(getString(R.string.error_choose_punish_reason));
                } else {
                    popup.dismiss();
                    // Without a presenter, the popup closes but no request is sent.
                    if (getForbidPresenter(UserDetailActivity.this) != null) {
                        ((UserInfoPresenter) getGroupPresenter(UserDetailActivity.this))
                                .forbidSpeak(userId, groupId, day, "group", reason);
                    }
                }
            }
        });
        popup.showPopupWindow();
    }

    public final void requestAudioCallPermission() {
        // Without a presenter, nothing happens and no permission is requested.
        if (presenter != null)
            presenter.checkAudioCallPermission(this, new PermissionHelper.PermissionCallback() {
                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showToast(getStringRes(R.string.error_permission_audio));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showToast(getStringRes(R.string.error_permission_audio));
                    PermissionHelper.openAppSettings(UserDetailActivity.this);
                }

                @Override
                public void onRequestPermissionSuccess() {
                    if (getAudioPresenter(UserDetailActivity.this) != null) {
                        ((UserInfoPresenter) getCallPresenter(UserDetailActivity.this)).startVoiceCall(
                                402,
                                getTargetUserId(UserDetailActivity.this),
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
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        // Given in sp, so tag text follows the user's font size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColor(Color.parseColor("#777777"));
        view.setBackgroundResource(R.drawable.shape_user_item_more_bg);
        return view;
    }


    /**
     * 根据 payType 选择对应的支付弹窗
     */
    public final void showRechargeDialog() {
        // Same reuse rule as showPayDialog, but the dialog is created with payType as its key.
        if (dialogFragment2 == null || dialogFragment2.isLoadingShown()) {
            showToast(payType);
            dialogFragment2 = AppRouter.getFastPayDialogWithKey(this, payType);
        }
        if (dialogFragment2.isAdded()) {
            dialogFragment2.dismiss();
        }
        Fragment payDialog = getSupportFragmentManager().findFragmentByTag("payDialog");
        if (payDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(payDialog);
        }
        // userDetailsInfo must already be loaded; its avatar is read here without a null check.
        Intent intent1 = new Intent().putExtra("pageFrom", 100).putExtra("other_avatar", userDetailsInfo.getAvatar());
        dialogFragment2.setIntentData(intent1);
        dialogFragment2.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * 检查是否需要提示完善信息
     */
    public final void showCompleteInfoTips() {
        Long last_show_time = SPHelper.getLongSF(this, "KEY_LAST_SHOW_COMPLETE_INFO_TIPS");
        // The tip shows at most once per calendar day in the device's default time zone; the time
        // is saved only after it has been shown.
        if (!DataTimeUtils.isSameDay(last_show_time, System.currentTimeMillis(), TimeZone.getDefault())) {
            new CompleteInfoTipsPop().show(getSupportFragmentManager(), "completeInfoTips");
            SPHelper.setLongSF(this, "KEY_LAST_SHOW_COMPLETE_INFO_TIPS", System.currentTimeMillis());
        }
    }

    @Override
    public void finishRefresh() {
        // The loading flag is cleared before the refresh layout is finished, so a new load can
        // start from the refresh callback.
        isLoading = false;
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.tTTSSTTTt();
        }
    }

    public final void showWechatPopup(String url) {
        QuickPopup build = QuickPopupBuilder.with(this).contentView(R.layout.popup_wechat_view).
                config(new QuickPopupConfig().
                        withClick(R.id.imageView, child -> {

                        }, true)
                        .gravity(Gravity.BOTTOM))
                .build();

        // The image is loaded once the popup is showing, when its content view exists.
        build.setOnPopupWindowShowListener(() -> {
            GlideUtil.loadCenterImage(build.getContentView()
                    .findViewById(R.id.imageView), url);
        }).showPopupWindow();
    }

}
