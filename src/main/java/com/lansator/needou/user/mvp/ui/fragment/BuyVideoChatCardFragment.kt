/*
 * Shows a dialog for buying video chat cards: it asks the presenter for card packages, lists them
 * in a horizontal list and fills the price texts for the selected package. The pay button passes
 * the selected package id and the chosen pay method to ZhifuAdapter, and a successful payment
 * closes the dialog. Closing by the background, the close icon or the back key first tries the
 * retention dialog. onStart posts true on the EVENT_BUY_VIDEO_CARD_DIALOG tag, and each close path
 * in this class posts false there. The binding lives from initView to onDestroyView, so every
 * later use of it goes through null-safe calls.
 */
package com.lansator.needou.user.mvp.ui.fragment

import core.app.feature.common.CacheKeys
import framework.common.route.helper.jump.AppRouter
import app.settings.DataTimeHelper
import base.module.core.ui.config.AppState
import core.app.feature.user.di.component.DaggerUserComponent
import core.app.feature.user.ui.contract.UserInfoView
import app.ui.dialog.VideoCardRetentionDialog
import core.app.pay.PayCallback
import framework.storage.prefs.store.PreferenceStore
import com.jess.arms.di.component.AppComponent

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.commonsdk.utils.DataTimeUtils
import com.lansator.needou.expose.model.videoprice.VideoCardBean
import com.lansator.needou.user.R
import com.lansator.needou.user.databinding.DialogFragmentBuyVideoCardLayoutBinding
import com.lansator.needou.user.mvp.adapter.VideoCardAdapter
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter
import com.lansator.pay.ZhifuAdapter
import com.hjq.toast.Toaster

import java.util.TimeZone

import org.simple.eventbus.EventBus

/**
 * ARouter opens the dialog through this path; pageFrom is then filled from the route's extras by
 * the generated injector.
 */
@Route(path = "/user/buy_video_card_dialog")
class BuyVideoChatCardFragment : YiQiBaseDialogFragment<UserInfoPresenter>(), UserInfoView, View.OnClickListener {

    /**
     * Set in initView and cleared in onDestroyView, so a callback that runs after the view is gone
     * finds null and skips its updates.
     */
    var binding: DialogFragmentBuyVideoCardLayoutBinding? = null
    private val adapter by lazy {
        VideoCardAdapter(null)
    }

    /**
     * The same value is sent with the card request and checked in onResult, so results of other
     * request types are ignored.
     */
    private val requestType = 1

    @JvmField
    @Autowired(name = "pageFrom")
    var pageFrom: String? = null

    val videoAdapter: VideoCardAdapter
        get() = adapter

