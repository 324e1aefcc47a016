/*
 * Runs the in-call screen shown after a voice match succeeds: both users' profiles, mic and
 * speaker toggles, a gift panel, a report entry, a call timer and a shared question where each
 * side picks an answer. initData reads the topic and answer list from the intent, builds views and
 * listeners, and registers with EventBus and the IM message manager. Call time, income, the
 * partner's answer and close requests arrive as tagged EventBus posts; gift and SVGA custom
 * messages arrive through the IM listener, filtered to the matched user. Answer choices and income
 * are cached through SPHelper so initData can restore them, and endCall clears them while leaving
 * the room.
 */
package com.lansator.needou.message.mvp.ui.activity;

import framework.mvp.core.util.ToastHelper;
import com.module.live.anim.svga.AirdropHelper;
import base.module.core.ui.config.AppState;
import common.core.ui.base.listener.SingleClickListener;
import lib.app.module.common.helper.RoomExitHelper;
import app.message.di.DaggerComponent;
import core.module.common.message.contract.view.ChatEventTracker;
import app.session.call.CallManager;
import framework.common.route.helper.jump.AppRouter;
import app.live.seconds.LiveRoomManager;
import logging.core.Logger;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.lansator.live.mvp.ui.fragment.GiftV2Fragment;
import com.lansator.needou.adapter.VoiceMatchAdapter;
import com.lansator.needou.chat.zegoliveroomlibs.module.voiceroom.VoiceMatchManager;
import com.lansator.needou.chat.zegoliveroomlibs.module.voiceroom.layout.VoiceMatchFloatView;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper;
import com.lansator.needou.commonsdk.utils.SPHelper;
import com.lansator.needou.expose.model.voicematch.VoiceMatchTopic;
import com.lansator.needou.expose.wdget.popup.BottomPopup;
import com.lansator.needou.expose.wdget.popup.RealNameDialog;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;
import com.lansator.needou.message.mvp.ui.popup.ExitTipsDialog;
import com.hjq.toast.Toaster;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSvgaAnimData;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 匹配成功聊天页面
 */
@Route(path = "/message/voice_match_after")
public class VoiceMatchSuccessActivity extends YiQiBaseActivity<MessagePresenter> implements ChatEventTracker {
    public ImageView backButton;
    public ImageView muteIcon;
    public TextView tipsText;
    public ProgressBar timeProgress;
    public ImageView doubtIcon;
    public TextView incomeText;
    public View selfHeadView, otherHeadView;
    public View muteView, hangupView, giftView, handsFreeView;
    /**
     * Held in a field so onDestroy removes the same instance that initData registered.
     */
    public MessageListener messageListener;
    public AirdropHelper animationHelper;
    public String otherUserId;
    public VoiceMatchTopic matchTopic;
    public List<VoiceMatchTopic.Answers> answers;
    public TextView voiceTimeText;
    public ImageView handsFreeIcon;
    public SVGAImageView svgaImage;
    public RecyclerView recyclerView;
    public VoiceMatchAdapter answerAdapter;
    /**
     * Mode for the first adapter, which is also the only one given the click callback;
     * refreshAnswers later swaps in a mode-2 adapter with no callback.
     */
    public int adapterType = 1;
    public TextView answerTitle, answerInteractionText;
    /**
     * Mirror of the audio engine state: seeded in initView from LiveRoomManager and flipped
     * together with the icons by the two toggle listeners.
     */
    public boolean muted = false, speakerOn = false;
    /**
     * Last value from the voice_match_call_time event; it drives both the impression progress and
     * the mm:ss clock.
     */
    public int callSeconds = 0;
    /**
     * Partner's answer payload, null until a voice_match_answer event parses; only its "id" and
     * "topicId" fields are read.
     */
    public JSONObject otherAnswerJson = null;
    /**
     * -1 means no choice yet; both are reloaded from SPHelper in initData and compared against
     * answer ids in refreshAnswers.
     */
    public int selfCheckedId = -1, otherCheckedId = -1;
    /**
     * Passed to presenter.submitAnswer and matched in onResult to tell the answer submission apart
     * from other results.
     */
    public final int answerRequestCode = 99;
    public LinearLayout incomeLayout;
    /**
     * Created lazily on the first gift tap and then reused, so it is added to the container only
     * once.
     */
    public Fragment giftFragment;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.include_voice_calling;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initView dereferences matchTopic without a null check, so the "object" extra must be
        // present before it runs.
        matchTopic = getIntent().getParcelableExtra("object");
        answers = getIntent().getParcelableArrayListExtra("list");
        EventBus.getDefault().register(this);

