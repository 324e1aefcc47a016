/*
 * Shows a bottom-sheet recharge dialog that lists coin packages, keeps one package selected,
 * prices it from coupon results and starts payment through ZhifuAdapter. onCreate reads whether
 * the user has paid before, setData reads intent extras, initView inflates one of two layouts and
 * wires the list and click handling, and onStart styles the window and asks the presenter for
 * packages. Presenter results come back through onResult by request code: 101 brings packages, 102
 * a coupon for the selected package, 100 combos. selectedTopUp is the shared selection read by the
 * coupon, price, pay-channel and payment code. While resumed, a one-second loop redraws countdown
 * packages and drops expired ones.
 */
package com.lansator.needou.user.mvp.ui.fragment;

import app.constants.IntHolder;
import lib.app.module.common.helper.RoomExitHelper;
import common.core.ui.base.listener.SingleClickListener;
import framework.common.route.helper.jump.AppRouter;
import core.app.feature.user.ui.contract.UserInfoView;
import core.app.feature.user.di.component.DaggerUserComponent;
import lib.app.common.ui.dialog.TipDialog;
import core.app.pay.PayCallback;
import lib.app.stats.BannerTracker;
import framework.storage.prefs.store.PreferenceStore;
import base.common.utils.helper.RefreshLayout;
import lib.mvp.framework.base.FragmentHelper;
import framework.ui.stack.manager.ActivityStackManager;
import lib.base.core.utils.DpConverter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.expose.view.VipView;
import com.lansator.needou.user.R;
import com.lansator.needou.user.mvp.adapter.RechargeAdapter;
import com.lansator.needou.user.mvp.model.entity.CouponBean;
import com.lansator.needou.user.mvp.model.entity.RechargeData;
import com.lansator.needou.user.mvp.presenter.MinePresenter;
import com.lansator.needou.user.mvp.ui.adapter.FastPayAdapter;
import com.lansator.pay.ZhifuAdapter;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/user/fast_pay")
public class FastPayDialogFragment extends YiQiBaseDialogFragment<MinePresenter> implements UserInfoView {

    /**
     * Passed as the second argument of setPayTypeWithSuppress on both pay paths.
     */
    @Autowired(name = "param_video_matching")
    public boolean isVideoMatching;

    /**
     * When true, onStart hides payTipsView after initView has set its state from pageFrom.
     */
    @Autowired(name = "KEY_IS_NO_SHOW_INFO")
    public boolean isNoShowInfo;

    /**
     * Sent only to BannerTracker.trackPayClick; the payWithCoupon calls use a local variable of
     * the same name.
     */
    @Autowired(name = "KEY_PAY_ENTRANCE")
    public String payEntrance;

    /**
     * Tag under which the medal dialog is shown and later looked up for removal in the activity's
     * fragment manager.
     */
    public String fragmentTag = "medel_show_dialog_fragment";

    /**
     * 微信支付Layout
     */
    public LinearLayout wechatPayLayout;
    /**
     * 支付宝支付Layout
     */
    public LinearLayout aliPayLayout;
    /**
     * 加载布局
     */
    public ConstraintLayout loadingLayout;
    /**
     * 加载错误
     */
    public TextView errorView;
    /**
     * 加载进度
     */
    public ProgressBar loadingBar;


    public RecyclerView recyclerView;

    /**
     * Divider between the two pay channels; updatePayMethodVisibility leaves it visible only when
     * both channels are visible.
     */
    public View spaceView;

    /**
     * 重新请求参数
     */
    public String comboType;

    /**
     * 下单列表
     */
    public ArrayList<RechargeData.CommonTopUp> topUpList = new ArrayList<>();

    /**
     * Last successful code 101 result; updatePayMoney takes the cash-coupon branch only when it is
     * non-null.
     */
    public RechargeData  rechargeData;
    /**
     * Add-buy list from the last code 101 result, handed back to the adapter when onStart rebuilds
     * the list.
     */
    public List<RechargeData.AddBuyTopUp> addBuyTopUps = null;

    /**
     * One listener serves both pay layouts, the outer mask fl_root and the content ll_content;
     * FastPayClickListener tells them apart by view id.
     */
    public View.OnClickListener clickListener = new FastPayClickListener();
    public FastPayAdapter adapter;
    public TextView payMoneyView;
    public TextView payTipsView;
    public TextView descView;
    public TextView couponTitleView;
    public TextView couponDescView;
    public TextView couponPriceView;
    public CheckBox couponCheckBox;
    public LinearLayout couponLayout;


    /**
     * Created on the first pay click and reused, so the callbacks given at that first creation
     * serve every later payment from this instance.
     */
    public ZhifuAdapter payAdapter;
    /**
     * Set by setData from the intent with a default of 100; initView treats 101, 102 and 107
     * specially when setting the tips.
     */
    public int pageFrom;

    /**
     * 选中的金币套餐
     */
    public RechargeData.CommonTopUp selectedTopUp;

    /**
     * Shown in payTipsView only when pageFrom is 107 and the value is non-empty.
     */
    public String subTitle;


    /**
     * Latest code 102 result; supplies the price reduction in updatePayMoney and the cash coupon
     * id sent with the payment.
     */
    public CouponBean coupon;
    /**
     * Fetched by route on first use and cleared when that dialog reports its dismissal, so the
     * next banner tap fetches a fresh one.
     */
    public YiQiBaseDialogFragment<?> medalDialog;

