/*
 * Gift panel fragment that lets the user pick an item from the gift or backpack grid, choose
 * receivers, check the local gold balance and send, either as chat messages or as presenter
 * requests. initData wires the listeners, builds the receiver row and the tab pages, and asks the
 * presenter for lists; results and send outcomes come back through handleEvent, keyed by an int
 * type. Before a send, checkCostGold or checkGoldSufficient stores the cost in mCostGold, and the
 * send paths later subtract it from mGold, the balance the panel shows. mSelectReceiverList is the
 * shared receiver set and is refilled from the seat adapter when it is empty. ComboGiftHelper's
 * combo count is written into each gift message built here.
 */
package com.lansator.live.mvp.ui.fragment;

import lib.base.core.utils.DpConverter;
import com.jess.arms.di.component.AppComponent;
import base.mvp.common.view.PageCloser;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import base.text.format.util.TextFormatter;
import base.app.chat.contract.view.ChatNavigator;
import lib.app.module.di.component.DaggerChatComponent;
import app.brivizo.combo.ComboGiftHelper;
import lib.app.module.common.helper.RoomExitHelper;
import common.core.ui.base.listener.SingleClickListener;
import base.app.common.widget.listener.OnTabSelectListener;
import base.module.core.ui.config.AppState;
import app.svga.gift.SvgaLoader;
import dialog.SealDialog;
import dialog.CustomSealDialog;
import base.app.common.ui.dialog.cost.CostTipsDialog;
import framework.common.route.helper.jump.AppRouter;
import app.settings.ActivityDelegate;
import app.settings.ChatSettings;
import base.util.lib.core.common.account.check.AccountChecker;
import logging.core.Logger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.lansator.live.R;
import com.lansator.live.mvp.presenter.LiveMainPresenter;
import com.lansator.live.mvp.ui.adapter.SeatUserAdapter;
import com.lansator.needou.adapter.GiftPagerAdapter;
import com.lansator.needou.adapter.GiftRecyclerAdapter;
import com.lansator.needou.adapter.KnapsackRecyclerAdapter;
import com.lansator.needou.adapter.PrivilegeGiftRecyclerAdapter;
import com.lansator.needou.adapter.SealRecyclerAdapter;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.VapVideoInfo;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.commonsdk.utils.StringUtils;
import com.lansator.needou.commonsdk.utils.VapUtilRv;
import com.lansator.needou.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.lansator.needou.commonsdk.widget.viewpager.QMUIViewPager;
import com.lansator.needou.expose.model.WalletBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.model.gift.KnapsackGiftItem;
import com.lansator.needou.expose.model.gift.SealItem;
import com.lansator.needou.message.mvp.model.entity.GroupMember;
import com.lansator.needou.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.lansator.needou.message.mvp.ui.activity.ChatC2CActivity;
import com.lansator.needou.message.mvp.ui.popup.GiftPanelQuantityPopup;
import com.lansator.needou.message.mvp.ui.popup.LuckDrawPopup;
import com.lansator.needou.brivizo.widget.combo.ComboButton;
import com.hjq.toast.Toaster;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.module.chat.manager.ChatManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.elsania.gift.bean.SendGiftBean;
import com.elsania.gift.util.RewardLayoutUtil;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

/**
 * Registered under a router path; the Autowired fields below are router extras bound by name, and
 * presenter calls go to LiveMainPresenter.
 */
@Route(path = "/live/gift_input")
public class GiftV2Fragment extends YiQiBaseFragment<LiveMainPresenter> implements ChatNavigator {

    /**
     * Created by createGiftPage and set to null in onDestroyView. Its checked item is the gift
     * that buildGiftData, sendComboGiftAll and the combo callbacks read, so those paths expect a
     * checked item to exist.
     */
    public GiftRecyclerAdapter mGiftRecyclerAdapter;
    /**
     * Units per receiver for the next send. It starts at 1 and is set through setGiftCount, which
     * also updates the combo button, and by the quantity popup. It goes back to 1 when a new gift
     * or backpack item is picked.
     */
    public int mGiftCount = 1;
    /**
     * Seat members currently shown in the receiver row; refreshData and updateSeats replace its
     * contents and hand it to mSeatUserAdapter.
     */
    public List<GroupMember> mReceiverList = new ArrayList<>();
    /**
     * Receivers for the next send. It is cleared by setArguments, refreshData, clearSelected, the
     * all-seat toggle and onSeatSelected. The send callbacks refill it with clones of
     * mSeatUserAdapter's selection when they find it empty, and setSingleReceiver replaces it with
     * one member.
     */
    public List<GroupMember> mSelectReceiverList = new ArrayList<>();

    public RecyclerView mRvKnapsack;
    public RecyclerView mRvGift;
    public TextView mTvDesc;
    public QMUIViewPager mViewPager;
    public TextView mTvGoldNum;
    public RecyclerView mRvReceiver;
    public Button mBtnAllSeat;
    public TextView mTvCharge;
    public View mViewLine;
    public LinearLayout mLayoutGiftInfo;
    public TextView mTvGiftName;
    public TextView mTvGiftDesc;
    public ConstraintLayout mLayoutRich;
    public TextView mTvRichText;
    public ProgressBar mProgressBarRich;
    public ConstraintLayout mLayoutPanel;
    public LinearLayout mLayoutReceiver;
    public PrivilegeGiftRecyclerAdapter mPrivilegeRecyclerAdapter;
    public SealRecyclerAdapter mSealRecyclerAdapter;
    public SDKSlidingTabLayout mTabLayout;
    public ComboButton mComboView;
    /**
     * Created by setupReceiverView; it holds the seat selection that the send paths copy into
     * mSelectReceiverList, and it is read in several places without a null check.
     */
    public SeatUserAdapter mSeatUserAdapter;
    public KnapsackRecyclerAdapter mKnapsackRecyclerAdapter;
    /**
     * Supplied by the host through setMessageSender and set to null in onDestroyView. While it is
     * null, sendGift and sendGiftMessage still build the message and show banners, but they hand
     * the message to nobody.
     */
    public MessageSender mMessageSender;
    /**
     * At most one prize popup at a time; its dismiss listener sets this back to null so the next
     * call builds a fresh one.
     */
    public LuckDrawPopup mLuckDrawPopup;
    public TextView mTvReceiverName;
    public TextView mTvUpgrade;
    public ViewGroup mParentView;
    public TextView mTvSendTips;
    public ImageView mIvReceiverAvatar;
    public TextView mToutiaoText;
    /**
     * Local gold balance shown in mTvGoldNum. initData loads it from LoginUserService, and each
     * wallet result (handleEvent type 0) replaces it. Sends, COST_GOLD events and type 10 events
     * lower it by mCostGold, so it can go below zero until the next wallet refresh; most displays
     * clamp the shown value at 0.
     */
    public long mGold = 0L;
    /**
     * Cost of the pending send: unit price × units from the last successful checkGoldSufficient,
     * or the realtime seal price stored by handleEvent type 9. It is not reset after use, so a
     * later subtraction reuses whatever value was stored last.
     */
    public long mCostGold = 0L;
    /**
     * Router extra. When true, only the gift page is built, and the seal, backpack and privilege
     * lists are not requested.
     */
    @Autowired(name = "isOnlyGift")
    public boolean isOnlyGift;
    @Autowired(name = "isDarkMode")
    public boolean isDarkMode;
    /**
     * Router extra. When true, initData hides the level bar, the gift detail box, the receiver row
     * and the divider, and the tab and page listeners keep the level bar hidden.
     */
    @Autowired(name = "hideSendGift")
    public boolean hideSendGift = false;
    /**
     * Router extra read by initGiftTabs: 1 asks for page index 2, and any other value starts on
     * page 0.
     */
    @Autowired(name = "action")
    public int action;
    /**
     * Router extra holding the target id. It is the peer user when mType is 0; otherwise it is the
     * group or room id that the send paths pass as group id.
     */
    @Autowired(name = "id")
    public String fromId;
    @Autowired(name = "name")
    public String fromName;
    @Autowired(name = "face_url")
    public String mFaceUrl;
    /**
     * Router extra for the chat context. setupListeners maps 0 to the C2C recharge source, 1 to 3
     * to the group one and 4 to the live room one, and the same values pick message codes in
     * sendGift and sendGiftMessage and routes in openGiftPage.
     */
    @Autowired(name = "type")
    public int mType;
    /**
     * Required router extra. Even when it is true, the combo view is started only when exactly one
     * receiver is selected.
     */
    @Autowired(name = "enableGiftCombo", required = true)
    public boolean isGiftComboEnable;
    /**
     * Created on first need and reused. It is shown instead of sending when
     * LoginUserService.isShowFZP accepts the total and the unit price, and it is not shown again
     * while already visible.
     */
    public CostTipsDialog costDialog;
    /**
     * Fast-pay dialog from AppRouter; showPayDialog rebuilds it when it is null or released.
     */
    public YiQiBaseDialogFragment<?> payDialog;
    /**
     * Banner helper for sent gifts; when it is null, prepareSendGift, sendGift and resetGiftState
     * skip their banner work.
     */
    public RewardLayoutUtil mRewardLayoutUtil;
    /**
     * The delayed task that starts an MP4 preview 200 ms after a long press. It is kept so that
     * releaseVapAnimation can cancel it if the grid is dragged or the fragment stops first.
     */
    public Runnable hideEndAnim = null;
    /**
     * The single VAP player used for gift previews; each new MP4 preview destroys the old player
     * and registers the new one as a lifecycle observer.
     */
    public VapUtilRv vapUtil;

