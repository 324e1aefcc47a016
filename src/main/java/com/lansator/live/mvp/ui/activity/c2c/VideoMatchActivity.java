/*
 * Runs the one-to-one video match screen: it binds the views, loads data and pay info, then shows
 * a privilege popup when getSex() returns 2 with goddess level below 1, otherwise a rule popup
 * until it has been accepted once, and then checks camera and microphone permission before
 * matching. With matchAction at 1, a Timer ticks down ten seconds and posts each update to the UI
 * thread. Reaching zero, or tapping the minimize button, switches to active matching and starts
 * the JumpStateRecorder and CallTimerManager timing. Back press records the elapsed seconds and
 * leaves the room, and destroy cancels timers, popups and music.
 */
package com.lansator.live.mvp.ui.activity.c2c;

import app.base.common.app.AppContextHolder;
import framework.storage.prefs.store.PreferenceStore;
import lib.app.module.contract.view.BannerTracker;
import lib.app.module.di.component.DaggerChatComponent;
import common.core.ui.base.listener.SingleClickListener;
import lib.app.common.ui.dialog.TipDialog;
import lib.app.common.ui.pay.PayDialogHelper;
import app.session.logout.CallTimerManager;
import app.live.seconds.LiveRoomManager;
import app.live.seconds.MediaPlayerManager;
import framework.common.route.helper.jump.AppRouter;
import app.tracking.JumpStateRecorder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.lansator.live.R;
import com.lansator.live.mvp.presenter.MainPresenter;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.PermissionUtils;
import com.lansator.needou.message.mvp.model.entity.dialog.CommonWarningData;
import com.lansator.needou.message.mvp.ui.widget.RadarView;

import java.text.MessageFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

@Route(path = "/live/video_match")
public class VideoMatchActivity extends YiQiBaseActivity<MainPresenter> implements BannerTracker {
    /**
     * These are the values matchAction is compared against: 1 means the ten-second countdown runs
     * first, and 0 means matching is already under way.
     */
    public final int STATE_IDLE = 0;
    public final int STATE_ACTIVE = 1;
    /**
     * Both onToggleClick and the end of the countdown rewrite this to 0 once matching starts, and
     * buyVideoDialog reads it to decide whether to restart the countdown.
     */
    @Autowired(name = "action")
    public int matchAction; // 1：倒计时结束后自动匹配，0：直接匹配

    @Autowired(name = "pageFrom")
    public String pageFrom;

    @Autowired(name = "KEY_PAY_ENTRANCE")
    public String payEntrance;

    /**
     * startCountdown replaces this and the task together, and cancelTimers nulls them together, so
     * a non-null pair means a countdown is running.
     */
    public Timer matchTimer;
    public TimerTask matchTimerTask;
    /**
     * Seconds left in the countdown. It is reset to 10 by startCountdown, decremented on the timer
     * thread and read on the UI thread.
     */
    public int countdown = 10;
    public Button minimizeButton; // 最小化按钮
    public RadarView radarView;
    public TextView autoMatchTipsView;
    /**
     * Both popups are kept in fields so onDestroy can dismiss them if they are still showing.
     */
    public QuickPopup privilegePopup;
    public QuickPopup rulePopup;
    public CheckBox cameraCheckBox;
    @Override
    public void showToast(@NonNull String message) {
        Toaster.show(message);
        super.showToast(message);
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.activity_c2c_video_match;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChatComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * initView must run first because the popups and startMatching use the views it binds. A user
     * who gets the privilege popup never reaches startMatching, since both of its buttons leave
     * the screen.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        if (presenter != null) {
            presenter.loadData(0);
            presenter.loadPayInfo(1, payEntrance);
        }

        // 女性用户且未达到女神等级时提示特权
        if(LoginUserService.getInstance().getSex() == 2 && LoginUserService.getInstance().getLoginUerInfo() != null
                && LoginUserService.getInstance().getLoginUerInfo().getGoddessLevel() < 1) {
            showPrivilegeDialog();
            return;
        }
        // The rule popup keeps appearing until onRuleConfirmClick stores that it was accepted.
        // After that, matching starts at once on later visits.
        if (LoginService.isShowVideoMatchRule(this)) {
            startMatching();
        } else {
            showRuleDialog();
        }
    }

