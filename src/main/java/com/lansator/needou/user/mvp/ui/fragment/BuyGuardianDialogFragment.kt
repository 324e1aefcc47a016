/*
 * Shows a full-screen, bottom-anchored dialog where the user buys a guardianship for another user:
 * a horizontal list of plans, a choice between two payment icons, and a buy button. setData fills
 * the target's id, avatar and name from an Intent. initData wires the clicks and sends two
 * presenter requests, and their answers come back through onResult, told apart by guardCheckCode
 * and buyListCode. selectedGuard and monthlySelected are shared by the list click handler,
 * onResult and submitPay. An auto-renew plan needs the agreement box ticked (showAgreementDialog
 * asks, then calls submitPay again) and can only be paid with Alipay.
 */
package com.lansator.needou.user.mvp.ui.fragment

import com.jess.arms.di.component.AppComponent
import framework.ui.stack.manager.ActivityStackManager
import framework.storage.prefs.store.PreferenceStore
import core.app.pay.PayCallback
import core.app.feature.user.ui.contract.UserInfoView
import core.app.feature.user.di.component.DaggerUserComponent
import base.module.core.ui.config.AppState
import lib.app.common.ui.dialog.TipDialog
import framework.common.route.helper.jump.AppRouter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.lansator.needou.commonres.bean.BuyGuardItemBean
import com.lansator.needou.commonres.bean.CheckGuardBean
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.commonsdk.utils.GlideUtil
import com.lansator.needou.user.R
import com.lansator.needou.user.databinding.FragmentBuyGuardianDialogLayoutBinding
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter
import com.lansator.needou.user.mvp.ui.adapter.BuyGuardianAdapter
import com.lansator.pay.ZhifuAdapter
import com.hjq.toast.Toaster

/**
 *@Title: 购买守护
 **/
@Route(path = "/user/buy_guardian_dialog_fragment")
class BuyGuardianDialogFragment : YiQiBaseDialogFragment<UserInfoPresenter>(), UserInfoView, View.OnClickListener {
    /**
     * Set in initView; every other method reaches its views through it, so none of them may run
     * before initView.
     */
    lateinit var binding: FragmentBuyGuardianDialogLayoutBinding

    /**
     * Flags passed to the presenter and handed back in onResult, so the two answers can be told
     * apart.
     */
    private val guardCheckCode = 1 //检测是否已经守护
    private val buyListCode = 2  //获取购买列表

    /**
     * Sent with both presenter requests and with the payment; stays null if setData receives no
     * Intent.
     */
    private var userId: String? = null   //目标用户id
    var otherAvatar: String? = null
    var otherName: String? = null

    /**
     * Plan that will be paid for, set by a row tap or to the first row when the list arrives;
     * submitPay does nothing while it is null.
     */
    private var selectedGuard : BuyGuardItemBean? = null
    private var guardAdapter : BuyGuardianAdapter? = null
    /**
     * Mirrors selectedGuard.isMonthly == 1; while true, submitPay requires the agreement checkbox.
     */
    private var monthlySelected = false