    // 用于刷新的handler和runnable
    public Handler handler;
    /**
     * handler is created in startRefresh and set to null in stopRefreshing; refreshRunnable
     * reposts itself through the handler field each second.
     */
    public Runnable refreshRunnable;

    @Override
    public void showToast(@NonNull String msg) {
        super.showToast(msg);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringRes(resId);
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        BannerTracker.trackPageView(getContext(), "半屏充值页面");
    }

    @Override
    public void onResult(int requestCode, Object data) {
        // Code 100 breaks out to the shared loading and error handling below. Codes 101, 102 and
        // unknown codes return first and skip it.
        switch (requestCode) {
            case 101:
                if (data != null) {
                    loadingBar.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);

                    rechargeData = (RechargeData) data;
                    // 设置是否使用现金抵扣覆盖默认选择
                    couponCheckBox.setOnCheckedChangeListener(null);
                    // The listener was detached just above, so restoring the server default here
                    // fires no coupon request; the listener attached next requests a coupon for
                    // the current selectedTopUp on each user toggle, and updatePayMoney reads
                    // isChecked to decide whether the cash coupon applies.
                    couponCheckBox.setChecked(rechargeData.getCashCouponSwitch() == 1);
                    couponCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        presenter.requestCoupon(102, selectedTopUp.getId() + "");
                    });

                    // 标记首充商品，列表取全部商品
                    List<RechargeData.CommonTopUp> newUserDataAll = new ArrayList<>();
                    // Packages from getFirstTopUp are flagged as first recharge, but the shown
                    // list is built from getNewAllTopUp alone; the flag reaches a shown row only
                    // where both lists hold the same object.
                    List<RechargeData.CommonTopUp> newUserData = rechargeData.getFirstTopUp();
                    for (int i = 0; i < newUserData.size(); i++) {
                        newUserData.get(i).setFirstRecharge(true);
                    }
                    newUserDataAll.addAll(rechargeData.getNewAllTopUp());
                    // The first package becomes the default selection; its coupon request returns
                    // through case 102, which fills in the price.
                    if (newUserDataAll.size() > 0) {
                        selectedTopUp = newUserDataAll.get(0);
                        presenter.requestCoupon(102, selectedTopUp.getId() + "");
                        selectedTopUp.setSelect(true);
                        updatePayMethodVisibility();
                    }

                    // 插入banner item
                    ArrayList<String> banner = rechargeData.getChatExaltedBanner();
                    if (banner != null) {
                        RechargeData.CommonTopUp item = new RechargeData.CommonTopUp();
                        item.setBanner(banner);
                        item.setItemType(RechargeData.CommonTopUp.BANNER);
                        // The banner goes three places before the end: with 8 packages it lands at
                        // index 5, giving 9 rows. With fewer than 3 packages it is not inserted.
                        if (newUserDataAll.size() >= 3) {
                            newUserDataAll.add(newUserDataAll.size() - 3, item);
                        }
                    }
                    // 插入vip item
                    RechargeData.SkipGoldVipBanner skipGoldVipBanner = rechargeData.getSkipGoldVipBanner();
                    if (skipGoldVipBanner != null) {
                        RechargeData.CommonTopUp item = new RechargeData.CommonTopUp();
                        item.setItemType(RechargeData.CommonTopUp.GOLD);
                        item.setGolds(skipGoldVipBanner.getTitle());
                        item.setContent(skipGoldVipBanner.getContent());
                        // Price text joins price and days with a slash, so price 68 and days 30
                        // give "68/30".
                        item.setPrice(skipGoldVipBanner.getPrice() + "/" + skipGoldVipBanner.getPriceDays());
                        item.setO_price(skipGoldVipBanner.getO_price());
                        item.setContent_2(skipGoldVipBanner.getPriceDetail());
                        item.setType(skipGoldVipBanner.getType());
                        item.setAction(skipGoldVipBanner.getAction());
                        item.setContent(skipGoldVipBanner.getContent());
                        item.setBadgeStyle(skipGoldVipBanner.getBadgeStyle());
                        item.setContent_2(skipGoldVipBanner.getContent_2());
                        // Inserted after the banner, so index 5 counts the banner row too; the
                        // list needs at least 5 rows, and with exactly 5 the VIP item is appended
                        // at the end.
                        if (newUserDataAll.size() >= 5) {
                            newUserDataAll.add(5,item);
                        }
                    }

                    // 检查倒计时商品
                    for (RechargeData.CommonTopUp datum : newUserDataAll) {
                        // Runs after both insertions; rows with a timestamp switch to the
                        // COUNT_DOWN view type, and the loop in startRefresh checks the same
                        // timestamp each second to redraw or remove them.
                        if (datum.getTimestamp() != null) {
                            datum.setItemType(RechargeData.CommonTopUp.COUNT_DOWN);
                        }
                    }

                    // Kept so onStart can give the same add-buy list back to the adapter; the
                    // adapter gets it before the rows and later reports the add-buy price to
                    // updatePayMoney and the add-buy ids to the pay click.
                    addBuyTopUps = rechargeData.getAddBuyTopUp();

