/*
 * Shows the outcome of a payment and, when an order id is known and no in-page payment has
 * happened yet, offers add-on packages to buy on the same screen. initData wires the adapter and
 * buttons. updatePayResultUi then picks a layout and asks the presenter for either user info or
 * the add-on list, and the answers arrive through onResult. Buying runs submitOrder, which passes
 * through the agreement and auto-renew popups when the checkbox is unchecked, then doPay. doPay's
 * success callback rewrites the page state and reruns updatePayResultUi. Popups are built lazily,
 * reused, and dismissed in finish.
 */
package com.lansator.needou.user.mvp.ui.activity;

import framework.storage.prefs.store.PreferenceStore;
import base.common.utils.helper.RefreshLayout;
import core.app.feature.user.ui.contract.UserInfoView;
import app.sdk.module.page.mvp.view.BannerTracker;
import core.app.feature.user.di.component.DaggerUserComponent;
import lib.app.module.common.helper.RoomExitHelper;
import common.core.ui.base.listener.SingleClickListener;
import base.module.core.ui.config.AppState;
import framework.common.route.helper.jump.AppRouter;
import core.app.pay.PayCallback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lansator.needou.commonres.bean.VipPlusListBean;
import com.lansator.needou.commonres.popup.LeftRightButtonPop;
import com.lansator.needou.commonres.popup.MessagePopup;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.model.GuardianUserModel;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.WechatDialogBean;
import com.lansator.needou.commonsdk.utils.ThreadUtils;
import com.lansator.needou.expose.wdget.popup.BindPhoneDialog;
import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.ActivityPayResultBinding;
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter;
import com.lansator.needou.user.mvp.ui.adapter.PayResultBuyAdapter;
import com.lansator.pay.ZhifuAdapter;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

@Route(path = "/user/pay_result")
public class PayResultActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoView {
    public final int pageMode = 1;

    /**
     * Filled from the "type" extra. paySuccess sets it to 1, and both back paths post the guardian
     * event only when it equals 10.
     */
    @Autowired(name = "type")
    public int sourceType;
    /**
     * Only the exact value "pay_result_status_success" counts as success. Any other value, null
     * included, takes the failure branches.
     */
    @Autowired(name = "pay_result_status")
    public String payResultStatus;
    @Autowired(name = "pay_orderId")
    public String orderId;
    @Autowired(name = "other_avatar")
    public String otherAvatar;
    @Autowired(name = "param_other_name")
    public String otherName;

    /**
     * When true, it opens the follow-account dialog in onResult whatever the other conditions are.
     * paySuccess sets it, and onResult clears it once the dialog opens.
     */
    @Autowired(name = "flag")
    public boolean flag;

    public ActivityPayResultBinding binding;
    public PayResultBuyAdapter buyAdapter;
    /**
     * Starts true, so the first updatePayResultUi queries add-ons for orderId. paySuccess sets it
     * false so the rerun shows the plain result layout instead of querying again.
     */
    public boolean needQueryOrder = true;
    /**
     * These popups stay null until first needed and are then reused. finish dismisses and clears
     * the first three.
     */
    public LeftRightButtonPop agreementPopup;
    public MessagePopup autoRenewIntroPopup;
    public MessagePopup autoRenewConfirmPopup;
    public MessagePopup discardCouponPopup;
    public ZhifuAdapter payAdapter;