    @Override
    public void showToast(@NonNull String message) {
        // Every toast text is also written to the log before it is shown.
        Logger.log(message);
        super.showToast(message);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the chat Dagger component with this fragment as the view and injects it; each
        // presenter call below is guarded against a null presenter.
        DaggerChatComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Plays a backpack item's SVGA preview once over its grid cell. Nothing happens when the
     * preview switch from ActivityDelegate is 0 or the url is empty. The file is decoded
     * asynchronously, so the cell is looked up only on completion; if there is no view at that
     * position or the holder is of another type, the animation is dropped. Decode errors are
     * ignored.
     */
    public final void playSvga(String svgaUrl, int position) {
        int switchAnimationMusic = ActivityDelegate.getGiftPreviewSwitch(requireContext());
        if (switchAnimationMusic == 0) {
            return;
        }
        if (TextUtils.isEmpty(svgaUrl)) {
            return;
        }
        SvgaLoader.getInstance().decodeFromUrl(svgaUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // The cell is looked up at completion time rather than at click time, because the
                // grid may have scrolled while the file was decoding.
                View item = mRvKnapsack.getLayoutManager().findViewByPosition(position);
                if (item == null) {
                    return;
                }
                RecyclerView.ViewHolder viewHolder = mRvKnapsack.getChildViewHolder(item);
                if (!(viewHolder instanceof KnapsackRecyclerAdapter.ViewHolder)) {
                    return;
                }
                KnapsackRecyclerAdapter.ViewHolder holder = (KnapsackRecyclerAdapter.ViewHolder) viewHolder;
                holder.tvCover.setVisibility(View.GONE);
                SVGADrawable drawable = new SVGADrawable(videoItem);
                // One loop makes onFinished fire after a single pass, which puts the cover image
                // back and clears the player.
                holder.ivSvga.setLoops(1);
                holder.ivSvga.setVisibility(View.VISIBLE);
                holder.ivSvga.setImageDrawable(drawable);
                holder.ivSvga.startAnimation();
                holder.ivSvga.setCallback(new SVGACallback() {
                    @Override
                    public void onStep(int frame, double percentage) {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onFinished() {
                        holder.ivSvga.setVisibility(View.GONE);
                        holder.tvCover.setVisibility(View.VISIBLE);
                        holder.ivSvga.stopAnimation();
                        holder.ivSvga.clear();
                    }
                });
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Builds the backpack grid and routes clicks by backpack type. Types 4 and 5 open the item's
     * url page through openGiftPage (an empty url does nothing), 6 opens a titled web page, 7
     * toasts the dialog tips when present, and 8 toasts the formatted description. Any other type
     * passes the stock check, ends a running combo, resets the count to 1 and becomes the checked
     * item.
     */
    public final RecyclerView createKnapsackPage() {
        mKnapsackRecyclerAdapter = new KnapsackRecyclerAdapter(isDarkMode);
        mKnapsackRecyclerAdapter.setOnItemClickListener(item -> {
            // The preview starts before the type routing, so items of every type get one when they
            // have an SVGA url; the row animated is the adapter's checkedPosition.
            playSvga(item.getSvgaUrl(), mKnapsackRecyclerAdapter.checkedPosition);
            if (item.getBackpackType() == 4 || item.getBackpackType() == 5) {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    openGiftPage(item.getUrl());
                }
                return;
            }
            if (item.getBackpackType() == 6) {
                AppRouter.openWebWithTitle(getContext(), item.getUrl(), "");
                return;
            }
            if (item.getBackpackType() == 7) {
                if (item.getDialogJsonDate() != null && !TextUtils.isEmpty(item.getDialogJsonDate().getTips())) {
                    showToast(item.getDialogJsonDate().getTips());
                }
                return;
            }
            if (item.getBackpackType() == 8) {
                Toaster.show(TextFormatter.format(item.getGiftDesc()));
                return;
            }
            // With useCheckedItem false, the highlighted item is checked for one unit against its
            // stock on the backpack tab. For type 1 that check also fills the detail box, which is
            // why only the other types hide it below.
            if (!checkCostGold(false, 1, 1)) return;
            mComboView.setComboMode(false);
            ComboGiftHelper.getInstance().onFinish();
            setGiftCount(1);
            if (item.getBackpackType() != 1) {
                if (!hideSendGift) {
                    mLayoutRich.setVisibility(View.VISIBLE);
                } else {
                    mLayoutRich.setVisibility(View.GONE);
                }
                mLayoutGiftInfo.setVisibility(View.GONE);
            }
            // notifyChecked is reached only after every early return above, so items of types 4 to
            // 8 and items failing the stock check never get it.
            mKnapsackRecyclerAdapter.notifyChecked();
        });
        return createKnapsackRecycler(mKnapsackRecyclerAdapter);
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners() {
        mTvDesc.setVisibility(View.GONE);
        // The description link is hidden here but still gets a listener. When shown, it opens the
        // gift description page in a web dialog with no back button, a close button, and closing
        // on outside taps.
        mTvDesc.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent intent = new Intent();
                intent.putExtra("url", AppState.RouteConstants.GIFT_DESC_URL);
                intent.putExtra("btnBack", false);
                intent.putExtra("btnClose", true);
                intent.putExtra("closeOnClickOverlay", true);
                AppRouter.getWebDialog(requireActivity(), intent).show(getChildFragmentManager(), "webPop");
            }
        });
        mTvCharge.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Recharge source name by context: 0 is the C2C chat, 1 to 3 the group chat and 4
                // the live room; any other value keeps "other".
                String pageFrom = "other";
                switch (mType) {
                    case 0:
                        pageFrom = "c2cChatGiftRecharge";
                        break;
                    case 1:
                    case 2:
                    case 3:
                        pageFrom = "groupChatGiftRecharge";
                        break;
                    case 4:
                        pageFrom = "liveRoomGiftRecharge";
                        break;
                }
                AppRouter.openRechargeGolds(getActivity(), pageFrom);
            }
        });
        mTvReceiverName.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Tapping the receiver name or avatar ends the running combo; only in the live
                // room (mType 4) does it also open the online user list for fromId.
                mComboView.setComboMode(false);
                ComboGiftHelper.getInstance().onFinish();
                if (mType == 4) {
                    AppRouter.openLiveRoomOnlineUsers(getActivity(), fromId, 1, 100);
                }
            }
        });
        mIvReceiverAvatar.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                mComboView.setComboMode(false);
                ComboGiftHelper.getInstance().onFinish();
                if (mType == 4) {
                    AppRouter.openLiveRoomOnlineUsers(getActivity(), fromId, 1, 100);
                }
            }
        });
        mBtnAllSeat.setOnClickListener(this::onAllSeatClick);
        mComboView.setOnComboClickListener(new ComboButton.ComboClickListener() {
            @Override
            public void onComboClick(CustomMsgGiftData giftData) {
                Logger.d("=======Combo - onComboClick");
                if (mSelectReceiverList.size() == 0) {
                    for (GroupMember groupMember : mSeatUserAdapter.getSelectedMembers()) {
                        mSelectReceiverList.add((GroupMember) groupMember.clone());
                    }
                }
                if (!checkCostGold(true, mGiftCount, mSelectReceiverList.size())) {
                    Logger.d("=======Combo - onComboClick checkCostGold false");
                    return;
                }
                if ((mSelectReceiverList == null || mSelectReceiverList.size() == 0) && mSeatUserAdapter.getSelectedMembers().size() == 0) {
                    Logger.d("=======Combo - onComboClick 请选择送礼对象");
                    showToast(getStringById(R.string.tips_select_give_some_one));
                    return;
                }
                int position = mTabLayout.getCurrentTab();
                if (position == 0) { //礼物栏
                    GiftItem item = mGiftRecyclerAdapter.getCheckedItem();
                    // checkCostGold returned true, so on this tab the checked item exists and its
                    // price parsed; this parse and the item access therefore find valid data.
                    if (LoginUserService.getInstance().isShowFZP(computeGiftPrice(true, mGiftCount, mSelectReceiverList.size()), Long.parseLong(item.getPrice()))) {
                        if (costDialog != null && costDialog.isShowing()) {
                            return;
                        }
                        if (costDialog == null) {
                            costDialog = new CostTipsDialog(getActivity());
                        }
                        costDialog.show();
                        return;
                    }
                    sendComboGiftAll();
                } else if (position == 1 && mPrivilegeRecyclerAdapter != null) {
                    sendPrivilegeGift();
                }
            }

            @Override
            public void onComboAddClick(View view) {
                int position = mTabLayout.getCurrentTab();
                int checkedNum = 0; // 仅当第一个tab生效
                if (position == 0 && mGiftRecyclerAdapter != null && mGiftRecyclerAdapter.getCheckedItem() != null) {
                    GiftItem item = mGiftRecyclerAdapter.getCheckedItem();
                    int itemPrice = 0;
                    try {
                        itemPrice = Integer.parseInt(item.getPrice());
                    } catch (Exception ignored) {
                    }
                    if (itemPrice < 999) {
                        checkedNum = item.getNum();
                    }
                }
                GiftPanelQuantityPopup popup = new GiftPanelQuantityPopup(getContext(), isDarkMode, checkedNum);
                popup.setOnItemClickListener(quantity -> {
                    // The chosen quantity is checked for one receiver, not for the whole list. On
                    // failure, a tab-specific hint appears when that tab has nothing checked;
                    // otherwise it returns with no further message. For tab 1 the privilege
                    // adapter is tested before the backpack one.
                    int count = (Integer) quantity.get("quantity");
                    //连击前 判断是否金币足够
                    boolean isCostEnough = checkCostGold(true, count, 1);
                    if (!isCostEnough) {
                        int currentTab = mTabLayout.getCurrentTab();
                        if (currentTab == 0 && mGiftRecyclerAdapter != null && mGiftRecyclerAdapter.getCheckedItem() == null) {
                            showToast("请先选择礼物");
                            return;
                        } else if (currentTab == 1 && mPrivilegeRecyclerAdapter != null && mPrivilegeRecyclerAdapter.getCheckedItem() == null) {
                            showToast("请先选择礼物");
                            return;
                        } else if (currentTab == 2 && mSealRecyclerAdapter != null && mSealRecyclerAdapter.getCheckedItem() == null) {
                            showToast("请先选择盖章");
                            return;
                        } else if (currentTab == 1 && mKnapsackRecyclerAdapter != null && mKnapsackRecyclerAdapter.getCheckedItem() == null) {
                            showToast("请先选择背包物品");
                            return;
                        }
                        return;
                    }
                    // Only an accepted quantity reaches the shared count and the combo button.
                    mGiftCount = count;
                    setGiftCount(mGiftCount);
                });
                popup.showAt(view);
            }

            @Override
            public void onComboEnd() {
                int position = mTabLayout.getCurrentTab();
                if ((mSelectReceiverList == null || mSelectReceiverList.size() == 0) && mSeatUserAdapter.getSelectedMembers().size() == 0) {
                    String stringById = getStringById(position == 2 ? R.string.tips_select_seal_one : R.string.tips_select_give_some_one);
                    showToast(stringById);
                    return;
                }
                if (mSelectReceiverList.size() == 0) {
                    for (GroupMember groupMember : mSeatUserAdapter.getSelectedMembers()) {
                        mSelectReceiverList.add((GroupMember) groupMember.clone());
                    }
                }
                //判断礼物价格是否在金额范围内
                if (!checkCostGold(true, mGiftCount, mSelectReceiverList.size())) {
                    return;
                }
                if (position == 0) {      //礼物栏
                    GiftItem item = mGiftRecyclerAdapter.getCheckedItem();
                    if (LoginUserService.getInstance().isShowFZP(computeGiftPrice(true, mGiftCount, mSelectReceiverList.size()), Long.parseLong(item.getPrice()))) {
                        if (costDialog != null && costDialog.isShowing()) {
                            return;
                        }
                        if (costDialog == null) {
                            costDialog = new CostTipsDialog(getActivity());
                        }
                        costDialog.show();
                        return;
                    }
                    sendComboGiftAll();
                } else {
                    KnapsackGiftItem item = mKnapsackRecyclerAdapter.getCheckedItem();
                    // A free gift needs the user to confirm the notice first; the Activity check
                    // is there because the popup is built on the Activity.
                    if (item != null && item.isFreeGift() && getActivity() != null) {
                        MessagePopup sealPopup = new MessagePopup(getActivity());
                        sealPopup.getTitleView().setText("系统赠送礼物说明");
                        // The message is grey text with two orange clickable spans that open the
                        // rules page and the anti-fraud page. updateDrawState keeps the links
                        // orange and drops the underline a ClickableSpan draws by default.
                        SpanUtils.with(sealPopup.getMessageView())
                                .append("系统赠送礼物可提升双方亲密度，收礼方无积分奖励，请仔细阅读").setForegroundColor(getResources().getColor(com.lansator.needou.message.R.color.color_4c4c4c))
                                .append("《平台严禁条例》").setForegroundColor(getResources().getColor(com.lansator.needou.message.R.color.color_FE8509))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        AppRouter.openWebWithTitle(getActivity(), AppState.RouteConstants.PROHIBITION_RULES_URL, "");
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        ds.setColor(getResources().getColor(com.lansator.needou.message.R.color.color_FE8509));
                                        ds.setUnderlineText(false);
                                    }
                                })
                                .append("、").setForegroundColor(getResources().getColor(com.lansator.needou.message.R.color.color_4c4c4c))
                                .append("《平台防骗公告》")
                                .setForegroundColor(getResources().getColor(com.lansator.needou.message.R.color.color_FE8509)).setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        AppRouter.openWebWithTitle(getActivity(), AppState.RouteConstants.ANTI_FRAUD_URL, "");
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        ds.setColor(getResources().getColor(com.lansator.needou.message.R.color.color_FE8509));
                                        ds.setUnderlineText(false);
                                    }
                                }).create();
                        sealPopup.getConfirmView().setText("我已阅读并继续赠送");
                        sealPopup.getConfirmView().setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick() {
                                setHostPopupShowing(false);
                                sendKnapsackGift();
                                sealPopup.dismiss();
                            }
                        });
                        sealPopup.getCancelView().setText("取消");
                        sealPopup.getCancelView().setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick() {
                                setHostPopupShowing(false);
                                sealPopup.dismiss();
                            }
                        });
                        // The host flag is raised just before showing, and both buttons lower it
                        // before dismissing, so it stays set while the user decides.
                        setHostPopupShowing(true);
                        sealPopup.showPopupWindow();
                    } else {
                        sendKnapsackGift();
                    }
                }
            }
        });
        // On a tab change the detail box closes, the headline line is hidden, and the level bar
        // shows unless hideSendGift is set; each branch then resets that tab's selection. The
        // headline checks set GONE on both sides, so the line stays hidden after any tab change.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mLayoutGiftInfo.setVisibility(View.GONE);
                mToutiaoText.setVisibility(View.GONE);
                if (!hideSendGift) {
                    mLayoutRich.setVisibility(View.VISIBLE);
                } else {
                    mLayoutRich.setVisibility(View.GONE);
                }
                if (position == 0 && mGiftRecyclerAdapter != null) {//礼物
                    mGiftRecyclerAdapter.resetSelection();
                    GiftItem item = getCurrentGiftItem();
                    if (!hideSendGift && item != null && item.getGiftType() != 2
                            && ActivityDelegate.getHeadlinesState(requireActivity()) != 3
                            && !TextUtils.equals(item.getId(), "5555") && !TextUtils.equals(item.getId(), "5556")) {
                        mToutiaoText.setVisibility(View.GONE);
                    } else {
                        mToutiaoText.setVisibility(View.GONE);
                    }
                } else if (position == 1 && mPrivilegeRecyclerAdapter != null) { //特权
                    GiftItem item = getCurrentGiftItem();
                    if (!hideSendGift && item != null && item.getGiftType() != 2
                            && ActivityDelegate.getHeadlinesState(requireActivity()) != 3
                            && !TextUtils.equals(item.getId(), "5555") && !TextUtils.equals(item.getId(), "5556")) {
                        mToutiaoText.setVisibility(View.GONE);
                    } else {
                        mToutiaoText.setVisibility(View.GONE);
                    }
                    mPrivilegeRecyclerAdapter.resetSelection();
                } else if (position == 2 && mSealRecyclerAdapter != null) {//盖章
                    // The seal tab has no level bar, so it is hidden even when hideSendGift is
                    // false.
                    mLayoutRich.setVisibility(View.GONE);
                    mSealRecyclerAdapter.resetSelection();
                } else if (position == 1 && mKnapsackRecyclerAdapter != null) {//背包
                    mKnapsackRecyclerAdapter.resetSelection();
                    // Opening tab 1 clears the red dot, stores its status as false, and refreshes
                    // the backpack.
                    mTabLayout.setDotVisible(1, false);
                    ChatSettings.putBoolean(getContext(), "KnapsackGiftItem_type_5_status", false);
                    if (presenter != null) {
                        // The refreshed list comes back as handleEvent type 3, which recomputes
                        // the red dot from the new totals.
                        presenter.requestKnapsackList(3);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Sends the checked backpack item to mSelectReceiverList; callers must have a checked item and
     * at least one receiver. Types 4 and 5 open the url page instead. Types 2 and 3 accept one
     * receiver only, and type 2 first asks for seal info, whose type 9 result opens the seal
     * dialog. Other types go to all receivers in one request with the ids joined by commas, e.g.
     * "a,b". The group flag here is mType > 0.
     */
    public void sendKnapsackGift() {
        KnapsackGiftItem current = mKnapsackRecyclerAdapter.getCheckedItem();
        if (current.getBackpackType() == 4 || current.getBackpackType() == 5) {
            if (!TextUtils.isEmpty(current.getUrl())) {
                openGiftPage(current.getUrl());
            }
            return;
        }
        if (current.getBackpackType() == 2) {
            //盖章
            if (mSelectReceiverList.size() > 1) {
                showToast(getStringById(R.string.seal_not_support_all));
                return;
            }
            if (presenter != null) {
                presenter.requestSealInfo(9, current.getPrizeId(), mSelectReceiverList.get(0).userId, mGiftCount, current.getBackpackId());
            }
        } else if (current.getBackpackType() == 3) {
            //座驾
            if (mSelectReceiverList.size() > 1) {
                showToast(getStringById(R.string.car_not_support_all));
                return;
            }
            if (presenter != null) {
                // Type 3 goes out directly for the first receiver; the code 7 passed here is the
                // one handleEvent treats as a finished backpack send.
                presenter.sendKnapsackSingleGift(7, current, mType > 0, mType > 0 ? fromId : "", mSelectReceiverList.get(0).userId, mGiftCount, current.getBackpackId(), current.getBackpackType(), "");
            }
        } else {
            StringBuilder receiver = new StringBuilder();
            for (GroupMember item : mSelectReceiverList) {
                if (receiver.length() > 0) {
                    receiver.append(",");
                }
                receiver.append(item.userId);
            }
            if (presenter != null) {
                presenter.sendKnapsackGifts(8, current, mType > 0, mType > 0 ? fromId : "", receiver.toString(), mGiftCount, current.getBackpackId());
            }
        }
    }

    /**
     * Only a ChatC2CActivity host gets the flag; any other host is left alone.
     */
    public void setHostPopupShowing(boolean showing) {
        if (getActivity() != null && getActivity() instanceof ChatC2CActivity) {
            ((ChatC2CActivity) getActivity()).isPopupShowing = showing;
        }
    }

    /**
     * Sends the checked privilege gift. mGold first drops by the mCostGold stored by the preceding
     * check, and the combo view starts for a single receiver. Ids other than 5555 and 5556 follow
     * the gift type: type 2 posts local messages and one store request, and other types send a
     * chat message per receiver. The two special ids go to sendBlindBoxGift with kind 1 for 5555
     * and 2 for 5556. On this path the group id is passed only when mType is 4.
     */
    public final void sendPrivilegeGift() {
        mGold -= mCostGold;
        mTvGoldNum.setText(MessageFormat.format("{0}", mGold < 0L ? 0L : mGold));
        if (isGiftComboEnable && mSelectReceiverList.size() == 1) {
            CustomMsgGiftData giftData = buildPrivilegeGiftData(mSelectReceiverList.get(0));
            ComboGiftHelper.getInstance().setComboGiftData(giftData);
            ComboGiftHelper.getInstance().onShowComboView();
        }
        GiftItem item = mPrivilegeRecyclerAdapter.getCheckedItem();
        if (!TextUtils.equals(item.getId(), "5555") && !TextUtils.equals(item.getId(), "5556")) {
            if (item.getGiftType() == 2) {
                StringBuilder ids = new StringBuilder();
                for (GroupMember m : mSelectReceiverList) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(m.userId);
                    CustomMsgGiftData giftData = buildPrivilegeGiftData(m);
                    sendGiftMessage(giftData);
                }

                if (presenter != null) {
                    prepareSendGift(item);
                    presenter.sendStoreGift(4, item.getUrl(), mType == 4 ? fromId : "", ids.toString(), String.valueOf(mGiftCount), item.getId());
                }
            } else {
                for (GroupMember m : mSelectReceiverList) {
                    CustomMsgGiftData giftData = buildPrivilegeGiftData(m);
                    sendGift(giftData);
                }
            }
        } else {
            List<String> ids = new ArrayList<>();
            for (GroupMember m : mSelectReceiverList) {
                ids.add(m.userId);
                CustomMsgGiftData giftData = buildGiftData(m);
                sendGiftMessage(giftData);
            }

            if (presenter != null) {
                presenter.sendBlindBoxGift(5, TextUtils.equals(item.getId(), "5555") ? 1 : 2,
                        mType == 4 ? fromId : "", ids, mGiftCount);
            }
        }
    }

    /**
     * Opens the prize popup of the given type and does nothing while the fragment is detached,
     * hidden or being removed. The popup is created once and cannot be closed from outside. The
     * dismiss listener set at creation is replaced right after by one that also nulls the field,
     * so after each dismissal the next call builds a fresh popup; both listeners refresh the
     * backpack.
     */
    public final void showLuckDrawPopup(int prizeType) {
        if (isDetached() || isHidden() || isRemoving()) {
            return;
        }
        if (mLuckDrawPopup == null) {
            mLuckDrawPopup = new LuckDrawPopup(getActivity(), mType != 0, prizeType, fromId, fromName, mFaceUrl);
            //不支持点击外部阴影区域关闭
            mLuckDrawPopup.setOutSideDismiss(false);
            //不支持点击外面关闭
            mLuckDrawPopup.setOutSideTouchable(false);
            mLuckDrawPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (presenter != null) {
                        presenter.requestKnapsackList(3);
                    }
                }
            });
        }
        // Sends from the popup are routed through sendGiftFromPopup, which also closes the popup.
        mLuckDrawPopup.setOnClickSendGiftListener((userId, nickname, avatar, url, gold, giftId, giftName, svgaUrl, nums) -> {
            sendGiftFromPopup(userId, nickname, avatar, url, gold, giftId, giftName, svgaUrl, nums);
        });
        mLuckDrawPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mLuckDrawPopup = null;
                if (presenter != null) {
                    presenter.requestKnapsackList(3);
                }
            }
        });
        // Reusing an open popup does not show it a second time.
        if (!mLuckDrawPopup.isShowing()) {
            mLuckDrawPopup.showPopupWindow();
        }
    }

    /**
     * Wraps the popup's receiver in a GroupMember (id, avatar, nickname order) and sends a regular
     * gift message for it. It then dismisses the popup, which refreshes the backpack and clears
     * mLuckDrawPopup.
     */
    private void sendGiftFromPopup(String userId, String nickname, String avatar, String url, String gold, String giftId, String giftName, String svgaUrl, String nums) {
        GroupMember member = new GroupMember(userId, avatar, nickname);
        buildAndSendGift(member, url, gold, giftId, giftName, svgaUrl, nums);
        mLuckDrawPopup.dismiss();
    }

    public void setMessageSender(MessageSender messageSender) {
        mMessageSender = messageSender;
    }

    /**
     * Fills the gift detail box. With empty text and zero intimacy and fire there is nothing to
     * show, so only the level bar is restored. Otherwise the text is the description, intimacy ×
     * count with one decimal, fire × count, then the rate. Example: exp 0.5, fire 10, count 3 and
     * rate "2" give "1.5" in the intimacy string, "+30" and "(×2)". Negative exp or fire adds
     * nothing.
     */
    public final void showGiftDetail(String title, String text, int count, float exp, int fire, String rate) {
        if (TextUtils.isEmpty(text) && exp == 0 && fire == 0) {
            if (!hideSendGift) {
                mLayoutRich.setVisibility(View.VISIBLE);
            } else {
                mLayoutRich.setVisibility(View.GONE);
            }
            mLayoutGiftInfo.setVisibility(View.GONE);
            return;
        }
        if (!hideSendGift) {
            mLayoutRich.setVisibility(View.VISIBLE);
            mLayoutGiftInfo.setVisibility(View.VISIBLE);
        } else {
            mLayoutRich.setVisibility(View.GONE);
            mLayoutGiftInfo.setVisibility(View.GONE);
        }

        mTvGiftName.setText(title);
        StringBuilder descText = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            descText.append(text);
            descText.append("\n");
        }
        if (exp > 0) {
            String e = new DecimalFormat("##0.0").format(exp * count);
            descText.append(MessageFormat.format(getStringById(R.string.intimacy_add), e));
        }
        if (fire > 0) {
            descText.append("\n");
            descText.append(getStringById(R.string.fire_value));
            descText.append("+").append(fire * count);
        }
        if (!TextUtils.isEmpty(rate)) {
            descText.append("(×" + rate + ")");
        }
        //设置描述文本
        mTvGiftDesc.setText(Html.fromHtml(descText.toString()));
    }

    /**
     * Builds the gift grid. A click needs gold for one unit, then handleGiftSelected decides
     * whether to continue, and continuing sends the gift to the selected receivers right away. A
     * long click selects the gift, shows its details and plays its preview. The grid starts from
     * the cached list for this mType, and handleEvent type 1 later replaces it.
     */
    public final RecyclerView createGiftPage() {
        mGiftRecyclerAdapter = new GiftRecyclerAdapter(isDarkMode);
        mGiftRecyclerAdapter.setOnItemClickListener(new GiftRecyclerAdapter.OnGiftClickListener() {
            @Override
            public void onGiftClick(GiftItem item) {
                // checkGoldSufficient opens the pay dialog when even one unit is unaffordable.
                if (!checkGoldSufficient(item.getPrice(), 1)) return;//判断金币是否足够不足 显示充值弹窗
                boolean isContinue = handleGiftSelected(item);
                if (isContinue) {
                    //检验是否选择了人员
                    if ((mSelectReceiverList == null || mSelectReceiverList.size() == 0) && mSeatUserAdapter.getSelectedMembers().size() == 0) {
                        showToast(getStringById(R.string.tips_select_give_some_one));
                        return;
                    }
                    if (mSelectReceiverList.size() == 0) {
                        for (GroupMember groupMember : mSeatUserAdapter.getSelectedMembers()) {
                            mSelectReceiverList.add((GroupMember) groupMember.clone());
                        }
                    }
                    // A blind box (ids 5555 and 5556) in a group context (mType > 0) goes to one
                    // receiver only; more are refused before the balance is touched.
                    if ((TextUtils.equals(item.getId(), "5555") || TextUtils.equals(item.getId(), "5556"))
                            && mType > 0 && mSelectReceiverList.size() > 1) {
                        showToast(getStringById(R.string.black_box_not_support_all));
                        return;
                    }
                    // mCostGold here is the value from the latest checkGoldSufficient call in this
                    // click: price × 1 from the first check, or price × mGiftCount when
                    // handleGiftSelected checked again. For example, price 100 and count 5 on an
                    // already confirmed gift give 500.
                    mGold -= mCostGold;
                    mTvGoldNum.setText(MessageFormat.format("{0}", mGold >= 0 ? mGold : 0L));
                    // The combo view runs only for one receiver. A first confirm shows it, while a
                    // gift already confirmed restarts the combo and counts one more hit; with
                    // several receivers the selection is just confirmed.
                    if (isGiftComboEnable && mSelectReceiverList.size() == 1) {
                        mComboView.setComboMode(isGiftComboEnable);
                        if (!mGiftRecyclerAdapter.isSelectionConfirmed()) {
                            mGiftRecyclerAdapter.confirmSelection();
                            CustomMsgGiftData giftData = buildGiftData(mSelectReceiverList.get(0));
                            ComboGiftHelper.getInstance().setComboGiftData(giftData);
                            ComboGiftHelper.getInstance().onShowComboView();
                        } else {
                            CustomMsgGiftData giftData = buildGiftData(mSelectReceiverList.get(0));
                            ComboGiftHelper.getInstance().setComboGiftData(giftData);
                            ComboGiftHelper.getInstance().restartCombo();
                            ComboGiftHelper.getInstance().onCombo();
                        }
                    } else {
                        mGiftRecyclerAdapter.confirmSelection();
                        mComboView.setComboMode(isGiftComboEnable);
                    }
                    // Ids 5555 and 5556 go through sendBlindBoxGift with kind 1 or 2. More than one
                    // receiver in a group context was refused above, before the balance was lowered.
                    if (TextUtils.equals(item.getId(), "5555") || TextUtils.equals(item.getId(), "5556")) {
                        List<String> ids = new ArrayList<>();
                        for (GroupMember m : mSelectReceiverList) {
                            ids.add(m.userId);
                            CustomMsgGiftData giftData = buildGiftData(m);
                            sendGiftMessage(giftData);
                        }
                        if (presenter != null) {
                            presenter.sendBlindBoxGift(5, TextUtils.equals(item.getId(), "5555") ? 1 : 2, mType > 0 ? fromId : "", ids, mGiftCount);
                        }
                    } else {
                        // Gift type 2 posts a local message per receiver and one store request
                        // with the ids joined by commas, and prepareSendGift shows a single banner
                        // for the batch. Other types go through sendGift for each receiver, and
                        // each gets its own banner.
                        if (item.getGiftType() == 2) {
                            StringBuilder ids = new StringBuilder();
                            for (GroupMember m : mSelectReceiverList) {
                                if (ids.length() > 0) {
                                    ids.append(",");
                                }
                                ids.append(m.userId);
                                CustomMsgGiftData giftData = buildGiftData(m);
                                sendGiftMessage(giftData);
                            }
                            if (presenter != null) {
                                prepareSendGift(item);
                                presenter.sendStoreGift(4, item.getUrl(), mType > 0 ? fromId : "", ids.toString(), String.valueOf(mGiftCount), item.getId());
                            }
                        } else {
                            for (GroupMember m : mSelectReceiverList) {
                                CustomMsgGiftData giftData = buildGiftData(m);
                                sendGift(giftData);
                            }
                        }
                    }

                }
            }

            @Override
            public void onGiftLongClick(GiftItem current, int position) {
                boolean isContinue = handleGiftSelected(current);
                if (current != null && isContinue) {
                    showGiftDetail(current.getTitle(), current.getGiftDesc(), mGiftCount, current.getIntimacyVal(), current.getFireVal(), current.getIntimacyReta());
                }
                int switchAnimationMusic = ActivityDelegate.getGiftPreviewSwitch(requireContext());
                if (switchAnimationMusic == 0) {
                    return;
                }
                if (TextUtils.isEmpty(current.getSvgaUrl())) {
                    return;
                }
                if (StringUtils.isMp4(current.getSvgaUrl())) {
                    // The task is stored in hideEndAnim so a drag or onStop can cancel it before
                    // it runs; the cell is looked up only when it runs, since the grid may have
                    // moved.
                    com.lansator.needou.commonsdk.utils.ThreadUtils.INSTANCE.runOnUiThread(hideEndAnim = new Runnable() {
                        @Override
                        public void run() {
                            View item = mRvGift.getLayoutManager().findViewByPosition(position);
                            if (item == null) {
                                return;
                            }
                            RecyclerView.ViewHolder viewHolder = mRvGift.getChildViewHolder(item);

                            if (!(viewHolder instanceof GiftRecyclerAdapter.ViewHolder)) {
                                return;
                            }
                            GiftRecyclerAdapter.ViewHolder holder = (GiftRecyclerAdapter.ViewHolder) viewHolder;
                            holder.tvCover.setVisibility(View.GONE);
                            // Only one VAP player lives at a time: the old one leaves the
                            // lifecycle, is cleared and is destroyed before its replacement is
                            // attached to this cell.
                            if (vapUtil != null) {
                                getLifecycle().removeObserver(vapUtil);
                                vapUtil.clear();
                                vapUtil.onDestory();
                                vapUtil = null;
                            }
                            vapUtil = new VapUtilRv();
                            holder.vapLayout.removeAllViews();
                            vapUtil.init(holder.vapLayout, getContext());
                            getLifecycle().addObserver(vapUtil);
                            // The play callbacks toggle views, so each one switches to the UI
                            // thread; end and error both restore the cover.
                            vapUtil.setPlayListener(new VapUtilRv.PlayListener() {
                                @Override
                                public void beginPlay() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.tvCover.setVisibility(View.GONE);
                                            holder.vapLayout.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                                @Override
                                public void end() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.vapLayout.setVisibility(View.GONE);
                                            holder.tvCover.setVisibility(View.VISIBLE);
                                        }
                                    });

                                }

                                @Override
                                public void error(@NonNull String msg) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.vapLayout.setVisibility(View.GONE);
                                            holder.tvCover.setVisibility(View.VISIBLE);
                                        }
                                    });

                                }
                            });
                            // The queued animation carries the file name derived from the url, the
                            // item's md5 and the url itself.
                            vapUtil.putAnim(new VapVideoInfo(vapUtil.urlGetFileName(current.getSvgaUrl()), current.getVap_md5(), current.getSvgaUrl(), 1, 1));

                        }
                    }, 200L);
                } else {
                    SvgaLoader.getInstance().decodeFromUrl(current.getSvgaUrl(), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            View item = mRvGift.getLayoutManager().findViewByPosition(position);
                            if (item == null) {
                                return;
                            }
                            RecyclerView.ViewHolder viewHolder = mRvGift.getChildViewHolder(item);
                            if (!(viewHolder instanceof GiftRecyclerAdapter.ViewHolder)) {
                                return;
                            }
                            GiftRecyclerAdapter.ViewHolder holder = (GiftRecyclerAdapter.ViewHolder) viewHolder;
                            holder.tvCover.setVisibility(View.GONE);
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            holder.ivSvga.setLoops(1);
                            holder.ivSvga.setVisibility(View.VISIBLE);
                            holder.ivSvga.setImageDrawable(drawable);
                            holder.ivSvga.startAnimation();
                            holder.ivSvga.setCallback(new SVGACallback() {
                                @Override
                                public void onStep(int frame, double percentage) {

                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onFinished() {
                                    holder.ivSvga.setVisibility(View.GONE);
                                    holder.tvCover.setVisibility(View.VISIBLE);
                                    holder.ivSvga.stopAnimation();
                                    holder.ivSvga.clear();
                                }
                            });
                        }
                        @Override
                        public void onError() {
                        }
                    });
                }
            }
        });
        // Cached gifts for this mType fill the grid at once, before the server list arrives.
        List<GiftItem> giftList = filterGifts(ActivityDelegate.getGiftList(getContext(), mType));
        mGiftRecyclerAdapter.setData(giftList);
        return createGiftRecycler(mGiftRecyclerAdapter);
    }

    /**
     * Shows one reward banner for the current user, with the item's num as the size; it is skipped
     * when mRewardLayoutUtil is null.
     */
    public final void prepareSendGift(GiftItem item) {
        if (mRewardLayoutUtil != null) {
            SendGiftBean bean = new SendGiftBean(LoginUserService.getInstance().getId(), item.getId(), LoginUserService.getInstance().getNickname(), item.getTitle(),
                    item.getImg(), 5000L);
            bean.setTheSendGiftSize(item.getNum());
            mRewardLayoutUtil.showGift(bean);
        }
    }

    /**
     * Builds the gift chat message with code 1101 for C2C and 1111 otherwise, and text such as
     * "[Rose]x3". It hands the message to deliverMessage, not sendMessage, so with imSender it
     * plays the animation without an IM send; the presenter request that follows does the actual
     * sending.
     */
    public void sendGiftMessage(CustomMsgGiftData giftData) {
        //自定义消息
        String content = "[" + giftData.giftName + "]x" + giftData.nums;
        MessageInfo info = MessageInfoUtil.buildCustomMessage(4354, CustomMessageUtil.buildCustomMessage(mType == 0 ? 1101 : 1111, new Gson().toJson(giftData)), content);
        info.setExtraData(giftData);
        if (mMessageSender != null) {
            mMessageSender.deliverMessage(info);
        }
    }

    /**
     * Copies the list, leaving out items this context hides: ids 9999 and 8888 in C2C, and id 6667
     * when mType is above 0 or fromId is a special account. Null input gives a new empty list, and
     * the input list is not changed.
     */
    public final List<GiftItem> filterGifts(List<GiftItem> giftList) {
        List<GiftItem> list = new ArrayList<>();
        if (giftList == null) {
            return list;
        }
        for (int i = 0; i < giftList.size(); i++) {
            //C2C给单个人送礼
            if (mType == 0 && (TextUtils.equals(giftList.get(i).getId(), "9999") || TextUtils.equals(giftList.get(i).getId(), "8888"))) {
                continue;
            }
            if ((mType > 0 || AccountChecker.isSpecialAccount(fromId)) && TextUtils.equals(giftList.get(i).getId(), "6667")) {
                continue;
            }
            list.add(giftList.get(i));
        }
        return list;
    }

    /**
     * Builds a four-column grid for the gift page and stores it in mRvGift, which the long-press
     * previews use. Change animations are turned off before the animator is removed, and the cast
     * holds for RecyclerView's default animator. Starting a drag releases any VAP preview, because
     * the cell it plays in may scroll away.
     */
    public final RecyclerView createGiftRecycler(RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        //网格。每行4个
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        mRvGift = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    releaseVapAnimation();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return recyclerView;
    }

    /**
     * Same grid for the backpack page, stored in mRvKnapsack for playSvga; it has no scroll
     * listener because backpack previews use SVGA only.
     */
    public final RecyclerView createKnapsackRecycler(RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        mRvKnapsack = recyclerView;
        return recyclerView;
    }

    /**
     * Builds a plain gift message from the prize popup's strings, with play count 1 and the
     * current combo count, and sends it through sendGift.
     */
    public void buildAndSendGift(GroupMember member, String url, String gold, String giftId, String giftName, String svgaUrl, String nums) {
        CustomMsgGiftData giftData = CustomMsgGiftData.Builder.builder()
                .url(url).gold(gold).giftId(giftId).giftName(giftName).nums(nums).giveUserId(member.userId)
                .giveName(member.userNickname).giveUserImg(member.userAvatar).GroupId((mType == 0) ? "" : fromId)
                .combo(ComboGiftHelper.getInstance().getComboCount() > 0).comboCount(ComboGiftHelper.getInstance().getComboCount())
                .fromAccount(LoginUserService.getInstance().getId()).fromName(LoginUserService.getInstance().getNickname())
                .giftSvgaUrl(svgaUrl)
                .giftPlayNum(1)
                .build();
        sendGift(giftData);

    }

    /**
     * Sends one gift chat message through mMessageSender. The custom code follows mType: 1 to 3
     * give 1111, 4 gives 2101, and 0 or any other value gives 1101. It also shows a reward banner
     * when mRewardLayoutUtil is set and asks ComboGiftHelper to show the combo view, even when no
     * sender is attached.
     */
    public void sendGift(CustomMsgGiftData obj) {
        //自定义消息
        String content = "[" + obj.giftName + "]x" + obj.nums;
        MessageInfo info = MessageInfoUtil.buildCustomMessage(4354, CustomMessageUtil.buildCustomMessage((mType > 0 && mType < 4) ? 1111 : (mType == 4 ? 2101 : 1101), new Gson().toJson(obj)), content);
        info.setExtraData(obj);
        if (mRewardLayoutUtil != null) {
            SendGiftBean bean = new SendGiftBean(obj.getFrom_account(), obj.gift_id, obj.getSenderName(), obj.giftName, obj.url, 5000L);
            bean.setTheSendGiftSize(obj.getTheSendGiftSize());
            mRewardLayoutUtil.showGift(bean);
        }
        ComboGiftHelper.getInstance().onShowComboView();
        if (mMessageSender != null) {
            mMessageSender.sendMessage(info);
        }
    }

    /**
     * Sends the checked gift to each receiver during a combo, using the same three paths as a
     * click: ids 5555 and 5556, gift type 2, and plain gifts. Each loop refuses a receiver who is
     * the current user unless the gift allows sending to oneself. That return skips the balance
     * update and the combo, while messages for receivers earlier in the list have already gone
     * out.
     */
    public final void sendComboGiftAll() {
        Logger.d("=======Combo - comboGift");
        GiftItem item = mGiftRecyclerAdapter.getCheckedItem();
        if (item == null) return;
        if (TextUtils.equals(item.getId(), "5555") || TextUtils.equals(item.getId(), "5556")) {
            List<String> ids = new ArrayList<>();
            for (GroupMember m : mSelectReceiverList) {
                if (!(item.isSendSelf()) && LoginUserService.getInstance().isSelf(m.userId)) {
                    showToast(getStringById(R.string.tips_can_not_give_self));
                    return;
                }
                ids.add(m.userId);
                CustomMsgGiftData giftData = buildGiftData(m);
                sendGiftMessage(giftData);
            }
            if (presenter != null) {
                presenter.sendBlindBoxGift(5, TextUtils.equals(item.getId(), "5555") ? 1 : 2, mType > 0 ? fromId : "", ids, mGiftCount);
            }
        } else {
            if (item.getGiftType() == 2) {
                StringBuilder ids = new StringBuilder();
                for (GroupMember m : mSelectReceiverList) {
                    if (!(item.isSendSelf()) && LoginUserService.getInstance().isSelf(m.userId)) {
                        showToast(getStringById(R.string.tips_can_not_give_self));
                        return;
                    }
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(m.userId);
                    CustomMsgGiftData giftData = buildGiftData(m);
                    sendGiftMessage(giftData);
                }
                if (presenter != null) {
                    prepareSendGift(item);
                    presenter.sendStoreGift(4, item.getUrl(), mType > 0 ? fromId : "", ids.toString(), String.valueOf(mGiftCount), item.getId());
                }
            } else {
                for (GroupMember m : mSelectReceiverList) {
                    if (!(item.isSendSelf()) && LoginUserService.getInstance().isSelf(m.userId)) {
                        showToast(getStringById(R.string.tips_can_not_give_self));
                        return;
                    }
                    CustomMsgGiftData giftData = buildGiftData(m);
                    // The running sent-gold total grows by mCostGold for each receiver of a plain
                    // gift.
                    LoginUserService.getInstance().setSendGiftSum(LoginUserService.getInstance().getSendGiftSum() + mCostGold);
                    sendGift(giftData);
                }
            }
        }
        // The balance drops once by mCostGold after the loops; for example, mGold 500 and
        // mCostGold 600 leave -100, shown as 0.
        mGold -= mCostGold;
        mTvGoldNum.setText(MessageFormat.format("{0}", mGold < 0L ? 0L : mGold));
        // For a single receiver, the combo restarts with fresh data and counts this send.
        if (isGiftComboEnable && mSelectReceiverList.size() == 1) {
            CustomMsgGiftData giftData = buildGiftData(mSelectReceiverList.get(0));
            ComboGiftHelper.getInstance().setComboGiftData(giftData);
            ComboGiftHelper.getInstance().restartCombo();
            ComboGiftHelper.getInstance().onCombo();
        }
    }

    /**
     * Sets the single-receiver layout and applies dark or light colors to the panel, then shows
     * the balance from LoginUserService rather than mGold.
     */
    public final void updateReceiverUi() {
        mRvReceiver.setVisibility(View.GONE);
        mBtnAllSeat.setVisibility(View.GONE);
        mIvReceiverAvatar.setVisibility(View.VISIBLE);
        mTvReceiverName.setVisibility(View.VISIBLE);
        if (isDarkMode) {
            // Each tint list has one state, enabled, mapped to one color.
            ColorStateList backgroundTint = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{0xFF19191E});
            mLayoutRich.setBackgroundTintList(backgroundTint);
            mTvRichText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            mLayoutGiftInfo.setBackgroundTintList(backgroundTint);
            mTvGiftName.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            mTvGiftDesc.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            mLayoutPanel.setBackgroundTintList(backgroundTint);
            mTvSendTips.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            mTvReceiverName.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            mTabLayout.setTextSelectColor(getResources().getColor(R.color.color_FFFFFF));
            mTabLayout.setTextUnselectColor(Color.parseColor("#66FFFFFF"));
            mTvGoldNum.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            mComboView.setDarkStyle(true);
        } else {
            ColorStateList backgroundTint = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{Color.WHITE});
            mLayoutRich.setBackgroundTintList(backgroundTint);
            mTvRichText.setTextColor(getResources().getColor(R.color.color_333333));
            mLayoutGiftInfo.setBackgroundTintList(backgroundTint);
            mTvGiftName.setTextColor(getResources().getColor(R.color.color_333333));
            mTvGiftDesc.setTextColor(getResources().getColor(R.color.color_333333));
            mLayoutPanel.setBackgroundTintList(backgroundTint);
            mTvSendTips.setTextColor(getResources().getColor(R.color.color_333333));
            mTvReceiverName.setTextColor(getResources().getColor(R.color.color_333333));
            mTabLayout.setTextSelectColor(getResources().getColor(R.color.color_333333));
            mTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_999999));
            mTvGoldNum.setTextColor(getResources().getColor(R.color.color_333333));
            mComboView.setDarkStyle(false);
        }
        // The shown balance comes from LoginUserService here, while mGold keeps its own value
        // until a wallet event.
        mTvGoldNum.setText(String.valueOf(LoginUserService.getInstance().getGold()));
    }

    /**
     * Shows the level as "Lv.N", the gold needed and the next level number. The progress bar's max
     * is start + remain and its progress is start; for example, start 300 and remain 700 give 300
     * of 1000. Both values are cast to int.
     */
    public final void updateTuHaoInfo(WalletBean.TuhHaoInfo info) {
        mTvUpgrade.setText(MessageFormat.format("Lv.{0}", Integer.valueOf(info.getTuHaoLevel())));
        SpanUtils.with(mTvRichText)
                .append(MessageFormat.format("(需{0}金币)", info.getTuHaoGolds())).setForegroundColor(Color.parseColor("#FF9100"))
                .append(MessageFormat.format("升级至Lv.{0}", Integer.valueOf(info.getTuHaoLevel() + 1))).setForegroundColor(Color.parseColor("#975DF3"))
                .create();
        mProgressBarRich.setMax((int) (info.getTuHaoStart() + info.getTuHaoRemain()));
        mProgressBarRich.setProgress((int) info.getTuHaoStart());
    }

    /**
     * 构造礼物数据
     *
     * @param member
     * @return
     */
    public CustomMsgGiftData buildGiftData(GroupMember member) {
        // Builds the message from the gift tab's checked item, so callers need a checked item. The
        // group id is empty for C2C and fromId otherwise, and the combo flag is set once
        // ComboGiftHelper counts more than zero hits.
        GiftItem checkedItem = mGiftRecyclerAdapter.getCheckedItem();
        CustomMsgGiftData giftData = CustomMsgGiftData.Builder.builder()
                .url(checkedItem.getImg())//礼物图片
                .gold(checkedItem.getPrice())//礼物金额
                .giftId(checkedItem.getId())
                .level(checkedItem.getLeve()) //礼物等级
                .giftName(checkedItem.getTitle())//礼物名称
                .nums(String.valueOf(mGiftCount))//礼物数量
                .giveUserId(member.userId)
                .giveName(member.userNickname)
                .giveUserImg(member.userAvatar)
                .GroupId(mType == 0 ? "" : fromId)
                .combo(ComboGiftHelper.getInstance().getComboCount() > 0)
                .comboCount(ComboGiftHelper.getInstance().getComboCount())
                .fromAccount(LoginUserService.getInstance().getId())
                .fromName(LoginUserService.getInstance().getNickname())
                .giftSvgaUrl(checkedItem.getSvgaUrl())
                .giftPlayNum(checkedItem.getNum())
                .giftType(checkedItem.getGiftType())
                .interfaceUrl(checkedItem.getUrl())
                .vapMd5(checkedItem.getVap_md5())
                .build();
        return giftData;
    }

    public CustomMsgGiftData buildPrivilegeGiftData(GroupMember member) {
        // Same message built from the privilege tab's checked item. It is marked as from
        // "privilege" with privilege 1 and lacks the gift type, interface url and md5 that
        // buildGiftData sets.
        GiftItem checkedItem = mPrivilegeRecyclerAdapter.getCheckedItem();
        CustomMsgGiftData giftData = CustomMsgGiftData.Builder.builder()
                .url(checkedItem.getImg())
                .level(checkedItem.getLeve())
                .gold(checkedItem.getPrice())
                .giftId(checkedItem.getId())
                .giftName(checkedItem.getTitle())
                .nums(String.valueOf(mGiftCount))
                .giveUserId(member.userId)
                .giveName(member.userNickname)
                .giveUserImg(member.userAvatar)
                .GroupId(mType == 0 ? "" : fromId)
                .combo(ComboGiftHelper.getInstance().getComboCount() > 0)
                .comboCount(ComboGiftHelper.getInstance().getComboCount())
                .fromAccount(LoginUserService.getInstance().getId())
                .fromName(LoginUserService.getInstance().getNickname())
                .giftSvgaUrl(checkedItem.getSvgaUrl())
                .giftPlayNum(checkedItem.getNum())
                .from("privilege")
                .privilege(1)
                .build();
        return giftData;
    }

    /**
     * 配置底部面板
     */
    public void setArguments(int pageFrom, String... values) {
        // Resets the panel for a host. Exactly three values set a single receiver, in id,
        // nickname, avatar order; any other count leaves the list empty. setSingleReceiver does
        // nothing before the views are bound, and the label and page updates below also skip
        // missing views.
        mSelectReceiverList.clear();
        if (values.length == 3) {
            setSingleReceiver(new GroupMember(values[0], values[2], values[1]));
        }
        if (mTvCharge != null) {
            if (LoginUserService.getInstance().isPayUser()) {
                //充值
                mTvCharge.setText(R.string.recharge);
            } else {
                //首冲
                mTvCharge.setText(R.string.first_recharge_reward);
            }
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(pageFrom);
        }
    }

    /**
     * Keeps the combo button's count and mGiftCount in step; a plain write to the field leaves the
     * button showing the old count.
     */
    public final void setGiftCount(int count) {
        mComboView.setCount(count);
        mGiftCount = count;
    }

    /**
     * Toggles the all-seat button. Both branches clear mSelectReceiverList and leave the selection
     * to mSeatUserAdapter, which the send paths copy when the list is empty.
     */
    private void onAllSeatClick(View view) {   //全麦
        if (mBtnAllSeat.isSelected()) {
            mSelectReceiverList.clear();
            mBtnAllSeat.setSelected(false);
            mBtnAllSeat.setText(R.string.all_seat);
            mBtnAllSeat.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);
            mBtnAllSeat.setTextColor(getResources().getColor(R.color.selector_btn_text_grey));
            if (mSeatUserAdapter != null) {
                mSeatUserAdapter.unselectAll();
            }
        } else {
            mSelectReceiverList.clear();
            mBtnAllSeat.setSelected(true);
            mBtnAllSeat.setText(R.string.btn_cancel);
            mBtnAllSeat.setBackgroundResource(R.drawable.selector_btn_bg_primary);
            mBtnAllSeat.setTextColor(getResources().getColor(R.color.selector_btn_text_common));
            if (mSeatUserAdapter != null) {
                mSeatUserAdapter.selectAll();
            }
        }
    }

    /**
     * Prepares the receiver row with an add-receiver placeholder and a horizontal seat list, and
     * sets the pager height to 200 dp. mSeatUserAdapter is created here and other methods call it
     * without null checks, so initData runs this before them.
     */
    public final void setupReceiverView() {
        mLayoutReceiver.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        mTvReceiverName.setText(R.string.gift_receiver);
        mIvReceiverAvatar.setScaleType(ImageView.ScaleType.CENTER);
        mIvReceiverAvatar.setImageResource(R.drawable.ic_gift_add_receiver);

        mSeatUserAdapter = new SeatUserAdapter();
        mSeatUserAdapter.setOnItemClickListener(this::onSeatSelected);
        mRvReceiver.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRvReceiver.setHasFixedSize(true);
        mRvReceiver.setAdapter(mSeatUserAdapter);

        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DpConverter.dp2px(getContext(), 200f);
        mViewPager.setLayoutParams(params);

    }

    /**
     * Both branches end by clearing mSelectReceiverList, so after a seat tap the list is empty and
     * the send paths read the adapter's selection. The branch only syncs the all-seat button with
     * whether every seat is selected; for example, 3 of 3 selected shows the cancel state.
     */
    private void onSeatSelected(GroupMember item) {
        for (GroupMember member : mSeatUserAdapter.getSelectedMembers()) {
            mSelectReceiverList.add((GroupMember) member.clone());
        }
        if (mSeatUserAdapter.getSelectedMembers().size() == mSeatUserAdapter.getItemCount()) {
            mSelectReceiverList.clear();
            mBtnAllSeat.setSelected(true);
            mBtnAllSeat.setText(R.string.btn_cancel);
            mBtnAllSeat.setBackgroundResource(R.drawable.selector_btn_bg_primary);
            mBtnAllSeat.setTextColor(getResources().getColor(R.color.selector_btn_text_common));
        } else {
            mSelectReceiverList.clear();
            mBtnAllSeat.setSelected(false);
            mBtnAllSeat.setText(R.string.all_seat);
            mBtnAllSeat.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);
            mBtnAllSeat.setTextColor(getResources().getColor(R.color.selector_btn_text_grey));

        }
    }

    /**
     * Output for built gift messages: sendGift uses sendMessage, and sendGiftMessage uses
     * deliverMessage for messages whose sending a presenter request does.
     */
    public interface MessageSender {
        void sendMessage(MessageInfo msg);

        void deliverMessage(MessageInfo msg);
    }

    /**
     * The sender a host hands a C2C panel opened for a user: gifts go to that user through
     * ChatManager over IM, and every gift, sent or only delivered, goes on to the host's gift
     * animation ("show_gift_anim").
     */
    public static MessageSender imSender(String userId) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(userId);
        return new MessageSender() {
            @Override
            public void sendMessage(MessageInfo msg) {
                // The chat target is set again before each send, since ChatManager is a shared
                // instance.
                ChatManager.getInstance().setCurrentChatInfo(chatInfo);
                ChatManager.getInstance().sendMessage(msg, false, null);
                deliverMessage(msg);
            }

            @Override
            public void deliverMessage(MessageInfo msg) {
                // The payload is the message's extra data, the CustomMsgGiftData set by sendGift
                // or sendGiftMessage, serialized as JSON.
                EventBus.getDefault().post(new Gson().toJson(msg.getExtraData()), "show_gift_anim");
            }
        };
    }

    /**
     * Cancels a pending MP4 preview start. If the player's container is still attached to a
     * ConstraintLayout, it clears the player, hides the surface container, shows the preview image
     * again and destroys the player. vapUtil itself stays set, and the next long press replaces
     * it.
     */
    public void releaseVapAnimation() {
        if (hideEndAnim != null) {
            com.lansator.needou.commonsdk.utils.ThreadUtils.INSTANCE.removeCallbacks(hideEndAnim);
            hideEndAnim = null;
        }
        if (vapUtil != null && vapUtil.getVapContainer() != null) {
            FrameLayout vapContainer = vapUtil.getVapContainer();
            ConstraintLayout parent = (ConstraintLayout) vapContainer.getParent();
            if (parent != null) {
                if (vapContainer.getParent() != null) {
                    vapUtil.clear();
                    parent.findViewById(com.lansator.needou.message.R.id.surfaceview_contain).setVisibility(View.GONE);
                    parent.findViewById(com.lansator.needou.message.R.id.riv_gift_preview).setVisibility(View.VISIBLE);
                    vapUtil.onDestory();
                }
            }
        }
    }

    /**
     * Opens a web page bound to the context: the user for 0, the group for 1 and 3, the room for
     * 4, and a plain titled page for any other value, such as 2.
     */
    public final void openGiftPage(String url) {
        if (mType == 0) {
            AppRouter.openWebToUser(getContext(), url, "", fromId);
        } else if (mType == 1) {
            AppRouter.openWebToGroup(getContext(), url, "", fromId);
        } else if (mType == 4) {
            AppRouter.openWebToRoom(getContext(), url, "", fromId);
        } else if (mType == 3) {
            AppRouter.openWebToGroup(getContext(), url, "", fromId);
        } else {
            AppRouter.openWebWithTitle(getContext(), url, "");
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void onInitUiCompletion() {
        super.onInitUiCompletion();
    }

    @Override
    public void closePage() {
        PageCloser.close(this);
    }

    @Override
    public void showProgress() {
        RoomExitHelper.showProgress(this);
    }

    @Override
    public void hideProgress() {
        RoomExitHelper.hideProgress(this);
    }

    /**
     * Each "msg" event refreshes the wallet, whose result arrives as handleEvent type 0.
     */
    @Subscriber(tag = "msg")
    public void receiveMsgEvent(int evt) {
        //请求金币接口
        if (presenter != null) {
            presenter.requestWallet(0);
        }
    }

    /**
     * Subtracts the last stored cost when a COST_GOLD event arrives; the view check covers events
     * that arrive before bindViews has run.
     */
    @Subscriber(tag = "COST_GOLD")
    public void receiveCostGoldEvent(String msg) {
        mGold -= mCostGold;
        if (null != mTvGoldNum) {
            mTvGoldNum.setText(MessageFormat.format("{0}", mGold < 0L ? 0L : mGold));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshes the wallet each time the fragment becomes visible again.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (presenter != null) {
                presenter.requestWallet(0);
            }
        }
    }


    @Override
    public void onResume() {
        // The wallet is refreshed on each resume, and an open prize popup gets notifyH5.
        super.onResume();
        if (presenter != null) {
            presenter.requestWallet(0);
        }
        if (mLuckDrawPopup != null && mLuckDrawPopup.isShowing()) {
            mLuckDrawPopup.notifyH5();
        }
    }

    @Override
    public void onStop() {
        // Stops any gift preview so the VAP player does not keep playing while the fragment is
        // stopped.
        super.onStop();
        releaseVapAnimation();
    }


    public final void clearSelected() {
        mSelectReceiverList.clear();
    }

    /**
     * Decides whether a tapped gift may be sent. Gift type 3 opens its url page, and ids 6666,
     * 6667 and 7777 open the prize popup with types 1, 3 and 2; these return false. A gift not yet
     * confirmed resets the combo and the count to 1, shows its details, is confirmed, and returns
     * true. An already confirmed gift returns the gold check for mGiftCount units, e.g. price 50 ×
     * 4 = 200 against mGold.
     */
    public final boolean handleGiftSelected(GiftItem current) {
        if (current.getGiftType() == 3) {
            openGiftPage(current.getUrl());
            return false;
        }
        if (TextUtils.equals(current.getId(), "6666")) {
            showLuckDrawPopup(1);
            return false;
        }
        if (TextUtils.equals(String.valueOf(current.getId()), "6667")) {
            showLuckDrawPopup(3);
            return false;
        }
        if (TextUtils.equals(current.getId(), "7777")) {
            showLuckDrawPopup(2);
            return false;
        }

        if (!mGiftRecyclerAdapter.isSelectionConfirmed()) {
            resetGiftState();
            setGiftCount(1);
            showGiftDetail(current.getTitle(), current.getGiftDesc(), mGiftCount, current.getIntimacyVal(), current.getFireVal(), current.getIntimacyReta());
            if (!hideSendGift && current.getGiftType() != 2 && ActivityDelegate.getHeadlinesState(requireActivity()) != 3
                    && !TextUtils.equals(current.getId(), "5555") && !TextUtils.equals(current.getId(), "5556")) {
                showToutiaoText(current);
            } else {
                mToutiaoText.setVisibility(View.GONE);
            }
            mGiftRecyclerAdapter.confirmSelection();
            return true;
        } else {
            return checkGoldSufficient(current.getPrice(), mGiftCount);
        }
    }

    //展示头条
    public final void showToutiaoText(GiftItem current) {
        // Fills the headline hint. The threshold comes from getWordHeadlines for prices of at
        // least 10000, getSenHeadlines for at least 1000, and getNormalHeadlines below that. The
        // count is the threshold divided by the price, rounded up: threshold 52000 and price 10000
        // give 5 with a remainder, so 6. The price must parse as an int.
        mToutiaoText.setVisibility(View.GONE);
        int giftPrice = Integer.parseInt(current.getPrice());
        int toutiaoNum = 0;
        String toutiaoType = "";
        if (giftPrice >= 10000) {
            toutiaoNum = ActivityDelegate.getWordHeadlines(requireContext()) % giftPrice == 0 ?
                    ActivityDelegate.getWordHeadlines(requireContext()) / giftPrice : ActivityDelegate.getWordHeadlines(requireContext()) / giftPrice + 1;
            toutiaoType = "世界头条";
        } else if (giftPrice >= 1000) {
            toutiaoNum = ActivityDelegate.getSenHeadlines(requireContext()) % giftPrice == 0 ?
                    ActivityDelegate.getSenHeadlines(requireContext()) / giftPrice : ActivityDelegate.getSenHeadlines(requireContext()) / giftPrice + 1;
            toutiaoType = "高级头条";
        } else {
            toutiaoNum = ActivityDelegate.getNormalHeadlines(requireContext()) % giftPrice == 0 ?
                    ActivityDelegate.getNormalHeadlines(requireContext()) / giftPrice : ActivityDelegate.getNormalHeadlines(requireContext()) / giftPrice + 1;
            toutiaoType = "普通头条";
        }
        SpanUtils.with(mToutiaoText)
                .append(current.getTitle() + "：打赏/连送").setForegroundColor(Color.parseColor("#333333"))
                .append(MessageFormat.format("{0}个", toutiaoNum)).setForegroundColor(Color.parseColor("#F35D5D"))
                .append(MessageFormat.format("可上{0}", toutiaoType)).setForegroundColor(Color.parseColor("#333333"))
                .create();

    }



    /**
     * Parses the unit price and compares price × giftCount with mGold. Short gold or an
     * unparseable price opens the pay dialog with source 106 and returns false; success stores the
     * total in mCostGold. Example: price "100" and count 3 give 300, so mGold 250 opens the dialog
     * and mGold 300 passes.
     */
    public final boolean checkGoldSufficient(String price, int giftCount) {
        try {
            long unitPrice = Long.parseLong(price);
            long costGold = unitPrice * giftCount;
            if (mGold < costGold) {
                showPayDialog(106);
                return false;
            }
            mCostGold = costGold;
            return true;
        } catch (Exception e) {
            showPayDialog(106);
            return false;
        }
    }

    /**
     * Checks the current tab's item against the balance and returns true when sending may go
     * ahead. useCheckedItem picks the confirmed (checked) item, else the highlighted (selected) one.
     * Gold is checked for receiverCount receivers times count units, e.g. 2 receivers × 5 = 10 units.
     * On success it also stores mCostGold through checkGoldSufficient and refreshes the detail
     * box. A missing tab layout or item yields false without any dialog.
     */
    public final boolean checkCostGold(boolean useCheckedItem, int count, int receiverCount) {
        if (mTabLayout == null) {
            return false;
        }
        int position = mTabLayout.getCurrentTab();
        if (position == 0 && mGiftRecyclerAdapter != null) { //礼物栏
            GiftItem item;
            if (useCheckedItem) {
                item = mGiftRecyclerAdapter.getCheckedItem();
            } else {
                item = mGiftRecyclerAdapter.getSelectedItem();
            }
            if (item == null) {
                return false;
            }
            if (checkGoldSufficient(item.getPrice(), receiverCount * count)) {
                showGiftDetail(item.getTitle(), item.getGiftDesc(), count, item.getIntimacyVal(), item.getFireVal(), item.getIntimacyReta());
                return true;
            }
            return false;
        }
        if (position == 1 && mPrivilegeRecyclerAdapter != null) { //特权礼物栏
            GiftItem item;
            if (useCheckedItem) {
                item = mPrivilegeRecyclerAdapter.getCheckedItem();
            } else {
                item = mPrivilegeRecyclerAdapter.getSelectedItem();
            }
            if (item == null) {
                return false;
            }
            if (checkGoldSufficient(item.getPrice(), receiverCount * count)) {
                showGiftDetail(item.getTitle(), item.getGiftDesc(), count, item.getIntimacyVal(), item.getFireVal(), item.getIntimacyReta());
                return true;
            }
            return false;
        }
        if (position == 2 && mSealRecyclerAdapter != null) { //盖章
            SealItem item;
            if (useCheckedItem) {
                item = mSealRecyclerAdapter.getCheckedItem();
            } else {
                item = mSealRecyclerAdapter.getSelectedItem();
            }
            if (item == null) {
                return false;
            }
            // Seals are checked against count alone, not count times receivers, and they show no
            // detail box.
            return checkGoldSufficient(item.getPrice(), count);
        }
        // the knapsack page sits on the second tab when there is no privilege page
        if (position == 1 && mKnapsackRecyclerAdapter != null) { //背包
            KnapsackGiftItem item;
            if (useCheckedItem) {
                item = mKnapsackRecyclerAdapter.getCheckedItem();
            } else {
                item = mKnapsackRecyclerAdapter.getSelectedItem();
            }
            if (item == null) {
                return false;
            }
            // Backpack items cost no gold: count is compared with stock, so stock 2 and count 3
            // toast and fail. mCostGold is left unchanged on this path.
            if (count > item.getCount()) {
                showToast(getStringById(R.string.tips_not_enough_gifts));
                return false;
            }
            if (item.getBackpackType() == 1) {
                showGiftDetail(item.getPrizeName(), item.getGiftDesc(), count, item.getIntimacyVal(), item.getFireVal(), item.getIntimacyReta());
            }
            return true;
        }
        return false;
    }

    /**
     * Ends the combo and releases the reward banner layout; the combo button goes back to the mode
     * given by isGiftComboEnable.
     */
    public void resetGiftState() {
        if (mComboView != null) {
            mComboView.setComboMode(isGiftComboEnable);
        }
        ComboGiftHelper.getInstance().onFinish();
        if (mRewardLayoutUtil != null) {
            mRewardLayoutUtil.releaseRewardLayout();
        }
    }

    /**
     * Returns the checked item of tab 0, or of tab 1 when the privilege adapter exists; any other
     * case, including a backpack page on tab 1, gives null.
     */
    public final GiftItem getCurrentGiftItem() {
        int currentTab = mTabLayout.getCurrentTab();
        if (currentTab == 0 && mGiftRecyclerAdapter != null) {
            return mGiftRecyclerAdapter.getCheckedItem();
        }
        if (currentTab == 1 && mPrivilegeRecyclerAdapter != null) {
            return mPrivilegeRecyclerAdapter.getCheckedItem();
        }
        return null;
    }


    /**
     * Total price for the gift tab only: unit price × count × receiverCount, e.g. 100 × 2 × 3 = 600.
     * Any other tab, a missing item or an unparseable price gives 0.
     */
    public final long computeGiftPrice(boolean useCheckedItem, int count, int receiverCount) {
        if (mTabLayout == null) {
            return 0;
        }
        int position = mTabLayout.getCurrentTab();
        if (position == 0 && mGiftRecyclerAdapter != null) { //礼物栏
            GiftItem item;
            if (useCheckedItem) {
                item = mGiftRecyclerAdapter.getCheckedItem();
            } else {
                item = mGiftRecyclerAdapter.getSelectedItem();
            }
            if (item == null) {
                return 0;
            }
            long costGold;
            try {
                costGold = Long.parseLong(item.getPrice());
            } catch (Exception e) {
                return 0;
            }
            return costGold * count * receiverCount;
        }
        return 0;
    }

    //展示充值对话框
    public final void showPayDialog(int pageFrom) {
        // Opens the fast-pay dialog with a source code and a receiver avatar, and does nothing
        // once the Activity is gone or finishing. A dialog already added, or a fragment tagged
        // "payDialog", is dismissed before showing, so one copy is on screen. The host must be an
        // AppCompatActivity.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (payDialog == null || payDialog.isReleased()) {
            payDialog = AppRouter.getFastPayDialogDefault(getContext());
        }
        FragmentManager fm = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        if (!payDialog.isAdded()) {
            DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("payDialog");
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            payDialog.dismiss();
        }
        List<GroupMember> receivers = mSeatUserAdapter.getSelectedMembers();
        // Both lists are counted together. A single receiver supplies the avatar, taking
        // mSelectReceiverList first; with none or several, mFaceUrl is used. For example, an empty
        // list with one seat selected uses that seat's avatar.
        int receiverCount = mSelectReceiverList.size() + receivers.size();//接收人
        String receiverAvatar;
        if (receiverCount == 0) {
            receiverAvatar = mFaceUrl;
        } else if (receiverCount == 1) {
            if (mSelectReceiverList.size() != 0) {
                receiverAvatar = mSelectReceiverList.get(0).userAvatar;
            } else {
                receiverAvatar = receivers.get(0).userAvatar;
            }
        } else {
            receiverAvatar = mFaceUrl;
        }
        Intent intent = new Intent().putExtra("pageFrom", pageFrom).putExtra("other_avatar", receiverAvatar);
        payDialog.setIntent(intent);
        payDialog.show(fm, "payDialog");
    }

    public final void setSingleReceiver(GroupMember member) {
        // Shows one receiver by name and rounded avatar and makes it the only entry of
        // mSelectReceiverList, as a new GroupMember copy. It returns without change if the views
        // are not bound yet.
        if (mComboView == null || mTvReceiverName == null || mIvReceiverAvatar == null || mSelectReceiverList == null) {
            return;
        }
        mTvReceiverName.setVisibility(View.VISIBLE);
        mIvReceiverAvatar.setVisibility(View.VISIBLE);
        mRvReceiver.setVisibility(View.GONE);
        mBtnAllSeat.setVisibility(View.GONE);
        mTvReceiverName.setText(member.userNickname);
        mTvReceiverName.setCompoundDrawables(null, null, null, null);
        mIvReceiverAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadRoundImage(member.userAvatar, mIvReceiverAvatar, DpConverter.dp2px(getContext(), 8f));
        mSelectReceiverList.clear();
        mSelectReceiverList.add(new GroupMember(member.userId, member.userAvatar, member.userNickname));
    }

    public void updateSeats(List<GroupMember> list) {
        // Ignored while the fragment is not visible or the seat row is hidden; otherwise the new
        // list replaces mReceiverList.
        if (!isVisible()) {
            return;
        }
        if (mRvReceiver.getVisibility() == View.VISIBLE) {
            mReceiverList.clear();
            mReceiverList.addAll(list);
            mSeatUserAdapter.setMembers(mReceiverList);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the panel layout and binds the view fields from it.
        View root = inflater.inflate(R.layout.fragment_gift_panel_v2, container, false);
        bindViews(root);
        return root;
    }

    public final void bindViews(View root) {
        // Only looks up views; the lists, adapters and receiver row are set up later in initData.
        // The recharge label shows the recharge text for paying users and the first-recharge
        // reward otherwise.
        mParentView = root.findViewById(R.id.parentView);
        mLayoutRich = root.findViewById(R.id.layoutRich);
        mTvRichText = root.findViewById(R.id.tvRichText);
        mTvUpgrade = root.findViewById(R.id.tv_level_current);
        mProgressBarRich = root.findViewById(R.id.progressBarRich);
        mLayoutGiftInfo = root.findViewById(R.id.layoutGiftInfo);
        mTvGiftName = root.findViewById(R.id.tvGiftName);
        mTvGiftDesc = root.findViewById(R.id.tvGiftDesc);
        mLayoutPanel = root.findViewById(R.id.layoutPanel);
        mLayoutReceiver = root.findViewById(R.id.layoutReceiver);
        mTvSendTips = root.findViewById(R.id.tvSendTips);
        mIvReceiverAvatar = root.findViewById(R.id.ivReceiverAvatar);
        mTvReceiverName = root.findViewById(R.id.tvReceiverName);
        mRvReceiver = root.findViewById(R.id.recyclerViewReceiver);
        mBtnAllSeat = root.findViewById(R.id.btnAllSeat);
        mViewLine = root.findViewById(R.id.viewLine);
        mTabLayout = root.findViewById(R.id.tabLayout);
        mTvDesc = root.findViewById(R.id.tvDesc);
        mViewPager = root.findViewById(R.id.viewPager);
        mTvGoldNum = root.findViewById(R.id.tvGoldNum);
        mTvCharge = root.findViewById(R.id.tvCharge);
        mComboView = root.findViewById(R.id.comboView);
        mToutiaoText = root.findViewById(R.id.tv_toutiao);
        if (LoginUserService.getInstance().isPayUser()) {
            mTvCharge.setText(R.string.recharge);
        } else {
            mTvCharge.setText(R.string.first_recharge_reward);
        }
    }

    @Override
    public void refreshData(@Nullable Object msg) {
        // Receives the seat member list from the host while the fragment is visible. The selection
        // is cleared first. A non-null list switches to the seat row and replaces the members,
        // while null keeps the current row; the recharge label is refreshed either way.
        if (!isVisible()) {
            return;
        }
        mSelectReceiverList.clear();
        List<GroupMember> member = (List<GroupMember>) msg;
        if (member != null) {
            mIvReceiverAvatar.setVisibility(View.GONE);
            mTvReceiverName.setVisibility(View.GONE);
            mRvReceiver.setVisibility(View.VISIBLE);
            mBtnAllSeat.setVisibility(View.VISIBLE);
            mReceiverList.clear();
            mReceiverList.addAll(member);
            mSeatUserAdapter.setMembers(mReceiverList);
        }
        if (mTvCharge != null) {
            if (LoginUserService.getInstance().isPayUser()) {
                mTvCharge.setText(R.string.recharge);
            } else {
                mTvCharge.setText(R.string.first_recharge_reward);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here. The balance loads before any listener can use it, setupReceiverView
        // creates mSeatUserAdapter before anything reads it, and the pages are built next. The
        // selection is cleared before a C2C peer is set as the single receiver, so that receiver
        // survives. The gift list is requested whenever a presenter exists, and the other lists
        // only when isOnlyGift is false.
        mGold = LoginUserService.getInstance().getGold();
        mParentView.setClipChildren(true);
        mParentView.setClipToPadding(true);
        setupListeners();
        setupReceiverView();
        updateReceiverUi();
        initGiftTabs();
        clearSelected();
        if (mType == 0 && !TextUtils.isEmpty(fromId)) {
            setSingleReceiver(new GroupMember(fromId, mFaceUrl, fromName));
        }

        if (presenter != null) {
            presenter.requestGiftList(1, mType);
            if (!isOnlyGift) {
                presenter.requestSealList(2);
                presenter.requestKnapsackList(3);
                presenter.requestPrivilegeGiftList(6); // 特权礼物
            }
        }
        // hideSendGift hides the send-related areas after everything above has shown them.
        if (hideSendGift) {
            mViewLine.setVisibility(View.GONE);
            mLayoutRich.setVisibility(View.GONE);
            mLayoutGiftInfo.setVisibility(View.GONE);
            mLayoutReceiver.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
    }

    public final void initGiftTabs() {
        // Builds the tab pages: the gift grid always, plus the backpack grid unless isOnlyGift, so
        // the pager holds one or two pages. The page listener closes the detail box, hides the
        // level bar on page 2, and leaves the headline hidden in every branch.
        List<String> strings = new ArrayList<>();
        List<View> pages = new ArrayList<>();

        RecyclerView giftRv = createGiftPage();
        strings.add(getStringById(R.string.gift_party));
        pages.add(giftRv);

        if (!isOnlyGift) {
            RecyclerView knapsackRv = createKnapsackPage();
            strings.add(getStringById(R.string.knapsack));
            pages.add(knapsackRv);
        }

        GiftPagerAdapter adapter = new GiftPagerAdapter(pages);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, strings.toArray(new String[0]));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mLayoutGiftInfo != null) {
                    mLayoutGiftInfo.setVisibility(View.GONE);
                }
                if (position == 2) {
                    mLayoutRich.setVisibility(View.GONE);
                } else {
                    if (!hideSendGift) {
                        mLayoutRich.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutRich.setVisibility(View.GONE);
                    }
                }
                if (position == 0 || position == 1) {
                    GiftItem item = getCurrentGiftItem();
                    if (!hideSendGift && item != null && item.getGiftType() != 2
                            && ActivityDelegate.getHeadlinesState(requireActivity()) != 3
                            && !TextUtils.equals(item.getId(), "5555") && !TextUtils.equals(item.getId(), "5556")) {
                        mToutiaoText.setVisibility(View.GONE);
                    } else {
                        mToutiaoText.setVisibility(View.GONE);
                    }
                } else {
                    mToutiaoText.setVisibility(View.GONE);
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager clamps an index past the last page, so action 1 lands on the backpack page
        // with two pages and on the gift page with one.
        mViewPager.setCurrentItem(action == 1 ? 2 : 0);
    }

    @Override
    public void handleEvent(int type, Object object) {
        // Handles presenter results by type; the codes match the first argument of this class's
        // presenter calls. 0 is the wallet, 1 the gifts (cached per mType, then filtered), 2
        // seals, 3 the backpack and its red dot, 6 privilege gifts, and 7 and 8 follow backpack
        // sends. 9 is seal info, 10 lowers the balance by the stored seal price, and 11 opens the
        // pay dialog with source 103.
        if (type == 0) {
            //金币
            WalletBean walletBean = (WalletBean) object;
            LoginUserService.getInstance().setGold(walletBean.getGolds());
            mGold = walletBean.getGolds();
            LoginUserService.getInstance().setGold(mGold);
            mTvGoldNum.setText(String.valueOf(walletBean.getGolds()));
            updateTuHaoInfo(walletBean.getTuhHaoInfo());
        } else if (type == 1) {
            //礼物
            List<GiftItem> list = (List<GiftItem>) object;
            //存礼物到本地
            ActivityDelegate.setGiftList(getContext(), list, mType);
            //刷新数据
            mGiftRecyclerAdapter.setData(filterGifts(list));
        } else if (type == 2 && mSealRecyclerAdapter != null) {
            //盖章
            List<SealItem> list = (List<SealItem>) object;
            mSealRecyclerAdapter.setData(list);
        } else if (type == 3) {
            //背包
            List<KnapsackGiftItem> list = (List<KnapsackGiftItem>) object;
            mKnapsackRecyclerAdapter.setData(list);
            //是否显示背包红点
            int last = ChatSettings.getInt(getContext(), "last_KnapsackGiftItem_type_5");
            // Controls the red dot for type 5 items. It is shown when the stored total was below 1
            // and is now at least 1, hidden when none remain, and otherwise left as stored. For
            // example, stored 0 and now 2 shows it, stored 2 and now 3 keeps the saved flag, and
            // now 0 hides it. Selecting tab 1 also clears it.
            boolean oldStatus = ChatSettings.getBoolean(getContext(), "KnapsackGiftItem_type_5_status", false);
            int total5 = 0;
            for (KnapsackGiftItem item : list) {
                if (item.getBackpackType() == 5) {
                    total5 += item.getCount();
                }
            }
            if (last < 1 && total5 >= 1) {
                mTabLayout.setDotVisible(1, true);
                ChatSettings.putBoolean(getContext(), "KnapsackGiftItem_type_5_status", true);
            } else if (total5 == 0) {
                mTabLayout.setDotVisible(1, false);
                ChatSettings.putBoolean(getContext(), "KnapsackGiftItem_type_5_status", false);
            } else {
                mTabLayout.setDotVisible(1, oldStatus);
            }
            // The new total is saved so the next refresh compares against it.
            ChatSettings.putInt(getContext(), "last_KnapsackGiftItem_type_5", total5);
        } else if (type == 6 && mPrivilegeRecyclerAdapter != null) {
            //特权礼物
            List<GiftItem> list = (List<GiftItem>) object;
            mPrivilegeRecyclerAdapter.setData(list);
        } else if (type == 7 || type == 8) {
            // After a backpack send, a checked item whose count has reached 0 is unchecked and its
            // detail box hidden; the grid then redraws to show the new counts.
            if (mKnapsackRecyclerAdapter.getCheckedItem() != null && mKnapsackRecyclerAdapter.getCheckedItem().getCount() == 0) {
                if (mLayoutGiftInfo != null) {
                    mLayoutGiftInfo.setVisibility(View.GONE);
                }
                mKnapsackRecyclerAdapter.clearChecked();
            }
            mKnapsackRecyclerAdapter.notifyDataSetChanged();
        } else if (type == 9) { //盖章
            // The realtime seal price becomes mCostGold before the dialog opens, so type 10 later
            // subtracts it; an unparseable price stores 0.
            SealRealTimeInfoBean sealRealTimeInfoBean = (SealRealTimeInfoBean) object;
            long l;
            try {
                l = Long.parseLong(sealRealTimeInfoBean.getRealtimePrice());
            } catch (Exception e) {
                l = 0;
            }
            mCostGold = l;
            showSealDialog(sealRealTimeInfoBean);
        } else if (type == 10) {
            // Lowers the shown balance by the seal price stored at type 9; this display is not
            // clamped at 0.
            mGold -= mCostGold;
            mTvGoldNum.setText(MessageFormat.format("{0}", mGold));
        } else if (type == 11) {
            showPayDialog(103);
        }
    }

    public final void showSealDialog(SealRealTimeInfoBean sealRealTimeInfoBean) {
        // Shows the seal confirmation for the first selected receiver. Seal id "0" or type 1 opens
        // the custom-text dialog, which refuses an empty text; other seals open the plain dialog.
        // With a backpack id, the seal goes out as a backpack send of one unit with type 2 and the
        // dialog closes. Without one, sendSeal receives the dialog, the count, "oneToOne" or
        // "group", and fromId for groups.
        GroupMember member = mSelectReceiverList.get(0);
        if (sealRealTimeInfoBean.getSealId().equals("0") || sealRealTimeInfoBean.getType() == 1) {
            //自定义弹窗
            CustomSealDialog sstt = new CustomSealDialog(getContext(), sealRealTimeInfoBean);
            sstt.setOnSealClick(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (presenter != null) {
                        if (!TextUtils.isEmpty(sstt.getCustomText())) {
                            if (!TextUtils.isEmpty(sealRealTimeInfoBean.getBackpackId())) {
                                presenter.sendKnapsackSingleGift(7, mKnapsackRecyclerAdapter.getCheckedItem(), mType != 0, mType != 0 ? fromId : "", mSelectReceiverList.get(0).userId, 1
                                        , sealRealTimeInfoBean.getBackpackId(), 2, sstt.getCustomText());
                                sstt.dismiss();
                            } else {
                                presenter.sendSeal(10, 11, sstt, sealRealTimeInfoBean.getSealId(),
                                        member.userId, mGiftCount, mType == 0 ? "oneToOne" : "group",
                                        mType != 0 ? fromId : "", sstt.getCustomText());
                            }
                        } else {
                            showToast(getStringById(R.string.custom_tips_null));
                        }
                    }
                }
            });
            sstt.show();
        } else {
            SealDialog sealDialog = new SealDialog(getContext(), sealRealTimeInfoBean);
            sealDialog.setOnSealClick(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (presenter != null) {
                        if (!TextUtils.isEmpty(sealRealTimeInfoBean.getBackpackId())) {
                            presenter.sendKnapsackSingleGift(7, mKnapsackRecyclerAdapter.getCheckedItem(), mType != 0, mType != 0 ? fromId : "", mSelectReceiverList.get(0).userId, 1
                                    , sealRealTimeInfoBean.getBackpackId(), 2, "");
                            sealDialog.dismiss();
                        } else {
                            presenter.sendSeal(10, 11, sealDialog, sealRealTimeInfoBean.getSealId(),
                                    member.userId, mGiftCount, mType == 0 ? "oneToOne" : "group",
                                    mType != 0 ? fromId : "", "");
                        }
                    }
                }
            });
            sealDialog.show();
        }

    }

    @Override
    public void onDestroyView() {
        // Drops the adapter and sender references along with the view; anything that reads these
        // adapters after this point must handle null.
        super.onDestroyView();
        mGiftRecyclerAdapter = null;
        mPrivilegeRecyclerAdapter = null;
        mSealRecyclerAdapter = null;
        mKnapsackRecyclerAdapter = null;
        mMessageSender = null;
    }
}
