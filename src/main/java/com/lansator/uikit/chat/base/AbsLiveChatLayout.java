/*
 * Abstract live-room chat panel that adds a message list, input bar, gift panel, airdrop
 * animations and a red-packet countdown on top of the inherited layout. initDefault installs the
 * input handler, the adapter and the airdrop helper, then calls initListener, which registers this
 * view on the event bus and hooks refresh, touch and long-press actions; onDetachedFromWindow
 * undoes these and releases the chat manager. Outgoing messages go either through the subclass's
 * ChatManager (sendMessage3) or straight to the IM SDK as group messages carrying an offline-push
 * payload (sendGroupCustomMessage). The gift fragment is created lazily, kept in giftFragment and
 * reused. Its seat list is rebuilt from selfMember plus groupMembers whenever the panel is visible
 * and either of them changes.
 */
package com.lansator.uikit.chat.base;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.util.Log;
import com.lansator.needou.commonsdk.utils.ThreadUtils;
import com.lansator.needou.commonsdk.model.LoginUserService;
import lib.im.uikit.base.common.event.bus.listener.ChatCallback;
import lib.im.uikit.base.common.callback.ActionCallback;
import app.brivizo.combo.ComboGiftHelper;
import com.module.live.anim.svga.AirdropHelper;
import common.core.ui.base.listener.SingleClickListener;
import com.module.chat.manager.ChatManager;
import lib.chat.modules.chat.provider.DataProvider;
import framework.router.core.launcher.instance.RouterSingleton;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lansator.live.R;
import com.lansator.live.mvp.ui.fragment.GiftV2Fragment;
import com.lansator.needou.message.mvp.model.entity.GroupMember;
import com.lansator.uikit.chat.base.entity.BannerEntity;
import com.lansator.uikit.chat.layout.input.LiveInputLayout;
import com.lansator.uikit.chat.layout.input.MentionEditText;
import com.lansator.uikit.chat.layout.message.LiveMessageLayout;
import com.lansator.uikit.chat.layout.message.LiveMessageListAdapter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAboutUser;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.simple.eventbus.EventBus;

public abstract class AbsLiveChatLayout extends LiveChatLayoutUI implements ChatCallback {

    /**
     * Remaining time last reported by the running countdown's onTick. It starts at 0 and is not
     * reset by onFinish, so after a countdown ends it keeps the last tick's value.
     */
    public long countdownMillis;

    /**
     * Owned list that setGroupMembers clears and refills in place; it is read when the gift
     * panel's seat list is built.
     */
    public List<GroupMember> groupMembers = new ArrayList<>();

    // 调用父构造函数
    public AbsLiveChatLayout(@NonNull Context context) {
        super(context);
    }

    public AbsLiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsLiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setUnreadCount2( long unreadCount) {
        // Forwards the count unchanged to the input bar.
        getInputLayout().setUnreadCount(unreadCount);
    }

    /**
     * position becomes the fragment's "action" argument, and args decides later whether the
     * panel's arguments or its seats are updated (see updateGiftFragment). The host context must
     * be an AppCompatActivity, because both the fragment manager and the router call cast it.
     */
    public void showGiftPanel(int position, String... args) {
        // 显示礼物面板
        if (getLayoutGroupGift().getVisibility() == GONE) {
            getLayoutGroupGift().setVisibility(VISIBLE);
            // Runs only when the container goes from GONE to VISIBLE, not when the panel is
            // already showing.
            ComboGiftHelper.getInstance().onFinish();
        }
        if (null == fragmentManager) {
            fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        }
        if (null == giftFragment) {
            ChatInfo conversationInfo = ChatManager.getInstance().getCurrentChatInfo();
            // Without a current chat there is nothing to address gifts to, so the method returns
            // and leaves the container visible but empty.
            if (conversationInfo == null) return;
            giftFragment = (GiftV2Fragment) RouterSingleton.getInstance()
                    .build("/live/gift_input")
                    .withBoolean("isDarkMode", true)
                    .withBoolean("isOnlyGift", false)
                    .withBoolean("enableGiftCombo", false)
                    .withInt("action", position)
                    .withInt("type", 4)
                    .withString("id", conversationInfo.getId())
                    .withString("name", conversationInfo.getChatName())
                    .withString("face_url", conversationInfo.getFaceUrl())
                    .navigation(getContext());

            // Gift messages are sent through sendMessage3, while deliverMessage only plays the
            // animation locally and does so only when the payload is gift data and the airdrop
            // helper still exists.
            giftFragment.setMessageSender(new GiftV2Fragment.MessageSender() {
                @Override
                public void sendMessage(MessageInfo info) {
                    sendMessage3(info);
                }

                @Override
                public void deliverMessage(MessageInfo info) {
                    if (airdropHelper != null) {
                        if(info.getExtraData() != null && info.getExtraData() instanceof CustomMsgGiftData){
                            airdropHelper.playGift((CustomMsgGiftData) info.getExtraData());
                        }
                    }
                }
            });
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment left under the same tag, for example one restored by the fragment manager, is
        // removed first so that only one "input_gift" fragment sits in the container.
        if (!giftFragment.isAdded()) {
            GiftV2Fragment fragment = (GiftV2Fragment) fragmentManager.findFragmentByTag("input_gift");
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.layoutGroupGift, giftFragment, "input_gift");
        }
        transaction.show(giftFragment).commit();
        // commit() is asynchronous, so isVisible() would still be false right after it; the update
        // is posted 200 ms later, after the transaction has had time to run.
        postDelayed(() -> updateGiftFragment(args, position), 200);
    }