    /**
     * One listener shared by all clickable views, dispatched by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.iv_wechat -> {  //选择微信支付
                // The two payment icons work as a radio pair through isSelected, which submitPay
                // reads to pick the channel.
                binding.ivWechat.isSelected = true
                binding.ivAli.isSelected = false
            }

            R.id.iv_ali -> { //选择支付宝支付
                binding.ivWechat.isSelected = false
                binding.ivAli.isSelected = true
            }

            // Retry after a failed list load; the answer lands in onResult again under
            // buyListCode.
            R.id.tv_error -> {
                presenter?.requestBuyList(buyListCode, userId)
            }

            R.id.tv_buy_tips -> {
                // The tip is built on the top activity of the stack; the !! throws if the stack is
                // empty.
                val  currentActivity = ActivityStackManager.getInstance().topActivity!!

                val dialog = TipDialog(currentActivity)
                dialog.titleView.setText("什么是自动续订")
                dialog.contentView.setText(getStringById(R.string.buy_guradian_message))
                // Information only: the cancel button is hidden and confirm just closes the tip.
                dialog.cancelView.setVisibility(View.GONE)
                dialog.confirmView.setText(getStringById(R.string.voice_i_know))
                dialog.confirmView.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }

            R.id.bt_guardian -> {
                submitPay()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        GlideUtil.load(binding.ivBanner, "https://cdn.app.example/banner/bg_buy_guardian.png")

        binding.ivClose.setOnClickListener(this)

        GlideUtil.loadCircleImage(LoginUserService.getInstance().loginUerInfo.avatar,binding.ivSelfAvatar)
        GlideUtil.loadCircleImage("$otherAvatar",binding.ivOtherAvatar)

        binding.rvBuyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Starts empty; rows arrive later through setNewData in onResult.
        guardAdapter =
                BuyGuardianAdapter(null)
        binding.rvBuyList.adapter = guardAdapter

        // Single choice: only the tapped row gets isSelect true, it becomes selectedGuard, and its
        // isMonthly flag shows or hides the renewal tip, checkbox and agreement link. Example:
        // with three plans and a tap on position 1, rows 0 and 2 get false and row 1 gets true.
        guardAdapter?.setOnItemClickListener { adapter, view, position ->
            for (index in 0 until guardAdapter!!.data.size) {
                if (index == position) {
                    (guardAdapter!!.data[index] as BuyGuardItemBean) .isSelect = true
                    selectedGuard = guardAdapter!!.data[index] as BuyGuardItemBean
                    if(selectedGuard!!.isMonthly == 1){
                        monthlySelected = true
                        // Renewal tip built from the plan's price and period, e.g. n_price 30 and
                        // days 30 give ￥30/30天.
                        binding.tvBuyTips.text = "到期后按￥${selectedGuard?.n_price}/${selectedGuard?.days}天 自动续订，可随时取消"
                        binding.tvBuyTips.visibility = View.VISIBLE
                        binding.cbAgree.visibility = View.VISIBLE
                        binding.tvAgreement.visibility = View.VISIBLE
                    }else{
                        binding.cbAgree.visibility = View.GONE
                        binding.tvAgreement.visibility = View.GONE
                        binding.tvBuyTips.visibility = View.GONE
                        monthlySelected = false
                    }

                } else {
                    (guardAdapter!!.data[index] as BuyGuardItemBean).isSelect = false
                }
                guardAdapter?.notifyDataSetChanged()
            }
        }

        binding.ivWechat.setOnClickListener(this)
        binding.ivAli.setOnClickListener(this)

        // Must run before the default choice below, which reads the visibility set here.
        refreshPayVisibility()

        // Alipay is the default channel when its icon is shown, otherwise WeChat.
        if (binding.ivAli.visibility == View.VISIBLE) {
            binding.ivAli.isSelected = true
        } else {
            binding.ivWechat.isSelected = true
        }

        // Builds the agreement line: grey lead-in text plus a blue link that opens the agreement
        // page in a titled web view. Skipped when the fragment has no context.
        context?.let { context ->
            SpanUtils.with(binding.tvAgreement)
                    .append("我已阅读并同意").setForegroundColor(ContextCompat.getColor(context, R.color.color_888888))
                    .append("《守护权益自动续费协议》").setForegroundColor(Color.parseColor("#0091FF"))
                    .setClickSpan(object : ClickableSpan(){
                        override fun onClick(widget: View) {
                            AppRouter.openWebWithTitle(this@BuyGuardianDialogFragment.context,AppState.RouteConstants.GUARDIAN_AGREEMENT_URL,getStringById(R.string.buy_guardian_text))
                        }

                        // Replaces the default link look, which would underline the text and use
                        // the theme link color.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = Color.parseColor("#0091FF")
                        }
                    })
                    .create()
        }

        binding.btGuardian.setOnClickListener(this)

        binding.stateLayout.tvError.setOnClickListener(this)


        binding.tvBuyTips.setOnClickListener(this)

        //执行对应的网络请求
        presenter?.checkGuard(guardCheckCode, userId)
        // onResult handles each flag on its own, so the two answers may arrive in either order.
        presenter?.requestBuyList(buyListCode, userId)
    }


    /**
     * Presenter answers arrive here; any flag other than the two request codes is ignored.
     */
    override fun onResult(flag: Int, data: Any?) {
        if(flag == guardCheckCode){
            // A null or differently typed payload leaves the guard status text as it is.
            var guardBean: CheckGuardBean? = null
            if (data is CheckGuardBean) {
                guardBean = data
            }

            if (guardBean != null) {
                // checkUserGuard is nullable; only true counts as already guarding, and false or
                // null show the buy prompt.
                if (guardBean.checkUserGuard == true) {
                    binding.tvGuardState.text = "正在守护中，享受以下权益"
                } else {
                    binding.tvGuardState.text = "守护她之后，享受以下权益"
                }
            }
        }else if(flag == buyListCode){
            // Non-null data counts as success: hide the retry view and show the content.
            if(data != null){
                binding.stateLayout.retryView.visibility = View.GONE
                binding.stateLayout.contentView.visibility = View.VISIBLE

                // as? can only check that the payload is an ArrayList, because the element type is
                // erased at runtime; any other payload gives null and the list is left untouched.
                val buyDataList = data as? ArrayList<BuyGuardItemBean>
                if(buyDataList != null){
                    if(buyDataList.size > 0){
                        // Preselects the first plan so the buy button works without a tap,
                        // repeating the click handler's monthly branch.
                        buyDataList[0].isSelect = true
                        selectedGuard = buyDataList[0]

                        if(selectedGuard!!.isMonthly == 1){
                            monthlySelected = true
                            binding.tvBuyTips.text = "到期后按￥${selectedGuard?.n_price}/${selectedGuard?.days}天 自动续订，可随时取消"
                            binding.tvBuyTips.visibility = View.VISIBLE
                            binding.cbAgree.visibility = View.VISIBLE
                            binding.tvAgreement.visibility = View.VISIBLE
                        }else{
                            monthlySelected = false
                            binding.tvBuyTips.visibility = View.GONE
                            binding.cbAgree.visibility = View.GONE
                            binding.tvAgreement.visibility = View.GONE
                        }
                    }

                    // An empty list still replaces the rows, but selectedGuard keeps whatever
                    // value it had before.
                    guardAdapter?.setNewData(buyDataList)
                }

            }else{
                // Null data is treated as a failure: the content is hidden and the retry text is
                // shown; tapping it requests the list again.
                binding.stateLayout.contentView.visibility = View.GONE
                binding.stateLayout.tvError.visibility = View.VISIBLE
                binding.stateLayout.tvError.text = "点击重新加载"
                binding.stateLayout.retryView.visibility = View.VISIBLE
            }

        }
    }

