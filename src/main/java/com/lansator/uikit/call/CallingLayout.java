/*
 * Builds the on-screen overlay for a one-to-one voice or video call and keeps it in step with call
 * events. A host creates it, registers a CallingListener and calls bindCallInfo, which stores
 * callType, callMode and callUser, fills the views and wires ChatManager listeners for incoming
 * gifts, income rows and recharge warnings. onClick turns most taps into listener calls, while
 * gift sending runs through an ARouter-built GiftV2Fragment hosted in giftContainer. Three
 * SDKTimerUtils countdowns (black progress bar, recharge warning, violation tip) decrement fields
 * on their ticks and post UI refreshes back to the view. A shared pureModeRunnable hides most
 * controls ten seconds after the last interaction, and onDetachedFromWindow stops timers, the
 * subscription and helpers.
 */
package com.lansator.uikit.call;

import app.base.common.log.AppLogger;
import framework.storage.prefs.store.PreferenceStore;
import com.module.live.anim.svga.AirdropHelper;
import framework.common.route.helper.jump.AppRouter;
import app.live.seconds.LiveRoomManager;
import com.module.live.income.bean.SelectItem;
import com.module.chat.manager.ChatManager;
import com.module.chat.manager.listener.ChatCallbacks;
import framework.ui.stack.manager.ActivityStackManager;
import lib.framework.base.util.DensityUtil;
import lib.toolkit.core.common.util.screen.ScreenUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansator.live.R;
import com.lansator.live.mvp.model.entity.ExpressionInfoBean;
import com.lansator.live.mvp.model.entity.GameListBean;
import com.lansator.live.mvp.ui.adapter.GameListAdapter;
import com.lansator.live.mvp.ui.fragment.GiftV2Fragment;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.commonres.bean.CoundownBean;
import com.lansator.needou.commonres.bean.CustomMsgLinkTextData;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.VapVideoInfo;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.RxBus;
import com.lansator.needou.commonsdk.utils.SDKTextUtils;
import com.lansator.needou.commonsdk.utils.SDKTimerUtils;
import com.lansator.needou.commonsdk.utils.StringUtils;
import com.lansator.needou.commonsdk.utils.ThreadUtils;
import com.lansator.needou.commonsdk.utils.VapUtil;
import com.lansator.needou.commonsdk.widget.recylerview.DivItemDecoration;
import com.lansator.needou.commonsdk.widget.recylerview.HorizontalDivItemDecoration;
import com.lansator.uikit.chat.layout.seat.WaveView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.elsania.gift.bean.SendGiftBean;
import com.elsania.gift.util.RewardLayoutUtil;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.List;

/**
 * One onClick serves every button registered in bindViews and tells them apart by view id; only
 * the gift container uses its own handler, onGiftPanelClick. Most public fields are view
 * references filled once by bindViews and read by the other methods without further lookups.
 */
public class CallingLayout extends ConstraintLayout implements View.OnClickListener {

    public ConstraintLayout rootLayout;
    public ImageView windowButton;
    public ImageView micButton;
    public ImageView loudspeakerButton;
    public TextView loudspeakerText;
    public TextView cameraText;
    public TextView cameraSwitchText;
    public ImageView cameraToggleButton;
    public ImageView sendGiftButton;
    public ImageView cameraSwitchButton;
    public FrameLayout giftContainer;
    public SVGAImageView svgaImage;
    public GiftV2Fragment giftFragment;
    public FragmentManager fragmentManager;
    public ImageView avatarImage;
    public TextView userNameText;
    public TextView intimacyText;
    public TextView timerText;
    public ImageView closeButton;
    public ConstraintLayout couponLayout;

    public ProgressBar blackProgressBar;
    public ConstraintLayout blackProgressLayout;
    public TextView couponText, couponDurationText, violationTipsText, micStatusText;
    public ImageView couponIcon;
    /**
     * Host-side actions. For mic, loudspeaker and camera on/off, the layout only reports the tap;
     * its icons change through the public update methods, which these taps do not call. Camera
     * switching is the one tap that also redraws an icon here.
     */
    public interface CallingListener {
        void onMinimize();
        void onRecharge();

        void onCloseClick();
        void onCameraToggle();
        void onCameraSwitch();
        void onMicToggle();
        void onLoudspeakerToggle();
        void onRetry();
        void onGameClick(GameListBean.ListGame game);
    }

    /**
     * Null until setOnCallingClickListener runs; each onClick branch checks it before calling.
     */
    public CallingListener callingListener;
    /**
     * Compared with "video" and "voice" in onClick, setPureModeVisibility, showGiftPanel and the
     * minute tip. Those calls use equals on it, so bindCallInfo has to run before any of them.
     */
    public String callType;
    /**
     * Read only in showGiftPanel, where "c2c_call" and "c2c_match" select the gift source string.
     */
    public String callMode;
    /**
     * Set by bindCallInfo and cleared in onDetachedFromWindow. initCallSession returns without
     * wiring any chat listener while it is null.
     */
    public CallRoomInfo.CallUser callUser;
    public TextView errorOtherText;
    public LinearLayout errorSelfLayout;
    public Button retryButton;
    public TextView otherLocationText;
    public ImageView otherAvatarImage;
    public TextView otherNicknameText;
    public TextView otherGenderText;
    public Group otherInfoGroup;
    public TextView chargeText;
    public WaveView waveView;

    /**
     * Remaining countdown in milliseconds. It is seeded from the same value that is added to
     * currentTimeMillis and loses 200 per 200 ms tick.
     */
    public long remainingMillis = 0;
    /**
     * Created in onAttachedToWindow on the top activity of ActivityStackManager. It is also handed
     * to the gift fragment, so gifts sent and received share one banner helper.
     */
    public RewardLayoutUtil rewardLayoutUtil;
    public TextView giftInDescText;
    /**
     * Replaced with a new instance on every startCountdown; pauseCountdown stops it and sets it
     * back to null.
     */
    public SDKTimerUtils countdownTimer;
    /**
     * Static so a rebuilt CallingLayout can resume the countdown. Only a CoundownBean sets it, and
     * one with zero or less clears it.
     */
    public static long countdownEndMillis; // 记录结束时间
    public FrameLayout vapContainer;
    /**
     * Created in onAttachedToWindow and destroyed on detach. Incoming and outgoing MP4 gift
     * effects are queued into it with putAnim.
     */
    public VapUtil vapUtil;
    public ImageView gameLeftArrow;
    public ImageView gameRightArrow;
    /**
     * Horizontal strip of games. Its arrows follow the completely visible positions and the size
     * of gameList, in both the scroll listener and setPureModeVisibility.
     */
    public RecyclerView gameListView;
    public com.lansator.live.mvp.ui.adapter.GameListAdapter gameListAdapter;
    public LinearLayoutManager gameLayoutManager;

    // 纯净模式，隐藏部分子view
    public boolean pureMode = false;
    /**
     * Recharge warning panel. It appears when onProtectTime reports a future deadline and hides
     * when rechargeSeconds reaches zero or below.
     */
    public ConstraintLayout rechargeLayout;
    public TextView rechargeTipsText;
    public TextView rechargeTimerText;
    public TextView rechargeButtonText;
    public SDKTimerUtils rechargeCountdownTimer;
    /**
     * Whole seconds left in the recharge warning, lowered by one on each recharge timer tick.
     */
    public long rechargeSeconds = 0;
    /**
     * Static like countdownEndMillis, and in the same millisecond unit as remainingMillis. It
     * becomes the progress bar max: an event of 30000 gives max 30000 and 150 ticks to empty.
     */
    public static long totalCountdownMillis; // 记录总时长