    private void updateGiftFragment(String[] args, int position) {
        // Exactly three extra arguments are passed through to the fragment. Any other count, such
        // as the empty call from onGiftClick, refreshes the seat list instead, and does so only
        // while the fragment is visible.
        if (args.length == 3) {
            // 更新礼物面板参数
            giftFragment.setArguments(position, args);
        }else{
            if(giftFragment.isVisible()){
                // 更新礼物面板数据
                LinkedHashSet<GroupMember> linkedHashSet = new LinkedHashSet<>();
                // selfMember goes in first so it heads the list. The LinkedHashSet keeps insertion
                // order and drops later members that are equal to one already added.
                linkedHashSet.add(selfMember);
                linkedHashSet.addAll(groupMembers);
                giftFragment.updateSeats(new ArrayList<>(linkedHashSet));
            }
        }
    }

    public void sendMessage3(MessageInfo messageInfo) {
        // Sends through the subclass's ChatManager. Both outcomes scroll the list to the end on
        // the UI thread: at once on success, and 200 ms later on error.
        getChatManager().sendMessage(messageInfo, false, new ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                ThreadUtils.INSTANCE.runOnUiThread(this::scrollToEndCallback, 0);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // These four codes are posted to the event bus under the tag "msg" so that
                // subscribers can react. Other codes are not posted, but the list still scrolls.
                if (errCode == 120001
                        || errCode == 120010
                        || errCode == 10101 || errCode == 10102)  {
                    EventBus.getDefault().post(errCode, "msg");
                }
                ThreadUtils.INSTANCE.runOnUiThread(this::scrollDelayed, 0);
            }

            private void scrollToEndCallback() {
                AbsLiveChatLayout.this.scrollToEnd();
            }

            private void scrollDelayed() {
                AbsLiveChatLayout.this.postDelayed(this::scrollToEndNow, 200);
            }

            private void scrollToEndNow() {
                AbsLiveChatLayout.this.scrollToEnd();
            }

        });
    }

    /**
     * Sends a group message directly through the IM SDK, with an offline-push payload built from
     * the message's extra text and the logged-in user's id, nickname and avatar. getExtra() must
     * hold a String, or the cast fails.
     */
    public void sendGroupCustomMessage(MessageInfo messageInfo) {
        OfflineMessageBean entity1 = new OfflineMessageBean();
        entity1.content = (String) messageInfo.getExtra();
        entity1.sender = V2TIMManager.getInstance().getLoginUser();
        entity1.nickname = LoginUserService.getInstance().getNickname();
        entity1.faceUrl = LoginUserService.getInstance().getAvatar();

        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        containerBean.entity = entity1;
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();

        // The container is serialized with Gson, and the bytes use the platform default charset.
        String ext = new Gson().toJson(containerBean);
        v2TIMOfflinePushInfo.setExt(ext.getBytes());
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("com.lansator.needou");
        if (!TextUtils.isEmpty("IM")) {
            v2TIMOfflinePushInfo.setAndroidVIVOCategory("IM");
        }
        if (!TextUtils.isEmpty("IM")) {
            v2TIMOfflinePushInfo.setAndroidHuaWeiCategory("IM");
        }
        if (!TextUtils.isEmpty("109193")) {
            v2TIMOfflinePushInfo.setAndroidXiaoMiChannelID("109193");
        }
        // 设置群聊是否关闭离线推送
        v2TIMOfflinePushInfo.disablePush(true);
        // Every message sent this way asks for read receipts.
        boolean isNeedReadReceipt = true; // 是否需要发送已读回执
        messageInfo.getTimMessage().setNeedReadReceipt(isNeedReadReceipt);
        String id = chatInfo.getId();
        // A null receiver with the group id sends this as a group message. The SDK returns the
        // message ID synchronously, and it is stored on messageInfo before either callback fires.
        String messageID = V2TIMManager.getMessageManager()
                  .sendMessage(messageInfo.getTimMessage(), null, id, 0, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                      @Override
                      public void onProgress(int progress) {
                      }

                      @Override
                      public void onSuccess(V2TIMMessage v2TIMMessage) {
                          Log.e("AbsChatLayout", "sendGroupCustomMessage onSuccess" + v2TIMMessage.toString());
                          // Only success scrolls the list here; the error path logs and may post
                          // to the event bus, but does not scroll.
                          ThreadUtils.INSTANCE.runOnUiThread(AbsLiveChatLayout.this::scrollToEndNow, 0);

                      }

                      @Override
                      public void onError(int code, String desc) {
                          Log.d("AbsChatLayout", "sendGroupCustomMessage onError " + "errCode：" + code + " errMsg：" + desc);
                          // Uses the same four codes and the same "msg" tag as sendMessage3, so
                          // subscribers see errors from both send paths alike.
                          if (code == 120001
                                  || code == 120010
                                  || code == 10101 || code == 10102)  {
                              EventBus.getDefault().post(code, "msg");
                          }
                      }
                  });
        messageInfo.setId(messageID);
    }

    /**
     * Method-reference target for the UI-thread post in sendGroupCustomMessage's success callback.
     */
    private void scrollToEndNow() {
        this.scrollToEnd();
    }

    /**
     * Supplied by the subclass. It may return null, which exitChat tolerates but the send,
     * history, revoke and delete paths do not.
     */
    public abstract ChatManager getChatManager();


    /**
     * 结束聊天
     */
    public void exitChat() {
        // 释放聊天管理器
        if (getChatManager() != null) {
            // Called from onDetachedFromWindow, so leaving the window releases the manager.
            getChatManager().release();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hiding happens before normal dispatch, and the super result is returned unchanged, so
        // the touch still reaches its target.
        hideInputOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void hideInputOnTouch(MotionEvent ev) {
        // Only the first finger-down of a gesture is checked, so moves and lifts never close the
        // panel.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        if (isTouchInside(getInputLayout(), ev)) {
            return;
        }
        // 隐藏输入面板
        getInputLayout().hidePanel();
    }
    /**
     * Bounds are exclusive: a point exactly on an edge counts as outside. For a 100x50 view placed
     * at (10, 20), raw point (60, 40) is inside and (10, 40) is not.
     */
    public boolean isTouchInside(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] leftTop = {0, 0};
        //获取输入框的容器在窗口中的位置，点击这个区域内的点不会关闭软键盘
        view.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();

        return event.getRawX() > left && event.getRawX() < right
                && event.getRawY() > top && event.getRawY() < bottom;
    }

    /**
     * Must run before loadMessages, which reads messageAdapter, and it ends by calling
     * initListener, which registers this view on the event bus.
     */
    public void initDefault() {


        getInputLayout().setMessageHandler(new LiveInputLayout.InputHandler() {


            @Override
            public void onSpecialChar(char specialChar, String content, ArrayList<MentionEditText.MentionUser> selectedUser) {
                // '@' builds a mention message and '*' builds a private message addressed to the
                // selected users. Both are wrapped as custom type 4352 and sent with
                // sendGroupCustomMessage; any other character is ignored.
                if (specialChar == '@' || specialChar == '*') {
                    List<CustomMsgAboutUser> customMsgAboutUserList = new ArrayList<>();
                    for (MentionEditText.MentionUser user : selectedUser) {
                        CustomMsgAboutUser customMsgAboutUser = new CustomMsgAboutUser();
                        customMsgAboutUser.setUserId(user.userId);
                        customMsgAboutUser.setName(user.name);
                        customMsgAboutUserList.add(customMsgAboutUser);
                    }
                    String messageContent;
                    if (specialChar == '@') {
                        messageContent = CustomMessageUtil.buildTextAitMessage(content, chatInfo.getId(), customMsgAboutUserList);
                    } else {
                        // Only the toUsers field of the private-message object becomes the message
                        // content.
                        messageContent = CustomMessageUtil.buildTextPrivateMessage(content, chatInfo.getId(), customMsgAboutUserList).toUsers;
                    }
                    MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(4352, messageContent, content);
                    sendGroupCustomMessage(messageInfo);
                }
            }

            @Override
            public void sendMessage(MessageInfo messageInfo) {
                sendMessage3(messageInfo);
            }


            @Override
            public void onGiftClick() {
                // Passes no extra arguments, so the delayed update refreshes the seat list rather
                // than the panel's arguments.
                showGiftPanel(0);
            }

        });
        // An adapter already set on the list is kept, and in that case messageAdapter is not
        // assigned here.
        if (getMessageLayout().getAdapter() == null) {
            messageAdapter = new LiveMessageListAdapter();
            getMessageLayout().setAdapter(messageAdapter);
        }
        // Replaces any previous helper without releasing it; onDetachedFromWindow releases and
        // clears the current one.
        airdropHelper = new AirdropHelper((AppCompatActivity) this.getContext());
        airdropHelper.bindSvgaView(airdropView);
        // 初始化监听器
        initListener();
    }



    /**
     * 加载初始数据。拉取最新的聊天记录。
     */
    public void loadMessages() {
        // Skips when there is no refresh layout or a fetch is already running, so repeated calls
        // do not stack requests.
        if (getRefreshLayout() == null || getRefreshLayout().isRefreshing()) {
            return;
        }
        // 设置刷新中
        getRefreshLayout().autoRefreshAnimationOnly();
        // An empty adapter means this is the first load (false), which installs a new data
        // provider; with items already shown it loads more (true) instead.
        fetchMessages(messageAdapter.getItemCount() > 0);
    }


    /**
     * No-op after detach, because airdropHelper is set to null there.
     */
    public void dispatchAirdropData(CustomMsgAirdropData customMsgAirdropData) {
        if (airdropHelper != null) {
            airdropHelper.onAirdropReceived(customMsgAirdropData);
        }
    }
    public void dispatchGiftData(CustomMsgGiftData customMsgGiftData) {
        if (airdropHelper != null) {
            airdropHelper.playGift(customMsgGiftData);
        }
    }
    /**
     * Safe to call before any countdown has started, since the timer is checked for null.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface OnShowRedPacketListener {
        void onShowRedPacket(long countdownMillis, String lotteryNo);
    }
    public OnShowRedPacketListener redPacketListener; // 回调接口实例
    /**
     * Returns at once for zero or negative values, leaving the views and listener untouched. Taps
     * on the text or its container report the current countdownMillis to the listener passed here,
     * even if setOnShowRedPacketListener later replaces the field.
     */
    public void startRedPacketCountdown(final long countdownSeconds, final String lotteryNo, OnShowRedPacketListener listener) {
        if (countdownSeconds <= 0) return;
        this.redPacketListener = listener; // 保存监听器
        countdownText.setVisibility(View.VISIBLE);
        countdownContainer.setVisibility(View.VISIBLE);
        // 开始倒计时
        startCountdown(countdownSeconds, lotteryNo);
        // 设置点击事件
        SingleClickListener clickListener = new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (listener != null) {
                    listener.onShowRedPacket(countdownMillis, lotteryNo);
                }
            }
        };
        // 设置点击事件
        countdownText.setOnClickListener(clickListener);
        countdownContainer.setOnClickListener(clickListener);
    }

    public void setOnShowRedPacketListener(OnShowRedPacketListener listener) {
        this.redPacketListener = listener;
    }

    /**
     * Static pair that writes and reads the instance field; the setter hands back the value it
     * stored.
     */
    public static long setCountdownMillis(AbsLiveChatLayout absLiveChatLayout, long countdownMillis) {
        absLiveChatLayout.countdownMillis = countdownMillis;
        return countdownMillis;
    }

    public static long getCountdownMillis(AbsLiveChatLayout absLiveChatLayout) {
        return absLiveChatLayout.countdownMillis;
    }

    /**
     * Any running timer is cancelled first, so only one countdown ticks at a time. The first
     * argument is handed to CountDownTimer as its total length, with a tick every 1000 ms.
     */
    public final void startCountdown(long countdownSeconds, String lotteryNo) {
        cancelCountdown();
        countDownTimer = new CountDownTimer(countdownSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新countdownMillis
                setCountdownMillis(AbsLiveChatLayout.this, millisUntilFinished);
                // Worked example: 125400 ms gives 125 s, so minute 2 and second 5, formatted as
                // "02:05". 600 s gives "10:00". In the last sub-second tick seconds is 0, so the
                // text is left unchanged.
                long seconds = millisUntilFinished / 1000;

                if (seconds > 0) {
                    int minute = (int) (seconds / 60);
                    int second = (int) (seconds % 60);
                    StringBuilder str = new StringBuilder();
                    if (second < 10) {
                        str.append(minute < 10 ? "0" : "").append(minute).append(":").append("0").append(second);
                    } else {
                        str.append(minute < 10 ? "0" : "").append(minute).append(":").append(second);
                    }
                    countdownText.setText(MessageFormat.format(getContext().getString(R.string.timer_tips), str.toString()));
                }
            }

            @Override
            public void onFinish() {
                // Uses the field, so a listener set through setOnShowRedPacketListener after the
                // start receives this 0-millisecond call.
                if (redPacketListener != null) {
                    redPacketListener.onShowRedPacket(0, lotteryNo);
                }
                countdownContainer.setVisibility(View.GONE);
                countdownText.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }
    @Override
    public void onDetachedFromWindow() {
        // Teardown releases the chat manager, unregisters from the event bus, releases and clears
        // the airdrop helper, and stops the countdown. Re-attaching does not register again unless
        // initListener is called again.
        super.onDetachedFromWindow();
        exitChat();
        EventBus.getDefault().unregister(this);
        if (airdropHelper != null) {
            airdropHelper.release();
            airdropHelper = null;
        }
        cancelCountdown();
    }

    /**
     * 撤回这条消息。
     *
     * @param position
     * @param messageInfo 要撤回的消息实体。
     */
    public void revokeMessage(int position, MessageInfo messageInfo) {
        // The adapter position and the entity are passed unchanged to the chat manager.
        getChatManager().revokeMessage(position, messageInfo);
    }

    /**
     * 删除这条消息。
     *
     * @param position
     * @param messageInfo 要删除的消息实体。
     */
    public void deleteMessage(int position, MessageInfo messageInfo) {
        // The adapter position and the entity are passed unchanged to the chat manager.
        getChatManager().deleteMessage(position, messageInfo);
    }
    /**
     * 滚动到底部(最新一条消息)。
     */
    public void scrollToEnd() {
        getMessageLayout().scrollToBottom();
    }
    /**
     * 结束加载更多。
     */
    private void onLoadMore() {
        // Only ends the load-more state; no history is fetched on this path.
        getRefreshLayout().finishLoadMore();
    }

    /**
     * 刷新消息。
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        // Pull-to-refresh always asks for older history (load more), so it never replaces the data
        // provider on success.
        fetchMessages(true);
    }
    public final void fetchMessages(boolean isLoadMore) {
        // On success the refresh ends, and only an initial load with non-null data installs a
        // provider, cast from the result. On error the provider is cleared with null even during a
        // load-more fetch.
        getChatManager().fetchHistory(isLoadMore, new ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                if (!isLoadMore && data != null) {
                    setDataProvider((DataProvider) data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                setDataProvider(null);
            }
        });
    }

    /**
     * 隐藏输入面板。
     */
    private void hideInputPanel() {
        getInputLayout().hidePanel();
    }
    /**
     * 初始化监听器。
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initListener() {
        // Registers this view on the event bus; onDetachedFromWindow unregisters it.
        EventBus.getDefault().register(this);
        getRefreshLayout().setOnRefreshListener(this::onRefresh);

        getMessageLayout().setLoadMoreMessageHandler(this::onLoadMore);
        getMessageLayout().setEmptySpaceClickListener(this::hideInputPanel);
        getMessageLayout().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Checked only on finger-up. A tap on empty list space, or on a row's background
                // outside all of its children, closes the input panel.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View targetView = rv.findChildViewUnder(e.getX(), e.getY());
                    if (targetView == null) {
                        getInputLayout().hidePanel();
                    } else {
                        if (targetView instanceof ViewGroup) {
                            ViewGroup vg = (ViewGroup) targetView;
                            int visibleChildCount = vg.getChildCount();
                            View targetChild = null;
                            float x = e.getRawX();
                            float y = e.getRawY();
                            // 从后往前检测
                            for (int i = visibleChildCount - 1; i >= 0; i--) {
                                View visibleChild = vg.getChildAt(i);
                                // 获取child在Screen中的坐标
                                int[] childLocation = new int[2];
                                visibleChild.getLocationOnScreen(childLocation);
                                if (x >= childLocation[0] && x <= childLocation[0] + visibleChild.getMeasuredWidth()) {
                                    if (y >= childLocation[1] && y <= childLocation[1] + visibleChild.getMeasuredHeight()) {
                                        targetChild = visibleChild;
                                        break;
                                    }
                                }
                            }
                            if (targetChild == null) {
                                getInputLayout().hidePanel();
                            }
                        }
                    }
                }
                // Always false, so the list never steals the gesture and rows still receive their
                // taps.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        getMessageLayout().setPopActionClickListener(new LiveMessageLayout.PopActionListener() {
            @Override
            public void onRevoke(int position, MessageInfo info) {
                revokeMessage(position, info);
            }

            @Override
            public void onDelete(int position, MessageInfo info) {
                deleteMessage(position, info);
            }

            @Override
            public void onReply(MessageInfo info, boolean isReply) {
                // A reply is sent through sendMessage3 whatever the value of isReply.
                sendMessage3(info);
            }

            @Override
            public void onCopy(int position, MessageInfo messageInfo) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard == null || messageInfo == null) {
                    return;
                }
                // Only messages of type 4096 are copied, using their text element; all other types
                // leave the clipboard unchanged.
                if (messageInfo.getMsgType() == 4096) {
                    ClipData clip = ClipData.newPlainText("message", messageInfo.getTimMessage().getTextElem().getText());
                    clipboard.setPrimaryClip(clip);
                }
            }
        });

        // Tapping the gift container outside the fragment closes the panel.
        getLayoutGroupGift().setOnClickListener(this::onGiftLayoutClick);
    }

    private void onGiftLayoutClick(View v) {
        hideGiftFragment();
    }

    /**
     * Hides the container first, then hides the fragment only when it is both visible and added.
     * If fragmentManager was never set by showGiftPanel, the activity's manager is used instead.
     */
    public void hideGiftFragment() {
        if (getLayoutGroupGift().getVisibility() == VISIBLE) {
            getLayoutGroupGift().setVisibility(GONE);
        }

        if (giftFragment != null && giftFragment.isVisible() && giftFragment.isAdded()) {
            if (fragmentManager != null) {
                fragmentManager.beginTransaction().hide(giftFragment).commit();
            } else {
                ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction().hide(giftFragment).commit();
            }
        }
    }
    public void setDataProvider(DataProvider provider) {
        if (messageAdapter != null) {
            messageAdapter.setDataProvider(provider);
        }
    }
    /**
     * Created in initDefault and set to null on detach, so the airdrop and gift dispatchers are
     * guarded by null checks.
     */
    public AirdropHelper airdropHelper;
    public CountDownTimer countDownTimer;
    /**
     * Taken lazily from the activity in showGiftPanel.
     */
    public FragmentManager fragmentManager;
    /**
     * Created once through the router and then reused, so its message sender and arguments from
     * the first creation stay in place.
     */
    public GiftV2Fragment giftFragment;
    public LiveMessageListAdapter messageAdapter;
    /**
     * Built by setGroupInfo and placed first in every seat list; it stays null until setGroupInfo
     * runs.
     */
    public GroupMember selfMember;
    /**
     * Replaces the list contents rather than the list object, so members must not be null. The
     * seat list is refreshed only while the gift panel is visible.
     */
    public void setGroupMembers(List<GroupMember> members) {
        groupMembers.clear();
        groupMembers.addAll(members);
        if(giftFragment != null && giftFragment.isVisible()){
            // 更新礼物面板数据
            LinkedHashSet<GroupMember> linkedHashSet = new LinkedHashSet<>();
            linkedHashSet.add(selfMember);
            linkedHashSet.addAll(groupMembers);
            giftFragment.updateSeats(new ArrayList<>(linkedHashSet));
        }
    }
    @Override
    public void setGroupInfo(GroupInfo info) {
        super.setGroupInfo(info);
        // One instance is reused across calls, and its role is set to 0. Id, avatar and nickname
        // are copied from the group info passed in.
        if(selfMember == null){
            selfMember = new GroupMember();
        }
        selfMember.userRole = 0;
        selfMember.userId = info.getId();
        selfMember.userAvatar = info.getFaceUrl();
        selfMember.userNickname = info.getChatName();
    }

    public void setBanners(List<BannerEntity> banners) {
        // A null or empty list hides the banner view rather than showing it empty.
        if (banners != null && banners.size() > 0) {
            getBannerView().setVisibility(VISIBLE);
            getBannerView().update(banners);
        } else {
            getBannerView().setVisibility(GONE);
        }
    }


}
