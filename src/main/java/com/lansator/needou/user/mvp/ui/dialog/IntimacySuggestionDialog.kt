/*
 * Dialog fragment, opened by route path, that warns about adding another user's WeChat ID. Its tip
 * text links to an anti-fraud guide page and an unlock-rules page, and a share button opens a
 * chat-info web page. The other user's details come in through setData and are stored in
 * userDetails. initView reads them for the description, while the share button checks them when
 * clicked. onStart styles the window, and onDestroyView drops the view binding.
 */
package com.lansator.needou.user.mvp.ui.dialog

import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import base.module.core.ui.config.AppState.RouteConstants
import framework.common.route.helper.jump.AppRouter
import core.app.feature.user.di.component.DaggerUserComponent
import core.app.feature.user.ui.contract.UserInfoView
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.jess.arms.di.component.AppComponent
import com.lansator.needou.commonres.bean.C2cChatInfo
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.expose.model.UserDetailsInfoBean
import com.lansator.needou.user.R
import com.lansator.needou.user.databinding.DialogShowWechatCodeBinding
import com.lansator.needou.user.mvp.presenter.UserInfoPresenter

@Route(path = "/user/intimacy_suggestion_dialog")
class IntimacySuggestionDialog : YiQiBaseDialogFragment<UserInfoPresenter>(), UserInfoView {

    /**
     * Assigned in initView and reset to null in onDestroyView.
     */
    private var binding: DialogShowWechatCodeBinding? = null
    /**
     * Null until setData is called. The share button refuses to act while it is still null.
     */
    private var userDetails: UserDetailsInfoBean? = null

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Builds the Dagger user component and injects this fragment, which supplies the
     * UserInfoPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder()
            .appComponent(appComponent)
            .fragment(this)
            .build()
            .inject(this)
    }

    override fun showToast(message: String) {
        super.showToast(message)
    }

    override fun getStringById(strResId: Int): String {
        return super.getStringRes(strResId)
    }

    override fun onLoadData(result: Any?) {

    }

    override fun onResult(type: Int, result: Any?) {

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The returned root is added by the dialog.
        binding = DialogShowWechatCodeBinding.inflate(LayoutInflater.from(context))
        // Spans are built only while attached to an activity, which also supplies the colors
        // below.
        activity?.let {
            // The body text is grey. Two clickable titles, the chat anti-fraud guide and the
            // unlock rules, are separated by "、".
            SpanUtils.with(binding?.tipText)
                .append("微信号由对方自行设置，本平台仅保证联系方式正确有效，无法保证其实名信息与本平台账号一致，去到外部聊天将无法得到有效安全保障，请谨慎聊天")
                .setForegroundColor(ContextCompat.getColor(it, R.color.cl_b3))
                .append("《聊天防骗指南》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Looks up the context at click time, so a click after detaching does
                        // nothing.
                        context?.let { context ->
                            AppRouter.openWebWithTitle(context, RouteConstants.ANTI_FRAUD_GUIDE_URL, "")
                        }
                    }

                    // Overrides the default link styling with orange text and no underline.
                    override fun updateDrawState(paint: TextPaint) {
                        paint.color = ContextCompat.getColor(it, R.color.color_FF7B3E)
                        paint.isUnderlineText = false
                    }
                })
                .append("、")
                .setForegroundColor(ContextCompat.getColor(it, R.color.cl_b3))
                .append("《解锁规则》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        context?.let { context ->
                            AppRouter.openWebWithTitle(context, RouteConstants.UNLOCK_RULES_URL, "")
                        }
                    }

                    override fun updateDrawState(paint: TextPaint) {
                        paint.color = ContextCompat.getColor(it, R.color.color_FF7B3E)
                        paint.isUnderlineText = false
                    }
                })
                .create()
        }

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        // The description text is fixed, but it is set only if setData ran before the view was
        // created.
        userDetails?.let {
            binding?.descriptionText?.text = "平台不建议在双方没有充分了解的情况下添加微信号，在达到较高亲密度后才能解锁微信号（同时解锁免费视频通话）。"
        }
        binding?.shareButton?.setOnClickListener {
            // A missing user causes a toast with the user-info error string, and the dialog stays
            // open.
            if (userDetails == null) {
                showToast(getStringById(R.string.user_info_error))
                return@setOnClickListener
            }
            // Opens the web page with both users' chat info passed as JSON
            AppRouter.openWebNoActionBar(
                context,
                RouteConstants.CHAT_INFO_WEB_URL + "?data=" + Uri.encode(Gson().toJson(
                    C2cChatInfo(
                        LoginUserService.getInstance().avatar,
                        userDetails?.avatar,
                        userDetails?.id,
                        LoginUserService.getInstance().id,
                        LoginUserService.getInstance().nickname,
                        userDetails?.nickname,
                    )
                )),
                true
            )
            // The dialog closes after the web page is launched.
            dismiss()
        }
        // Safe to unwrap because binding was assigned at the start of this method.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.8f)
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.AlphaDialog_Animation)
            // Reassigning attributes pushes the changed width and height back to the window.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun setData(detailsInfoBean: Any?) {
        // Null is accepted. A non-null value of any other type throws ClassCastException.
        userDetails = detailsInfoBean as UserDetailsInfoBean?
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment lives
        // on.
        binding = null
        super.onDestroyView()
    }
}