    /**
     * Despite its name, this timer only hides violationTipsText: onRxBusEvent starts it at 10
     * whenever a link-text tip arrives.
     */
    public SDKTimerUtils experienceTimer;
    public long experienceSeconds = 0;

    /**
     * Income and tip rows fed by the ChatManager listeners through incomeAdapter; each new row
     * scrolls the list to its end.
     */
    public RecyclerView messageList;
    public List<GameListBean.ListGame> gameList;
    public CallIncomeAdapter incomeAdapter;
    public LinearLayoutManager messageLayoutManager;
    /**
     * Created in onAttachedToWindow and bound to svgaImage; plays gifts whose effect URL is SVGA.
     */
    public AirdropHelper svgaController;
    /**
     * The ChatManager singleton, taken in initCallSession and released in onDetachedFromWindow.
     */
    public ChatManager chatManager;
    /**
     * Subscription made in bindViews that feeds every RxBus event to onRxBusEvent; disposed on
     * detach so a dropped layout stops reacting to countdown and tip events.
     */
    public Disposable rxBusSubscription;

    /**
     * The shorter constructors all delegate here with null attrs and zero styles, so inflation and
     * binding happen once per instance whichever one is called.
     */
    public CallingLayout(@NonNull Context context) {
        this(context, null);
    }