                    adapter.setAddBuyTopUps(rechargeData.getAddBuyTopUp());
                    adapter.setNewData(newUserDataAll);
                } else {
                    // Null data shows the reload message; tapping it requests packages again with
                    // code 101, so the retry result returns to this same case.
                    loadingBar.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(R.string.empty_reload);
                    errorView.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick() {
                            if (presenter != null) {
                                presenter.requestRechargeData(101, true);
                                loadingLayout.setVisibility(View.VISIBLE);
                                errorView.setVisibility(View.GONE);
                                loadingBar.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                return;
            case 100:
                break;
            case 102:
                // 价格计算逻辑
                coupon = (CouponBean) data;
                // The price is updated before the coupon section; a null result leaves price and
                // description untouched because updatePayMoney does nothing without a coupon.
                updatePayMoney(coupon);
                updateCouponInfo();
                return;
            default:
                return;
        }
        // For code 100 with null data the retry requests the combos again with code 100.
        if (data != null) {
            // Code 100 success only hides the loading views; the combo data itself is not read
            // here.
            loadingBar.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            loadingBar.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(R.string.empty_reload);
            errorView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (presenter != null) {
                        // An empty or missing comboType requests all combos; otherwise only combos
                        // of that type are requested.
                        if (TextUtils.isEmpty(comboType)) {
                            presenter.requestCombos(100);
                        } else {
                            presenter.requestCombosByType(100, comboType);
                        }
                        loadingLayout.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                        loadingBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 更新优惠信息
     */
    public final void updateCouponInfo() {
        // Builds the cash coupon section from the selected package's coupon title split on "-":
        // part 0 goes to couponDescView, part 1 in color_333333 with a trailing comma when more
        // parts follow, part 2 in color_ed8000, and later parts as they are with a leading comma
        // in color_333333. For "A-B-C-D" the description is A and the title reads "B," then an
        // orange C then ",D". Without coupon info the section is hidden.
        if (selectedTopUp.getCashCouponInfo() != null) {
            String title = selectedTopUp.getCashCouponInfo().getTitle();
            if (!TextUtils.isEmpty(title)) {
                String[] split = title.split("-");
                if (split != null && title.length() > 0) {
                    SpanUtils spanUtils = SpanUtils.with(couponTitleView);
                    for (int i = 0; i < split.length; i++) {
                        if (i == 0) {
                            couponDescView.setText(RefreshLayout.toText(split[0]));
                        } else if (i == 1) {
                            if (split.length > 2) {
                                spanUtils.append(RefreshLayout.toText(split[i]) + ",").setForegroundColor(getResources().getColor(R.color.color_333333));
                            } else {
                                spanUtils.append(RefreshLayout.toText(split[i])).setForegroundColor(getResources().getColor(R.color.color_333333));
                            }
                        } else if (i == 2) {
                            spanUtils.append(RefreshLayout.toText(split[i])).setForegroundColor(getResources().getColor(R.color.color_ed8000));
                        } else if (i != 2) {
                            spanUtils.append("," + split[i]).setForegroundColor(getResources().getColor(R.color.color_333333));
                        }
                    }
                    spanUtils.create();
                }
            }
            couponPriceView.setText("￥" + selectedTopUp.getCashCouponInfo().getPrice());
            couponLayout.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updatePayMoney(CouponBean coupon) {
        if (coupon != null && selectedTopUp != null) {
            String couponDesc = "";
            if (coupon.getLessMoney() > 0) {
                couponDesc = couponDesc + RefreshLayout.toText(coupon.getDesc());
            }
            try {
                // Cancelling first stops a running price animation from overwriting the amount
                // written below.
                cancelPriceAnimation();
                // Base amount is package price minus the coupon's reduction plus the add-buy
                // price: price "100", lessMoney 10 and add-buy 20 give 110. A parse failure
                // anywhere in this block is swallowed, leaving the previous amount on screen while
                // the description below is still updated.
                float lastPrice = (Float.valueOf(selectedTopUp.getPrice()) - coupon.getLessMoney()) + (adapter == null ? 0 : adapter.getAddBuyPrice());


                // With the cash coupon checked, the amount first shows the base plus the coupon's
                // own price; if the package price reaches the coupon's minimum, the coupon's
                // reduction is taken off and the amount animates down. For a 100 package with base
                // 110, coupon price 5, minimum 50 and reduction 30, ¥115.0 is shown and then
                // animates to 85.0.
                if (rechargeData != null && selectedTopUp.getCashCouponInfo() != null && couponCheckBox.isChecked()) {
                    // 使用了现金抵扣券
                    float cashCouponPrice = Float.valueOf(selectedTopUp.getCashCouponInfo().getPrice());
                    float price = lastPrice + cashCouponPrice;
                    SpanUtils.with(payMoneyView)
                            .append("\u00A5").setFontSize(22, true)
                            .append(String.format("%.1f", price)).setFontSize(22, true)
                            .create();

                    // 检查满减
                    if (Double.parseDouble(selectedTopUp.getPrice()) >= Double.parseDouble(selectedTopUp.getCashCouponInfo().getAt_least_money())) {
                        // 满足满减条件
                        couponDesc += ("（已减" + (selectedTopUp.getCashCouponInfo().getLess_money()) + "元现金抵扣券）");
                        // 移走满减
                        price -= Float.valueOf(selectedTopUp.getCashCouponInfo().getLess_money());
                        // The animation starts from the text just written without its yen sign, so
                        // "¥115.0" becomes "115.0".
                        String tvStartPrice = payMoneyView.getText().toString().replace("\u00A5","");
                        animatePrice(tvStartPrice, price);
                    }
                } else {
                    // Without a checked cash coupon the base amount is shown with one decimal, for
                    // example 110 as ¥110.0.
                    SpanUtils.with(payMoneyView)
                            .append("\u00A5").setFontSize(22, true)
                            .append(String.format("%.1f", lastPrice)).setFontSize(22, true)
                            .create();
                }

            } catch (Exception ignored) {
            }
            // couponDesc holds the coupon's description only when lessMoney is positive, plus the
            // cash coupon note when the minimum was met; with neither the description row is
            // hidden.
            if (!TextUtils.isEmpty(couponDesc)) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(couponDesc);
            } else {
                descView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Chooses which pay channels show. An adapter that reports isAliPayOnly gets the ll_ali layout
     * alone; otherwise two preference flags, each defaulting to true, switch the channels, and a
     * selected package marked isAlipay hides ll_wechat while ll_ali is visible. If both flags are
     * false, neither channel shows.
     */
    public final void updatePayMethodVisibility() {
        if (adapter != null && adapter.isAliPayOnly()) {
            // 支付宝充值
            showAliPayOnlyLayout();
        } else {
            // 支付渠道开关
            boolean aliPayShow = PreferenceStore.getInstance().getBoolean("key_ali_pay_show", true);
            boolean wechatShow = PreferenceStore.getInstance().getBoolean("key_wechat_pay_show", true);

            // 设置初始支付渠道开关
            spaceView.setVisibility(View.VISIBLE);
            // Hiding either channel also hides the divider, so it stays only while both layouts
            // are visible.
            if (aliPayShow) {
                aliPayLayout.setVisibility(View.VISIBLE);
            } else {
                aliPayLayout.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            }
            if (wechatShow) {
                wechatPayLayout.setVisibility(View.VISIBLE);
            } else {
                wechatPayLayout.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            }
            if (selectedTopUp != null && selectedTopUp.isAlipay() && aliPayLayout.getVisibility() == View.VISIBLE) {
                wechatPayLayout.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
                aliPayLayout.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void registerEvents() {
        RoomExitHelper.register(this);
    }

    @Override
    public void unregisterEvents() {
        RoomExitHelper.unregister(this);
    }

    public void clearResources() {
        FragmentHelper.clear(this);
    }

    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isBottomStyle() {
        return true;
    }

    /**
     * Used when the adapter reports isAliPayOnly and when a banner button changes the selection.
     */
    public final void showAliPayOnlyLayout() {
        aliPayLayout.setVisibility(View.VISIBLE);
        wechatPayLayout.setVisibility(View.GONE);
        spaceView.setVisibility(View.GONE);
    }

    @Override
    public void showWaitDialog(boolean enable) {
        throw null;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent component) {
        // Builds the user component from the app component and this fragment, then injects this
        // fragment's dependencies.
        DaggerUserComponent.builder()
                .appComponent(component)
                .fragment(this)
                .build().inject(this);
    }

    @Override
    public void dismiss() {
        // The listener runs after super.dismiss, and only when one was set on the base class
        // field.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onLoadData(Object result) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here in onCreate, before the dialog is created, so the frameless FragmentDialog
        // style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.FragmentDialog);

        // This is read once here, before initView picks the layout. Later changes to the pay
        // status do not switch the layout while this instance lives.
        isPayUser = LoginUserService.getInstance().isPayUser();
    }

    public boolean isPayUser ;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        cancelPriceAnimation();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setData(@Nullable Object data) {
        // Data that is not an Intent is ignored, leaving pageFrom, comboType and subTitle as they
        // were.
        if (data instanceof Intent) {
            // pageFrom defaults to 100 when the intent lacks it. The value is checked in
            // initView.
            pageFrom = ((Intent) data).getIntExtra("pageFrom", 100);
            comboType = ((Intent) data).getStringExtra("comboType");
            subTitle = ((Intent)data).getStringExtra("subTitle");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root;
        int layoutId ;
        if (isPayUser) {
            layoutId = R.layout.fragment_fast_pay_dialog;
        } else {
            layoutId = R.layout.fragment_fast_pay_first_dialog;
        }
        root = inflater.inflate(layoutId, container, false);

        loadingLayout = root.findViewById(R.id.cl_loading);
        descView = root.findViewById(R.id.tv_desc);
        loadingBar = root.findViewById(R.id.loading);
        errorView = root.findViewById(R.id.tv_error);
        payTipsView = root.findViewById(R.id.tv_pay_tips);
        recyclerView = root.findViewById(R.id.recyclerview);
        aliPayLayout = root.findViewById(R.id.ll_ali);
        wechatPayLayout = root.findViewById(R.id.ll_wechat);
        payMoneyView = root.findViewById(R.id.tv_pay_money);
        // The mask and content views are kept only as locals; they matter for their click
        // listeners.
        View clMask = root.findViewById(R.id.fl_root);
        View clContent = root.findViewById(R.id.ll_content);

        // 分割线
        spaceView = root.findViewById(R.id.view_spance);

        // ------------优惠券信息相关
        couponTitleView = root.findViewById(R.id.tv_coupon_title);
        couponPriceView = root.findViewById(R.id.tv_coupon_price);
        couponDescView = root.findViewById(R.id.tv_coupon_desc);
        couponCheckBox = root.findViewById(R.id.cb_coupon);
        couponLayout = root.findViewById(R.id.ll_coupon);
        aliPayLayout.setOnClickListener(clickListener);
        wechatPayLayout.setOnClickListener(clickListener);

        // Giving ll_content its own listener makes it take its taps itself, so only taps outside
        // the content reach fl_root, which closes the dialog or shows a gift offer.
        clMask.setOnClickListener(clickListener);
        clContent.setOnClickListener(clickListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps topUpList, the same list onStart clears and passes back through
        // setNewData.
        adapter = new FastPayAdapter(topUpList);
        // Must follow the adapter's creation, since it adds the VIP card as the adapter's header.
        addNewUserBanner();

        adapter.setOnItemClickListener(new RechargeAdapter.OnTopUpClickListener() {
            @Override
            public void onSelectChanged(Boolean isBannerBtn, RechargeData.CommonTopUp selected) {
                // A banner button forces the ll_ali layout alone; any other selection change
                // recomputes the channels.
                if (isBannerBtn) {
                    showAliPayOnlyLayout();
                } else {
                    // 重新刷新选择显示
                    updatePayMethodVisibility();
                }

                // Requests the coupon for the selectedTopUp field, not the selected argument, so
                // it uses whichever package the field holds at that moment.
                presenter.requestCoupon(102, selectedTopUp.getId() + "");
            }

            @Override
            public void onItemClick(View view, RechargeData.CommonTopUp entity) {

                // Banner rows open the medal dialog, GOLD rows open their action as a web page by
                // type 1 or 2 with other types doing nothing, and any other row becomes the single
                // selection: all flags cleared, the tapped row flagged, a coupon requested and
                // every row redrawn.
                if (entity.getItemType() == RechargeData.CommonTopUp.BANNER) {
                    showMedalDialog();
                } else if (entity.getItemType() == RechargeData.CommonTopUp.GOLD) {
                    switch (entity.getType()) {
                        case 1:
                            AppRouter.openWebWithTitle(getContext(), entity.getAction(), "");
                            break;
                        case 2:
                            AppRouter.openWebPage(getContext(), entity.getAction(), "", "");
                            break;
                    }
                } else {
                    ArrayList<RechargeData.CommonTopUp> data = (ArrayList<RechargeData.CommonTopUp>) adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(false);
                    }
                    selectedTopUp = entity;
                    selectedTopUp.setSelect(true);
                    // 重新刷新选择显示
                    updatePayMethodVisibility();
                    presenter.requestCoupon(102, selectedTopUp.getId() + "");
                    adapter.notifyDataSetChanged();
                }

                // Runs after every item click, whatever the row type.
                updatePayMethodVisibility();

            }
        });
        recyclerView.setAdapter(adapter);

        //设置更新无动画
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // The default pageFrom of 100 falls to the last branch and shows the tips; 107 only
        // changes the text and leaves visibility as the layout set it.
        if (pageFrom == 102 || pageFrom == 101) {
            // 这两个来源不显示支付提示
            payTipsView.setVisibility(View.GONE);
        } else if (pageFrom == 107) {
            if (!TextUtils.isEmpty(subTitle)) {
                payTipsView.setText(subTitle);
            }
        } else {
            payTipsView.setVisibility(View.VISIBLE);
        }


        // Slides the whole view up from one screen height below its place over 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(root, "translationY", DpConverter.getScreenHeight(getContext()), 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of Back is handled. Returning true keeps the dialog open while a
                // gift offer is on screen; otherwise SECOND_VALUE is posted and false lets the
                // dialog's normal Back handling close it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (showNewUserGiftDialog()) {
                        // 显示了新手礼包就不关闭
                        return true;
                    } else {
                        EventBus.getDefault().post(new IntHolder(IntHolder.SECOND_VALUE), "event_c2ccallroom");
                        return false;
                    }
                }
                return false;
            }

        });
        return root;
    }

    public final void addNewUserBanner() {

        // Only male users get the header VIP card; removing existing headers first keeps repeated
        // calls from stacking cards.
        if (!LoginUserService.getInstance().isMale()) {
            return;
        }

        // 添加头部VIP卡片
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fast_pay_banner, null, false);
        bindVipCard(inflate);
        adapter.removeAllHeaderView();
        adapter.addHeaderView(inflate);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    public ValueAnimator priceAnimator;

    public void animatePrice(String startPrice, float endPrice) {
        // Starts from the given text, or 0 when it is empty, and runs to endPrice over 1000 ms,
        // each frame rewriting payMoneyView through updatePriceText. The field is overwritten
        // here, so callers cancel any running animator first, as updatePayMoney does.
        priceAnimator = ValueAnimator.ofFloat(Float.valueOf(TextUtils.isEmpty(startPrice) ? "0" : startPrice), endPrice);
        priceAnimator.setDuration(1000);
        priceAnimator.addUpdateListener(animation -> updatePriceText(animation));
        priceAnimator.start();
    }

    private void updatePriceText(ValueAnimator animation) {
        Float animatedValue = (Float) animation.getAnimatedValue();
        // Frames that arrive without a bound payMoneyView have no effect.
        if (payMoneyView != null) {
            SpanUtils.with(payMoneyView)
                    .append("\u00A5")
                    .setFontSize(22, true)
                    .append(String.format("%.1f", animatedValue))
                    .setFontSize(22, true)
                    .create();
        }
    }

    /**
     * Removing the listeners as well as cancelling keeps any further frame from writing the price;
     * onDestroyView calls this before the views go away.
     */
    public void cancelPriceAnimation() {
        if (priceAnimator != null) {
            priceAnimator.cancel();
            priceAnimator.removeAllUpdateListeners();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog and window are each checked before the window is made full-screen and
        // bottom-aligned.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // 去掉背景变暗
                window.setDimAmount(0f);
                // Dimming is turned off; the semi-transparent color_66000000 background set below
                // shades the screen instead.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.lansator.needou.commonsdk.R.style.AlphaDialog_Animation);
                // 设置宽高-全屏
                window.setBackgroundDrawableResource(R.color.color_66000000);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }

        if (getDialog() != null) {
            // Set on every start. Calling FastPayDialogFragment.super.onDismiss keeps the
            // DialogFragment's own dismiss handling, and the ad reward page opens after it.
            getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    FastPayDialogFragment.super.onDismiss(dialog);
                    openAdRewardDescPage();
                }
            });
        }

        // Each start clears the list and requests user info and packages with code 101, so
        // packages reload every time the dialog becomes visible again.
        if (presenter != null) {
            if (topUpList != null) {
                topUpList.clear();
            }

            presenter.requestUserInfo(LoginUserService.getInstance().getId());

            // 获取所有商品
            presenter.requestRechargeData(101, true);

            if (topUpList == null) {
                loadingLayout.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            } else {
                // Since topUpList was just cleared, the size check fails here and the adapter is
                // handed the empty list with the previous add-buy list; the code 101 result in
                // onResult fills the rows.
                loadingBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                if (topUpList.size() > 0) {
                    selectedTopUp = topUpList.get(0);
                    selectedTopUp.setSelect(true);
                    updatePayMethodVisibility();
                    presenter.requestCoupon(102, selectedTopUp.getId() + "");
                }
                adapter.setAddBuyTopUps(addBuyTopUps);
                adapter.setNewData(topUpList);
            }
        }
        // This runs after initView, so it overrides the pageFrom-based visibility of the
        // tips.
        if (isNoShowInfo) {
            payTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a TipDialog offer when the user qualifies and returns true, which makes Back and mask
     * taps keep this dialog open. Male accounts at most 24 hours old without the new-user package
     * get the new-user offer, but only when some row has a countdown; older male accounts that
     * have not paid get the first-recharge offer. Otherwise it returns false.
     */
    public final boolean showNewUserGiftDialog() {
        // 显示新人礼包
        TipDialog dialog = new TipDialog(ActivityStackManager.getInstance().getTopActivity());
        long current = System.currentTimeMillis() / 1000;
        long accountCreateTime = LoginUserService.getInstance().getLoginUerInfo().getCreatedAt();

        // Creation time is compared in seconds: an account created 3600 seconds ago is within the
        // 24 * 3600 = 86400 limit, while one created 90000 seconds ago falls to the second branch.
        boolean noPayUser = current - accountCreateTime <= 24 * 3600 && LoginUserService.getInstance().isMale() && !LoginUserService.getInstance().getLoginUerInfo().isPayNewUserBackage();

        if (noPayUser) {
            boolean show = false;
            if (adapter != null && adapter.getData() != null) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    RechargeData.CommonTopUp commonTopUp = (RechargeData.CommonTopUp) adapter.getData().get(i);
                    if (commonTopUp != null) {
                        // show turns true once any row carries a timestamp, the same test that
                        // marks countdown rows.
                        show = show || commonTopUp.getTimestamp() != null;
                    }
                }
            }
            if (!show) {
                return false;
            }
            dialog.getTitleView().setText("新人福利");
            dialog.getContentView().setText("充值298套餐，额外再送价值140元的7天视频会员!\n限新人24小时内可享");
            dialog.getLeftButton().setText("离开");
            // Leaving closes both dialogs and posts SECOND_VALUE, as closing through the mask
            // does.
            dialog.getLeftButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    dialog.dismiss();
                    EventBus.getDefault().post(new IntHolder(IntHolder.SECOND_VALUE), "event_c2ccallroom");
                    dismiss();
                }
            });
            dialog.getRightButton().setText("领取");
            dialog.getRightButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (adapter != null) {
                        ArrayList<RechargeData.CommonTopUp> data = (ArrayList<RechargeData.CommonTopUp>) adapter.getData();
                        if (data != null) {
                            // Every countdown row becomes selected and all others cleared; with
                            // several countdown rows selectedTopUp ends on the last one, and a
                            // coupon request is sent for each.
                            for (int i = 0; i < data.size(); i++) {
                                RechargeData.CommonTopUp entity = data.get(i);
                                if (entity.getTimestamp() != null) {
                                    entity.setSelect(true);
                                    selectedTopUp = entity;
                                    // 重新刷新选择显示
                                    updatePayMethodVisibility();
                                    presenter.requestCoupon(102, selectedTopUp.getId() + "");
                                } else {
                                    entity.setSelect(false);
                                }
                            }
                        }

                        // Scrolls the list back to its first position before all rows are redrawn.
                        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                            recyclerView.getLayoutManager().scrollToPosition(0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    dialog.dismiss();
                }
            });
            // Not cancelable, so the offer closes only through one of its two buttons.
            dialog.setCancelable(false);
            dialog.show();
            return true;
        } else if (current - accountCreateTime > 24 * 3600 && LoginUserService.getInstance().isMale() && !LoginUserService.getInstance().isPayUser()) {
            dialog.getTitleView().setText("首充大礼包");
            dialog.getContentView().setText("限量充值大礼包，低至9元起，每人仅一次领取机会");
            dialog.getLeftButton().setText("离开");
            dialog.getLeftButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    dialog.dismiss();
                    EventBus.getDefault().post(new IntHolder(IntHolder.SECOND_VALUE), "event_c2ccallroom");

                    dismiss();
                }
            });

            // In this offer the accept button only closes the tip and leaves this dialog open.
            dialog.getRightButton().setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    dialog.dismiss();
                }
            });
            dialog.getRightButton().setText("领取");
            dialog.setCancelable(false);
            dialog.show();
            return true;

        }
        // Reached by non-male users and by male users who match neither branch.
        return false;
    }

    @Override
    public void onResume() {
        // The refresh loop runs only while resumed; onStop stops it.
        super.onResume();
        startRefresh();
    }

    public final void bindVipCard(View parent) {
        VipView cardView = parent.findViewById(R.id.ll_card);
        // 更新VIP信息
        cardView.updateVipInfo();
        cardView.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the medal dialog by route once and reuses it; if it is already added it is dismissed
     * before being shown again. Its dismiss listener removes the tagged fragment and clears the
     * cache.
     */
    public final void showMedalDialog() {
        if (medalDialog == null) {
            medalDialog =  AppRouter.getDialogFragmentByPath(getContext() , "/user/medel_show_dialog_fragment");
        }
        if (medalDialog.isAdded()) {
            medalDialog.dismiss();
        }
        medalDialog.setDismissListener(() -> onMedalDismissed());
        medalDialog.show(getActivity().getSupportFragmentManager(), fragmentTag);
    }

    private void onMedalDismissed() {
        dismissMedalDialog();
        medalDialog = null;
    }

    public final void dismissMedalDialog() {
        // Removes whatever fragment holds fragmentTag; the commit is queued rather than run at
        // once.
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (prev != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(prev).commit();
        }
    }

    public final void openAdRewardDescPage() {
        // Opens the ad reward page only for users whose login info reports isLookAdStatus.
        if (!LoginUserService.getInstance().getLoginUerInfo().isLookAdStatus()) {
            return;
        }
        AppRouter.openDialogActivity(getActivity(), "/user/ad_reward_desc", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRefreshing();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A destroyed manager cannot run transactions, so showing is skipped.
        if (manager.isDestroyed()) {
            return;
        }
        try {
            // An already-added instance, or another fragment under the same tag, is removed before
            // showing, so one copy is on screen.
            if (this.isAdded()) {
                manager.beginTransaction().remove(this).commit();
            } else {
                Fragment prev = manager.findFragmentByTag(tag);
                if (prev != null) {
                    manager.beginTransaction().remove(prev).commit();
                }
            }
            // Exceptions from these transactions or from super.show, such as the state-loss error
            // commit throws after the activity has saved its state, are printed and swallowed.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling stopRefreshing first keeps a single loop running even when onResume repeats. Each
     * second the runnable walks the rows: a row whose timestamp is still ahead is redrawn, one at
     * or past now is removed.
     */
    public final void startRefresh() {
        // 停止现有的刷新
        stopRefreshing();

        // 创建新的 Runnable 和 Handler
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // 刷新倒计时商品，移除已过期的
                if (adapter != null && adapter.getData() != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        RechargeData.CommonTopUp entity = (RechargeData.CommonTopUp) adapter.getData().get(i);
                        if (entity.getTimestamp() != null) {
                            // Timestamps are compared in seconds: 5 seconds ahead gives 5 > 0 and
                            // a redraw, while 0 or less removes the row.
                            boolean isFirst = entity.getTimestamp() - System.currentTimeMillis() / 1000 > 0;
                            if (isFirst) {
                                // The offset is the adapter's header count: the VIP card that
                                // addNewUserBanner adds above the items for male users.
                                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                            } else {
                                // 删除过期的item
                                adapter.remove(i);
                                // Stepping back keeps the row that shifted into position i from
                                // being skipped after the removal.
                                i--;
                            }
                        }
                    }
                }
                // Reposts through the handler field; stopRefreshing removes pending callbacks
                // before nulling it, so no queued run remains after a stop.
                handler.postDelayed(refreshRunnable, 1000);
            }
        };

        // A new Handler binds to the calling thread's Looper, the main thread here since onResume
        // calls this.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(refreshRunnable, 1000);
    }

    public final void stopRefreshing() {
        if (handler != null) {
            // 停止刷新
            if (refreshRunnable != null) {
                handler.removeCallbacks(refreshRunnable);
            }
            // Clears every remaining callback and message on this handler, then drops it so the
            // next startRefresh makes a new one.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Both pay branches follow the same steps for their channel: close at once if nothing is
     * selected, record the click, create payAdapter once, start payment for the selected package,
     * then dismiss without waiting for the result. Payment callbacks post SECOND_VALUE on cancel
     * or failure, showing errcode as a toast when present, and FIRST_VALUE on success before
     * dismissing.
     */
    public class FastPayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_ali) {

                if (selectedTopUp == null) {
                    dismiss();
                    return;
                }

                BannerTracker.trackPayClick(getContext(), selectedTopUp.getPrice() + "", selectedTopUp.getGolds() + "", selectedTopUp.getGive_golds() + "", payEntrance, "支付宝", "充值金币");

                if (payAdapter == null) {
                    payAdapter = new ZhifuAdapter(getActivity(), new PayCallback() {

                        @Override
                        public void payCancel() {

                            EventBus.getDefault().post(new IntHolder(IntHolder.SECOND_VALUE), "event_c2ccallroom");
                        }

                        @Override
                        public void payFail(String errcode, String reason) {
                            EventBus.getDefault().post(new IntHolder(IntHolder.SECOND_VALUE), "event_c2ccallroom");
                            if (!TextUtils.isEmpty(errcode)) {
                                Toaster.show(errcode);
                            }
                        }

                        @Override
                        public void paySuccess(String orderNo) {

                            EventBus.getDefault().post(new IntHolder(IntHolder.FIRST_VALUE), "event_c2ccallroom");
                            dismiss();

                        }
                    });
                }
                // Holds the adapter's add-buy ids, or null without an adapter; non-empty ids also
                // turn on the boolean argument below.
                String payEntrance = null;
                if (adapter != null) {
                    payEntrance = adapter.getAddBuyIds();
                }

                // Besides the fixed arguments, the call sends the package id, the user id, the
                // coupon's cash coupon id or "" without a coupon, 1 for auto-renew packages, the
                // add-buy ids, true when the package has a non-zero giveVipId or add-buy ids
                // exist, and the cash coupon's pay id only when the checkbox is checked and the
                // package has cash coupon info, else 0.
                payAdapter.setPayTypeWithSuppress(ZhifuAdapter.TYPE.ALI, isVideoMatching).payWithCoupon(selectedTopUp.getId() + "", 2, "goldPay", 1, LoginUserService.getInstance().getId(), coupon != null ? coupon.getCashCouponId() : "", null, selectedTopUp.isAutoRenew() ? 1 : 0, payEntrance, selectedTopUp.giveVipId != 0 || !TextUtils.isEmpty(payEntrance), couponCheckBox.isChecked() == false ? 0 : selectedTopUp.getCashCouponInfo() == null ? 0 : selectedTopUp.getCashCouponInfo().getCouponPayID());

                // The dialog closes right after payment starts, so the callbacks run after it is
                // gone.
                dismiss();
            } else if (v.getId() == R.id.ll_content) {
            } else if (v.getId() == R.id.ll_wechat) {

                if (selectedTopUp == null) {
                    dismiss();
                    return;
                }

                BannerTracker.trackPayClick(getContext(), selectedTopUp.getPrice() + "", selectedTopUp.getGolds() + "", selectedTopUp.getGive_golds() + "", payEntrance, "微信", "充值金币");

                if (payAdapter == null) {
                    payAdapter = new ZhifuAdapter(getActivity(), new PayCallback() {

                        @Override
                        public void payCancel() {

                            EventBus.getDefault().post(new IntHolder(IntHolder.SECOND_VALUE), "event_c2ccallroom");
                        }

                        @Override
                        public void payFail(String errcode, String reason) {
                            EventBus.getDefault().post(new IntHolder(IntHolder.SECOND_VALUE), "event_c2ccallroom");
                            if (!TextUtils.isEmpty(errcode)) {
                                Toaster.show(errcode);
                            }
                        }

                        @Override
                        public void paySuccess(String orderNo) {
                            EventBus.getDefault().post(new IntHolder(IntHolder.FIRST_VALUE), "event_c2ccallroom");
                            dismiss();


                        }
                    });
                }
                String payEntrance = null;
                if (adapter != null) {
                    payEntrance = adapter.getAddBuyIds();
                }

                // Same call as the ll_ali branch, with the WECHAT type.
                payAdapter.setPayTypeWithSuppress(ZhifuAdapter.TYPE.WECHAT, isVideoMatching).payWithCoupon(selectedTopUp.getId() + "", 2, "goldPay", 1, LoginUserService.getInstance().getId(), coupon != null ? coupon.getCashCouponId() : "", null, selectedTopUp.isAutoRenew() ? 1 : 0, payEntrance, selectedTopUp.giveVipId != 0 || !TextUtils.isEmpty(payEntrance), couponCheckBox.isChecked() == false ? 0 : selectedTopUp.getCashCouponInfo() == null ? 0 : selectedTopUp.getCashCouponInfo().getCouponPayID());

                dismiss();
            } else if (v.getId() == R.id.fl_root) {

                // A gift offer keeps this dialog open; otherwise the ad reward page opens, the
                // dialog closes and SECOND_VALUE is posted.
                if (showNewUserGiftDialog()) {
                    // 显示了新手礼包就不关闭

                } else {
                    openAdRewardDescPage();
                    dismiss();
                    EventBus.getDefault().post(new IntHolder(IntHolder.SECOND_VALUE), "event_c2ccallroom");
                }
            }
        }
    }
}
