package com.lansator.needou.user.mvp.ui.activity;
import core.common.util.log.AppLogger;
import core.app.base.chat.contract.view.ChatSettings;
import core.app.base.widget.listener.SingleClickListener;
import core.app.base.router.chat.launch.ChatLauncher;
import core.ui.stack.manager.ActivityStackManager;
import framework.common.route.helper.jump.AppRouter;
import core.app.base.widget.config.AppState;
import core.app.base.widget.dialog.TipDialog;
import core.app.base.router.EventNames;
import app.tracking.JumpStateRecorder;
import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.DataTimeUtils;
import com.lansator.needou.commonsdk.utils.PermissionUtils;
import com.lansator.needou.commonsdk.utils.SPHelper;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.wdget.popup.CallChargePopup;
import com.lansator.needou.trend.mvp.ui.adapter.TrendsAdapter;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.mvp.adapter.GiftViewPagerAdapter;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.popup.WebPopup;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseApplication;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ChatSettings {
    public ChatLauncher chatLauncher;
    public YiQiBaseDialogFragment<?> dialogFragment;
    public List<AdvertBean> adverts;
    public String callSource;
    public String nickname;
    public TrendsAdapter trendsAdapter;
    public GiftViewPagerAdapter giftPagerAdapter;
    public ArrayList<GiftItem> giftItems;
    public LinearLayoutManager layoutManager;
    public YiQiBaseDialogFragment<?> activeGiftDialog;
    public YiQiBaseDialogFragment<?> secondaryDialogFragment;
    public ActivityUserDetailBinding binding;
    public boolean blocked = false;
    public final int pageSize;
    public String payType;
    public int adPageCount;
    public int adCurrentPosition;
    public UserDetailHandler handler;
    public int currentPage;
    public ArrayList<Object> dataList;

    public final void stopAnimations() {
        binding.svgaMain.stopAnimation();
        binding.svgaMain.clearAnimation();
        binding.svgaLeft.stopAnimation();
        binding.svgaLeft.clearAnimation();
        binding.svgaRight.stopAnimation();
        binding.svgaRight.clearAnimation();
    }

    /**
     * Shows the out-of-credit path for a call. Male users get either the once-a-day web recharge
     * dialog or the regular recharge dialog. All other users only get a toast.
     */
    public final void checkCallAccess(String source) {
        if (LoginUserService.getInstance().isMale()) {
            // The last tip time is compared with now in the device's default time zone. The web
            // dialog therefore appears at most once per local calendar day, and only while the
            // stored time is not from today.
            long lastTipTime = SPHelper.getLongSF(BaseApplication.SsstSTs, EventNames.KEY_VIDEO_RECHARGE_TIP_TIME);
            // 当天未提示过、视频呼叫且非视频会员时，打开网页充值弹窗
            if (!DataTimeUtils.isSameDay(lastTipTime, System.currentTimeMillis(),
                    TimeZone.getDefault()) && !TextUtils.isEmpty(source) && source.equals("视频呼叫")
                    && !LoginUserService.getInstance().getLoginUerInfo().beVideoVip()) {
                // The current activity is finished before the web dialog opens, so the dialog is
                // started from whichever activity is left on top of the stack.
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
        // super.finish() runs first. The SVGA animations are then stopped and cleared, and the
        // gift dialog reference is dropped so it is not kept past this screen.
        super.finish();
        stopAnimations();
        AppLogger.debug("UserDetailActivity", "播放svga finish");
        activeGiftDialog = null;

    }

    /**
     * Builds the call price popup and handles its buttons. Each handler dismisses the popup and
     * records the call source before any checks, so later recharge prompts see the right source
     * string.
     */
    public final void showCallChargePopup(int type, CallChargeData data) {
        CallChargePopup popup = new CallChargePopup(this, type, data, adverts);
        popup.setOnClickCallListener(new CallChargePopup.ChargeListener() {
            @Override
            public void onVoiceCallClick(boolean isPay) {
                popup.dismiss();
                UserDetailActivity.setCallSource(UserDetailActivity.this, "语音呼叫");
                // A negative intimacy blocks the call before payment or permissions are looked at.
                if (data.getIntimacy() < 0) {
                    UserDetailActivity.showIntimacyPopup(UserDetailActivity.this, false, 0);
                    return;
                }

                // When the call is not paid, only the call tip for voice is shown.
                if (!isPay) {
                    UserDetailActivity.showCallTip(UserDetailActivity.this, "语音呼叫");
                    return;
                }

                // For users whose sex value is 2, the call is requested straight away with no
                // microphone check. Nothing happens if the presenter is null.
                if (LoginUserService.getInstance().getSex() == 2) {
                    if (UserDetailActivity.getVoiceCheckPresenter(UserDetailActivity.this) != null) {
                        ((UserInfoPresenter) UserDetailActivity.getVoiceCallPresenter(UserDetailActivity.this))
                                .requestCall(UserDetailActivity.getUserId(UserDetailActivity.this), "voice");
                    }
                    return;
                }

                // Without RECORD_AUDIO, an explanation dialog comes first. The call starts only
                // after the user confirms it.
                if (!PermissionUtils.checkPermission(UserDetailActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    TipDialog tipDialog = new TipDialog(UserDetailActivity.this);
                    tipDialog.titleView().setText("申请麦克风权限");
                    tipDialog.contentView().setText("好合需要麦克风权限，以保证为您提供发送语音消息，语音/视频通话服务。如您同意，请点击授权。");
                    tipDialog.confirmView().setText("授权");
                    tipDialog.cancelView().setText("取消");
                    tipDialog.confirmView().setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            UserDetailActivity.startCall(UserDetailActivity.this);
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.cancelView().setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();
                } else {
                    UserDetailActivity.startCall(UserDetailActivity.this);
                }
            }

            @Override
            public void onVideoCallClick(boolean isPay, boolean isFreeTimes, boolean isFreeZone) {
                UserDetailActivity.setCallSource(UserDetailActivity.this, "视频呼叫");

                popup.dismiss();
                // Same intimacy gate as the voice path, but with the video flag set and 2.5f
                // passed.
                if (data.getIntimacy() < 0) {
                    UserDetailActivity.showIntimacyPopup(UserDetailActivity.this, true, 2.5f);
                    return;
                }

                // A free-zone call skips every other check, including the sex-based branches
                // below.
                if (isFreeZone) {
                    UserDetailActivity.showFreeCallDialog(UserDetailActivity.this);
                    return;
                }

                if (LoginUserService.getInstance().getSex() == 2) {
                    // On the first paid attempt of the day, a free video call prompt is shown
                    // instead of calling. The call is placed only if the user confirms.
                    if (isPay && LoginService.isTodayFistShowVideoCallFreeTips(UserDetailActivity.this)) {
                        // The tip is marked as shown before the popup opens, so cancelling still
                        // uses up today's prompt.
                        LoginService.updateVideoCallFreeTips(UserDetailActivity.this);
                        MessagePopup mp = new MessagePopup(UserDetailActivity.this);
                        mp.titleView().setText(R.string.dialog_title_free_video_call);
                        mp.messageView().setText(R.string.dialog_desc_free_video_call);
                        mp.confirmView().setText(R.string.dialog_btn_confirm_call);
                        mp.cancelView().setText(R.string.btn_cancel);
                        mp.confirmView().setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick() {
                                mp.dismiss();
                                JumpStateRecorder.recordJump(UserDetailActivity.this.getApplicationContext(),
                                        UserDetailActivity.getUserId(UserDetailActivity.this), "UserInfo");


                                if (UserDetailActivity.getFreeVideoCheckPresenter(UserDetailActivity.this) != null) {
                                    ((UserInfoPresenter) UserDetailActivity.getFreeVideoCallPresenter(UserDetailActivity.this))
                                            .requestCall(UserDetailActivity.getUserId(UserDetailActivity.this), "video");
                                }
                            }
                        });
                        mp.cancelView().setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick() {
                                mp.dismiss();

                            }
                        });
                        mp.showPopupWindow();
                        return;
                    }
                    // The goddess level check runs only when login info is present. With null info
                    // the call goes ahead.
                    if (LoginUserService.getInstance().getLoginUerInfo() != null)
                        if (LoginUserService.getInstance().getLoginUerInfo().getGoddessLevel() < 1) {
                            UserDetailActivity.showGoddessLevelTip(UserDetailActivity.this);
                            return;
                        }
                    // The jump is recorded before the call request, just as in the free-call
                    // confirm handler.
                    JumpStateRecorder.recordJump(UserDetailActivity.this.getApplicationContext(),
                            UserDetailActivity.getUserId(UserDetailActivity.this), "UserInfo");

                    if (UserDetailActivity.getVideoCheckPresenter(UserDetailActivity.this) != null) {
                        ((UserInfoPresenter) UserDetailActivity.getVideoCallPresenter(UserDetailActivity.this))
                                .requestCall(UserDetailActivity.getUserId(UserDetailActivity.this), "video");
                    }
                    return;
                }

                // For other users, a paid call or one with free times left opens the free call
                // dialog. Anything else falls through to the call tip.
                if (isPay || isFreeTimes) {
                    UserDetailActivity.showFreeCallDialog(UserDetailActivity.this);
                    return;
                }

                UserDetailActivity.showCallTip(UserDetailActivity.this, "视频呼叫");
            }

            @Override
            public void onHelpClick() {
                new WebPopup(UserDetailActivity.this, AppState.RouteConstants.chargeGuideUrl + "?isDialog = 1", 0.6f).showPopupWindow();
            }
        });
        popup.showPopupWindow();
    }

}