    public CallingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CallingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Instance field initializers (remainingMillis, pureMode, pureModeRunnable) run right
        // after this super call, before bindViews. That is why scheduleAutoHide inside bindViews
        // already sees a non-null runnable.
        super(context, attrs, defStyleAttr, defStyleRes);
        // The layout must be inflated into this view before bindViews, because every findViewById
        // there looks up the inflated children.
        ConstraintLayout.inflate(context, R.layout.live_call_calling_layout, this);
        bindViews();
    }

    /**
     * Runs once from the constructor. It looks up the views, registers click handling, sets up
     * both RecyclerViews, resumes any countdown left by an earlier instance, starts the auto-hide
     * timer and subscribes to RxBus.
     */
    public final void bindViews() {
        avatarImage = findViewById(R.id.iv_avatar);
        userNameText = findViewById(R.id.tv_user);
        intimacyText = findViewById(R.id.tv_intimacy);
        windowButton = findViewById(R.id.ivWindow);
        timerText = findViewById(R.id.tvTimer);
        closeButton = findViewById(R.id.ivClose);
        couponLayout = findViewById(R.id.layoutCallCoupon);
        couponText = findViewById(R.id.tvCallCouponText);
        couponDurationText = findViewById(R.id.tvCallCouponDuration);
        couponIcon = findViewById(R.id.ivCallCoupon);
        cameraToggleButton = findViewById(R.id.ivCameraTurnOff);
        sendGiftButton = findViewById(R.id.ivSendGift);
        cameraSwitchButton = findViewById(R.id.ivCameraSwitch);
        errorSelfLayout = findViewById(R.id.layoutErrorSelf);
        retryButton = findViewById(R.id.btnRetry);
        errorOtherText = findViewById(R.id.tvErrorOther);
        giftContainer = findViewById(R.id.layoutGroupGift);
        svgaImage = findViewById(R.id.svgaImageView);
        vapContainer = findViewById(R.id.fl_vap_contain);
        otherInfoGroup = findViewById(R.id.groupOtherInfo);
        waveView = findViewById(R.id.waveView);
        otherAvatarImage = findViewById(R.id.ivOtherAvatar);
        otherNicknameText = findViewById(R.id.tvOtherNickname);
        otherGenderText = findViewById(R.id.tvOtherGender);
        otherLocationText = findViewById(R.id.tvOtherLocation);
        chargeText = findViewById(R.id.tvCharge);
        messageList = findViewById(R.id.messageLayout);
        gameListView = findViewById(R.id.rv_game_list);
        gameLeftArrow = findViewById(R.id.iv_game_left);
        gameRightArrow = findViewById(R.id.iv_game_right);
        rechargeLayout = findViewById(R.id.layoutRecharge);
        rechargeTipsText = findViewById(R.id.tvRechargeTips);
        rechargeTimerText = findViewById(R.id.tvRechargeTimer);
        rechargeButtonText = findViewById(R.id.tvRecharge);
        giftInDescText = findViewById(R.id.tv_gift_in_desc);
        blackProgressBar = findViewById(R.id.progress_black);
        blackProgressLayout = findViewById(R.id.cl_black_progressbar);
        violationTipsText = findViewById(R.id.tv_video_violations_tips);
        micStatusText = findViewById(R.id.tv_mic);
        micButton = findViewById(R.id.ivMic);
        loudspeakerButton  = findViewById(R.id.ivLoudspeaker);
        loudspeakerText  = findViewById(R.id.tv_loudspeaker);
        cameraText  = findViewById(R.id.tv_camera);
        cameraSwitchText = findViewById(R.id.tv_camera_switch);
        // These registrations cover every id that onClick handles. A view added to onClick also
        // needs setOnClickListener here, or its branch is never reached.
        rootLayout = findViewById(R.id.callingLayout);
        rootLayout.setOnClickListener(this);
        windowButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        otherAvatarImage.setOnClickListener(this);
        rechargeButtonText.setOnClickListener(this);
        cameraToggleButton.setOnClickListener(this);
        sendGiftButton.setOnClickListener(this);
        cameraSwitchButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        loudspeakerButton.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        // A tap on the gift container area around the fragment closes the panel through
        // hideGiftPanel.
        giftContainer.setOnClickListener(this::onGiftPanelClick);
        waveView.setRadius(14);
        waveView.setInitialWidth(106);
        waveView.setColor(Color.parseColor("#FFFFFF"));

        // The income list uses a vertical LinearLayoutManager with 12dp dividers.
        // messageLayoutManager is kept in a field so scrollIncomeToBottom can jump to the last
        // row.
        incomeAdapter = new CallIncomeAdapter();
        messageList.setHasFixedSize(true);
        messageList.addItemDecoration(new DivItemDecoration(ScreenUtil.dp2px(12.0F), true));
        messageLayoutManager = new LinearLayoutManager(getContext());
        gameLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        messageList.setLayoutManager(messageLayoutManager);
        messageList.setAdapter(incomeAdapter);
        // Game cells are spaced 5dp apart by the horizontal decoration. The item click handler
        // below sends the tapped game to the host.
        gameListView.addItemDecoration(new HorizontalDivItemDecoration(true, DensityUtil.dp2px(getContext(), 5.0F)));
        gameListAdapter = new GameListAdapter();

        gameListView.setLayoutManager(gameLayoutManager);
        gameListView.setAdapter(gameListAdapter);


        // Optional gift-income description stored in preferences. An empty or missing value hides
        // the text view entirely.
        String emptyDes = PreferenceStore.getInstance().getString("sp_gift_in_desc");
        if (TextUtils.isEmpty(emptyDes)) {
            giftInDescText.setVisibility(View.GONE);
        } else {
            giftInDescText.setVisibility(View.VISIBLE);
            giftInDescText.setText(emptyDes);
        }


        // 界面重建时恢复未结束的倒计时
        if (countdownEndMillis != 0 &&  ((countdownEndMillis - System.currentTimeMillis()) > 100) && totalCountdownMillis > 0) {
            // The remainder comes from the wall clock rather than an instance field, because this
            // new instance starts with remainingMillis 0. Example: total 30000, end time 12000 ms
            // away gives remainingMillis 12000, so the bar resumes at 40%.
            remainingMillis = countdownEndMillis - System.currentTimeMillis();
            AppLogger.log("CallingLayout","继续倒计时");
            startCountdown();
        }
        // Starts the first ten-second auto-hide as soon as the view is built.
        scheduleAutoHide();
        // Every RxBus event reaches onRxBusEvent. Only CoundownBean and CustomMsgLinkTextData are
        // acted on there; everything else is ignored.
        rxBusSubscription = RxBus.getInstance().toObservable().subscribe(o -> onRxBusEvent(o));

        gameListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // These positions are -1 (RecyclerView.NO_POSITION) when no item is completely
                // visible, so neither equals 0 or the last index and both arrows are shown.
                int firstPosition = lm.findFirstCompletelyVisibleItemPosition();
                int lastPosition = lm.findLastCompletelyVisibleItemPosition();
                // Worked case with 8 games: first 2 and last 6 show both arrows; first 0 hides the
                // left arrow; last 7 shows the left arrow and hides the right.
                if (firstPosition != 0 && lastPosition != lm.getItemCount() - 1) {
                    gameRightArrow.setVisibility(VISIBLE);
                    gameLeftArrow.setVisibility(VISIBLE);
                } else {
                    if (firstPosition == 0) {
                        gameLeftArrow.setVisibility(GONE);
                        // At the start, the right arrow appears only for more than five games,
                        // matching setGameList's threshold.
                        if (gameList.size() > 5) {
                            gameRightArrow.setVisibility(VISIBLE);
                        }
                        // While pure mode has hidden the strip, the right arrow stays hidden even
                        // if the list is scrolled to the start.
                        if(gameListView.getVisibility() == GONE){
                            gameRightArrow.setVisibility(GONE);
                        }
                    } else if (lastPosition == lm.getItemCount() - 1) {
                        if(gameListView.getVisibility() == GONE){
                            gameLeftArrow.setVisibility(GONE);
                        }
                        gameLeftArrow.setVisibility(VISIBLE);
                        gameRightArrow.setVisibility(GONE);
                    }
                }
                // This check runs last, so an empty or missing list hides both arrows whatever the
                // branches above chose.
                if (gameList == null || gameList.size() == 0) {
                    gameRightArrow.setVisibility(GONE);
                    gameLeftArrow.setVisibility(GONE);
                }
            }
        });
        gameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked game is read from the adapter's own data at the tapped position and
                // passed unchanged to onGameClick.
                GameListBean.ListGame listGame = (GameListBean.ListGame) adapter.getData().get(position);
                callingListener.onGameClick(listGame);
            }
        });


    }


    /**
     * Declared to throw Exception so it can serve as the RxJava Consumer in bindViews' subscribe
     * call. Only two event types are handled, each independently.
     */
    private void onRxBusEvent(Object object) throws Exception {
        if (object != null) {
            if (object instanceof CoundownBean) {
                // The value from getSecond is treated as milliseconds throughout: it is stored in
                // remainingMillis and added to currentTimeMillis.
                long durationMillis = ((CoundownBean) object).getSecond();
                // Zero or negative cancels the countdown. Clearing the static end time also stops
                // a rebuilt layout from resuming it in bindViews.
                if (durationMillis <= 0) {
                    pauseCountdown();
                    countdownEndMillis = 0;
                    //倒计时为0 移除倒计时界面
                    if (blackProgressLayout != null) {
                        blackProgressLayout.setVisibility(GONE);
                    }
                    return;
                }
                // Stop the running timer first. Each start creates a new SDKTimerUtils, and one
                // left running would keep subtracting from remainingMillis, so the bar would
                // empty twice as fast.
                pauseCountdown();
                // Example: an event of 30000 at time T sets remainingMillis and
                // totalCountdownMillis to 30000 and countdownEndMillis to T + 30000.
                remainingMillis = durationMillis;
                totalCountdownMillis = durationMillis ; // 记录总时长
                // 计算结束时间戳（当前时间 + 剩余时长）
                if (durationMillis > 0) {
                    countdownEndMillis = System.currentTimeMillis() + durationMillis;
                }
                AppLogger.log("CallingLayout","开始倒计时");
                startCountdown(); // 重置进度条并重启定时器
            } else if (object instanceof CustomMsgLinkTextData) {
                // 获取文本数据
                CustomMsgLinkTextData customMsgLinkTextData = (CustomMsgLinkTextData) object;
                // 获取链接文本信息
                SpannableString linkText = CustomMsgLinkUtil.getLinkText(null, customMsgLinkTextData, null);
                if (violationTipsText != null) {
                    violationTipsText.setText(linkText);
                    violationTipsText.setVisibility(VISIBLE);
                }
                // The tip stays up for 10 experience-timer ticks, after which updateViolationTips
                // hides it.
                startExperienceTimer(10);
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // AirdropHelper needs an Activity, so this cast requires the view's context to be an
        // Activity rather than an application or wrapped context.
        svgaController = new AirdropHelper((Activity) getContext());
        svgaController.bindSvgaView(svgaImage);
        vapUtil = new VapUtil();
        // The VAP helper is resumed and then given vapContainer. A fresh instance is made on each
        // attach, matching the onDestroy call on detach.
        vapUtil.onResume();
        vapUtil.init(vapContainer, vapContainer.getContext());
        // Uses the top activity from the stack manager, not getContext, to build the reward banner
        // helper.
        rewardLayoutUtil = new RewardLayoutUtil(ActivityStackManager.getInstance().getTopActivity());
        rewardLayoutUtil.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivWindow) {
            if (callingListener != null) {
                callingListener.onMinimize();
            }
        } else if (id == R.id. iv_avatar) {
            // Opens the peer's profile and then minimizes the call so the profile page is not
            // covered. callUser has to be set here, since its getters are called directly.
            AppRouter.openUserInfo(getContext(), callUser.getUserId(),callUser.getAvatar(),"","other");
            if (callingListener != null) {
                callingListener.onMinimize();
            }
        } else if (id == R.id.ivClose) {
            if (callingListener != null) {
                callingListener.onCloseClick();
            }
        } else if (id == R.id.ivCameraTurnOff) {
            if (callingListener != null) {
                // In voice calls this button sits where the camera toggle would be and acts as the
                // loudspeaker switch, matching updateVoiceLoudspeakerState.
                if (callType.equals("video")) {
                    callingListener.onCameraToggle();
                } else {
                    callingListener.onLoudspeakerToggle();
                }
            }
        } else if (id == R.id.ivSendGift) {
            if (callUser != null) {
                // Passes action 0 and the peer's id, nickname and avatar in that order;
                // showGiftPanel reads them as args[0], args[1] and args[2].
                showGiftPanel(0, callUser.getUserId(), callUser.getNickname(), callUser.getAvatar());
            }
        } else {
            if (id == R.id.ivCameraSwitch) {
                if (callingListener != null && callType.equals("video")) {

                    // The icon is updated from LiveRoomManager's camera facing before the host is
                    // asked to switch.
                    updateCameraFacing(LiveRoomManager.getInstance().isFrontCamera());
                    callingListener.onCameraSwitch();
                }
            } else if (id == R.id.btnRetry) {
                if (callingListener != null) {
                    callingListener.onRetry();
                }
            } else if (id == R.id.tvRecharge) {
                if (callingListener != null) {
                    callingListener.onRecharge();
                }
            } else if (id == R.id.ivMic) {
                if (callingListener != null) {
                    callingListener.onMicToggle();
                }
            } else if (id == R.id.ivLoudspeaker) {
                if (callingListener != null) {
                    callingListener.onLoudspeakerToggle();
                }
            } else if (id == R.id.callingLayout) {
                // A background tap flips pure mode. Removing the pending runnable first keeps an
                // older ten-second timer from firing early, and scheduleAutoHide then starts a
                // fresh one, so shown controls hide again ten seconds later.
                ThreadUtils.INSTANCE.removeCallbacks(pureModeRunnable);
                pureMode = !pureMode;
                setPureModeVisibility(pureMode);
                scheduleAutoHide();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Teardown releases the helpers built in onAttachedToWindow and initCallSession. It then
        // stops all three timers so their posted refreshes no longer touch this view.
        super.onDetachedFromWindow();
        callUser = null;
        if (vapUtil != null) {
            vapUtil.onDestroy();
        }

        if (rewardLayoutUtil != null) {
            rewardLayoutUtil.onPause();
            rewardLayoutUtil.onDestory();
        }
        if (chatManager != null) {
            chatManager.release();
        }
        // Dropping these references means a later showGiftPanel would fetch the fragment manager
        // again and build a new gift fragment.
        fragmentManager = null;
        giftFragment = null;
        messageLayoutManager = null;
        incomeAdapter = null;
        stopRechargeTimer();
        stopExperienceTimer();
        // Only stops the timer. The static end time and total survive, so a layout built again
        // soon after can resume the bar in bindViews.
        pauseCountdown();
        ThreadUtils.INSTANCE.removeCallbacks(pureModeRunnable);
        if(rxBusSubscription != null && !rxBusSubscription.isDisposed()){
            rxBusSubscription.dispose();
        }
    }

    /**
     * Points the ChatManager singleton at the current peer through a ChatInfo, then registers the
     * gift listener and the call-tip listener. bindCallInfo calls it right after storing callUser.
     */
    public final void initCallSession() {
        if (callUser == null) {
            return;
        }
        chatManager = ChatManager.getInstance();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(callUser.getUserId());
        chatInfo.setChatName(callUser.getNickname());
        chatInfo.setFaceUrl(callUser.getAvatar());
        chatManager.setCurrentChatInfo(chatInfo);
        chatManager.setMessageListener(new ChatCallbacks.CustomMessageListener() {
            @Override
            public void onExpressionMessage(ExpressionInfoBean entity) {

            }

            @Override
            public void onGiftMessage(boolean isVirtualGift, CustomMsgGiftData giftData, MessageInfo gift) {
                if (giftData != null) {
                    // Banners appear only for gifts sent by the other side, and only once
                    // onAttachedToWindow has created rewardLayoutUtil.
                    if (rewardLayoutUtil != null && !gift.isSelf()) {
                        // Gifts whose from field is "blackbox" and that carry blackbox info are
                        // shown with the blackbox id, title and image instead of the regular gift
                        // fields.
                        if (TextUtils.equals(giftData.from, "blackbox") && giftData.getBlackboxInfo() != null){
                            SendGiftBean sendGiftBean = new SendGiftBean(giftData.getFrom_account(), giftData.getBlackboxInfo().getBlackboxId(), giftData.getSenderName(), giftData.getBlackboxInfo().getBlackboxTitle(), giftData.getBlackboxInfo().getBlackboxImg(), 5000);
                            sendGiftBean.setTheSendGiftSize(giftData.getTheSendGiftSize());
                            rewardLayoutUtil.showGift(sendGiftBean);
                        }else {
                            SendGiftBean giftBean = new SendGiftBean(giftData.getFrom_account(), giftData.gift_id, giftData.getSenderName(), giftData.giftName, giftData.url, 5000);
                            giftBean.setTheSendGiftSize(giftData.getTheSendGiftSize());
                            rewardLayoutUtil.showGift(giftBean);
                        }

                    }
                    // The effect player is chosen from the URL type: SVGA goes to AirdropHelper
                    // and MP4 to the VAP queue. These run for the user's own gifts as well, since
                    // the isSelf check below comes later.
                    if (StringUtils.isSvga(giftData.giftSvgaUrl)) {
                        if (svgaController != null) {
                            svgaController.playGift(giftData);
                        }
                    }
                    if (StringUtils.isMp4(giftData.giftSvgaUrl)) {
                        if (vapUtil != null) {
                            try {
                                // A gift count that is not numeric throws NumberFormatException
                                // here; the catch logs it and that MP4 effect is not queued.
                                int nums = Integer.parseInt(giftData.nums);
                                vapUtil.putAnim(new VapVideoInfo(vapUtil.urlGetFileName(giftData.giftSvgaUrl), giftData.getVap_md5(), giftData.giftSvgaUrl, giftData.giftPlayNum, nums));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Gifts the user sent stop here, so only received gifts add income rows.
                if (gift.isSelf()) {
                    return;
                }
                if (incomeAdapter != null && !TextUtils.isEmpty(gift.getAttachUserInfo())) {
                    Gson gson = new Gson();
                    // The attached user info is parsed from JSON with Gson. A row is added only
                    // when a non-empty giftIncome is present.
                    CustomMsgUserInfo customMsgUserInfo = gson.fromJson(gift.getAttachUserInfo()
                            , new TypeToken<CustomMsgUserInfo>() {
                            }.getType());
                    if (customMsgUserInfo != null && !TextUtils.isEmpty(customMsgUserInfo.getGiftIncome())) {
                        // Example: income 20 gives a title of "+20" plus the R.string.jifen text,
                        // and a content like "收到" + gift name + "x" + count.
                        String income = "+" + customMsgUserInfo.getGiftIncome() + getContext().getResources().getString(R.string.jifen);
                        String giftDesc = "收到" + giftData.giftName + "x" + giftData.nums;
                        SelectItem selectItem = new SelectItem();
                        selectItem.title = income;
                        selectItem.content = giftDesc;
                        incomeAdapter.addMessage(selectItem);
                        scrollIncomeToBottom();
                        // 收益出现时重置10秒隐藏定时器
                        ThreadUtils.INSTANCE.removeCallbacks(pureModeRunnable);
                        // Showing the new row also brings the controls back, and the ten-second
                        // hide restarts.
                        setPureModeVisibility(false);
                        scheduleAutoHide();
                    }
                }

            }

            @Override
            public void onRedPacketMessage(CustomMsgRedPacketData giftData) {

            }

            @Override
            public void onAirdropMessage(CustomMsgAirdropData giftData) {

            }
        });
        chatManager.setCallTipsListener(new ChatManager.CallTipsListener() {
            @Override
            public void onProtectTime(long officialMsgProtectTime) {
                // officialMsgProtectTime is an absolute millisecond timestamp; only a moment still
                // in the future shows the recharge panel.
                if (officialMsgProtectTime > System.currentTimeMillis() && officialMsgProtectTime > 0) {
                    rechargeLayout.setVisibility(VISIBLE);
                    // Integer division drops the remainder: a deadline 65500 ms ahead gives 65
                    // seconds, which are shown at once and then counted down.
                    long officialMsgProtectSecond = (officialMsgProtectTime - System.currentTimeMillis()) / 1000;
                    rechargeTimerText.setText(Html.fromHtml(MessageFormat.format(getContext().getString(R.string.live_call_tips_stop_timer), wrapHighlight(String.valueOf(officialMsgProtectSecond)))));

                    startRechargeTimer(officialMsgProtectSecond);
                } else {
                    rechargeLayout.setVisibility(GONE);
                }
            }

            @Override
            public void onTip(String msg) {
                // Adds a title-only row with the tip text, then shows the controls and restarts
                // the ten-second hide, as the income path does.
                SelectItem emptyMessage = new SelectItem();
                emptyMessage.title = msg;
                incomeAdapter.addMessage(emptyMessage);
                scrollIncomeToBottom();
                ThreadUtils.INSTANCE.removeCallbacks(pureModeRunnable);
                setPureModeVisibility(false);
                scheduleAutoHide();
            }

            @Override
            public void onMinuteTip(String msg) {
                SelectItem errorMessage = new SelectItem();
                errorMessage.title = msg;
                // The content fills R.string.live_call_more_than_one_munite with the audio or
                // video label chosen by callType, and with the call label.
                errorMessage.content = MessageFormat.format(getContext().getString(R.string.live_call_more_than_one_munite), getContext().getString(TextUtils.equals(callType, "voice") ? R.string.live_audio : R.string.live_video), getContext().getString(R.string.live_call));
                incomeAdapter.addMessage(errorMessage);
                scrollIncomeToBottom();
                ThreadUtils.INSTANCE.removeCallbacks(pureModeRunnable);
                setPureModeVisibility(false);
                scheduleAutoHide();
            }
        });
    }

    /**
     * Tap handler for the area around the fragment inside giftContainer; it closes the panel.
     */
    private void onGiftPanelClick(View view) {
        hideGiftPanel();
    }

    public void scrollIncomeToBottom() {
        // With offset 0 the newest row is aligned at the top of the list's viewport. Nothing
        // happens when the adapter is gone after detach or has no rows.
        if (messageLayoutManager != null && incomeAdapter != null && incomeAdapter.getItemCount() > 0) {
            messageLayoutManager.scrollToPositionWithOffset(incomeAdapter.getItemCount() - 1, 0);
        }
    }

    public void updateMicState(boolean muted) {
        // Labels are fixed Chinese strings, not resources; updateLoudspeakerState,
        // updateCameraTurnState and updateVoiceLoudspeakerState do the same.
        micButton.setImageResource(muted ? R.drawable.ic_live_call_mic_off : R.drawable.ic_live_call_mic_on);
        micStatusText.setText(muted ? "已关闭" : "已开启");
    }

    public void updateLoudspeakerState(boolean isOpen) {
        loudspeakerButton.setImageResource(isOpen ? R.drawable.ic_live_call_loudspeaker_open : R.drawable.ic_live_call_loudspeaker_off);
        loudspeakerText.setText(isOpen ? "已开启" : "已关闭");
    }

    public void updateCameraFacing(boolean isFrontCamera) {
        // The front camera shows the camera-on icon, the rear camera the camera-off icon.
        cameraSwitchButton.setImageResource(isFrontCamera ? R.drawable.ic_live_call_camera_on : R.drawable.ic_live_call_camera_off);
        cameraSwitchText.setText(isFrontCamera ? "前置摄像头":"后置摄像头");
    }
    public void updateCameraTurnState(boolean isOpen) {
        cameraToggleButton.setImageResource(isOpen ? R.drawable.ic_live_call_camera_turn_on : R.drawable.ic_live_call_camera_turn_off);
        cameraText.setText(isOpen ? "已开启" : "已关闭");
    }

    // 语音通话时摄像头按钮位置用作扬声器开关
    public void updateVoiceLoudspeakerState(boolean isOpen) {
        cameraToggleButton.setImageResource(isOpen ? R.drawable.ic_live_call_loudspeaker_open : R.drawable.ic_live_call_loudspeaker_off);
        cameraText.setText(isOpen ? "已开启" : "已关闭");
    }
    /**
     * 根据当前模式切换视图可见性
     */
    public void setPureModeVisibility(boolean pure) {
        // Game positions are read before any visibility change, so restoring the strip can put the
        // arrows back the way the scroll listener last set them.
        LinearLayoutManager lm = (LinearLayoutManager) gameListView.getLayoutManager();
        int firstPosition = lm.findFirstCompletelyVisibleItemPosition();
        int lastPosition = lm.findLastCompletelyVisibleItemPosition();
        // Video pure mode also hides camera switching and loudspeaker controls. The voice branch
        // leaves those views as they are, so they stay in whatever state showCallControls or the
        // layout gave them.
        if(callType.equals("video")){
            if (pure) {
                messageList.setVisibility(GONE);
                cameraSwitchText.setVisibility(GONE);
                cameraSwitchButton.setVisibility(GONE);
                gameListView.setVisibility(GONE);
                gameLeftArrow.setVisibility(GONE);
                gameRightArrow.setVisibility(GONE);
                cameraToggleButton.setVisibility(GONE);
                cameraText.setVisibility(GONE);
                avatarImage.setVisibility(GONE);
                userNameText.setVisibility(GONE);
                intimacyText.setVisibility(GONE);
                micButton.setVisibility(GONE);
                micStatusText.setVisibility(GONE);
                loudspeakerButton.setVisibility(GONE);
                loudspeakerText.setVisibility(GONE);
                windowButton.setVisibility(GONE);
                // The call timer stays visible in pure mode for users who are not male, and is
                // hidden for male users.
                if(LoginUserService.getInstance().isMale()){
                    timerText.setVisibility(GONE);
                }else {
                    timerText.setVisibility(VISIBLE);
                }
                closeButton.setVisibility(GONE);

            } else {
                avatarImage.setVisibility(VISIBLE);
                userNameText.setVisibility(VISIBLE);
                intimacyText.setVisibility(VISIBLE);
                messageList.setVisibility(VISIBLE);
                cameraSwitchText.setVisibility(VISIBLE);
                cameraSwitchButton.setVisibility(VISIBLE);
                cameraToggleButton.setVisibility(VISIBLE);
                cameraText.setVisibility(VISIBLE);
                micButton.setVisibility(VISIBLE);
                micStatusText.setVisibility(VISIBLE);
                loudspeakerButton.setVisibility(VISIBLE);
                loudspeakerText.setVisibility(VISIBLE);
                windowButton.setVisibility(VISIBLE);
                timerText.setVisibility(VISIBLE);
                closeButton.setVisibility(VISIBLE);
                gameListView.setVisibility(VISIBLE);
                // Same arrow rules as the scroll listener: both arrows mid-list, no left arrow at
                // the start (right only for more than five games), and left arrow without right at
                // the end.
                if (firstPosition != 0 && lastPosition != lm.getItemCount() - 1) {
                    gameRightArrow.setVisibility(VISIBLE);
                    gameLeftArrow.setVisibility(VISIBLE);
                } else {
                    if (firstPosition == 0) {
                        gameLeftArrow.setVisibility(GONE);
                        if (gameList != null && gameList.size() > 5) {
                            gameRightArrow.setVisibility(VISIBLE);
                        }
                    } else if (lastPosition == lm.getItemCount() - 1) {
                        gameLeftArrow.setVisibility(VISIBLE);
                        gameRightArrow.setVisibility(GONE);
                    }
                }

            }
        }else {
            if (pure) {
                avatarImage.setVisibility(GONE);
                userNameText.setVisibility(GONE);
                intimacyText.setVisibility(GONE);
                messageList.setVisibility(GONE);
                cameraToggleButton.setVisibility(GONE);
                cameraText.setVisibility(GONE);
                gameRightArrow.setVisibility(GONE);
                gameLeftArrow.setVisibility(GONE);
                gameListView.setVisibility(GONE);
                micButton.setVisibility(GONE);
                micStatusText.setVisibility(GONE);
                windowButton.setVisibility(GONE);
                if(LoginUserService.getInstance().isMale()){
                    timerText.setVisibility(GONE);
                }else {
                    timerText.setVisibility(VISIBLE);
                }
                closeButton.setVisibility(GONE);
            } else {
                avatarImage.setVisibility(VISIBLE);
                userNameText.setVisibility(VISIBLE);
                intimacyText.setVisibility(VISIBLE);
                cameraToggleButton.setVisibility(VISIBLE);
                cameraText.setVisibility(VISIBLE);
                messageList.setVisibility(VISIBLE);
                micButton.setVisibility(VISIBLE);
                micStatusText.setVisibility(VISIBLE);
                windowButton.setVisibility(VISIBLE);
                timerText.setVisibility(VISIBLE);
                closeButton.setVisibility(VISIBLE);
                gameListView.setVisibility(VISIBLE);
                if (firstPosition != 0 && lastPosition != lm.getItemCount() - 1) {
                    gameRightArrow.setVisibility(VISIBLE);
                    gameLeftArrow.setVisibility(VISIBLE);
                } else {
                    if (firstPosition == 0) {
                        gameLeftArrow.setVisibility(GONE);
                        if (gameList != null && gameList.size() > 5) {
                            gameRightArrow.setVisibility(VISIBLE);
                        }
                    } else if (lastPosition == lm.getItemCount() - 1) {
                        gameLeftArrow.setVisibility(VISIBLE);
                        gameRightArrow.setVisibility(GONE);
                    }
                }
            }
        }
        // Runs after both branches, so an empty or missing game list leaves both arrows hidden in
        // every mode.
        if (gameList == null || gameList.size() == 0) {
            gameRightArrow.setVisibility(GONE);
            gameLeftArrow.setVisibility(GONE);
        }


    }

    // 通话界面展示游戏列表
    public void setGameList(List<GameListBean.ListGame> list) {
        // A null list is ignored and any earlier list stays shown. Example: six games show the
        // right arrow, five or fewer hide it; the left arrow is left as it is.
        if (list != null) {
            gameList = list;
            gameListAdapter.setNewData(list);

            if (list.size() > 5) {
                gameRightArrow.setVisibility(VISIBLE);
            } else {
                gameRightArrow.setVisibility(GONE);
            }
        }

    }

    /**
     * The same instance has to be passed to both runOnUiThread and removeCallbacks, or removal
     * would not cancel the pending hide.
     */
    public Runnable pureModeRunnable = new Runnable() {
        @Override
        public void run() {
            pureMode = true;
            setPureModeVisibility(pureMode);
        }
    };

    public void scheduleAutoHide() {
        // 5 * 2 * 1000 gives 10000 ms. This does not cancel an earlier pending run, so callers
        // that reset the timer call removeCallbacks first.
        ThreadUtils.INSTANCE.runOnUiThread(pureModeRunnable, 5 * 2 * 1000);
    }

    public void startRechargeTimer(long totalSeconds) {
        // Any earlier recharge timer is stopped first, so only one timer lowers rechargeSeconds.
        stopRechargeTimer();
        rechargeSeconds = totalSeconds;
        rechargeCountdownTimer = new SDKTimerUtils();
        rechargeCountdownTimer.startTimer(() -> tickRechargeTimer());
    }


    public void stopRechargeTimer() {
        if (rechargeCountdownTimer != null) {
            rechargeCountdownTimer.stopTimer();
        }
        rechargeCountdownTimer = null;
    }


    private void tickRechargeTimer() {
    // Runs on each tick of the recharge timer; the text update is posted to the view's message
    // queue rather than done here.
    rechargeSeconds--;
        post(this::refreshRechargeTimer);
}

    private void refreshRechargeTimer() {
        if (rechargeTimerText != null) {
            rechargeTimerText.setText(
                    Html.fromHtml(
                            MessageFormat.format(
                                    getContext().getString(R.string.live_call_tips_stop_timer),
                                    wrapHighlight(String.valueOf(rechargeSeconds))
                            )
                    )
            );
        }
        // Example: starting at 3, the panel reads 2, 1 and 0 on successive ticks, then hides after
        // showing 0.
        if (rechargeSeconds <= 0) {
            stopRechargeTimer();
            if (rechargeLayout != null) {
                rechargeLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Brings back camera switching and loudspeaker controls, which video pure mode hides and the
     * voice pure branch never touches.
     */
    public void showCallControls() {
        cameraSwitchText.setVisibility(VISIBLE);
        cameraSwitchButton.setVisibility(VISIBLE);
        loudspeakerButton.setVisibility(VISIBLE);
        loudspeakerText.setVisibility(VISIBLE);
    }

    public void bindCallInfo(CallRoomInfo callRoomInfo) {
        // All three fields are stored before initCallSession, which reads callUser, and before
        // anything calls equals on callType.
        callType = callRoomInfo.getCallType();
        callMode = callRoomInfo.getCallMode();
        callUser = callRoomInfo.getCallUser();
        initCallSession();
        violationTipsText.setSelected(true);
        timerText.getPaint().setFakeBoldText(true);
        // With both times 0, existTime is not below experienceTime, so the coupon panel starts
        // hidden and the timer reads 00:00.
        updateExperienceTime(0, "00:00", 0);
        closeButton.setImageResource(R.drawable.ic_live_call_voice_end);
        StringBuilder stringBuilder = new StringBuilder(getResources().getString(R.string.live_call_experience_tips));
        stringBuilder.append("\n");
        // The room owner sees the price, using the match charge when positive and otherwise the
        // normal charge. Anyone else sees the income figure.
        if (LoginUserService.getInstance().isSelf(callRoomInfo.getRoomOwnerId())) {
            stringBuilder.append(MessageFormat.format(getResources().getString(R.string.live_call_price), callRoomInfo.getVideoMatchCharge() > 0 ? callRoomInfo.getVideoMatchCharge() : callRoomInfo.getCharge()));
        } else {
            stringBuilder.append(MessageFormat.format(getResources().getString(R.string.live_call_income), callRoomInfo.getIncome()));
        }
        couponText.setText(stringBuilder.toString());
        // Voice calls hide the small top avatar block and show the larger peer card. Video calls
        // fill the top block in the else branch.
        if (TextUtils.equals(callRoomInfo.getCallType(), "voice")) {
            avatarImage.setVisibility(GONE);
            userNameText.setVisibility(GONE);
            intimacyText.setVisibility(GONE);
            couponIcon.setImageResource(R.drawable.ic_live_call_voice_coupon);
            otherInfoGroup.setVisibility(VISIBLE);
            CallRoomInfo.CallUser callUser = callRoomInfo.getCallUser();
            if (callUser == null) {
                return;
            }
            GlideUtil.loadRoundImage(callUser.getAvatar(), otherAvatarImage, DensityUtil.dp2px(getContext(), 12.0F));
            otherNicknameText.setText(callUser.getNickname());
            otherGenderText.setText(String.valueOf(callUser.getAge()));
            // Gender 2 gets the girl badge and icon; every other value gets the boy style.
            if (callUser.getGender() == 2) {
                otherGenderText.setBackgroundResource(R.drawable.bg_call_gender_girl);
                otherGenderText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_gender_girl, 0, 0, 0);
            } else {
                otherGenderText.setBackgroundResource(R.drawable.bg_call_gender_boy);
                otherGenderText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_gender_boy, 0, 0, 0);
            }
            if (TextUtils.isEmpty(callUser.getCity())) {
                otherLocationText.setVisibility(GONE);
            } else {
                otherLocationText.setVisibility(VISIBLE);
                otherLocationText.setText(callUser.getCity());
            }
            // Only the room owner sees the per-minute charge. newUserCharge is used when positive,
            // otherwise the regular charge; the text stays hidden when the charge is not positive.
            if (LoginUserService.getInstance().isSelf(callRoomInfo.getRoomOwnerId())) {
                if (callRoomInfo.getCharge() > 0) {
                    chargeText.setVisibility(VISIBLE);
                    if (callRoomInfo.getNewUserCharge() > 0) {
                        chargeText.setText(MessageFormat.format(getContext().getString(R.string.minute2), callRoomInfo.getNewUserCharge()));
                    } else {
                        chargeText.setText(MessageFormat.format(getContext().getString(R.string.minute2), callRoomInfo.getCharge()));
                    }
                }
            }
        } else {
            CallRoomInfo.CallUser callUser = callRoomInfo.getCallUser();
            if (callUser == null) {
                return;
            }
            userNameText.setText(callUser.getNickname());
            intimacyText.setText(MessageFormat.format("{0}°C", callUser.getIntimacy()));
            GlideUtil.loadRoundImage(callUser.getAvatar(), avatarImage, 20);
            couponIcon.setImageResource(R.drawable.ic_live_call_video_coupon);
            avatarImage.setVisibility(VISIBLE);
            userNameText.setVisibility(VISIBLE);
            intimacyText.setVisibility(VISIBLE);
        }
        // Recharge prompt matrix: a male user with a gender 2 peer, or any user who owns the room,
        // gets the self prompt with the recharge button. A non-male user with a peer of another
        // gender, or a male non-owner, gets the peer prompt without a button.
        if (LoginUserService.getInstance().isMale()) {
            CallRoomInfo.CallUser callUser = callRoomInfo.getCallUser();
            // A missing callUser returns here, before the recharge prompt and the default
            // 60-second timer text below are set.
            if (callUser == null) {
                return;
            }
            if (callUser.getGender() == 2) {
                rechargeTipsText.setText(R.string.live_call_insufficient_funds);
                rechargeButtonText.setVisibility(VISIBLE);
            } else {
                if (isSelfUser(callRoomInfo.getRoomOwnerId())) {
                    rechargeTipsText.setText(R.string.live_call_insufficient_funds);
                    rechargeButtonText.setVisibility(VISIBLE);
                } else {
                    rechargeTipsText.setText(R.string.live_call_other_insufficient_funds);
                    rechargeButtonText.setVisibility(GONE);
                }
            }
        } else {
            CallRoomInfo.CallUser callUser = callRoomInfo.getCallUser();
            if (callUser == null) {
                return;
            }
            if (callUser.getGender() == 2) {
                if (isSelfUser(callRoomInfo.getRoomOwnerId())) {
                    rechargeTipsText.setText(R.string.live_call_insufficient_funds);
                    rechargeButtonText.setVisibility(VISIBLE);
                } else {
                    rechargeTipsText.setText(R.string.live_call_other_insufficient_funds);
                    rechargeButtonText.setVisibility(GONE);
                }
            } else {
                rechargeTipsText.setText(R.string.live_call_other_insufficient_funds);
                rechargeButtonText.setVisibility(GONE);
            }
        }
        // Starts the recharge text at 60 seconds; onProtectTime overwrites it with the real
        // remainder when a deadline arrives.
        rechargeTimerText.setText(Html.fromHtml(MessageFormat.format(getContext().getString(R.string.live_call_tips_stop_timer), wrapHighlight("60"))));
    }
    /**
     * Example: existTime 12 and experienceTime 30 show "experience time 18 second", with 18 and
     * the unit in yellow and 18 at size 12, and keep the coupon shown. At 30 or later the panel
     * hides.
     */
    public void updateExperienceTime(long existTime, String contactTime, long experienceTime) {
        timerText.setText(contactTime);
        if (existTime >= experienceTime) {
            hideCouponLayout();
        } else {
            SDKTextUtils.setTextStyle(couponDurationText, new String[]{getContext().getString(R.string.live_call_experience_time) + " ", String.valueOf(experienceTime - existTime), getContext().getString(R.string.unit_second)}, new int[]{getResources().getColor(R.color.color_FFFFFF), Color.parseColor("#FFFC00"), Color.parseColor("#FFFC00")}, new int[]{10, 12, 10});
            showCouponLayout();
        }
    }


    /**
     * The color only takes effect once the result is passed through Html.fromHtml, as every caller
     * does.
     */
    public final String wrapHighlight(String value) {
        return "<font color=\"#FFCB44\">" + value + "</font>";
    }

    public final void hideCouponLayout() {
        couponLayout.setVisibility(GONE);
    }

    public final void showCouponLayout() {
        couponLayout.setVisibility(VISIBLE);
    }

    public void startExperienceTimer(long value) {
        // The previous tip timer is stopped first, so a second tip restarts the count from the new
        // value instead of running two timers.
        stopExperienceTimer();
        experienceSeconds = value;
        experienceTimer = new SDKTimerUtils();
        experienceTimer.startTimer(() -> tickExperience());
    }


    public void stopExperienceTimer() {
        if (experienceTimer != null) {
            experienceTimer.stopTimer();
        }
        experienceTimer = null;
    }

    private void tickExperience() {
        // Lowers the count on each tick and posts the hide check to the view's message queue.
        experienceSeconds--;
        post(this::updateViolationTips);
    }

    private void updateViolationTips() {
        // The tip hides only when the count is exactly 0; starting from 10, that happens on the
        // tenth tick.
        if (experienceSeconds == 0) {
            stopExperienceTimer();
            if (violationTipsText != null) {
                violationTipsText.setVisibility(GONE);
            }
        }
    }

    /**
     * Thin wrapper over LoginUserService.isSelf, used by bindCallInfo to tell whether the current
     * user owns the room.
     */
    public final boolean isSelfUser(String userId) {
        return LoginUserService.getInstance().isSelf(userId);
    }

    /**
     * 开始/重启倒计时（从当前remainingSeconds开始）
     */
    public final void startCountdown() {
        // Needs a positive totalCountdownMillis, otherwise the bar is hidden. The max is the
        // total and the progress is the remainder, both in ms.
        if (blackProgressLayout != null && totalCountdownMillis > 0) {
            // Both values are cast to int, so the bar takes its range straight from the
            // millisecond total.
            blackProgressLayout.setVisibility(VISIBLE);
            // 设置总进度
            blackProgressBar.setMax((int) totalCountdownMillis);
            // 从当前剩余值开始显示
            blackProgressBar.setProgress((int) remainingMillis);
            // 重启定时器
            countdownTimer = new SDKTimerUtils();
            // The new timer is started without stopping countdownTimer here; onRxBusEvent calls
            // pauseCountdown before reaching this point, and bindViews calls it on a fresh
            // instance.
            countdownTimer.startTimer(this::tickCountdown, 200, 200);
        } else {
            // 进度为0 暂停倒计时 隐藏倒计时 界面
            pauseCountdown();
            blackProgressLayout.setVisibility(GONE);
        }
    }

    /**
     * 倒计时回调
     */
    private void tickCountdown() {
        // 每次减去一个定时间隔（200）
        remainingMillis -= 200;

        // 通知主线程刷新UI
        post(this::refreshBlackProgress);
    }

    /**
     * 刷新进度条
     */
    private void refreshBlackProgress() {
        // Example: with total 30000, ten ticks leave 28000, so the bar shows about 93%.
        if (blackProgressBar != null) {
            AppLogger.log("CallingLayout","secondTotal:" + totalCountdownMillis + "------"
                    + "second:" + remainingMillis + "---"
                    + "当前进度为：" + (int) remainingMillis);
            blackProgressBar.setProgress((int) remainingMillis);
        }
        // 进度为0 暂停倒计时 隐藏倒计时 界面
        if (remainingMillis <= 0) {
            // The check is <= 0 because the remainder can step past zero. A resumed remainder of
            // 150 drops to -50 on the next tick and still stops the timer and hides the bar.
            pauseCountdown();
            if (blackProgressLayout != null) {
                blackProgressLayout.setVisibility(GONE);
            }
        }
    }

    // 暂停倒计时
    public void pauseCountdown() {
        // Stops and drops the timer only. remainingMillis and the static end time stay as they
        // are.
        AppLogger.log("CallingLayout","暂停倒计时");
        if (countdownTimer != null) {
            countdownTimer.stopTimer();
        }
        countdownTimer = null;
    }


    /**
     * args must hold at least three entries: the receiver id, name and avatar URL. The fragment is
     * built once and reused, while the container is made visible on every call.
     */
    public void showGiftPanel(int action, String... args) {
        giftContainer.setVisibility(VISIBLE);
        if (fragmentManager == null) {
            // The view's context has to be an AppCompatActivity for this cast.
            fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        }
        if (giftFragment == null) {
            String source;
            // Source mapping: "c2c_call" gives voiceCall or videoCall, "c2c_match" gives
            // voiceMatch or videoMatch, and any other mode or call type falls back to "voiceCall".
            if (callType.equals("voice")) {
                if (callMode.equals("c2c_call")) {
                    source = "voiceCall";
                } else if (callMode.equals("c2c_match")) {
                    source = "voiceMatch";
                } else {
                    source = "voiceCall";
                }
            } else if (callType.equals("video")) {
                if (callMode.equals("c2c_call")) {
                    source = "videoCall";
                } else if (callMode.equals("c2c_match")) {
                    source = "videoMatch";
                } else {
                    source = "voiceCall";
                }
            } else {
                source = "voiceCall";
            }
            // ARouter builds the fragment from the route, passing these values as its extras, and
            // navigation returns the instance that is cast to GiftV2Fragment.
            giftFragment = (GiftV2Fragment) ARouter.getInstance()
                    .build("/live/gift_input")
                    .withBoolean("isDarkMode", true)
                    .withBoolean("isOnlyGift", false)
                    .withBoolean("enableGiftCombo", true)
                    .withInt("action", action)
                    .withInt("type", 0)
                    .withString("id", args[0])
                    .withString("name", args[1])
                    .withString("face_url", args[2])
                    .withString("source", source)
                    .navigation(getContext());
            // Sharing the banner helper lets the user's own gifts appear in the same reward
            // banners as received ones.
            if (rewardLayoutUtil != null){
                giftFragment.mRewardLayoutUtil = rewardLayoutUtil;
            }
            // sendMessage forwards the gift message through ChatManager. deliverMessage plays the
            // user's own SVGA or MP4 effect locally, with the same parse-and-catch handling for
            // the gift count as incoming gifts.
            giftFragment.setMessageSender(new GiftV2Fragment.MessageSender() {
                @Override
                public void sendMessage(MessageInfo messageInfo) {
                    if (chatManager != null) {
                        chatManager.sendMessage(messageInfo, false, null);
                    }
                }

                @Override
                public void deliverMessage(MessageInfo messageInfo) {
                    if (svgaController != null && messageInfo.getExtraData() != null && messageInfo.getExtraData() instanceof CustomMsgGiftData) {
                        CustomMsgGiftData mainCustomMsgGift = (CustomMsgGiftData) messageInfo.getExtraData();
                        if (StringUtils.isSvga(mainCustomMsgGift.giftSvgaUrl)) {
                            svgaController.playGift((CustomMsgGiftData) messageInfo.getExtraData());
                        }
                        if (StringUtils.isMp4(mainCustomMsgGift.giftSvgaUrl)) {
                            try {
                                int nums = Integer.parseInt(mainCustomMsgGift.nums);
                                vapUtil.putAnim(new VapVideoInfo(vapUtil.urlGetFileName(mainCustomMsgGift.giftSvgaUrl), mainCustomMsgGift.getVap_md5(), mainCustomMsgGift.giftSvgaUrl, mainCustomMsgGift.giftPlayNum, nums));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!giftFragment.isAdded()) {
            // A fragment under the same "input_gift" tag, for example one left by an earlier
            // layout, is removed before this one is added, so only one gift fragment lives in the
            // container.
            GiftV2Fragment beforeFragment = (GiftV2Fragment) fragmentManager.findFragmentByTag("input_gift");
            if (beforeFragment != null) {
                transaction.remove(beforeFragment);
            }
            transaction.add(R.id.layoutGroupGift, giftFragment, "input_gift");
        }
        transaction.show(giftFragment).commit();
        // commit only schedules the transaction, so the arguments are applied 200 ms later, giving
        // the add and show time to run first.
        postDelayed(() -> {
            applyGiftArguments(action, args);
        }, 200);
    }


    private void applyGiftArguments(int action, String[] args) {
        // The null check matters because onDetachedFromWindow can clear giftFragment before the
        // delayed call runs.
        if (giftFragment != null) {
            giftFragment.setArguments(action, args);
        }
    }

    public void hideGiftPanel() {
        giftContainer.setVisibility(GONE);
        // The fragment is hidden only when currently visible and added, using the cached manager
        // or else the activity's own. Its gift state is reset in every case.
        if (giftFragment != null && giftFragment.isVisible() && giftFragment.isAdded()) {
            if (fragmentManager != null) {
                fragmentManager.beginTransaction()
                        .hide(giftFragment)
                        .commit();
            } else {
                ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction()
                        .hide(giftFragment)
                        .commit();
            }
        }
        if (giftFragment != null) {
            giftFragment.resetGiftState();
        }
    }


    /**
     * Stores the host callback used by onClick and by game item taps.
     */
    public void setOnCallingClickListener(CallingListener callingListener) {
        this.callingListener = callingListener;
    }

    // 根据音量强度切换波形动画
    public void updateWaveAnimation(float volume) {
        // A volume of 5 or more starts the wave animation; anything lower stops it.
        if (volume >= 5) {
            // 高音量
            waveView.startWave();
        } else {
            // 低音量
            waveView.stopWave();
        }
    }

}