        // initView must run first: initListener attaches to the views it finds, and the restore
        // block below uses the adapter it creates.
        initView();
        initListener();

        AppState.imageLoaderField = true;

        animationHelper = new AirdropHelper(this);
        // Bound after initView because svgaImage is only found there.
        animationHelper.bindSvgaView(svgaImage);

        messageListener = new MessageListener();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);

        // 初始化答题结果
        selfCheckedId = SPHelper.getIntergerSF(getApplicationContext(), "sp_self_checked");
        // Restores choices written by onAnswerSelected and refreshAnswers, so a recreated screen
        // shows earlier picks until endCall removes the keys.
        otherCheckedId = SPHelper.getIntergerSF(getApplicationContext(), "sp_other_checked");

        String income = SPHelper.getStringSF(getApplicationContext(), "sp_income");
        // Cached income is shown only when non-empty; otherwise incomeLayout keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(income)) {
            incomeLayout.setVisibility(View.VISIBLE);
            incomeText.setText(income);
        }

        if (selfCheckedId != -1 || otherCheckedId != -1) {
            // The own choice wins over the partner's: with self -1 and other 7, checkedId is 7 and
            // only the answer with id 7 is marked checked.
            int checkedId = selfCheckedId == -1 ? otherCheckedId : selfCheckedId;
            for (VoiceMatchTopic.Answers answer : answers) {
                answer.setChecked(answer.getId() == checkedId);
            }
            answerAdapter.notifyDataSetChanged();
            refreshAnswers();
        }

        // Only users who are not male see the warning toast.
        if (!LoginUserService.getInstance().isMale()) {
            Toaster.show(getString(R.string.voice_warning));
        }
        otherUserId = matchTopic.getUserId();
    }

    /**
     * Finds every view, fills both profile headers, syncs the mic and speaker to the engine's
     * current state and installs the selectable answer list.
     */
    public final void initView() {
        timeProgress = findViewById(R.id.pb_time);
        backButton = findViewById(R.id.iv_back);
        muteIcon = findViewById(R.id.iv_mute);
        tipsText = findViewById(R.id.tv_tips);
        doubtIcon = findViewById(R.id.iv_doubt);
        incomeText = findViewById(R.id.tv_income);
        selfHeadView = findViewById(R.id.include_head_self);
        otherHeadView = findViewById(R.id.include_head_other);
        voiceTimeText = findViewById(R.id.tv_voice_time);
        handsFreeIcon = findViewById(R.id.iv_hands_free);
        svgaImage = findViewById(R.id.svgaImage);
        recyclerView = findViewById(R.id.recyclerView);
        answerTitle = findViewById(R.id.tvAnswerTitle);
        answerInteractionText = findViewById(R.id.tvAnswerInteraction);
        muteView = findViewById(R.id.view_mute);
        hangupView = findViewById(R.id.iv_stop);
        handsFreeView = findViewById(R.id.view_hands_free);
        giftView = findViewById(R.id.view_gift);
        incomeLayout = findViewById(R.id.ll_income);

        bindUserInfo(selfHeadView, true);
        bindUserInfo(otherHeadView, false);

        // The mic flag is the inverse of the engine's mic state, while the speaker flag is read
        // directly.
        muted = !LiveRoomManager.getInstance().isMicEnabled();
        speakerOn = LiveRoomManager.getInstance().isSpeakerOn();
        // 话题
        if (!TextUtils.isEmpty(matchTopic.getTopic())) {
            answerTitle.setText(matchTopic.getTopic());
        }

        // 静音/麦克风
        if (muted) {
            // The state just read is pushed back to the engine, so the icon and the real mic
            // setting agree from the start.
            muted = true;
            LiveRoomManager.getInstance().enableMic(false);
            muteIcon.setImageResource(R.drawable.ic_in_mute);
        } else {
            muted = false;
            LiveRoomManager.getInstance().enableMic(true);
            muteIcon.setImageResource(R.drawable.icon_mute);
        }

        // 免提
        if (speakerOn) {
            speakerOn = true;
            // Same pattern for the speaker: the read value is reapplied through VoiceMatchManager
            // and reflected in the icon.
            VoiceMatchManager.getInstance().setBuiltInSpeakerOn(speakerOn);
            handsFreeIcon.setImageResource(R.drawable.ic_in_hands_free);
        } else {
            speakerOn = false;
            VoiceMatchManager.getInstance().setBuiltInSpeakerOn(speakerOn);
            handsFreeIcon.setImageResource(R.drawable.icon_hands_free);
        }

        // 答案
        answerAdapter = new VoiceMatchAdapter(answers, adapterType, this, (position) -> onAnswerSelected(position));
        // The adapter created above routes taps to onAnswerSelected with the tapped position.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(answerAdapter);
    }

    /**
     * Fills one profile header: the own one from LoginUserService, the partner's from matchTopic,
     * and the partner's is left untouched when matchTopic is null. An empty nickname or avatar
     * keeps the layout default, while an empty city hides the city view.
     */
    @SuppressLint("SetTextI18n")
    public final void bindUserInfo(View view, Boolean self) {
        TextView ageText = view.findViewById(R.id.tv_age);
        ImageView sexIcon = view.findViewById(R.id.iv_sex);
        TextView cityText = view.findViewById(R.id.tv_city);
        ImageView headView = view.findViewById(R.id.iv_head);
        TextView nameText = view.findViewById(R.id.tv_nickname);

        if (self) {
            // 用户信息
            ageText.setText(LoginUserService.getInstance().getOld() + "");
            if (!TextUtils.isEmpty(LoginUserService.getInstance().getNickname())) {
                nameText.setText(LoginUserService.getInstance().getNickname());
            }
            if (LoginUserService.getInstance().isMale()) {
                sexIcon.setImageResource(R.drawable.icon_boy);
            } else {
                sexIcon.setImageResource(R.drawable.ic_girl);
            }

            if (!TextUtils.isEmpty(LoginUserService.getInstance().getCity())) {
                cityText.setText(LoginUserService.getInstance().getCity());
                cityText.setVisibility(View.VISIBLE);
            } else {
                cityText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(LoginUserService.getInstance().getAvatar())) {
                // The avatar loads with default_head as the placeholder and 10dp rounded corners.
                GlideUtil.loadRoundImage(LoginUserService.getInstance().getAvatar(), R.drawable.default_head, headView,
                        QMUIDisplayHelper.dpToPx(10));
            }
        } else if (matchTopic != null) {
            // 用户信息
            ageText.setText(matchTopic.getAge() + "");
            if (!TextUtils.isEmpty(matchTopic.getNickname())) {
                nameText.setText(matchTopic.getNickname());
            }
            // A gender value of 1 shows the boy icon; any other value shows the girl icon.
            if (matchTopic.getGender() == 1) {
                sexIcon.setImageResource(R.drawable.icon_boy);
            } else {
                sexIcon.setImageResource(R.drawable.ic_girl);
            }

            if (!TextUtils.isEmpty(matchTopic.getCity())) {
                cityText.setText(matchTopic.getCity());
                cityText.setVisibility(View.VISIBLE);
            } else {
                cityText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(matchTopic.getAvatar())) {
                GlideUtil.loadRoundImage(matchTopic.getAvatar(), R.drawable.default_head, headView,
                        QMUIDisplayHelper.dpToPx(10));
            }
        }
    }

    /**
     * Updates the prompt, then marks answers once both choices are known. With no own choice it
     * asks to choose; with an own choice but no partner payload it shows the own-selection text;
     * with both it hides the prompt. Marking sets type 1 on an answer both picked, 2 on the own
     * pick and 3 on the partner's. For example, self 5 and partner 7 give answer 5 type 2 and
     * answer 7 type 3, while 5 and 5 give answer 5 type 1. Then a mode-2 adapter without a tap
     * callback replaces the list, so no further choice can be made.
     */
    public final void refreshAnswers() {
        if (selfCheckedId == -1) {
            answerInteractionText.setText(getStringRes(R.string.to_selector_answer));
        } else if (otherAnswerJson == null) {
            answerInteractionText.setText(getStringRes(R.string.my_selector_answer));
        } else {
            answerInteractionText.setVisibility(View.GONE);
        }

        // With no answers there is nothing to mark, but the partner's id is still cached. optInt
        // returns 0 when "id" is missing.
        if (answers == null || answers.size() == 0) {
            if (otherAnswerJson != null) {
                otherCheckedId = otherAnswerJson.optInt("id");
                SPHelper.setIntergerSF(getApplicationContext(), "sp_other_checked", otherCheckedId);
            }
            return;
        }

        // Marking waits until there is an own choice and some partner choice, either from the
        // payload or from the cache; a payload arriving early is still recorded.
        if (selfCheckedId == -1 || (otherCheckedId == -1 && otherAnswerJson == null)) {
            if (otherAnswerJson != null) {
                otherCheckedId = otherAnswerJson.optInt("id");
                SPHelper.setIntergerSF(getApplicationContext(), "sp_other_checked", otherCheckedId);
            }
            return;
        }

        if (otherAnswerJson != null) {
            int topicId = otherAnswerJson.optInt("topicId");
            otherCheckedId = otherAnswerJson.optInt("id");
            SPHelper.setIntergerSF(getApplicationContext(), "sp_other_checked", otherCheckedId);
            // A fresh payload is applied only when its topicId matches the first answer's topic,
            // so an answer for another question changes the cache but not the list.
            if (answers.get(0).getTopicId() == topicId) {
                for (VoiceMatchTopic.Answers answer : answers) {
                    if (selfCheckedId == otherCheckedId && answer.getId() == otherCheckedId) {
                        answer.setType(1);
                    } else if (answer.getId() == selfCheckedId) {
                        answer.setType(2);
                    } else if (answer.getId() == otherCheckedId) {
                        answer.setType(3);
                    }
                }

                answerAdapter = new VoiceMatchAdapter(answers, 2, this);
                recyclerView.setAdapter(answerAdapter);
            }
        } else if (otherCheckedId != -1) {
            for (VoiceMatchTopic.Answers answer : answers) {
                if (selfCheckedId == otherCheckedId && answer.getId() == otherCheckedId) {
                    answer.setType(1);
                } else if (answer.getId() == selfCheckedId) {
                    answer.setType(2);
                } else if (answer.getId() == otherCheckedId) {
                    answer.setType(3);
                }
            }

            answerAdapter = new VoiceMatchAdapter(answers, 2, this);
            recyclerView.setAdapter(answerAdapter);
        }

    }

    /**
     * 语音答题返回 自己选择答案
     */
    private void onAnswerSelected(int position) {
        // Nothing is submitted until injection has supplied the presenter and the intent supplied
        // the topic and answers.
        if (null == presenter || null == matchTopic || null == answers) {
            return;
        }
        // Cached before submitting so that initData can restore the pick; the submission result
        // comes back through onResult, which calls refreshAnswers.
        selfCheckedId = answers.get(position).getId();
        // 记录答题结果
        SPHelper.setIntergerSF(getApplicationContext(), "sp_self_checked", selfCheckedId);
        // The topic id is taken from the first answer, and both ids are sent as strings.
        presenter.submitAnswer(answerRequestCode, matchTopic.getRoomId(), answers.get(0).getTopicId() + "", answers.get(position).getId() + "");
    }

    @Override
    public void onResult(int result, Object object) {
        // The result object is not inspected; any callback with this code refreshes the answer
        // view.
        if (result == answerRequestCode) { // 答题结果
            refreshAnswers();
        }
    }

    @Override
    public String getStringRes(int id) {
        return super.getStringRes(id);
    }

    @Override
    public void showWaitDialog(boolean show) {
        super.showWaitDialog(show);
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
    public void showToast(@NonNull String message) {
        ToastHelper.show(message);
        super.showToast(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void finishLoadMore() {
    }

    /**
     * Closes the screen without endCall, so the room login and the cached answers and income are
     * kept.
     */
    @Subscriber(tag = "voice_match_success")
    public void close(int value) {
        finish();
    }

    public final void initListener() {
        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Posts close_voice_match with an empty payload only while the room is still
                // logged in, then finishes; onBackPressed follows the same rule.
                if (VoiceMatchManager.getInstance().isLoginLiveRoom()) {
                    EventBus.getDefault().post("", "close_voice_match");
                }
                finish();
            }
        });

        doubtIcon.setOnClickListener(this::onReportClick);

        muteView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Flag, engine and icon change together so the next tap toggles from a consistent
                // state.
                if (muted) {
                    muted = false;
                    LiveRoomManager.getInstance().enableMic(true);
                    muteIcon.setImageResource(R.drawable.icon_mute);
                } else {
                    muted = true;
                    LiveRoomManager.getInstance().enableMic(false);
                    muteIcon.setImageResource(R.drawable.ic_in_mute);
                }
            }
        });

        hangupView.setOnClickListener(new SingleClickListener() {
            private void onHangup(View view) {
                // Posts finish_call with 0, then tears down through endCall.
                EventBus.getDefault().post(0, "finish_call");
                endCall();
            }

            @Override
            public void onSingleClick() {
                // Tapping hang-up only opens a confirmation dialog; the call ends only through the
                // dialog's hang-up callback.
                ExitTipsDialog mExitTipsDialog = new ExitTipsDialog(VoiceMatchSuccessActivity.this);
                mExitTipsDialog.showPopupWindow();
                mExitTipsDialog.setOnHangupListener(view -> onHangup(view));
            }
        });

        giftView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                showGiftPanelAt(0);
            }
        });

        handsFreeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Same three-step toggle as the mic, applied to the built-in speaker.
                if (speakerOn) {
                    speakerOn = false;
                    VoiceMatchManager.getInstance().setBuiltInSpeakerOn(speakerOn);
                    handsFreeIcon.setImageResource(R.drawable.icon_hands_free);
                } else {
                    speakerOn = true;
                    VoiceMatchManager.getInstance().setBuiltInSpeakerOn(speakerOn);
                    handsFreeIcon.setImageResource(R.drawable.ic_in_hands_free);
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection supplies the presenter that onAnswerSelected checks for null.
        DaggerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public final void showGiftPanelAt(int position) {
        // The panel is built only when matchTopic exists, and its IM sender targets the partner's
        // user id, so gifts go to the matched user.
        if (giftFragment == null && matchTopic != null) {
            giftFragment = AppRouter.getGiftInputFragment(this, true,
                    false, true, 0, 0, matchTopic.getUserId(), matchTopic.getNickname(), matchTopic.getAvatar());
            ((GiftV2Fragment) giftFragment).setMessageSender(GiftV2Fragment.imSender(matchTopic.getUserId()));
        }
        if (giftFragment != null) {
            if (!giftFragment.isAdded()) {
                // commitAllowingStateLoss lets the transaction run even after state has been
                // saved, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction().add(R.id.maskView, giftFragment).commitAllowingStateLoss();
                findViewById(R.id.maskView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the mask hides only the mask container; the fragment itself is
                        // not removed or hidden here.
                        v.setVisibility(View.GONE);
                    }
                });
            }
            if (giftFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(giftFragment).commitAllowingStateLoss();
            }
            // The mask is made visible on every call, including when the fragment was already
            // added and shown.
            findViewById(R.id.maskView).setVisibility(View.VISIBLE);
        }
    }

    //处理"hide_gift_fragment"事件,隐藏礼物面板遮罩
    @Subscriber(tag = "hide_gift_fragment")
    public void receiveHideGiftFragment(boolean param) {
        findViewById(R.id.maskView).setVisibility(View.GONE);
    }


    @Subscriber(tag = "show_gift_anim")
    public void showSVGA(String giftData) {
        if (animationHelper != null) {
            CustomMsgGiftData data = new Gson().fromJson(giftData, CustomMsgGiftData.class);
            animationHelper.playGift(data);
        }
    }

    private void onReportClick(View v) {
        if (matchTopic != null) {
            showReportDialog(matchTopic.getUserId(), matchTopic.getNickname());
        }
    }

    /**
     * Does nothing once the activity is finishing. Unless the login user's real-verify status is
     * 2, a real-name dialog is shown instead, and confirming it opens the web page with request
     * code 111 and closes this screen. Otherwise a bottom popup labelled report opens the report
     * page for the given user id.
     */
    public final void showReportDialog(String userId, String nick) {
        if (isFinishing()) {
            return;
        }

        if (LoginUserService.getInstance().getLoginUerInfo().getRealVerifyStatus() != 2) {
            RealNameDialog mRealNameDialog = new RealNameDialog(this, new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    AppRouter.openWebHome(VoiceMatchSuccessActivity.this, 111);
                    finish();
                }
            });
            mRealNameDialog.showPopupWindow();
            return;
        }


        BottomPopup mBottomPopup = new BottomPopup(this, new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AppRouter.openReportDefault(VoiceMatchSuccessActivity.this, 3, 0, userId, "", "");
            }
        });
        mBottomPopup.getActionView().setText(R.string.report);
        mBottomPopup.showPopupWindow();
    }

    // 通话结束
    @Subscriber(tag = "finish_call")
    public void onCloseEvent(Object object) {
        // Reached from the finish_call tag; it shows the call-closed toast and runs the full
        // teardown.
        Toaster.show(getString(R.string.call_close));
        endCall();
    }

    //金币不足的时候挂断电话
    @Subscriber(tag = "voice_match_close")
    public void onCloseEvent(String value) {
        // The UI work is moved to the main thread because the toast and finish must not run on the
        // poster's thread.
        runOnUiThread(() -> onGoldInadequate());
    }

    /**
     * 金币不足的时候挂断电话退出房间
     */
    private void onGoldInadequate() {
        Toaster.show(getString(R.string.gold_inadequate));
        endCall();
    }

    //挂断电话
    public final void endCall() {
        // Unregistering first stops further tagged events from reaching a screen that is closing.
        // Removing the cached keys keeps the next match's initData from restoring this call's
        // income and answers.
        EventBus.getDefault().unregister(this);
        CallManager.getInstance().resetState();
        CallManager.getInstance().setRoomStatus(false, 0);
        // 登出直播间
        VoiceMatchManager.getInstance().logoutRoom();

        // 移除收益和答题记录
        SPHelper.removeSF(getApplicationContext(), "sp_income");
        SPHelper.removeSF(getApplicationContext(), "sp_self_checked");
        SPHelper.removeSF(getApplicationContext(), "sp_other_checked");

        finish();
    }

    // 对方进行语音答题的时候会收到这个回调
    @Subscriber(tag = "voice_match_answer")
    public void voiceBatchAnswer(String value) {
        try {
            // On a parse error the previous payload, possibly null, is kept, and refreshAnswers
            // still runs with it.
            otherAnswerJson = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        refreshAnswers();
    }

    // 通话时长
    @Subscriber(tag = "voice_match_call_time")
    public void onReceiveEvent(int callTime) {
        callSeconds = callTime;
        // The count is stored first and the views are updated on the main thread, as for income.
        runOnUiThread(() -> updateImpressionUi());
    }

    // 总收益
    @Subscriber(tag = "voice_match_income")
    public void onIncomeEvent(String income) {
        // Income text is passed to the main thread, where showIncome displays and caches it.
        runOnUiThread(() -> showIncome(income));
    }

    private void showIncome(String income) {
        // The layout is made visible here only for users who are not male, but the text is set and
        // cached for everyone.
        if (!LoginUserService.getInstance().isMale()) {
            incomeLayout.setVisibility(View.VISIBLE);
        }
        incomeText.setText(income);
        SPHelper.setStringSF(this, "sp_income", income);
    }

    // 对方发布聊天消息
    public final void handleCustomMessage(V2TIMMessage msg) {
        //自定义消息
        Logger.d("==================onReceiveCustomMessage");
        // The custom data is decoded with the platform default charset. The "group_create" marker
        // and typing indicators are dropped before any JSON parsing.
        V2TIMCustomElem v2TIMCustomElem = msg.getCustomElem();
        if (v2TIMCustomElem != null) {
            String data = new String(v2TIMCustomElem.getData());
            if (data.equals("group_create") || MessageInfoUtil.isTyping(v2TIMCustomElem.getData())) {
                return;
            }

            try {
                Gson gson = new Gson();
                // The outer CustomMessage carries a type and a custom_data string that is parsed
                // again into the class matching that type.
                CustomMessage customMessage = gson.fromJson(data, CustomMessage.class);

                if (customMessage.type == 1101) {//收到礼物
                    Logger.d("==================onReceiveCustomMessage");
                    CustomMsgGiftData customMsg = gson.fromJson(customMessage.custom_data, CustomMsgGiftData.class);
                    // The sender's nickname and the "voiceMatch" source are stamped on the gift
                    // before it plays.
                    customMsg.fromName = msg.getNickName();
                    customMsg.from = "voiceMatch";
                    if (animationHelper != null){
                        animationHelper.playGift(customMsg);
                    }
                }else if (customMessage.type == 1472) {
                    // Svga动画
                    CustomMsgSvgaAnimData customMsgSvgaData = gson.fromJson(customMessage.custom_data, CustomMsgSvgaAnimData.class);
                    if (animationHelper != null && customMsgSvgaData != null) {
                        animationHelper.playSvga(customMsgSvgaData.getSvgUrl(), "", customMsgSvgaData.getSvgParam());
                    }
                }
            } catch (Exception e) {
                // Any parsing or playback exception drops the message after printing the stack
                // trace.
                e.printStackTrace();
            }
        }
    }

    // 印象分析进度或通话时长
    private void updateImpressionUi() {
        // matchTopic is read without a null check. The impression view shows only for the first 10
        // seconds and only when the topic enables it: at 4 seconds the progress is 40 and the
        // label ends in "04", and at exactly 10 a toast also appears. After that, or when
        // disabled, the clock replaces it.
        if (callSeconds <= 10 && matchTopic.isVoiceImpression()) { // 在印象分析
            voiceTimeText.setVisibility(View.GONE);
            tipsText.setVisibility(View.VISIBLE);
            timeProgress.setVisibility(View.VISIBLE);
            timeProgress.setProgress(callSeconds * 10);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.match_impression));
            if (callSeconds < 10) {
                stringBuilder.append("0");
            }
            stringBuilder.append(callSeconds);
            tipsText.setText(stringBuilder.toString());

            if (callSeconds == 10) {
                Toaster.show(getString(R.string.good_impression));
            }
        } else {
            tipsText.setVisibility(View.GONE);
            timeProgress.setVisibility(View.GONE);
            voiceTimeText.setVisibility(View.VISIBLE);
            updateCallTime();
        }
    }

    /**
     * Splits the seconds into zero-padded minutes and seconds: 125 gives "02:05". Minutes are not
     * wrapped at 60, so 3725 gives "62:05".
     */
    public final void updateCallTime() {
        int tmpSecond = callSeconds % 60;
        int tmpMinute = callSeconds / 60;

        Object minute = tmpMinute > 9 ? Integer.valueOf(tmpMinute) : "0" + tmpMinute;
        Object second = tmpSecond > 9 ? Integer.valueOf(tmpSecond) : "0" + tmpSecond;

        String text = MessageFormat.format("{0}:{1}", minute, second);
        voiceTimeText.setText(text);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While this screen is visible, CallManager is told the room status false with -1.
        CallManager.getInstance().setRoomStatus(false, -1);
    }

    @Override
    public void onDestroy() {
        // Cleanup order is flag, animation, IM listener and EventBus, followed by the room status
        // report. If the call was not ended through endCall, the room is still logged in and
        // CallManager receives true with the voice-calling type.
        super.onDestroy();
        AppState.imageLoaderField = false;
        if (animationHelper != null) {
            animationHelper.release();
        }
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        EventBus.getDefault().unregister(this);

        CallManager.getInstance().setRoomStatus(VoiceMatchManager.getInstance().isLoginLiveRoom(), VoiceMatchFloatView.TYPE_VOICE_CALLING);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button: close_voice_match is posted only while the room is still
        // logged in.
        if (VoiceMatchManager.getInstance().isLoginLiveRoom()) {
            EventBus.getDefault().post("", "close_voice_match");
        }
        super.onBackPressed();
    }

    /**
     * 自定义消息
     */
    public class MessageListener extends V2TIMAdvancedMsgListener {

        /**
         * Drops typing and ignored-dialing custom messages, then forwards only messages whose
         * sender id equals the matched user's id; everything else is ignored.
         */
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
            // For this element type the custom element's data is checked, so the two filters look
            // at the raw custom payload.
            if (msg.getElemType() == 2) {
                if (MessageInfoUtil.isTyping(msg.getCustomElem().getData())) {
                    return;
                } else if (MessageInfoUtil.isOnlineIgnoredDialing(msg.getCustomElem().getData())) {
                    return;
                }
            }

            if (!TextUtils.isEmpty(msg.getUserID())) {
                if (matchTopic != null && matchTopic.getUserId().equals(msg.getUserID())) {
                    handleCustomMessage(msg);
                }
            }
        }
    }
}
