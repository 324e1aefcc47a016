package com.lansator.needou.user.mvp.ui.activity;

import core.common.utils.log.AppLogger;
import core.app.base.mvp.view.callback.ActivityModule;
import core.app.base.mvp.view.share.ShareHelper;
import app.db.dao.TrendsLikeDao;
import core.app.base.common.listener.SingleClickListener;
import core.app.base.common.dialog.TipDialog;
import core.app.base.common.config.AppConfig;
import framework.common.route.helper.jump.AppRouter;
import framework.common.route.helper.jump.LiveRoomStatusChecker;
import core.app.base.route.ui.dialog.FzpDialog;
import app.live.seconds.LiveRoomManager;
import core.app.base.call.manager.room.listener.LoginCallback;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.lansator.needou.commonres.bean.TransLanguageTextBean;
import com.lansator.needou.commonres.bean.V2ConversationSelectLikeBean;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.db.entity.TrendsLikeEntity;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.SelectLikeBean;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.expose.model.AdvertBean;
import com.lansator.needou.expose.model.CallChargeData;
import com.lansator.needou.expose.model.GuardBean;
import com.lansator.needou.expose.model.IntimacyBean;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.expose.model.UserCache;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.expose.model.UserPhotoBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.model.group.GroupManagersBean;
import com.lansator.needou.expose.utils.UserInfoUtils;
import com.lansator.needou.expose.wdget.popup.SingleGiftPopup;
import com.lansator.needou.trend.mvp.ui.adapter.TrendsAdapter;
import com.lansator.needou.trend.mvp.ui.adapter.TrendsViewHolder;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityUserDetailBinding;
import com.lansator.needou.user.di.module.entity.UserSealBean;
import com.lansator.needou.user.mvp.model.entity.BestowGiftBean;
import com.lansator.needou.user.mvp.model.entity.BlackUserBean;
import com.lansator.needou.user.mvp.model.entity.UserWeChatInfo;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.adapter.PersonalAlbumAdapter;
import com.hjq.toast.Toaster;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.simple.eventbus.EventBus;

