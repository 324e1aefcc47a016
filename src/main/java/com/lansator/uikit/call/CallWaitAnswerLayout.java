package com.lansator.uikit.call;

import lib.base.core.utils.DpConverter;
import framework.storage.prefs.store.PreferenceStore;
import lib.toolkit.core.common.util.screen.ScreenUtil;
import common.core.ui.base.listener.SingleClickListener;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lansator.live.R;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.MarqueeTextView;
import com.lansator.needou.commonsdk.utils.SDKTextUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CallWaitAnswerLayout extends ConstraintLayout implements View.OnClickListener {

    // 定义点击事件回调接口
    public interface AnswerListener {
        void onAnswer();
        void onRefuse();
        void onProfileClick();
    }

    public interface CameraToggleListener {
        void onCameraToggle();
    }

    public Guideline guideline;
    public ImageView avatarView;
    public ImageView coverLabelIcon;
    public TextView nicknameText;
    public TextView genderText;
    public TextView locationText;
    public TextView chargeText;
    public MarqueeTextView couponText;
    public TextView couponDurationText;
    public TextView videoCardText;

    public TextView secondAnswerTipsText;
    public LinearLayout refuseLayout;
    public ImageView refuseIcon;
    public TextView refuseText;
    public LinearLayout answerLayout;
    public ImageView answerIcon;
    public TextView answerText;
    public AnswerListener answerListener;
    public LinearLayout selfCameraLayout;
    public LinearLayout cameraPassiveLayout;
    public ImageView selfCameraIcon;
    public ImageView passiveCameraIcon;
    public TextView discountChargeText;
    public TextView videoCardTimeText;

    public ImageView realPersonIcon;

    public ImageView realNameIcon;

    public TextView appTipsView;
    public LinearLayout appTipsLayout;

    public CameraToggleListener cameraToggleListener;

    public TextView cameraStatusText;

    public TextView cameraPassiveStatusText;

    public CallRoomInfo roomInfo;

    public AtomicBoolean isLoginRooming = new AtomicBoolean(false);

    public CallWaitAnswerLayout(@NonNull Context context) {
        this(context, null);
    }

    public CallWaitAnswerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallWaitAnswerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CallWaitAnswerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        ViewGroup.inflate(context, R.layout.live_call_wait_answer_layout, this);

        avatarView = findViewById(R.id.ivOtherAvatar);
        coverLabelIcon = findViewById(R.id.ivCoverLabel);
        nicknameText = findViewById(R.id.tvOtherNickname);
        genderText = findViewById(R.id.tvOtherGender);
        locationText = findViewById(R.id.tvOtherLocation);
        chargeText = findViewById(R.id.tvCharge);
        discountChargeText = findViewById(R.id.tv_discount_Charge);
        videoCardText = findViewById(R.id.tv_video_match_video_card);
        couponText = findViewById(R.id.tvCallCouponText);
        couponDurationText = findViewById(R.id.tvCallCouponDuration);
        secondAnswerTipsText = findViewById(R.id.tvTipsSecondAnswer);
        guideline = findViewById(R.id.guideLine);
        refuseLayout = findViewById(R.id.layoutRefuse);
        refuseIcon = findViewById(R.id.ivRefuse);
        refuseText = findViewById(R.id.tvRefuse);
        answerLayout = findViewById(R.id.layoutAnswer);
        appTipsLayout = findViewById(R.id.ly_app_tips);
        answerIcon = findViewById(R.id.ivAnswer);
        answerText = findViewById(R.id.tvAnswer);
        appTipsView = findViewById(R.id.tv_app_tips);
        selfCameraLayout = findViewById(R.id.ll_camera_self_initiative);
        selfCameraIcon = findViewById(R.id.iv_camera_self_initiative);
        cameraPassiveLayout = findViewById(R.id.ll_camera_camera_passive);
        passiveCameraIcon = findViewById(R.id.iv_camera_passive);
        videoCardTimeText = findViewById(R.id.tv_video_card_time);
        realPersonIcon = findViewById(R.id.iv_real_person_auth);
        realNameIcon = findViewById(R.id.iv_real_name_auth);
        cameraStatusText = findViewById(R.id.tv_camera_status);
        cameraPassiveStatusText = findViewById(R.id.tv_camera_passive_status);
        nicknameText.getPaint().setFakeBoldText(true);
        secondAnswerTipsText.getPaint().setFakeBoldText(true);
        avatarView.setOnClickListener(this);
        nicknameText.setOnClickListener(this);
        refuseLayout.setOnClickListener(this);
        answerLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (getIsLoginRooming()) {
                    return;
                }
                if (answerListener != null) {
                    setIsLoginRooming(true);
                    answerListener.onAnswer();
                }
            }
        });
        selfCameraLayout.setOnClickListener(this);
        cameraPassiveLayout.setOnClickListener(this);

    }

    public int secondCall = 0;

    /**
     * 绑定呼叫房间参数到UI
     */
    public void bindCallRoomInfo(CallRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        adjustLayoutForCallType(roomInfo.getCallType(), roomInfo.getNewUserCharge());

        CallRoomInfo.CallUser callUser = roomInfo.getCallUser();

        GlideUtil.loadRoundImage(TextUtils.isEmpty(callUser.getVideoCover()) ? callUser.getAvatar() : callUser.getVideoCover(), avatarView, DpConverter.dp2px(getContext(), roomInfo.getCallType().equals("voice") ? 12 : 10));

        nicknameText.setText(callUser.getNickname());
        genderText.setText(String.valueOf(callUser.getAge()));
        if (callUser.getGender() == 2) {
            genderText.setBackgroundResource(R.drawable.bg_call_gender_girl);
            genderText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_gender_girl, 0, 0, 0);
        } else {
            genderText.setBackgroundResource(R.drawable.bg_call_gender_boy);
            genderText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_gender_boy, 0, 0, 0);
        }
        if (isSelfUser(roomInfo.getRoomOwnerId())) {
            showWaitingCallState(roomInfo.getCallType(), roomInfo.getCallMode(),
                    roomInfo.getCharge(), roomInfo.getIncome(), roomInfo.getExperienceTime(), roomInfo.getVideoMatchCharge(),
                    roomInfo.getNewUserCharge(), roomInfo.getNewUserIncome());
        } else {
            showIncomingCall(roomInfo.getCallType(), roomInfo.getCallMode(), roomInfo.getIncome(), roomInfo.getCharge());
            if (roomInfo.getSecondCall() > 0) {
                secondCall = roomInfo.getSecondCall();
                secondAnswerTipsText.setVisibility(View.VISIBLE);
                String tips = getContext().getString(R.string.live_call_tips_second_answer);
                SpannableStringBuilder spannableStringBuilder = SDKTextUtils
                        .setTextColor(tips, "#FFFFFF", roomInfo.getSecondCall() + getContext().getString(R.string.unit_second), "#FFF64C");
                secondAnswerTipsText.setText(spannableStringBuilder);
            }
        }
    }

    public void updateSecondCallCountdown(long currentTime) {

        if (currentTime >= secondCall) {
            secondAnswerTipsText.setVisibility(View.GONE);
        } else {
            secondAnswerTipsText.setVisibility(View.VISIBLE);
            String tips = getContext().getString(R.string.live_call_tips_second_answer);
            SpannableStringBuilder spannableStringBuilder = SDKTextUtils
                    .setTextColor(tips, "#FFFFFF", (secondCall - currentTime) + getContext().getString(R.string.unit_second), "#FFF64C");
            secondAnswerTipsText.setText(spannableStringBuilder);
        }
    }

    public final boolean isSelfUser(String roomOwnerId) {

        return LoginUserService.getInstance().isSelf(roomOwnerId);
    }

    /**
     * 呼叫状态UI
     *
     * @param callType            呼叫类型，用于兼容视频和语音文案
     * @param income              收益金额（主播视角）
     * @param charge              扣费金额（用户视角）
     * @param videoMatchCharge    视频卡名额生效后支付费用
     * @param newUserCharge       新用户参与收费价格
     * @param experienceTime      视频卡可生效时间
     */
    public final void showWaitingCallState(String callType, String callMode,
                                      double charge, double income, long experienceTime, int videoMatchCharge, int newUserCharge, double newUserIncome) {
        guideline.setGuidelinePercent(1f);
        if (!TextUtils.isEmpty(callType) && callType.equals("video")) {
            selfCameraLayout.setVisibility(View.VISIBLE);
            cameraPassiveLayout.setVisibility(View.GONE);
            boolean videoMatchMode = PreferenceStore.getInstance().getBoolean("key_video_match_call_mode", true);
            if (videoMatchMode) {
                selfCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_on);
                passiveCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_on);
                cameraStatusText.setText("已开启");
                cameraPassiveStatusText.setText("已开启");
            } else {
                selfCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_off);
                passiveCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_off);
                cameraStatusText.setText("已关闭");
                cameraPassiveStatusText.setText("已关闭");
            }
            appTipsView.setText(roomInfo.getTips());
            realPersonIcon.setVisibility(roomInfo.getCallUser().getIsRealVerify() == 1 ? View.VISIBLE : View.GONE);
            realNameIcon.setVisibility(roomInfo.getCallUser().getIsRealName() == 1 ? View.VISIBLE : View.GONE);
            appTipsLayout.setVisibility(View.VISIBLE);
        }
        chargeText.setVisibility(charge > 0 || newUserCharge > 0? VISIBLE : GONE);
        discountChargeText.setVisibility(videoMatchCharge > 0 ? VISIBLE : GONE);
        String tips = getContext().getString(R.string.live_call_c2c_call_wait_tips);
        List<String> missTipList = new ArrayList<>();
        missTipList.add(tips + "…");
        missTipList.add(tips + "……");
        couponText.setContentList(missTipList);
        couponDurationText.setText(MessageFormat.format(getContext().getString(R.string.live_call_charge_tips),
                getContext().getString(TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio),
                getContext().getString(TextUtils.equals(callMode, "c2c_match") ? R.string.live_match : R.string.live_call),
                newUserCharge > 0 ? newUserCharge : charge));
        couponDurationText.setText("");
        couponDurationText.setVisibility(View.GONE);
        answerLayout.setVisibility(View.GONE);
        refuseText.setText(R.string.live_call_hang_up);
        if (LoginUserService.getInstance().isMale()) {//用户
            if (videoMatchCharge > 0) {//视频卡可生效
                discountChargeText.setVisibility(VISIBLE);
                discountChargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_price), videoMatchCharge) + "(视频速配半价)");
                chargeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                chargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_price), charge));
                chargeText.setPaintFlags(chargeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                chargeText.setBackgroundResource(0);
                videoCardTimeText.setVisibility(GONE);
                if (experienceTime != 0) {
                    videoCardText.setVisibility(VISIBLE);
                    videoCardText.setText("视频卡生效:免费" + experienceTime / 60 + "分钟");
                }
            } else if (newUserCharge > 0) {//新人判断
                discountChargeText.setVisibility(VISIBLE);
                discountChargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_price), newUserCharge) + "(新用户半价)");
                chargeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                chargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_price), charge));
                chargeText.setPaintFlags(chargeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                chargeText.setBackgroundResource(0);
                videoCardTimeText.setVisibility(GONE);
                if (experienceTime != 0) {
                    videoCardText.setVisibility(VISIBLE);
                    videoCardText.setText("视频卡生效:免费" + experienceTime / 60 + "分钟");
                }
            } else {//普通用户
                chargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_price), charge));
                if (experienceTime != 0) {
                    videoCardTimeText.setVisibility(VISIBLE);
                    videoCardTimeText.setText("视频卡生效:免费" + experienceTime / 60 + "分钟");
                }
            }
        } else {//主播
            if (videoMatchCharge > 0) {//视频卡可生效
                discountChargeText.setVisibility(VISIBLE);
                discountChargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_income), videoMatchCharge) + "(视频速配半价)");
                chargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_income), income));
                chargeText.setPaintFlags(chargeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                chargeText.setBackgroundResource(0);
                videoCardTimeText.setVisibility(GONE);
                if (experienceTime != 0) {
                    videoCardText.setVisibility(VISIBLE);
                    videoCardText.setText("视频卡生效:免费" + experienceTime / 60 + "分钟");
                }
            } else {
                if (newUserIncome > 0) {//新人判断
                    discountChargeText.setVisibility(VISIBLE);
                    discountChargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_income), newUserIncome) + "(新用户半价)");
                    chargeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    chargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_income), income));
                    chargeText.setPaintFlags(chargeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    chargeText.setBackgroundResource(0);
                } else {//普通用户
                    chargeText.setText(MessageFormat.format(getContext().getString(R.string.live_call_income), income));
                }
                if (experienceTime != 0) {
                    videoCardTimeText.setVisibility(VISIBLE);
                    videoCardTimeText.setText("视频卡生效:免费" + experienceTime / 60 + "分钟");
                }
            }
        }
    }

    /**
     * 换起状态UI
     *
     * @param callType 呼叫类型，用于兼容视频和语音文案
     * @param income   收益金额（主播视角）
     * @param charge   扣费金额（用户视角)
     */
    public final void showIncomingCall(String callType, String callMode, double income, double charge) {
        guideline.setGuidelinePercent(0.5f);
        if (!TextUtils.isEmpty(callType) && callType.equals("video")) {
            selfCameraLayout.setVisibility(View.GONE);
            cameraPassiveLayout.setVisibility(View.VISIBLE);
            boolean videoMatchMode = PreferenceStore.getInstance().getBoolean("key_video_match_call_mode", true);
            if (LoginUserService.getInstance().isMale()) {
                if (videoMatchMode) {
                    selfCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_on);
                    passiveCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_on);
                    cameraStatusText.setText("已开启");
                    cameraPassiveStatusText.setText("已开启");
                } else {
                    selfCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_off);
                    passiveCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_off);
                    cameraStatusText.setText("已关闭");
                    cameraPassiveStatusText.setText("已关闭");
                }
            } else {
                selfCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_on);
                passiveCameraIcon.setImageResource(R.drawable.ic_live_call_camera_turn_on);
                cameraStatusText.setText("已开启");
                cameraPassiveStatusText.setText("已开启");
            }
            appTipsView.setText(roomInfo.getTips());
            realPersonIcon.setVisibility(roomInfo.getCallUser().getIsRealVerify() == 1 ? View.VISIBLE : View.GONE);
            realNameIcon.setVisibility(roomInfo.getCallUser().getIsRealName() == 1 ? View.VISIBLE : View.GONE);
            appTipsLayout.setVisibility(View.VISIBLE);
        }
        chargeText.setVisibility(GONE);
        String tips = "";
        if (TextUtils.equals(callMode, "c2c_match")) {
            String callTypeText = getContext().getString(
                    TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio
            );
            tips = MessageFormat.format(
                    getContext().getString(R.string.live_call_c2c_match_tips),
                    callTypeText
            );
            if (null != roomInfo && !TextUtils.isEmpty(roomInfo.getVideoMatchCopy())) {
                tips = roomInfo.getVideoMatchCopy();
            }
        } else {
            String callTypeText = getContext().getString(
                    TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio);
            tips = MessageFormat.format(
                    getContext().getString(R.string.live_call_c2c_call_invite_tips),
                    callTypeText);
            if (null != roomInfo && !TextUtils.isEmpty(roomInfo.getVideoMatchCopy())) {
                tips = roomInfo.getVideoMatchCopy();
            }
        }
        couponText.setSingleText(tips);

        // 呼叫计费信息
        couponDurationText.setVisibility(View.VISIBLE);
        if (LoginUserService.getInstance().isMale()) {
            couponDurationText.setText(MessageFormat.format(
                    getContext().getString(R.string.live_call_charge_tips),
                    getContext().getString(TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio),
                    getContext().getString(TextUtils.equals(callMode, "c2c_match") ? R.string.live_match : R.string.live_call),
                    charge == 0 ? "0" : charge
            ));
        } else {
            couponDurationText.setText(MessageFormat.format(
                    getContext().getString(R.string.live_call_income_tips),
                    getContext().getString(TextUtils.equals(callType, "video") ? R.string.live_video : R.string.live_audio),
                    getContext().getString(TextUtils.equals(callMode, "c2c_match") ? R.string.live_match : R.string.live_call),
                    income == 0 ? "0" : income
            ));
        }

        refuseText.setText(R.string.live_call_refuse);
        answerIcon.setImageResource(
                TextUtils.equals(callType, "video")
                        ? R.drawable.ic_live_call_answer_video
                        : R.drawable.ic_live_call_answer_voice);
        answerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 根据callType直接调整布局
     */
    public final void adjustLayoutForCallType(String callType, int newUserCharge) {
        if (callType.equals("unknown")) {
            return;
        }
        if (callType.equals("voice")) {
            ConstraintLayout.LayoutParams avatarParams = (ConstraintLayout.LayoutParams) avatarView.getLayoutParams();

            // 1. 头像样式调整（宽高相等）
            avatarParams.width = ScreenUtil.dp2px(100f);
            avatarParams.height = ScreenUtil.dp2px(100f);

            int parentId = R.id.callWaitLayout;
            avatarParams.topToTop = parentId;
            avatarParams.startToStart = parentId;
            avatarParams.endToEnd = parentId;

            avatarParams.topMargin = ScreenUtil.dp2px(128F);
            avatarParams.leftMargin = 0;

            // 设置描边
            int padding = ScreenUtil.dp2px(3F);
            avatarView.setPadding(padding, padding, padding, padding);
            avatarView.setBackgroundResource(R.drawable.bg_live_calling_avatar);
            avatarView.setLayoutParams(avatarParams);

            // 2. 调整nicknameText（昵称）
            ConstraintLayout.LayoutParams nicknameParams = (ConstraintLayout.LayoutParams) nicknameText.getLayoutParams();

            // 约束到头像下方
            nicknameParams.topToTop = -1; // 清除之前的 topToTop
            nicknameParams.topToBottom = avatarView.getId();
            nicknameParams.startToStart = parentId; // 居中
            nicknameParams.endToEnd = parentId;
            nicknameParams.topMargin = ScreenUtil.dp2px(10F); // 视觉间距
            nicknameParams.leftMargin = 0;
            nicknameText.setLayoutParams(nicknameParams);

            if (newUserCharge <= 0) {
                ConstraintLayout.LayoutParams genderParams = (ConstraintLayout.LayoutParams) genderText.getLayoutParams();
                genderParams.topToBottom = nicknameText.getId();
                genderParams.bottomToBottom = -1;
                genderParams.startToEnd = -1; // 清除原约束
                genderParams.topToTop = -1;   // 清除原约束

                genderParams.startToStart = parentId;
                genderParams.endToStart = locationText.getId();
                genderParams.topMargin = ScreenUtil.dp2px(6F);

                genderParams.bottomMargin = 0; // 清除底部对齐的 margin

                genderParams.leftMargin = 0; // 清除原左边距
                genderParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED; // 控制链样式
                genderText.setLayoutParams(genderParams);

                // 3. 调整locationText（位置）
                ConstraintLayout.LayoutParams locationParams = (ConstraintLayout.LayoutParams) locationText.getLayoutParams();

                locationParams.leftMargin = ScreenUtil.dp2px(6F);
                locationParams.startToEnd = genderText.getId();
                locationParams.endToStart = R.id.tvCharge;
                locationText.setLayoutParams(locationParams);

                // 4. 调整chargeText（费用）
                ConstraintLayout.LayoutParams chargeParams = (ConstraintLayout.LayoutParams) chargeText.getLayoutParams();

                chargeParams.leftMargin = ScreenUtil.dp2px(6F);
                chargeParams.endToEnd = parentId;
                chargeParams.topToBottom = -1;
                chargeParams.bottomToBottom = genderText.getId();
                chargeParams.startToEnd = locationText.getId();
                chargeText.setLayoutParams(chargeParams);
            } else {
                ConstraintLayout.LayoutParams discountChargeParams = (ConstraintLayout.LayoutParams) discountChargeText.getLayoutParams();
                discountChargeParams.leftMargin = 0;
                discountChargeParams.topToBottom = nicknameText.getId();
                discountChargeParams.startToEnd = -1;
                discountChargeParams.startToStart = parentId;
                discountChargeParams.endToStart = chargeText.getId();
                discountChargeParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED; // 控制链样式
                discountChargeText.setLayoutParams(discountChargeParams);

                // 4. 调整chargeText（费用）
                ConstraintLayout.LayoutParams chargeParams = (ConstraintLayout.LayoutParams) chargeText.getLayoutParams();
                chargeParams.topToBottom = nicknameText.getId();
                chargeParams.endToEnd = parentId;
                chargeParams.startToEnd = -1;
                chargeParams.startToEnd = discountChargeText.getId();
                chargeText.setLayoutParams(chargeParams);

            }
        }
    }

    public boolean getIsLoginRooming() {
        return isLoginRooming.get();
    }

    public void setIsLoginRooming(boolean isLoginRooming) {
        this.isLoginRooming.set(isLoginRooming);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivOtherAvatar || id == R.id.tvOtherNickname) {
            if (answerListener != null) {
                answerListener.onProfileClick();
            }
        } else if (id == R.id.layoutRefuse) {
            if (answerListener != null) {
                answerListener.onRefuse();
            }
        } else if (id == R.id.layoutAnswer) {
            // 已通过setOnClickListener处理
        } else if (id == R.id.ll_camera_self_initiative || id == R.id.ll_camera_camera_passive) {
            if (cameraToggleListener != null) {
                cameraToggleListener.onCameraToggle();
            }
        }
    }

    // 提供设置监听器的方法
    public void setOnClickAnswerListener(AnswerListener listener) {
        this.answerListener = listener;
    }

    public void setOnOffCameraListener(CameraToggleListener listener) {
        this.cameraToggleListener = listener;
    }
}
