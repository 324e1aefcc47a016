/*
 * Shows the gold card purchase screen: a horizontal list of plans, the user's avatar, nickname and
 * gold VIP end date, an agreement checkbox and Alipay/WeChat pay options, then starts payment for
 * the chosen plan. Setup runs in getLayoutId, and initData then asks the presenter for plans under
 * vipRequestCode. onResult fills the adapter and selects the first plan by calling the item click
 * listener, so selectedVip, the gold totals and the prices are always filled by that one listener.
 * The selected pay layout plus the agreement checkbox decide both the shown price and whether
 * payment is sent as automatic deduction. Tapping pay goes through the already-VIP check, the plan
 * check and an optional confirm dialog before startPayment.
 */
package com.lansator.needou.user.mvp.ui.activity

import com.jess.arms.di.component.AppComponent
import lib.base.core.utils.DpConverter
import framework.storage.prefs.store.PreferenceStore
import core.app.pay.PayCallback
import core.app.feature.user.di.component.DaggerUserComponent
import core.app.feature.user.ui.contract.UserInfoView
import framework.common.route.helper.jump.AppRouter
import base.module.core.ui.config.AppState.RouteConstants
import common.core.ui.base.listener.SingleClickListener

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SpanUtils
import com.lansator.needou.commonres.popup.MessagePopup
import com.lansator.needou.commonsdk.base.YiQiBaseActivity
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.commonsdk.utils.GlideUtil
import com.lansator.needou.commonsdk.utils.QMUIStatusBarHelper
import com.lansator.needou.expose.model.UserCache
import com.lansator.needou.expose.model.videoprice.VideoCardBean
import com.lansator.needou.user.R
import com.lansator.needou.user.databinding.ActivityGoldCardLayoutBinding
import com.lansator.needou.user.mvp.adapter.GoldCardAdapter
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter
import com.lansator.pay.ZhifuAdapter
import com.hjq.toast.Toaster

import java.math.RoundingMode
import java.text.DecimalFormat

import org.simple.eventbus.EventBus

/**
 * Screen reached through the router path above; it implements UserInfoView so the presenter
 * reports results back through onResult.
 */