    @Override
    public void onResult(int type, Object data) {
        // For type 0, only a CommonWarningData with ban set opens the warning page, which receives
        // the data as JSON, and the screen closes. Type 1 always closes the screen, and other
        // types do nothing.
        if (type == 0) {
            if (data instanceof CommonWarningData && ((CommonWarningData) data).ban) {
                AppRouter.openCommonWarning(new Gson().toJson(data));
                onBackPressed();
            }
        } else if (type == 1) {
            onBackPressed();
        }
    }

    public final void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView avatarView = (ImageView) findViewById(R.id.ivAvatar);

        radarView = (RadarView) findViewById(R.id.radarView);
        minimizeButton = (Button) findViewById(R.id.btnBackground);
        autoMatchTipsView = (TextView) findViewById(R.id.tvAutoMatchTips);
        cameraCheckBox = (CheckBox) findViewById(R.id.cb_is_open_camera);
        initToolbar(true, getStringRes(R.string.live_video_match));
        toolbar.setNavigationIcon(R.drawable.ic_return_white);
        // The radar always starts animating here. In countdown mode the permission success path
        // then pauses it.
        radarView.startMatchPeriod();
        GlideUtil.loadCircleImage(LoginUserService.getInstance().getAvatar(), avatarView);
        // The preference holds the inverse of the checkbox: its default of true leaves the camera
        // box unchecked, and each toggle stores !isChecked.
        if (PreferenceStore.getInstance().getBoolean("key_video_match_call_mode", true)) {
            cameraCheckBox.setChecked(false);
        } else {
            cameraCheckBox.setChecked(true);
        }
        cameraCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceStore.getInstance().putBoolean("key_video_match_call_mode", !isChecked));
        LiveRoomManager.getInstance().setRoomInfo("", "video", "c2c_match", "matching", "", null);
        minimizeButton.setOnClickListener(this::onToggleClick);
        findViewById(R.id.tv_q).setOnClickListener(this::onVideoCardTextClick);
        findViewById(R.id.iv_qu).setOnClickListener(this::onQuClick);
        // With zero video cards both the label and its help icon are hidden. Otherwise the label
        // shows the count, so 3 cards gives "视频卡x3".
        if (LoginUserService.getInstance().getLoginUerInfo().getVideoCard() == 0) {
            findViewById(R.id.tv_q).setVisibility(View.GONE);
            findViewById(R.id.iv_qu).setVisibility(View.GONE);
        } else {
            ((TextView)findViewById(R.id.tv_q)).setText("视频卡x" + LoginUserService.getInstance().getLoginUerInfo().getVideoCard());
        }

    }
    private void onVideoCardTextClick(View view) {
        showVideoCardDialog();
    }

    private void onQuClick(View view) {
        showVideoCardDialog();
    }
    public final void showVideoCardDialog() {
        MessagePopup dialog = new MessagePopup(this);
        dialog.getTitleView().setText("视频卡说明");
        dialog.getMessageView().setText("1、使用视频卡可以免费与异性视频1分钟，超出时间正常扣费;\n" +
                "2、接通时优先使用视频卡;");
        dialog.showPopupWindow();
        // The cancel button is hidden after the popup is shown, so confirm is the only button, and
        // it just dismisses.
        dialog.getCancelView().setVisibility(View.GONE);
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /* 点击最小化按钮触发切换匹配状态*/
    private void onToggleClick(View view) {
        // In countdown mode this runs the same steps as the countdown reaching zero: it stops the
        // timer, animates the radar and starts the match timing. In any other state it enables the
        // floating window and finishes the screen without the stop and leave calls made in
        // onBackPressed.
        if (this.matchAction == STATE_ACTIVE) {
            this.matchAction = STATE_IDLE;
            cancelTimers();
            radarView.startMatchPeriod();
            minimizeButton.setText("最小化");
            autoMatchTipsView.setText(R.string.live_match_progress);
            JumpStateRecorder.recordStart(AppContextHolder.getAppContext(), pageFrom);
            CallTimerManager.getInstance().startMatchPeriod(pageFrom);
        } else {
            LiveRoomManager.getInstance().setFloatEnabled(true);
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // The elapsed seconds are passed to recordEnd before stopMatchPeriod is called, so the
        // recorded duration is taken while the match period is still running.
        super.onBackPressed();
        JumpStateRecorder.recordEnd(this, CallTimerManager.getInstance().getElapsedSeconds(), false);
        CallTimerManager.getInstance().stopMatchPeriod();
        LiveRoomManager.getInstance().leave();
    }
    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public String getStringRes(int resId) {
        return super.getStringRes(resId);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showWaitDialog(boolean isLoading) {
        super.showWaitDialog(isLoading);
    }

    // 启动倒计时器
    public final void startCountdown() {
        // Cancelling any earlier timer first stops two tasks from decrementing the same counter,
        // and the reset makes a restart begin again at 10.
        countdown = 10;
        cancelTimers();
        matchTimer = new Timer();
        matchTimerTask = new MatchTimerTask();
        // The first tick comes after one second and then one tick every second, so the tenth tick
        // brings countdown to 0.
        matchTimer.schedule(matchTimerTask, 1000, 1000);
    }

    // 取消倒计时器
    public final void cancelTimers() {
        // Null checks let this run when nothing is scheduled. Nulling the fields lets
        // startCountdown, the countdown end, buyVideoDialog and onDestroy all call it repeatedly.
        if (matchTimerTask != null) {
            matchTimerTask.cancel();
            matchTimerTask = null;
        }

        if (matchTimer != null) {
            matchTimer.cancel();
            matchTimer = null;
        }
    }

    /* 倒计时定时任务*/
    private class MatchTimerTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer's background thread, so it only changes the counter and
            // leaves the view update to a post onto the UI thread.
            countdown--;
            autoMatchTipsView.post(this::updateCountdownText);
        }

        private void updateCountdownText() {
            // The text shows the remaining seconds, for example 7 after three ticks.
            autoMatchTipsView.setText(MessageFormat.format(getStringRes(R.string.live_video_match_auto_match_after), countdown));
            // At zero the task switches to matching, and cancelTimers stops further ticks so the
            // counter does not keep falling.
            if (countdown == 0) {
                matchAction = STATE_IDLE;
                cancelTimers();
                radarView.startMatchPeriod();
                minimizeButton.setText("最小化");
                autoMatchTipsView.setText(R.string.live_match_progress);
                JumpStateRecorder.recordStart(AppContextHolder.getAppContext(), pageFrom);
                CallTimerManager.getInstance().startMatchPeriod(pageFrom);
            }
        }
    }


    /**
     * Outside touch and back press are both disabled, so the user has to pick a button. The final
     * withClick argument decides whether a click also dismisses the popup, so "view detail" leaves
     * it open while the screen navigates away.
     */
    public final void showPrivilegeDialog() {
        privilegePopup = QuickPopupBuilder.with(VideoMatchActivity.this)
                .contentView(R.layout.popup_live_video_match_privilege)
                .config(new QuickPopupConfig().outSideDismiss(false).backpressEnable(false)
                        .withClick(R.id.btnViewDetail, this::onViewDetailClick, false)
                        .withClick(R.id.btnClose, this::onCloseClick, true))
                .build();
        privilegePopup.showPopupWindow();
    }

    public final void showRuleDialog() {
        rulePopup = QuickPopupBuilder.with(VideoMatchActivity.this)
                .contentView(R.layout.popup_live_video_match_rule)
                .config(new QuickPopupConfig().outSideDismiss(false).backpressEnable(false)
                        .withClick(R.id.btnMatch, this::onRuleConfirmClick, true))
                .build();
        rulePopup.showPopupWindow();
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * Stores the acceptance so later visits skip the rule popup, then starts matching.
     */
    private void onRuleConfirmClick(View view) {
        LoginService.updateShowVideoMatchRule(this);
        startMatching();
    }

    /**
     * Opens the video-show upload page and leaves this screen through onBackPressed, which also
     * records the end and leaves the room.
     */
    private void onViewDetailClick(View view) {
        AppRouter.openVideoShowUpload(this, null);
        onBackPressed();
    }

    // 检查权限后开始匹配
    public final void startMatching() {
        //1.检查权限
        if (presenter == null) {
            // Without a presenter there is no way to request permissions, so matching never
            // starts.
            return;
        }
        // If checkPermission(3, this) fails, a TipDialog explains the request first. Cancel closes
        // the screen, and confirm hands the request to the presenter.
        if (!PermissionUtils.checkPermission(3, this)) {
            //获取录像机，录音权限
            TipDialog tipDialog = new TipDialog(VideoMatchActivity.this);
            tipDialog.getTitleView().setText("申请视频通话相关权限");
            tipDialog.getContentView().setText("示例应用需要摄像头权限、麦克风权限，以便为您视频通话服务。如您同意，请点击授权。");
            tipDialog.getConfirmView().setText("授权");
            tipDialog.getCancelView().setText("取消");

            tipDialog.getCancelView().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    tipDialog.dismiss();
                    finishActivity();
                }
            });
            tipDialog.getConfirmView().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    presenter.requestVideoPermission(VideoMatchActivity.this, new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            // Countdown mode pauses the radar and shows 10 seconds until
                            // auto-match, while direct mode starts the match timing at once.
                            if (matchAction == STATE_ACTIVE) {
                                startCountdown();
                                radarView.pause();
                                minimizeButton.setText(R.string.continue_match);
                                autoMatchTipsView.setText(MessageFormat.format(getStringRes(R.string.live_video_match_auto_match_after), 10));
                            } else {
                                radarView.startMatchPeriod();
                                JumpStateRecorder.recordStart(AppContextHolder.getAppContext(), pageFrom);
                                CallTimerManager.getInstance().startMatchPeriod(pageFrom);
                            }
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            // Both denial callbacks act the same way: they show a toast, reset the
                            // shared room state and close the screen.
                            showToast(getStringRes(R.string.permission_error_video));
                            LiveRoomManager.getInstance().resetState();
                            finishActivity();
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showToast(getStringRes(R.string.permission_error_video));
                            LiveRoomManager.getInstance().resetState();
                            finishActivity();
                        }
                    });
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
            // The matching music is restarted at volume 200 while the explanation dialog is still
            // on screen, before any permission is granted.
            MediaPlayerManager.getInstance().stopBackupPlayer();
            MediaPlayerManager.getInstance().setBackupVolume(200);
            MediaPlayerManager.getInstance().loadBackupAndPlay("https://cdn.media.example/musics/%E8%A7%86%E9%A2%91%E5%8C%B9%E9%85%8D%E9%9F%B3%E4%B9%90.mp3");

        } else {
            // Even when permissions are already held, the request still goes through
            // requestVideoPermission, so the same success callback starts the countdown or the
            // match.
            if(presenter != null){
                presenter.requestVideoPermission(VideoMatchActivity.this, new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        if (matchAction == STATE_ACTIVE) {
                            startCountdown();
                            radarView.pause();
                            minimizeButton.setText(R.string.continue_match);
                            autoMatchTipsView.setText(MessageFormat.format(getStringRes(R.string.live_video_match_auto_match_after), 10));
                        } else {
                            radarView.startMatchPeriod();
                            JumpStateRecorder.recordStart(AppContextHolder.getAppContext(), pageFrom);
                            CallTimerManager.getInstance().startMatchPeriod(pageFrom);
                        }
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        showToast(getStringRes(R.string.permission_error_video));
                        LiveRoomManager.getInstance().resetState();
                        finishActivity();
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        showToast(getStringRes(R.string.permission_error_video));
                        LiveRoomManager.getInstance().resetState();
                        finishActivity();
                    }
                });
            }
            // As in the dialog branch, any earlier backup track is stopped before the matching
            // music is loaded and played.
            MediaPlayerManager.getInstance().stopBackupPlayer();
            MediaPlayerManager.getInstance().setBackupVolume(200);
            MediaPlayerManager.getInstance().loadBackupAndPlay("https://cdn.media.example/musics/%E8%A7%86%E9%A2%91%E5%8C%B9%E9%85%8D%E9%9F%B3%E4%B9%90.mp3");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps the task from posting countdown updates to the views of a
        // destroyed screen.
        cancelTimers();
        if (privilegePopup != null && privilegePopup.isShowing()) {
            privilegePopup.dismiss();
        }
        privilegePopup = null;

        if (rulePopup != null && rulePopup.isShowing()) {
            rulePopup.dismiss();
        }
        rulePopup = null;

        MediaPlayerManager.getInstance().stopBackupPlayer();
    }

    @Subscriber(tag = "EVENT_BUY_VIDEO_CARD_DIALOG")
    public void buyVideoDialog(boolean isShowing) {
        // Events that arrive after the screen starts finishing are ignored, so no timer is created
        // for a dead activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The countdown pauses while the buy-card dialog is showing. When the dialog closes, it
        // restarts from 10 only if the screen is still in countdown mode.
        if (isShowing) {
            cancelTimers();
        } else if (matchAction == STATE_ACTIVE) {
            startCountdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The floating window stays disabled while this screen is in front, and onToggleClick
        // turns it back on before finishing.
        LiveRoomManager.getInstance().setFloatEnabled(false);
    }

    @Override
    public void onNeedRecharge() {
        PayDialogHelper.showRecharge(this);
    }

    @Override
    public void onCardPurchase() {
        PayDialogHelper.showCardPurchase(this);
    }

}