    override fun onLoadData(result: Any?) {
    }

    /**
     * These overrides forward the UserInfoView calls to the base dialog fragment's versions.
     */
    override fun showToast(message: String) {
        super<YiQiBaseDialogFragment>.showToast(message)
    }

    /**
     * Maps getStringById onto the base class's getStringRes.
     */
    override fun getStringById(strResId: Int): String {
        return super<YiQiBaseDialogFragment>.getStringRes(strResId)
    }

    override fun showLoading() {
        super<YiQiBaseDialogFragment>.showLoading()
    }

    override fun hideLoading() {
        super<YiQiBaseDialogFragment>.hideLoading()
    }

    override fun showWaitDialog(visible: Boolean) {
        super<YiQiBaseDialogFragment>.showWaitDialog(visible)
    }


    /**
     * 刷新支付显示
     */
    fun refreshPayVisibility() {
        // Each channel icon is shown unless its stored flag is false; a missing key counts as
        // shown.
        val aliPayShow = PreferenceStore.getInstance().getBoolean("key_ali_pay_show", true)
        if (aliPayShow) {
            binding.ivAli.visibility = View.VISIBLE
        } else {
            binding.ivAli.visibility = View.GONE
        }

        val weChatShow = PreferenceStore.getInstance()
                .getBoolean("key_wechat_pay_show", true)
        if (weChatShow) {
            binding.ivWechat.visibility = View.VISIBLE
        } else {
            binding.ivWechat.visibility = View.GONE
        }

    }