@Route(path = "/user/gold_card")
class GoldCardActivity : YiQiBaseActivity<UserInfoPresenter>(), UserInfoView, View.OnClickListener {
    private val binding by lazy { ActivityGoldCardLayoutBinding.inflate(layoutInflater) }
    private val planAdapter by lazy { GoldCardAdapter(null) }
    /**
     * Last plan response, replaced on each vipRequestCode result.
     */
    private var videoCardBean: VideoCardBean? = null
    /**
     * Plan picked in the adapter; it is set only by the item click listener, together with
     * planAdapter.selectedIndex, so the two stay in step.
     */
    private var selectedVip: VideoCardBean.VipListBean? = null
    private var payAdapter: ZhifuAdapter? = null
    /**
     * One-decimal format for the per-day saving; its HALF_UP mode is set in getLayoutId before any
     * plan can be selected, e.g. 0.25 becomes "0.3".
     */
    private var priceFormat = DecimalFormat("0.0")
    /**
     * Request code passed to requestVideoCards and matched in onResult, so plan results are told
     * apart from the code 4 user refresh.
     */
    private val vipRequestCode = 1

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).fragment(this).build().inject(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_gold_back)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setToolbarTitle(getString(R.string.gold_card))
        // Sizes the placeholder view to the real status bar height so content starts below it.
        val statusParm = binding.statusBar.layoutParams as LinearLayout.LayoutParams
        statusParm.height = QMUIStatusBarHelper.getStatusbarHeight(this)
        binding.statusBar.layoutParams = statusParm
        binding.back.setOnClickListener(this)
        priceFormat.roundingMode = RoundingMode.HALF_UP
        // Shared by real taps and by onResult, which calls it with a null view for position 0.
        planAdapter.setOnItemClickListener { _, _, position ->
            planAdapter.selectedIndex = position
            selectedVip = planAdapter.getItem(position)
            // Total gold is giveGolds times duration, e.g. 10 per day for 30 days shows 300.
            binding.goldNum.text = "共" + selectedVip?.giveGolds?.times(
                    selectedVip?.duration ?: 0) + "金币"
            binding.validDesc.text =
                "1、权益有效期间，每天登录自动领取" + (selectedVip?.giveGolds ?: 0) + "金币；"
            refreshPriceText(selectedVip)
            // A null duration passes the != 0 check, so the !! below throws; the catch swallows it
            // and the per-day tip keeps its previous text, as it does for a zero duration.
            try {
                if (selectedVip?.duration != 0) {
                    // Saving per day is (o_price - n_price) / duration, e.g. (30 - 18) / 30 = 0.4,
                    // shown as "0.4".
                    val avageSavePrice: Float =
                        (selectedVip?.o_price?.toFloat() ?: 0f) - (selectedVip?.n_price?.toFloat()
                            ?: 0f)
                    val perDayPriceStr = priceFormat.format(
                            avageSavePrice / selectedVip?.duration!!)
                    binding.perDayTip.text = "开通权益，每天可节省${perDayPriceStr}元"
                }
            } catch (ex: Exception) {
            }
        }
        // Agreement text: a plain lead-in followed by a clickable link, both in the same color,
        // and the link opens the VIP agreement page.
        SpanUtils.with(binding.agreement).append(getString(R.string.gold_card_agreen_desc))
            .setForegroundColor(
                ContextCompat.getColor(this, R.color.cl_956846)).append(
                    getString(R.string.video_card_agreen)).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppRouter.openWebWithTitle(
                            this@GoldCardActivity, RouteConstants.VIP_AGREEMENT, "")
                }

                // Drops the default link underline and link color so the link matches the lead-in
                // text.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(
                            this@GoldCardActivity, R.color.cl_956846)
                }
            }).create()
        // Both pay options default to shown when no preference has been saved.
        var isAliPayShow = PreferenceStore.getInstance().getBoolean("key_ali_pay_show", true)
        var isWechatPayShow = PreferenceStore.getInstance().getBoolean("key_wechat_pay_show", true)
        binding.agreeCheck.setOnCheckedChangeListener { _, _ ->
            refreshPriceText(selectedVip)
        }
        // Hiding either option also hides the divider between them.
        if (isAliPayShow) {
            binding.aliLayout.visibility = View.VISIBLE
        } else {
            binding.aliLayout.visibility = View.GONE
            binding.payDivider.visibility = View.GONE
        }
        if (isWechatPayShow) {
            binding.wxLayout.visibility = View.VISIBLE
        } else {
            binding.wxLayout.visibility = View.GONE
            binding.payDivider.visibility = View.GONE
        }
        // Alipay wins the default selection when shown; WeChat is picked only when Alipay is
        // hidden; with both hidden nothing is selected and startPayment sends UNSELECTED.
        if (isAliPayShow) {
            binding.aliLayout.isSelected = true
        } else if (isWechatPayShow && !isAliPayShow) {
            binding.wxLayout.isSelected = true
        }
        binding.aliLayout.setOnClickListener(this)
        binding.wxLayout.setOnClickListener(this)
        LoginUserService.getInstance().loginUerInfo
        binding.perDayTip.visibility = View.VISIBLE
        binding.cancelRenew?.setOnClickListener(this)
        return 0
    }

    /**
     * Runs after getLayoutId, so the adapter and its click listener exist before the plan request
     * is sent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycler.layoutManager = manager
        binding.recycler.adapter = planAdapter
        val info = LoginUserService.getInstance().loginUerInfo
        GlideUtil.loadCircleImage(info.avatar.toString(), binding.avatar)
        binding.nickname.text = info.nickname.toString()
        presenter?.requestVideoCards(vipRequestCode, 3)
    }

    /**
     * Code vipRequestCode carries the plan list and code 4 carries a UserCache.
     */
    override fun onResult(code: Int, data: Any?) {
        if (code == vipRequestCode) {
            dismissLoading()
            // A null result clears the list; a non-null value of another type throws here.
            videoCardBean = data as VideoCardBean?
            planAdapter.setNewData(videoCardBean?.vipList)
            // Auto-selects the first plan only when the list has entries, since an empty list has
            // no item 0.
            if (!videoCardBean?.vipList.isNullOrEmpty()) {
                planAdapter.onItemClickListener?.onItemClick(planAdapter, null, 0)
            }
        } else if (code == 4) { // 刷新用户信息
            // Shows the end date from the logged-in user's info when isGoldVip is 1, otherwise a
            // "not opened" message.
            val userCache: UserCache = data as UserCache
            if (userCache.isGoldVip == 1) {
                binding.vipEndAt.text = LoginUserService.getInstance().loginUerInfo.goldVipEndAt.toString()
            } else {
                binding.vipEndAt.text = "未开通特权"
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun dismissLoading() {
        super.dismissLoading()
    }

    /**
     * Handles the views registered with this listener, dispatched by view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_continue -> {
                showAutoRenewAgreement()
            }
            // Checks run in order: an existing gold VIP gets a notice, no plan gets a toast, and
            // otherwise payment goes either through the auto-renew confirm dialog or straight to
            // startPayment.
            R.id.tv_pay -> {
                if (LoginUserService.getInstance().loginUerInfo.isGoldVip == 1) {
                    showVipOpenedTip()
                    return
                }
                // -1 means no plan was chosen, e.g. when the plan list came back empty.
                if (planAdapter.selectedIndex == -1) {
                    Toaster.show("请选择充值套餐")
                    return
                }
                val isOpenAutoDialog =
                    PreferenceStore.getInstance().getInt("key_is_open_audopaydialog", 0)
                // The confirm dialog shows only when the checkbox is visible and checked and the
                // stored flag is 0; confirming it calls startPayment.
                if (binding.agreeCheck.visibility == View.VISIBLE && binding.agreeCheck.isChecked && isOpenAutoDialog == 0) {
                    showAutoRenewConfirm()
                    return
                }
                startPayment()
            }
            // Pay type selection is exclusive and changes the shown price, because only Alipay
            // with the checkbox ticked uses the automatic deduction price.
            R.id.fl_type_ali -> {
                binding.aliLayout.isSelected = true
                binding.wxLayout.isSelected = false
                refreshPriceText(selectedVip)
            }
            R.id.fl_type_wx -> {
                binding.aliLayout.isSelected = false
                binding.wxLayout.isSelected = true
                refreshPriceText(selectedVip)
            }
        }
    }

    /**
     * Requests a fresh user cache each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        presenter?.refreshUserCache(null)
    }

    /**
     * No plan means no change to the price views.
     */
    private fun refreshPriceText(vip: VideoCardBean.VipListBean?) {
        vip ?: return
        // Alipay plus a ticked checkbox shows automaticDeduction; every other combination shows
        // n_price.
        if (binding.aliLayout.isSelected && binding.agreeCheck.isChecked) {
            binding.payPrice.text = "￥${vip.automaticDeduction}"
        } else if (binding.aliLayout.isSelected && binding.agreeCheck.isChecked) {
            binding.payPrice.text = "￥${vip.n_price}"
        } else {
            binding.payPrice.text = "￥${vip.n_price}"
        }
        // Saving is o_price minus n_price as a Float, e.g. 30 and 18 show "节省￥12.0元"; a null
        // n_price counts as 0.
        binding.saveTip?.let {
            it.text = "价值￥${vip.o_price}，节省￥${vip.o_price?.let { oPrice ->
                oPrice.toFloat() - (vip.n_price?.toFloat() ?: 0f)
            }}元"
        }
    }

    /**
     * 开始支付
     */
    private fun startPayment() {
        // A new pay adapter is made on every payment, replacing the previous one held in
        // payAdapter.
        payAdapter = ZhifuAdapter(this, object : PayCallback {
            override fun payFail(message: String?, code: String?) {
                if (!TextUtils.isEmpty(message)) {
                    Toaster.show(message)
                }
            }

            override fun payCancel() {
                showToast("取消支付")
            }

            // Posts the REFRESH_MINE_INFO event before closing, so subscribers can reload user
            // info.
            override fun paySuccess(orderNo: String?) {
                EventBus.getDefault().post("", "REFRESH_MINE_INFO")
                finishActivity()
            }
        })
        // WeChat is checked first, so it wins if both layouts were somehow selected.
        val type = if (binding.wxLayout.isSelected) ZhifuAdapter.TYPE.WECHAT
        else if (binding.aliLayout.isSelected) ZhifuAdapter.TYPE.ALI
        else ZhifuAdapter.TYPE.UNSELECTED
        // Automatic deduction is requested only for Alipay with the agreement ticked, the same
        // rule refreshPriceText uses for the shown price.
        val isAutoPay = binding.aliLayout.isSelected && binding.agreeCheck.isChecked
        // The plan id is taken from the adapter at selectedIndex, which the pay click has already
        // checked is not -1.
        payAdapter?.setPayType(type)?.paySimple(
                "${planAdapter.getItem(planAdapter.selectedIndex)?.id}", 1, "vipPay", 1,
                LoginUserService.getInstance().id, "", null, if (isAutoPay) 1 else 0)
    }

    override fun showWaitDialog(isShow: Boolean) {
        super.showWaitDialog(isShow)
    }

    override fun getStringById(strResId: Int): String {
        return getStringRes(strResId)
    }

    override fun onLoadData(result: Any?) {
    }

    /**
     * 显示充值自动续订的协议确认Dialog
     */
    private fun showAutoRenewAgreement() {
        // Explains the auto-renew rules; the cancel button label is set twice and "取消自动续订" is the
        // one that shows.
        val dialog = MessagePopup(this)
        dialog.titleView.text = "自动续订"
        dialog.messageView.gravity = Gravity.START
        SpanUtils.with(dialog.messageView).append(
                "1、您已开通自动续订服务，可随时取消；\n2、取消自动续费将不再享受会员权益；下一扣费周期生效，已购买的有效期内可继续享受会员权益；")
            .setFontSize(15, true).setForegroundColor(
                    Color.parseColor("#B3B3B3")).create()
        dialog.tipView.visibility = View.GONE
        dialog.confirmView.text = "我知道了"
        dialog.cancelView.text = "不同意"
        dialog.confirmView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                dialog.dismiss()
            }
        })
        dialog.cancelView.text = "取消自动续订"
        dialog.cancelView.setTypeface(null, Typeface.NORMAL)
        // Cancelling closes this dialog and opens the guide explaining how to cancel in Alipay.
        dialog.cancelView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                dialog.dismiss()
                showCancelRenewGuide()
            }
        })
        dialog.showPopupWindow()
    }

    /**
     * Single-button notice shown instead of payment when the user is already a gold VIP.
     */
    private fun showVipOpenedTip() {
        val dialog = MessagePopup(this)
        dialog.titleView.text = "您已开通权益"
        dialog.messageView.gravity = Gravity.START
        SpanUtils.with(dialog.messageView).append("您已经开通了每日金币会员卡权益").setFontSize(
                15, true).setForegroundColor(Color.parseColor("#B3B3B3"))
            .create()
        dialog.tipView.visibility = View.GONE
        dialog.confirmView.text = "我知道了"
        dialog.cancelView.visibility = View.GONE
        dialog.confirmView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                dialog.dismiss()
            }
        })
        dialog.showPopupWindow()
    }

    /**
     * 显示充值自动续订的确认Dialog
     */
    private fun showAutoRenewConfirm() {
        // Confirming here is the only path from the auto-renew check into startPayment; cancelling
        // just closes the dialog.
        val dialog = MessagePopup(this)
        dialog.titleView.text = "即将开通自动续订"
        dialog.messageView.gravity = Gravity.START
        SpanUtils.with(dialog.messageView).append("您即将开通自动续订服务，开通后可随时取消；取消后下一周期失去会员权益并不再自动扣费")
            .setFontSize(15, true).setForegroundColor(
                    Color.parseColor("#B3B3B3")).create()
        dialog.tipView.visibility = View.GONE
        dialog.confirmView.text = "我已知晓，确认开通"
        dialog.cancelView.text = "取消"
        dialog.confirmView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                dialog.dismiss()
                startPayment()
            }
        })
        dialog.cancelView.setTypeface(null, Typeface.NORMAL)
        dialog.cancelView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                dialog.dismiss()
            }
        })
        dialog.showPopupWindow()
    }

    /**
     * Only the confirm button shows; the cancel button is hidden, so its label and typeface
     * settings are not seen.
     */
    private fun showCancelRenewGuide() {
        val dialog = MessagePopup(this)
        dialog.titleView.text = "取消自动续订"
        dialog.messageView.gravity = Gravity.START
        SpanUtils.with(dialog.messageView).append(
            "支付宝取消：前往支付宝-我的设置-支付设置").setFontSize(15, true).setForegroundColor(
                Color.parseColor("#B3B3B3")).create()
        dialog.tipView.visibility = View.GONE
        dialog.confirmView.text = "我知道了"
        dialog.confirmView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                dialog.dismiss()
            }
        })
        dialog.cancelView.visibility = View.GONE
        dialog.cancelView.setTypeface(null, Typeface.NORMAL)
        dialog.cancelView.text = "取消自动续订"
        dialog.showPopupWindow()
    }

    /**
     * Does nothing for a null or empty title or when no view named toolbarTitle is found;
     * otherwise sets the text and a white color.
     */
    fun setToolbarTitle(title: String?) {
        if (TextUtils.isEmpty(title)) return
        val toolbarTitle = DpConverter.findViewByName(
                this, this, "toolbarTitle") as TextView?
        if (toolbarTitle != null) {
            toolbarTitle.setPadding(
                    toolbarTitle.paddingLeft, toolbarTitle.paddingTop, toolbarTitle.paddingRight, toolbarTitle.paddingBottom)
            toolbarTitle.text = title
            toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * Called from the payment success callback to close the screen.
     */
    fun finishActivity() {
        finish()
    }
}