    @Override
    public void showToast(@NonNull String message) {
        Toaster.show(message);
        super.showToast(message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceStatestate) {
        // Set before anything else, so the caller gets RESULT_OK whatever the payment outcome or
        // the later navigation.
        setResult(RESULT_OK);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first callback gets a boolean from the adapter. When it is true, only the ALI option
        // stays visible and it is force-selected; otherwise updatePayMethodVisibility restores the
        // options from preferences. The pay button is then relabelled with the selected total: a
        // total of 0 gives the plain label, and 30 gives the label with 30元 in brackets.
        buyAdapter = new PayResultBuyAdapter(null, yes -> {
            if (yes) {
                binding.wechatText.setVisibility(View.GONE);

                binding.aliText.setVisibility(View.VISIBLE);
                binding.aliText.setSelected(true);
                binding.wechatText.setSelected(false);
            } else {
                updatePayMethodVisibility();
            }

            int buyPrice = buyAdapter.getTotalPlusBuyPrice();
            if (buyPrice <= 0) {
                binding.btnPay.setText("立即加购");
            } else {
                binding.btnPay.setText("立即加购（" + buyPrice + "元）");
            }
            return null;
        }, () -> {
            if (autoRenewIntroPopup == null) {
                autoRenewIntroPopup = new MessagePopup(this);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) autoRenewIntroPopup.getBodyLayout().getLayoutParams();
                // Integer division runs before the multiply, so a 1085-pixel-wide screen gives
                // 1085/10 = 108, then 108 * 7.5 = 810 pixels.
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() / 10 * 7.5);
                autoRenewIntroPopup.getBodyLayout().setLayoutParams(layoutParams);
                autoRenewIntroPopup.getTitleView().setText("什么是自动续订");
                autoRenewIntroPopup.getMessageView().setText("1、开通自动续订服务后可随时取消\n" +
                        "2、取消自动续费将不再享受会员权益，下一扣费周期生效，已购买的有效期内可继续享受会员权益\n" +
                        "3、支付宝取消自动续订方式: 前往支付宝-我的设置-支付设置");
                autoRenewIntroPopup.getMessageView().setGravity(Gravity.START);
                autoRenewIntroPopup.getConfirmView().setText("我知道了");
                autoRenewIntroPopup.getConfirmView().setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        autoRenewIntroPopup.dismiss();
                    }
                });
                // This explanation keeps only the confirm button.
                autoRenewIntroPopup.getCancelView().setVisibility(View.GONE);
            }

            autoRenewIntroPopup.showPopupWindow();
            return null;
        });
        binding.recyclerView.setAdapter(buyAdapter);

        // Back goes through onBackPressed, so the discard-offer prompt still applies while the
        // add-on layout is visible.
        binding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The two click handlers keep the payment options mutually exclusive, and doPay reads
        // these selected states to choose the pay type.
        binding.aliText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.aliText.setSelected(true);
                binding.wechatText.setSelected(false);
            }
        });
        binding.wechatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.aliText.setSelected(false);
                binding.wechatText.setSelected(true);
            }
        });

        binding.btnPay.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                submitOrder();
            }
        });

        initToolbar(true, "");

        // Runs last because it reads the binding views set up above and starts the presenter
        // request whose result fills buyAdapter.
        updatePayResultUi();
    }

    @Override
    public void onResult(int path, Object data) {
        // Because && binds tighter than ||, the dialog opens either when the payment succeeded,
        // the source is 1 and the user does not follow the official account, or whenever flag is
        // true.
        if (path == 4) {
            if (TextUtils.equals(payResultStatus, "pay_result_status_success")
                    && sourceType == 1
                    && !LoginUserService.getInstance().getLoginUerInfo().isFollowOfficialStatus() || flag) {
                WechatDialogBean wechatDialogBean = new WechatDialogBean();
                wechatDialogBean.setTitle("微信提醒领奖励");
                wechatDialogBean.setSubTitle("关注官方微信公众号，可以在微信提醒你领取会员奖励");
                wechatDialogBean.setTips("扫码将自动绑定账号，切勿发给别人！");
                AppRouter.openDialogActivityNoShowInfo(this, "/user/publi_accout_fragment", null
                        , new Intent().putExtra("object", wechatDialogBean), true);
                // Clearing flag stops a later path-4 result from reopening the dialog unless the
                // success conditions hold on their own.
                flag = false;
            }
        } else if (path == 1) {
            // Path 1 with data fills the description and the add-on list. Null data falls back to
            // the plain result layout.
            if (data != null) {
                VipPlusListBean vipBooks = (VipPlusListBean) data;
                // Produces text such as 获得A＋B. The first title is bold, and each later title is
                // preceded by a grey ＋ and then bolded. A null title list leaves only the prefix.
                SpanUtils spanUtils = SpanUtils.with(binding.descText)
                        .append("获得")
                        .setForegroundColor(ContextCompat.getColor(this, R.color.cl_989898));
                if (vipBooks.getOrderTitle() != null) {
                    for (int i = 0; i < vipBooks.getOrderTitle().size(); i++) {
                        if (i == 0) {
                            spanUtils.append(RefreshLayout.toText(vipBooks.getOrderTitle().get(i))).setBold()
                                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_333333));
                        } else {
                            spanUtils.append("＋")
                                    .setForegroundColor(ContextCompat.getColor(this, R.color.cl_989898))
                                    .append(RefreshLayout.toText(vipBooks.getOrderTitle().get(i))).setBold()
                                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_333333));
                        }
                    }
                }
                // Parts are joined with commas only between parts that are present. Prices 30, 20
                // and 10 give 原价30元,实付20元,节省了10元, while only a new price of 20 gives 实付20元.
                String orderPriceInfo = "";
                if (!TextUtils.isEmpty(vipBooks.getOrderPrice())) {
                    orderPriceInfo = "原价" +
                            vipBooks.getOrderPrice() + "元";
                }
                if (!TextUtils.isEmpty(vipBooks.getOrderNewPrice())) {
                    if (!TextUtils.isEmpty(orderPriceInfo)) {
                        orderPriceInfo += ",实付" +
                                vipBooks.getOrderNewPrice() + "元";
                    } else {
                        orderPriceInfo += "实付" +
                                vipBooks.getOrderNewPrice() + "元";
                    }
                }
                if (!TextUtils.isEmpty(vipBooks.getSavePrice())) {
                    if (!TextUtils.isEmpty(orderPriceInfo)) {
                        orderPriceInfo += ",节省了" +
                                vipBooks.getSavePrice() + "元";
                    } else {
                        orderPriceInfo += "节省了" +
                                vipBooks.getSavePrice() + "元";
                    }
                }
                // The newline is added only when there is price text. The possibly empty string is
                // still appended below.
                if (!TextUtils.isEmpty(orderPriceInfo)) {
                    spanUtils.append("\n");
                }
                spanUtils.append(RefreshLayout.toText(orderPriceInfo))
                        .setForegroundColor(ContextCompat.getColor(this, R.color.cl_989898));
                spanUtils.create();
                // The adapter takes a list of groups, so the single item list from the result is
                // wrapped as one group.
                ArrayList<ArrayList<VipPlusListBean.Item>> books = new ArrayList<>();
                books.add(vipBooks.getListAll());
                buyAdapter.setNewData(books);
            } else {
                binding.result2Layout.setVisibility(View.GONE);
                binding.payResult1Layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringRes(resId);

    }

    @Override
    public void onLoadData(Object result) {
    }

    public void updatePayResultUi() {
        if (TextUtils.equals(payResultStatus, "pay_result_status_success")) {
            binding.toolbarTitle.setText(getStringRes(R.string.pay_success));
        } else {
            binding.toolbarTitle.setText(getStringRes(R.string.pay_failure));
        }

        // Success and failure set different images and texts on both layouts, so either layout is
        // correct whichever one updatePayResultUi shows below.
        if (TextUtils.equals(payResultStatus, "pay_result_status_success")) {
            binding.resultImage.setImageResource(R.drawable.ic_pay_result_success);
            binding.payResultText.setText(R.string.pay_success_hint);
            binding.btnComplete.setText(R.string.btn_complete);

            binding.result2Image.setImageResource(R.drawable.ic_pay_result_success);
            binding.pay2ResultText.setText("支付成功");

            // 支付成功的时候检测手机有没有绑定
            if (LoginUserService.getInstance().getLoginUerInfo().getVerifyMobileStatus() != 3) {
                // Any status other than 3 opens this dialog, so it can open again each time this
                // method reruns with success, as it does after paySuccess.
                BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(this);
                bindPhoneDialog.showPopupWindow();
            }
        } else {
            binding.resultImage.setImageResource(R.drawable.ic_pay_result_fail);
            binding.payResultText.setText(R.string.pay_failure_hint);
            binding.btnComplete.setText(R.string.btn_return);
            binding.result2Image.setImageResource(R.drawable.ic_pay_result_fail);
            binding.pay2ResultText.setText(R.string.pay_failure_hint);
        }

        // Complete also goes through onBackPressed rather than finish, so the discard prompt still
        // guards the add-on layout.
        binding.btnComplete.setOnClickListener(this::onBackClicked);

        // Example: with no orderId, or after an in-page payment, the plain layout shows and user
        // info is requested. With orderId "123" on first entry, the add-on layout shows and
        // requestOrderPlusList is called for "123".
        if (!needQueryOrder || TextUtils.isEmpty(orderId)) {
            binding.payResult1Layout.setVisibility(View.VISIBLE);
            binding.result2Layout.setVisibility(View.GONE);

            presenter.requestUserInfo("", false);
        } else {
            binding.payResult1Layout.setVisibility(View.GONE);
            binding.result2Layout.setVisibility(View.VISIBLE);

            presenter.requestOrderPlusList("", orderId, 1);
        }
    }

    public void exitPage() {
        finish();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    /**
     * Inflates the binding and sets the content view itself, then builds the fixed payment-method
     * and agreement texts once.
     */
    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // The binding is created here, and initData and every handler read it.
        binding = ActivityPayResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SpanUtils.with(binding.payWayText)
                .append("选择支付方式")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_333333))
                .setBold()
                .append("（仅支付宝可购买连续会员）")
                .setForegroundColor(Color.parseColor("#909090"))
                .create();
        // Each agreement name is a clickable span that opens its web route. updateDrawState keeps
        // it in the primary colour without an underline.
        SpanUtils.with(binding.agreementText)
                .append("已阅读并同意")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_7c7c7c))
                .append("《增值服务协议》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_primary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        AppRouter.openWebWithTitle(PayResultActivity.this, AppState.RouteConstants.userAgreementRoute, "");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.color_primary));
                        ds.setUnderlineText(false);
                    }
                })
                .append("、")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_7c7c7c))
                .append("《自动续费服务协议》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_primary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        AppRouter.openWebWithTitle(PayResultActivity.this, AppState.RouteConstants.autoRenewAgreementRoute, "");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.color_primary));
                        ds.setUnderlineText(false);
                    }
                })
                .create();
        // Returns 0 after setContentView has already been called above.
        return 0;
    }

    /**
     * An empty selection stops with a toast. An unchecked agreement box shows the agreement popup
     * and returns, and agreeing there continues through the auto-renew confirmation into doPay. A
     * checked box goes straight to doPay.
     */
    public final void submitOrder() {
        ArrayList<VipPlusListBean.Item> list = buyAdapter.getSelectedShownItems();
        if (list.size() <= 0) {
            Toaster.show("请选择购买的套餐");
            return;
        }

        if (!binding.checkBox.isChecked()) {
            // Built only once, and its agree button keeps the list passed on that first build,
            // because later calls reuse the popup without replacing the listener.
            if (agreementPopup == null) {
                agreementPopup = new LeftRightButtonPop(this);
                agreementPopup.getTitleText().setText("请阅读并同意协议");
                SpanUtils.with(agreementPopup.getMessageText())
                        .append("开通会员请认真阅读并同意")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_7c7c7c))
                        .append("《增值服务协议》")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_primary))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                AppRouter.openWebWithTitle(PayResultActivity.this, AppState.RouteConstants.userAgreementRoute, "");
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.color_primary));
                                ds.setUnderlineText(false);
                            }
                        })
                        .append("，")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_7c7c7c))
                        .append("《自动续费服务协议》")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_primary))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                AppRouter.openWebWithTitle(PayResultActivity.this, AppState.RouteConstants.autoRenewAgreementRoute, "");
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.color_primary));
                                ds.setUnderlineText(false);
                            }
                        })
                        .create();
                agreementPopup.getLeftButton().setBackgroundResource(R.drawable.bg_stoke_cl8_r100);
                agreementPopup.getLeftButton().setText("取消");
                agreementPopup.getRightButton().setText("我同意");
                agreementPopup.getLeftButton().setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        agreementPopup.dismiss();
                    }
                });
                agreementPopup.getRightButton().setOnClickListener(new AutoRenewConfirmListener(list));
            }
            // The isShowing check stops a second press from showing the popup again while it is
            // already open.
            if (!agreementPopup.isShowing()) {
                agreementPopup.showPopupWindow();
            }
            return;
        }

        doPay(list);
    }

    @Override
    public void finish() {
        // The base finish runs first. Then each of the three popups that is showing is dismissed
        // and its reference dropped, so it would be rebuilt if needed.
        super.finish();
        if (agreementPopup != null) {
            if (agreementPopup.isShowing()) {
                agreementPopup.dismiss();
            }
            agreementPopup = null;
        }
        if (autoRenewIntroPopup != null) {
            if (autoRenewIntroPopup.isShowing()) {
                autoRenewIntroPopup.dismiss();
            }
            autoRenewIntroPopup = null;
        }
        if (autoRenewConfirmPopup != null) {
            if (autoRenewConfirmPopup.isShowing()) {
                autoRenewConfirmPopup.dismiss();
            }
            autoRenewConfirmPopup = null;
        }
    }

    @Override
    public void onBackPressed() {
        // 弹窗
        if (binding.result2Layout.getVisibility() == View.VISIBLE) {
            if (discardCouponPopup == null) {
                discardCouponPopup = new MessagePopup(this);
                discardCouponPopup.getTitleView().setText("确定放弃优惠吗？");
                discardCouponPopup.getMessageView().setText("仅限于在本页面享受优惠哦，错过之后要等下次充值！");
                discardCouponPopup.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                discardCouponPopup.getMessageView().setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                discardCouponPopup.getMessageView().setGravity(Gravity.START);
                discardCouponPopup.getConfirmView().setText("继续选择优惠");
                discardCouponPopup.getConfirmView().setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        discardCouponPopup.dismiss();
                    }
                });
                discardCouponPopup.getCancelView().setText("放弃优惠");
                discardCouponPopup.getCancelView().setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        discardCouponPopup.dismiss();
                        exitPage();
                        // After exitPage, the guardian event with the other user's avatar and name
                        // is scheduled with a delay argument of 1000 and posted only when
                        // sourceType is 10. The normal back path below does the same.
                        ThreadUtils.INSTANCE.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (sourceType == 10) {
                                    EventBus.getDefault().post(new GuardianUserModel(otherAvatar, otherName), "EVENT_DRAINAGE_SUCCESS");
                                }
                            }
                        }, 1000);
                    }
                });
            }
            if (!discardCouponPopup.isShowing()) {
                discardCouponPopup.showPopupWindow();
            }
        } else {
            super.onBackPressed();

            ThreadUtils.INSTANCE.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sourceType == 10) {
                        EventBus.getDefault().post(new GuardianUserModel(otherAvatar, otherName), "EVENT_DRAINAGE_SUCCESS");
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets destroy run whether or not this activity was registered on the greenrobot
        // bus.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the agreement popup's agree button. It ticks the checkbox so the next submitOrder
     * skips the agreement step, then shows the auto-renew confirmation. That popup's confirm
     * button pays for the list held here, and its cancel button only closes it.
     */
    private class AutoRenewConfirmListener extends SingleClickListener {
        private ArrayList<VipPlusListBean.Item> list;

        public AutoRenewConfirmListener(ArrayList<VipPlusListBean.Item> list) {
            this.list = list;
        }

        @Override
        public void onSingleClick() {
            binding.checkBox.setChecked(true);
            agreementPopup.dismiss();

            // Built once and reused. The inner listeners reach the list and the popup through the
            // enclosing instances.
            if (autoRenewConfirmPopup == null) {
                autoRenewConfirmPopup = new MessagePopup(PayResultActivity.this);
                autoRenewConfirmPopup.getTitleView().setText("即将开通自动续订");
                autoRenewConfirmPopup.getMessageView().setText("您即将开通自动续订服务，开通后可随时取消:取消后下一周期失去会员权益并不再自动扣费");
                autoRenewConfirmPopup.getMessageView().setGravity(Gravity.START);
                autoRenewConfirmPopup.getConfirmView().setText("我已知晓，确认开通");
                autoRenewConfirmPopup.getCancelView().setText("取消");
                autoRenewConfirmPopup.getCancelView().setOnClickListener(new CancelRenewClickListener());
                autoRenewConfirmPopup.getConfirmView().setOnClickListener(new ConfirmRenewClickListener());
            }
            if (!autoRenewConfirmPopup.isShowing()) {
                autoRenewConfirmPopup.showPopupWindow();
            }
        }

        private class CancelRenewClickListener extends SingleClickListener {
            @Override
            public void onSingleClick() {
                autoRenewConfirmPopup.dismiss();
            }
        }

        private class ConfirmRenewClickListener extends SingleClickListener {
            @Override
            public void onSingleClick() {
                autoRenewConfirmPopup.dismiss();
                doPay(list);
            }
        }
    }

    /**
     * Builds payAdapter on first use. Failure toasts a non-empty message, cancel does nothing, and
     * success turns the page into a success result.
     */
    public final void doPay(ArrayList<VipPlusListBean.Item> list) {
        if (payAdapter == null) {
            payAdapter = new ZhifuAdapter(this, new PayCallback() {
                @Override
                public void payFail(String message, String extra) {
                    if (!TextUtils.isEmpty(message)) {
                        Toaster.show(message);
                    }
                }

                @Override
                public void paySuccess(String payOrderId) {
                    binding.payResult1Layout.setVisibility(View.VISIBLE);
                    binding.result2Layout.setVisibility(View.GONE);
                    // These assignments make the rerun show success, skip the add-on query through
                    // needQueryOrder, and let a later path-4 result open the follow dialog through
                    // flag.
                    payResultStatus = "pay_result_status_success";
                    orderId = payOrderId;
                    sourceType = 1;
                    flag = true;
                    needQueryOrder = false;
                    updatePayResultUi();
                }

                @Override
                public void payCancel() {
                }
            });
        }
        // The pay type comes from whichever option is selected. With neither selected, it toasts
        // and returns before any payment starts.
        ZhifuAdapter.TYPE payType = ZhifuAdapter.TYPE.ALI;
        if (binding.aliText.isSelected()) {
            payType = ZhifuAdapter.TYPE.ALI;
        } else if (binding.wechatText.isSelected()) {
            payType = ZhifuAdapter.TYPE.WECHAT;
        } else {
            Toaster.show("请选择支付方式");
            return;
        }
        // Example: items with id 5 (isMonthly 0) and 7 (isMonthly 1) give id "7", isAutoRenew 1
        // and ids ["5","7"]. With no monthly item, id becomes the first id, "5", and isAutoRenew
        // stays 0. With several monthly items, the last one wins.
        String id = "";
        int isAutoRenew = 0;
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsMonthly() == 1) {
                id = list.get(i).getId() + "";
                isAutoRenew = 1;
            }
            ids.add(list.get(i).getId() + "");
        }
        if (TextUtils.isEmpty(id)) {
            // With an empty list, id stays empty.
            if (ids.size() > 0) {
                id = ids.get(0);
            }
        }
        // The chosen id, the auto-renew flag and every selected id are passed together in one pay
        // call.
        payAdapter.setPayTypeWithSuppress(payType, true)
                .pay(id, 1, "vipPay", 1
                        , LoginUserService.getInstance().getId(), "", null, isAutoRenew, "", true, "1", ids);
    }

    /**
     * Both preferences default to true when unset. WeChat is checked first, so when both options
     * show and neither is selected, WeChat becomes the default. If WeChat is hidden, ALI gets the
     * default. If both are hidden, nothing is selected and doPay asks for a method. Hiding an
     * option does not clear its selected state.
     */
    public final void updatePayMethodVisibility() {
        boolean show = PreferenceStore.getInstance().getBoolean("key_wechat_pay_show", true);
        if (show) {
            if (!binding.aliText.isSelected() && !binding.wechatText.isSelected()) {
                binding.wechatText.setSelected(true);
            }
            binding.wechatText.setVisibility(View.VISIBLE);
        } else {
            binding.wechatText.setVisibility(View.GONE);
        }

        show = PreferenceStore.getInstance().getBoolean("key_ali_pay_show", true);
        if (show) {
            if (!binding.aliText.isSelected() && !binding.wechatText.isSelected()) {
                binding.aliText.setSelected(true);
            }
            binding.aliText.setVisibility(View.VISIBLE);
        } else {
            binding.aliText.setVisibility(View.GONE);
        }
    }

    public void injectDependencies() {
        RoomExitHelper.inject(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from appComponent and injects this activity into it.
        DaggerUserComponent.builder().appComponent(appComponent).fragment(this).build().inject(this);
    }

    public void setupStatusBar() {
        RoomExitHelper.setup(this);
    }

    public void setStatusBarColor(int color) {
        BannerTracker.applyColor(this, color);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showWaitDialog(boolean onTop) {
        super.showWaitDialog(onTop);
    }

    public void initEventBus() {
        RoomExitHelper.register(this);
    }
}