    /**
     * Builds the user component for this fragment and injects into it, which supplies presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerUserComponent
            .builder()
            .appComponent(appComponent)
            .fragment(this)
            .build()
            .inject(this)
    }

    /**
     * Only an Intent is read; any other payload leaves the target's avatar, id and name unchanged.
     */
    override fun setData(data: Any?) {
        if(data is Intent){
            otherAvatar = data.getStringExtra("other_avatar")
            userId = data.getStringExtra("user_id")
            otherName = data.getStringExtra("param_other_name")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Styles the window: no system dim, bottom gravity, a custom animation, the color_66000000
     * resource as background and full-screen size, so that background fills the screen behind the
     * content.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setDimAmount(0.0f)
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.AlphaDialog_Animation)
                window.setBackgroundDrawableResource(R.color.color_66000000)
                val lp = window.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = lp
            }
        }
    }


    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the returned view is attached by the fragment framework,
        // not here.
        binding = FragmentBuyGuardianDialogLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }


    /**
     * Created on the first payment and reused afterwards, so its callback keeps the activity
     * captured on that first call.
     */
    private var payAdapter : ZhifuAdapter? = null
    /**
     * Asks for consent to the auto-renew agreement; confirming ticks cbAgree and runs submitPay
     * again, which then passes the agreement check.
     */
    fun showAgreementDialog(){
        val  currentActivity = ActivityStackManager.getInstance().topActivity!!
        val dialog = TipDialog(currentActivity)
        context?.let { context ->
            SpanUtils.with(dialog.contentView)
                .append("开通守护请认真阅读并同意").setForegroundColor(ContextCompat.getColor(context, R.color.color_888888))
                .append("《守护权益自动续费协议》").setForegroundColor(Color.parseColor("#0091FF"))
                .setClickSpan(object : ClickableSpan(){
                    override fun onClick(widget: View) {
                        AppRouter.openWebWithTitle(this@BuyGuardianDialogFragment.context,AppState.RouteConstants.GUARDIAN_AGREEMENT_URL,getStringById(R.string.buy_guardian_text))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.parseColor("#0091FF")
                    }
                })
                .create()
        }

        dialog.titleView.setText("请阅读并同意协议")
        dialog.cancelView.setText(getStringById(R.string.cancel))
        dialog.confirmView.setText("我已阅读并同意")

        dialog.confirmView.setOnClickListener {
            // Ticks the box before calling submitPay; otherwise submitPay would open this dialog
            // again.
            binding.cbAgree.isChecked = true
            submitPay()
            dialog.dismiss()
        }

        dialog.cancelView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * 支付接口
     */
    fun submitPay() {
        // Checks run in order: a plan is chosen, the agreement is accepted for monthly plans, the
        // channel fits the plan, and only then is the payment started.
        if (selectedGuard == null) return

        if(monthlySelected && !binding.cbAgree.isChecked){
            showAgreementDialog()
            return
        }

        if (payAdapter == null) {
            // On success, opens the full-screen result page with the payment JSON and the target's
            // avatar and name, then closes this dialog; a failure toasts its first argument; a
            // cancel does nothing.
            payAdapter = ZhifuAdapter(activity, object : PayCallback {
                override fun paySuccess(payJson: String?) {
                    AppRouter.openPayResultFull(activity, "pay_result_status_success", payJson,10, 1900, false,otherAvatar,otherName)
                    dismiss()
                }

                override fun payFail(i: String?, error: String?) {
                    Toaster.show(i.toString())
                }

                override fun payCancel() {
                }
            })
        }

        // The channel comes from the icon states: anything other than a selected Alipay icon means
        // WeChat.
        var payType = ZhifuAdapter.TYPE.ALI
        if (!binding.ivAli.isSelected) {
            payType = ZhifuAdapter.TYPE.WECHAT
        }
        // Auto-renew plans are refused on WeChat with a toast, and the dialog stays open.
        if(selectedGuard!!.isMonthly == 1 && payType == ZhifuAdapter.TYPE.WECHAT){
            Toaster.show("仅支付宝可自动续费")
            return
        }

        // The dialog is closed before the payment call starts.
        dismiss()
        // Sends the plan id as a string, the target userId and the plan's isMonthly flag; the
        // remaining arguments are fixed values.
        payAdapter?.let { zhifuAdapter ->
            zhifuAdapter.setPayTypeWithSuppress(payType, true)?.payWithOptions("${selectedGuard?.id}", 10, "guard", 1, userId, "", null,selectedGuard!!.isMonthly,"",false)
        }
    }
}