@Route(path = "/user/user_info")
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements ActivityModule {
    public TrendsAdapter trendsAdapter;
    public ArrayList<Object> feedItems;
    public ArrayList<UserPhotoBean> photoList;
    public ArrayList<GiftItem> giftItems;
    public PersonalAlbumAdapter photoAdapter;
    public YiQiBaseDialogFragment<?> currentDialog;
    public YiQiBaseDialogFragment<?> albumDialog;
    public FzpDialog bottomSheet;
    public UserSealBean userSeal;
    public GuardBean guardBean;
    //用户信息
    public UserDetailsInfoBean userDetailsInfo;
    public ShareHelper shareHelper;
    public ArrayList<IntimacyBean> intimacyList;

    public String userId;
    public List<AdvertBean> adverts;
    public String userNickname;
    public boolean isLoading;
    public String callSource;
    public Integer cachedValue;
    public String action;
    public boolean isBlocked = false;
    public boolean isRefreshing = false;
    //群权限
    public boolean canManageGroup = false;
    public boolean canFreeVideoCall = false;
    public boolean isSelfProfile = true;
    public int pageIndex;
    public int clickedPosition;

    public ActivityUserDetailBinding binding;

    /**
     * Handles the results delivered by the presenter and updates the UI based on the event type.
     *
     * @param code the unique identifier of the event that occurred.
     * @param obj  the data delivered with the event; its type depends on the code.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void handleEvent(int code, Object obj) {
        if (code == 3) {//点赞
            int position = (int) obj;
            // feedItems holds mixed row types, so only trend rows are updated.
            if (feedItems.get(position) instanceof TrendsBean) {
                TrendsBean dynamic = (TrendsBean) feedItems.get(position);
                // Marks the trend as liked, bumps the count by one and stores the like under the
                // logged-in user's id.
                dynamic.setIs_like(2);
                dynamic.setLikes(dynamic.getLikes() + 1);
                TrendsLikeDao.getInstance().save(new TrendsLikeEntity(LoginUserService.getInstance().getId(),
                        dynamic.getId(), dynamic.getU_id(), true));
                trendsAdapter.notifyItemChanged(position);
            }
        } else if (code == 11) {
            // Relies on clickedPosition having been set by the click that triggered this event.
            if (!(feedItems.get(clickedPosition) instanceof TrendsBean)) {
                return;
            }

            TrendsViewHolder holder = (TrendsViewHolder) binding.layoutTrends.rvTrends
                    .findViewHolderForAdapterPosition(clickedPosition);
            // The holder is null when the row is off screen. The popup event is still posted.
            if (holder != null) {

                holder.prepareForPopup();
            }
            TrendsBean bean = (TrendsBean) feedItems.get(clickedPosition);
            EventBus.getDefault().post(bean, "show_trend_popup");
            return;

        } else if (code == 12345) {//更多
            ArrayList<Object> dynamicBeans = (ArrayList<Object>) obj;
            feedItems.addAll(dynamicBeans);
            trendsAdapter.notifyDataSetChanged();
            //判断是否还有数据
            if (null != dynamicBeans && dynamicBeans.size() > 0) {
                binding.layoutTrends.llTrends.setVisibility(View.VISIBLE);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }
        } else if (code == 1013) {//打赏

            //判断当前用户钱够不够

            BestowGiftBean bean = (BestowGiftBean) obj;

            // Only a NumberFormatException from parsing the bean price or from sendGift reaches
            // the outer catch. Parsing failures in the inner check are absorbed there instead.
            try {
                double price = Double.parseDouble(bean.getPrice());
                // Written as a negation so that a price that parses to NaN also opens the recharge
                // dialog and sends nothing.
                if (!(LoginUserService.getInstance().getGold() >= price)) {
                    //弹出充值窗口
                    showRechargeDialog();
                    return;
                }

                // Converts the price to whole units by ten and truncates, so a price of 2.5 gives
                // 25 and 2.57 also gives 25.
                int bi = (int) (price * 10);
                try {
                    // When this check is true, the dialog is shown and the method returns before
                    // the running sum grows or the gift is sent.
                    if (LoginUserService.getInstance().isShowFZP(Long.parseLong(String.valueOf(bi)),
                            Integer.parseInt(bean.getGiftItem().getPrice()))) {
                        // One dialog instance is reused. A second request while it is showing does
                        // nothing.
                        if (bottomSheet != null && bottomSheet.isShowing()) {
                            return;
                        }
                        if (bottomSheet == null) {
                            bottomSheet = new FzpDialog(this);
                        }
                        bottomSheet.show();
                        return;
                    }

                    // The sum only grows once the check above has passed. Any exception in this
                    // inner block is printed and swallowed, and the gift is still sent.
                    LoginUserService.getInstance().setSendGiftSum(LoginUserService.getInstance().getSendGiftSum() + bi);

                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }


                //打赏

                sendGift(bean.getGiftItem(), bean.getNumber());

            } catch (NumberFormatException e) {
                e.printStackTrace();
                showToast("error");
            }


        } else if (code == 1014) {

            if (null != obj) {
                SingleGiftPopup singleGiftPopup = (SingleGiftPopup) obj;
                singleGiftPopup.dismiss();
            }

        } else if (code == 406) {
            //用户资格检查返回
            BlackUserBean blackUser = (BlackUserBean) obj;

            // Only status 1 blocks the page. The dialog cannot be cancelled, and its only button
            // closes this activity.
            if (1 != blackUser.getStatus()) {
                return;
            }
            TipDialog tipDialog = new TipDialog(UserDetailActivity.this);
            tipDialog.getTitleView().setText(blackUser.getTitle());
            tipDialog.getContentView().setText(blackUser.getMsg());
            tipDialog.getContentView().setVisibility(View.VISIBLE);
            tipDialog.getConfirmButton().setText("返回");
            tipDialog.getCancelButton().setVisibility(View.GONE);
            tipDialog.getConfirmButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {

                    tipDialog.dismiss();

                    UserDetailActivity.this.finish();

                }
            });
            tipDialog.setCancelable(false);
            tipDialog.show();


        } else if (code == 405) {
            //获取推广信息的返回值
            if (null == obj) {
                return;
            }

            List<AdvertBean> result = (List<AdvertBean>) obj;
            adverts = result;

        } else if (code == 1009) {
            SelectLikeBean msg = (SelectLikeBean) obj;
            cachedValue = msg.status;//保存为缓存值
            callSource = msg.likeNum;
            //初始化Like按钮
            refreshLikeButtons();


        } else if (code == 1008) {
            Toaster.show("操作成功");
            //保存为缓存值
            cachedValue = (Integer) obj;


        } else if (code == 1) {
            userDetailsInfo = (UserDetailsInfoBean) obj;
            //现实守护
            setupGuardBanner();
            // The effects play only for the first user-info response after loading was flagged.
            // Later refreshes skip them.
            if (isLoading) {
                isLoading = false;
                playSvgaEffects();
            }

            AppLogger.d("UserDetailActivity", userDetailsInfo.toString());
            // Group roles are fetched only when viewing another user with a non-empty group id.
            // The result arrives as code 300.
            if (!isSelfProfile) {
                if (userDetailsInfo != null && userDetailsInfo.getGroup_info() != null &&
                        !TextUtils.isEmpty(userDetailsInfo.getGroup_info().getGroupId())) {
                    if (presenter != null)
                        presenter.fetchGroupInfo(300,
                                userDetailsInfo.getGroup_info().getGroupId());
                }
            }
            updateUserInfo(userDetailsInfo);
            refreshGiftList();
            refreshLikeButtons();

        } else if (code == 1004) {

            showToast("已邀请对方上传");

        } else if (code == 1005) {
            boolean flag = (boolean) obj;

            // False means WeChat was already verified within fifteen days.
            if (!flag) {
                showToast("15天内已经认证过微信");
                return;
            }
            //判断审核状态
            if (userDetailsInfo.getIntimacyWeixinAuthStatus() == 2) {
                showToast("正在审核，请勿重复提交");
                return;
            }

            AppRouter.openWebWithTitle(this, AppConfig.WebUrls.WECHAT_AUTH, "");
        } else if (code == 98) {
            photoList = (ArrayList<UserPhotoBean>) obj;
            refreshMedia();

        } else if (code == 4) {
            UserCache user = (UserCache) obj;
            UserInfoUtils.saveUserInfo(user);
        } else if (code == 1012) {
            // Only the outer type is checked. The element type of the list is not verified.
            if (obj instanceof ArrayList) {
                try {
                    giftItems = (ArrayList<GiftItem>) obj;
                    refreshGiftList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (code == 40) {
            userSeal = (UserSealBean) obj;
            //刷新徽章
            refreshUserBadges();

        } else if (code == 16) {
            // This code marks the user as followed with 2. Code 18 resets it to 1. Both are
            // skipped while no user info is loaded.
            if (userDetailsInfo != null) {
                userDetailsInfo.setIs_follows(2);
            }

        } else if (code == 18) {

            if (userDetailsInfo != null) {
                userDetailsInfo.setIs_follows(1);
            }
        } else if (code == 20) {
            userDetailsInfo.setIsBlack(1);
        } else if (code == 14) {
            userDetailsInfo.setIsBlack(0);
        } else if (code == 200) {
            if (LoginUserService.getInstance().isMale()) {
                binding.layoutBottom.tvAction.setText(getString(R.string.send_gift));
                Drawable sendGift = ContextCompat.getDrawable(this, R.drawable.icon_user_send_gift);
                sendGift.setBounds(0, 0, sendGift.getMinimumWidth(), sendGift.getMinimumHeight());
                binding.layoutBottom.tvAction.setCompoundDrawablesRelative(sendGift, null, null, null);
            } else {
                binding.layoutBottom.tvAction.setText(getString(R.string.heart_beat));
                binding.layoutBottom.tvAction.setCompoundDrawablesRelative(null, null, null, null);
            }
        } else if (code == 302) {
            //当前守护信息
            guardBean = (GuardBean) obj;
            // With an empty avatar, no image is loaded and the view keeps its previous image. Only
            // the status text changes.
            if (!TextUtils.isEmpty(guardBean.getToAvatar()))
                GlideUtil.loadCircleImage(guardBean.getToAvatar(), binding.ivGuardAvatar);
            if (!TextUtils.isEmpty(guardBean.getToAvatar()))
                binding.tvGuardStatus.setText(getString(R.string.user_guarding));
            else
                binding.tvGuardStatus.setText(getString(R.string.lack_guard));
        } else if (code == 303) {
            //刷新守护信息
            if (presenter != null)
                presenter.fetchGuardInfo(302, userId);
        } else if (code == 300) {
            // A null result leaves canManageGroup as it was. Owner may manage anyone except an
            // Owner. VicePatriarch may manage anyone except an Owner or VicePatriarch. Elder may
            // manage only Member or Visitor.
            GroupManagersBean groupInfo = (GroupManagersBean) obj;
            if (groupInfo != null) {
                String groupRoleType = groupInfo.getGroupRoleType(userId);
                if (TextUtils.equals(groupInfo.selfRole, "Owner")) {//我是族长
                    if (TextUtils.equals(groupRoleType, "Owner")) {//对方是族长
                        canManageGroup = false;
                    } else {
                        canManageGroup = true;
                    }
                } else if (TextUtils.equals(groupInfo.selfRole, "VicePatriarch")) {//我是副族长
                    if (TextUtils.equals(groupRoleType, "Owner")
                            || TextUtils.equals(groupRoleType, "VicePatriarch")) {//对方是族长或副族长
                        canManageGroup = false;
                    } else {
                        canManageGroup = true;
                    }
                } else if (TextUtils.equals(groupInfo.selfRole, "Elder")) {//我是长老
                    if (TextUtils.equals(groupRoleType, "Member")
                            || TextUtils.equals(groupRoleType, "Visitor")) {//对方是会员或游客
                        canManageGroup = true;
                    } else {
                        canManageGroup = false;
                    }
                } else if (LoginUserService.getInstance().getId().equals(groupInfo.groupStar)) {//我是群之星
                    if (TextUtils.equals(groupRoleType, "Member")
                            || TextUtils.equals(groupRoleType, "Visitor")) {//对方是会员或游客
                        canManageGroup = true;
                    } else {
                        canManageGroup = false;
                    }
                } else {
                    canManageGroup = false;
                }


            }
        } else if (code == 400) {
            CallChargeData callChargeData = (CallChargeData) obj;
            this.canFreeVideoCall = callChargeData.isCanFreeVideoCall();
        } else if (code == 401) {
            CallChargeData callChargeData = (CallChargeData) obj;
            showCallChargePopup(1, callChargeData);
        } else if (code == 402) {
            CallRoomInfo roomInfo = (CallRoomInfo) obj;
            LoginParams loginParams = new LoginParams(roomInfo.getRoomId(),
                    roomInfo.getRoomToken(), roomInfo.getCallType(), roomInfo.getCallMode(),
                    LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname());
            // On success the room is recorded as "waiting", the status checker is started with the
            // application context, and the call room opens. On failure only the message is shown.
            LiveRoomManager.getInstance().loginRoom(loginParams, roomInfo.isAnswer(), new LoginCallback() {
                @Override
                public void loginFailed(int errorCode, String msg) {
                    UserDetailActivity.this.showToast(msg);
                }

                @SuppressLint("WrongConstant")
                @Override
                public void loginSuccess(String roomId) {
                    LiveRoomManager.getInstance().setRoomInfo(roomId, roomInfo.getCallType(),
                            roomInfo.getCallMode(), "waiting", "",
                            roomInfo);
                    LiveRoomStatusChecker.getInstance(UserDetailActivity.this)
                            .start(UserDetailActivity.this.getApplicationContext());

                    AppRouter.openC2cCallRoom(UserDetailActivity.this, "waiting",
                            "UserInfo", roomInfo);
                }
            });

        } else if (code == 403) {
            Integer type = (Integer) obj;
            // Type 1 shows the discounted-recharge popup. Every other value falls through to the
            // plain recharge dialog.
            if (type == 1) {
                MessagePopup messagePopup = new MessagePopup(this);
                messagePopup.getTitleView().setText(R.string.dialog_msg_recharge_give_coin);
                messagePopup.getConfirmButton().setText(R.string.discount_recharge);
                messagePopup.getCancelButton().setOnClickListener(view -> messagePopup.dismiss());
                messagePopup.getConfirmButton().setOnClickListener(view -> onPopupConfirmClick(messagePopup, view));
                messagePopup.showPopupWindow();
                return;
            }
            showRechargeDialog();
        } else if (code == 404) {
            // Flips the local flag without waiting for fresh charge data.
            canFreeVideoCall = !canFreeVideoCall;
            showWaitDialog(true);
        } else if (code == 307) {
            showWeChatPopup((UserWeChatInfo) obj);
        } else if (code == 1006) {
            intimacyList = (ArrayList<IntimacyBean>) obj;
        } else if (code == 1007) {
            presenter.refreshUserInfo(userId, action);
        } else if (code == 3001) {
            // Toggles between 0 and 1. Any non-zero value is treated as hidden and reset to 0.
            // Fresh info is fetched afterwards.
            if (userDetailsInfo.getHidingStatus() == 0) {
                userDetailsInfo.setHidingStatus(1);
                showToast(getStringRes(R.string.ok_hiding));
            } else {
                userDetailsInfo.setHidingStatus(0);
                showToast(getStringRes(R.string.ok_cancel_hiding));
            }
            presenter.refreshUserInfo(userId, action);
        } else if (code == 1010) {
            // Broadcasts the dislike and closes the page.
            EventBus.getDefault().post(userId, "event_update_like_no");
            finish();
        } else if (code == 1011) {
            EventBus.getDefault().post(userId, "event_update_like_yes");
            // The like is shown locally before the server round-trip. The like status is then
            // fetched again and arrives back as code 1009.
            userDetailsInfo.setLikeScore(1);
            refreshLikeButtons();
            // Uses code 200, whose branch relabels the bottom action button by gender.
            presenter.requestLike(200, userDetailsInfo.getId(), "homePage", userNickname);
            //刷新喜欢状态
            if (presenter != null)
                presenter.fetchLikeStatus(1009, userId);

        } else if (code == 101010) {
            V2ConversationSelectLikeBean selectLike = (V2ConversationSelectLikeBean) obj;
            // The position comes from the event and must point at a TrendsBean in feedItems.
            TrendsBean trendsBean = (TrendsBean) feedItems.get(selectLike.getPosition());
            //更新like字段
            updateLikeStatus(selectLike.getUserId(), "1");

            // Male users open a chat on the trend. Everyone else requests the user's trend, whose
            // result comes back as code 1000.
            if (LoginUserService.getInstance().isMale()) {
                presenter.openDynamicChat(trendsBean.getU_id(), "dynamic", trendsBean.getId(),
                        trendsBean.getAvatar(), trendsBean.getNickname());
            } else if (!LoginUserService.getInstance().isMale()) {
                presenter.requestUserTrend(1000, trendsBean.getU_id(), trendsBean.getAvatar(),
                        trendsBean.getNickname(), selectLike.getPosition());

            }

        } else if (code == 666) {
            ArrayList<TrendsBean> mTrendsList = (ArrayList<TrendsBean>) obj;
            if (mTrendsList.size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // The page index advances only after a non-empty page. An empty page ends load-more
            // without changing it.
            pageIndex++;
            binding.refreshLayout.finishLoadMore();
            // Record the size before appending so the inserted range starts at the first new row.
            int lastSize = feedItems.size();
            feedItems.addAll(mTrendsList);
            // Nulls are stripped before duplicates are removed. The insert notice still counts
            // every received item, starting at the old size.
            feedItems.removeAll(Collections.singleton(null));
            removeDuplicates(feedItems);
            trendsAdapter.notifyItemRangeInserted(lastSize, mTrendsList.size());
        } else if (code == 106) {
            TransLanguageTextBean selectLike = (TransLanguageTextBean) obj;
            // Translation results only redraw trend rows.
            if (feedItems.get(selectLike.getPosition()) instanceof TrendsBean) {
                trendsAdapter.notifyItemChanged(selectLike.getPosition());
            }
        }
    }

}