    private var videoCard: VideoCardBean? = null
    private var payAdapter: ZhifuAdapter? = null
    private var retentionDialog: VideoCardRetentionDialog? = null
    /**
     * Set when a payment starts and cleared by the next back key-down. While it is set, that back
     * press skips the retention dialog.
     */
    private var payInProgress = false

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder()
            .appComponent(appComponent)
            .fragment(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = videoAdapter
        // Only the result comes back through onResult, whose type must equal requestType for the
        // list to fill.
        presenter?.requestVideoCards(requestType, 2)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun dismissLoading() {
        super.dismissLoading()
    }

    override fun showWaitDialog(excute: Boolean) {
        super.showWaitDialog(excute)
    }

    override fun showToast(message: String) {
        super.showToast(message)
    }

    /**
     * The view contract asks for getStringById, and the base class serves it through getStringRes.
     */
    override fun getStringById(strResId: Int): String {
        return super.getStringRes(strResId)
    }

    override fun onLoadData(result: Any?) {

    }

    /**
     * A null result sets the card count to 0 and clears the list. The texts that need a non-null
     * card are then left as they were, except tipText, which shows "null".
     */
    override fun onResult(type: Int, result: Any?) {
        if (type == requestType) {
            dismissLoading()
            videoCard = result as VideoCardBean?
            videoAdapter.setVideoCardCount(videoCard?.videoCardCount ?: 0)
            videoAdapter.setNewData(videoCard?.vipList)
            videoCard?.let {
                binding?.validityText?.text = "权益有效期间，每天登录领${it.videoCardCount}分钟视频卡"
            }
            binding?.tipText?.text = "${videoCard?.note}"
            if (!videoCard?.vipList.isNullOrEmpty()) {
                // This calls the click listener set in initView by hand, with a null view. It
                // selects position 0 and fills the price texts, as if the user had tapped the
                // first package.
                videoAdapter.onItemClickListener?.onItemClick(videoAdapter, null, 0)
            }
        }
    }

    // Shows the exit pop at most once a day; returns false when it was not shown.
    private fun showRetentionDialog(): Boolean {
        // The dialog is already up, so true still tells the callers that the back key or close
        // click was handled.
        if (retentionDialog?.isShowing == true) return true
        val lastRetentionShownAt =
            DataTimeHelper.getLastShowTime(context, CacheKeys.EXIT_POP_SHOW_TIME)
        val currentTime = System.currentTimeMillis()
        // The day check uses the device's default time zone, so a show late on one local day does
        // not block a show early on the next.
        if (DataTimeUtils.isSameDay(lastRetentionShownAt, currentTime, TimeZone.getDefault())) return false
        activity?.let { fragmentActivity ->
            retentionDialog = VideoCardRetentionDialog(fragmentActivity, videoCard?.videoCardCount, pageFrom)
        }
        // openPayment runs the pay button's click listener, which is this fragment's onClick.
        // dismissDialog then closes this dialog too and posts false on its tag first.
        retentionDialog?.setResultCallback { openPayment, dismissDialog ->
            if (openPayment) {
                binding?.payButton?.performClick()
            }
            if (dismissDialog) {
                EventBus.getDefault().post(false, "EVENT_BUY_VIDEO_CARD_DIALOG")
                dismiss()
            }
        }
        retentionDialog?.show()
        // Returns true once the show is requested, so the back listener consumes the key and the
        // close click does not dismiss.
        return true
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater passed in is not used; the layout is inflated from the fragment's context
        // with no parent.
        val binding = DialogFragmentBuyVideoCardLayoutBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        binding.payButton.setOnClickListener(this)
        videoAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                videoAdapter.selectPosition(position)
                val info = videoAdapter.getItem(position)
                this.binding?.priceText?.text = "￥" + info?.n_price
                // The total is the card count times the package duration. For example, 30 cards
                // and a duration of 7 show "共210分钟视频卡". If the card data is null, the
                // concatenation prints "null".
                this.binding?.countText?.text = "共" + (videoCard?.videoCardCount
                    ?.times(info?.duration ?: 0)
                ) + "分钟视频卡"
                // Only users with isVideoVip equal to 0 see the saving. For example, o_price "99"
                // and n_price "68" give "节省￥31.0", because the result is a Float. Any other value
                // shows the extension text.
                if (LoginUserService.getInstance().getLoginUerInfo().isVideoVip == 0) {
                    this.binding?.originalPriceText?.text = "价值￥" + info?.o_price +
                        "，节省￥" + (info?.o_price?.toFloat()?.minus(info.n_price?.toFloat() ?: 0f))
                } else {
                    this.binding?.originalPriceText?.text = "您再次购买将延长权益有效期"
                }
            }
        context?.let {
            SpanUtils.with(binding.agreementText)
                .append(getString(R.string.video_card_agreen_desc))
                .setForegroundColor(
                    ContextCompat.getColor(it, R.color.cl_8E7B6A)
                )
                .append(getString(R.string.video_card_agreen))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AppRouter.openWebWithTitle(
                            context, AppState.RouteConstants.VIDEO_CARD_AGREEMENT, ""
                        )
                    }

                    // The link keeps the default span drawing, but without an underline and with
                    // its own colour.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(it, R.color.cl_FFEED1)
                    }
                })
                .create()
        }
        // Both pay methods are shown unless stored flags turn them off. Alipay is selected first;
        // WeChat is selected only when Alipay is hidden. With both off, neither is selected, and
        // the pay type stays UNSELECTED.
        val enableAlipay = PreferenceStore.getInstance()
            .getBoolean("key_ali_pay_show", true)
        val enableWeChatPay = PreferenceStore.getInstance()
            .getBoolean("key_wechat_pay_show", true)
        if (enableAlipay) {
            binding.aliPayLayout.visibility = VISIBLE
            binding.aliPayLayout.isSelected = true
        } else {
            binding.aliPayLayout.visibility = GONE
            // The divider hides as soon as either method is hidden, since it only separates the
            // two.
            binding.payDivider.visibility = GONE
        }
        if (enableWeChatPay) {
            binding.wechatPayLayout.visibility = VISIBLE
            if (!enableAlipay) {
                binding.wechatPayLayout.isSelected = true
            }
        } else {
            binding.wechatPayLayout.visibility = GONE
            binding.payDivider.visibility = GONE
        }
        binding.aliPayLayout.setOnClickListener(this)
        binding.wechatPayLayout.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.viewBackground.setOnClickListener(this)
        // tipText is hidden only when isVideoVip is exactly 1. onResult still sets its text, but
        // it stays hidden.
        if (LoginUserService.getInstance().getLoginUerInfo().isVideoVip == 1) {
            binding.tipText.visibility = GONE
        } else {
            binding.tipText.visibility = VISIBLE
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This is posted on every start, including a return from another screen, so listeners may
        // see true more than once.
        EventBus.getDefault().post(true, "EVENT_BUY_VIDEO_CARD_DIALOG")
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel from the back key or an outside touch goes through here, so those closes also
        // post false.
        EventBus.getDefault().post(false, "EVENT_BUY_VIDEO_CARD_DIALOG")
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // androidx DialogFragment creates its dialog before onCreateView, so the key listener can
        // be attached here, before the view is built.
        dialog?.setOnKeyListener(keyListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding the old view tree after it is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_pay -> {
                // A selectedPosition of -1 means no package was chosen, so no payment starts.
                if (videoAdapter.selectedPosition == -1) {
                    Toaster.show("请选择充值套餐")
                    return
                }
                // Set before the context check, so the flag is set even when no payment is
                // started.
                payInProgress = true
                if (context != null) {
                    payAdapter = ZhifuAdapter(activity, object : PayCallback {
                        override fun payCancel() {
                            showToast("取消支付")
                        }

                        override fun payFail(msg: String?, errcode: String?) {
                            if (!TextUtils.isEmpty(msg)) {
                                Toaster.show(msg)
                            }
                        }

                        override fun paySuccess(successMessage: String?) {
                            EventBus.getDefault().post("", "REFRESH_MINE_INFO")
                            EventBus.getDefault().post(false, "EVENT_BUY_VIDEO_CARD_DIALOG")
                            dismiss()
                        }
                    })
                    var type: ZhifuAdapter.TYPE? = ZhifuAdapter.TYPE.UNSELECTED
                    // WeChat is checked first, but the click handlers below keep only one method
                    // selected at a time.
                    if (binding?.wechatPayLayout?.isSelected == true) {
                        type = ZhifuAdapter.TYPE.WECHAT
                    } else if (binding?.aliPayLayout?.isSelected == true) {
                        type = ZhifuAdapter.TYPE.ALI
                    }
                    payAdapter?.setPayType(type)?.paySimple(
                        "" + videoAdapter.getItem(videoAdapter.selectedPosition)?.id,
                        1,
                        "vipPay",
                        1,
                        LoginUserService.getInstance().id,
                        "",
                        null,
                        0
                    )
                }
            }
            R.id.fl_type_ali -> {
                binding?.aliPayLayout?.isSelected = true
                binding?.wechatPayLayout?.isSelected = false
            }
            R.id.fl_type_wx -> {
                binding?.aliPayLayout?.isSelected = false
                binding?.wechatPayLayout?.isSelected = true
            }
            // When the retention dialog is not shown, the fragment posts false and dismisses at
            // once. Otherwise the retention dialog's callback decides whether to close.
            R.id.view_bg, R.id.iv_close -> {
                if (!showRetentionDialog()) {
                    EventBus.getDefault().post(false, "EVENT_BUY_VIDEO_CARD_DIALOG")
                    dismiss()
                }
            }
        }
    }

    private val keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only key down is decided here. Key up is left to the dialog, which cancels only when it
            // received the matching key down.
            if (event.action != KeyEvent.ACTION_DOWN) return@OnKeyListener false
            // The first back press after starting payment only clears the flag and returns false,
            // leaving the key to the dialog.
            return@OnKeyListener if (payInProgress) {
                payInProgress = false
                false
            } else {
                // The returned value decides whether the key is consumed: true keeps the dialog
                // open, and false lets the dialog cancel, which reaches onCancel.
                showRetentionDialog()
            }
        }
        // Keys other than back are never consumed.
        false
    }
}
