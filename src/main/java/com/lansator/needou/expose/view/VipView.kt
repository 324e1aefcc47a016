/*
 * A ConstraintLayout that shows three VIP tier cards (video, gold, message) for the logged-in
 * user. Its layout is inflated lazily through the view binding, so nothing appears until
 * updateVipInfo or another mBinding access runs. updateVipInfo reads LoginUserService. For male
 * users it shows the badge, makes each card open a routed web page, and fills each card's title,
 * price and note from LoginUserInfo, choosing per tier between member fields and "New" fields by
 * that tier's flag. For other users the method leaves the view as it was.
 */
package com.lansator.needou.expose.view

import base.common.utils.helper.RefreshLayout
import base.module.core.ui.config.AppState
import common.core.ui.base.listener.SingleClickListener
import framework.common.route.helper.jump.AppRouter

import android.content.Context
import android.graphics.Color
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.lansator.needou.commonsdk.model.LoginUserInfo
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.expose.R
import com.lansator.needou.expose.databinding.ViewVipLayoutBinding

class VipView : ConstraintLayout {
    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0, 0)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : this(
        context,
        set,
        defStyleAttr,
        0
    )

    /**
     * Only this constructor calls super; the shorter ones fill the missing attribute set, style
     * attribute and style resource with null or 0 and chain down to it.
     */
    constructor(
        context: Context,
        set: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, set, defStyleAttr, defStyleRes)

    /**
     * Created on first access with attachToParent true, so the inflated layout is added as this
     * view's children once; later accesses reuse the same binding.
     */
    val mBinding: ViewVipLayoutBinding by lazy {
        ViewVipLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Can be called again after the login info changes; each call for a male user replaces the
     * three click listeners and resets every title and span.
     */
    fun updateVipInfo() {
        // Non-male users skip everything below: the badge keeps its layout visibility and the
        // cards get no listeners or text.
        if (LoginUserService.getInstance().isMale) {
            mBinding.maleVipBadge.visibility = View.VISIBLE
            // Each card opens a web page through AppRouter with its own route constant and an
            // empty title argument.
            mBinding.videoVipLayout.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    AppRouter.openWebWithTitle(context, AppState.RouteConstants.VIDEO_VIP, "")
                }
            })
            mBinding.goldVipLayout.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    AppRouter.openWebWithTitle(context, AppState.RouteConstants.GOLD_VIP, "")
                }
            })
            mBinding.messageVipLayout.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    AppRouter.openWebWithTitle(context, AppState.RouteConstants.MESSAGE_VIP, "")
                }
            })

            // Fetched once; all three tiers below read from this same object.
            val loginUerInfo: LoginUserInfo = LoginUserService.getInstance().loginUerInfo
            // Only a flag of exactly 1 takes the member branch; 0 or any other value shows the
            // "New" texts instead.
            if (loginUerInfo.getIsVideoVip() == 1) {
                mBinding.videoVipTitle.text = RefreshLayout.toText(loginUerInfo.getVideoTips())
                mBinding.videoVipTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ysf_white
                    )
                )
                // create() builds the span and sets it on the bound TextView, replacing its text.
                // The size comes from dp_11 converted to whole pixels.
                SpanUtils.with(mBinding.videoVipPrice)
                    .append("每天登录领")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_11))
                    .create()
                // The note uses a fixed accent color, bold, and a size from dp_13, larger than the
                // dp_11 price line above it.
                SpanUtils.with(mBinding.videoVipNote)
                    .append(RefreshLayout.toText(loginUerInfo.getVideoNote3()))
                    .setForegroundColor(Color.parseColor("#C0652D"))
                    .setBold()
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_13))
                    .create()
            } else {
                val strikethroughSpan =StrikethroughSpan()
                // The non-member title comes from the "New" tip field; the title colour is white
                // in both branches, so only the text differs.
                mBinding.videoVipTitle.text = RefreshLayout.toText(loginUerInfo.getVideoTipsNew())
                mBinding.videoVipTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ysf_white
                    )
                )
                // Members see a fixed price line, while non-members see priceDaysNew. That one
                // field is shared by all three tiers, so every non-member card shows the same
                // price line.
                SpanUtils.with(mBinding.videoVipPrice)
                    .append(RefreshLayout.toText(loginUerInfo.priceDaysNew))
                    .setForegroundColor(Color.parseColor("#333333"))
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_11))
                    .create()
                SpanUtils.with(mBinding.videoVipNote)
                    .append(RefreshLayout.toText(loginUerInfo.getVideoNote3New()))
                    .setForegroundColor(Color.parseColor("#C0652D"))
                    .setBold()
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_13))
                    .create()
            }

            // The gold tier repeats the video logic with its own flag and gold fields; only the
            // price field is shared.
            if (loginUerInfo.getIsGoldVip() == 1) {
                mBinding.goldVipTitle.text = RefreshLayout.toText(loginUerInfo.getGoldTips())
                mBinding.goldVipTitle.setTextColor(ContextCompat.getColor(context, R.color.ysf_white))
                SpanUtils.with(mBinding.goldVipPrice)
                    .append("每天登录领")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_11))
                    .create()
                SpanUtils.with(mBinding.goldVipNote)
                    .append(RefreshLayout.toText(loginUerInfo.getGoldNote3()))
                    .setForegroundColor(Color.parseColor("#C0652D"))
                    .setBold()
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_13))
                    .create()
            } else {
                val strikethroughSpan =StrikethroughSpan()

                mBinding.goldVipTitle.text = RefreshLayout.toText(loginUerInfo.getGoldTipsNew())
                mBinding.goldVipTitle.setTextColor(ContextCompat.getColor(context, R.color.ysf_white))
                SpanUtils.with(mBinding.goldVipPrice)
                    .append(RefreshLayout.toText(loginUerInfo.priceDaysNew))
                    .setForegroundColor(Color.parseColor("#333333"))
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_11))
                    .create()
                SpanUtils.with(mBinding.goldVipNote)
                    .append( RefreshLayout.toText(loginUerInfo.getGoldNote3New()))
                    .setForegroundColor(Color.parseColor("#C0652D"))
                    .setBold()
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_13))
                    .create()
            }

            // The message tier follows the same pattern. A styling change must be repeated in each
            // of the twelve SpanUtils chains to keep the cards consistent.
            if (loginUerInfo.getIsMessageVip() == 1) {
                mBinding.messageVipTitle.text = RefreshLayout.toText(loginUerInfo.getMessageTips())
                mBinding.messageVipTitle.setTextColor(ContextCompat.getColor(context, R.color.ysf_white))
                SpanUtils.with(mBinding.messageVipPrice)
                    .append("每天登录领")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_11))
                    .create()
                SpanUtils.with(mBinding.messageVipNote)
                    .append(RefreshLayout.toText(loginUerInfo.getMessageNote3()))
                    .setForegroundColor(Color.parseColor("#C0652D"))
                    .setBold()
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_13))
                    .create()
            } else {
                // The title is set before the spans here, unlike the other tiers, but each write
                // targets a different view, so the order has no effect on the result.
                mBinding.messageVipTitle.text = RefreshLayout.toText(loginUerInfo.getMessageTipsNew())
                mBinding.messageVipTitle.setTextColor(ContextCompat.getColor(context, R.color.ysf_white))
                val strikethroughSpan =StrikethroughSpan()
                SpanUtils.with(mBinding.messageVipPrice)
                    .append(RefreshLayout.toText(loginUerInfo.priceDaysNew) )
                    .setForegroundColor(Color.parseColor("#333333"))
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_11))
                    .create()
                // This is the last write of the method; after it every card's title, price and
                // note reflect the current login info.
                SpanUtils.with(mBinding.messageVipNote)
                    .append( RefreshLayout.toText(loginUerInfo.getMessageNote3New()))
                    .setForegroundColor(Color.parseColor("#C0652D"))
                    .setBold()
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.dp_13))
                    .create()
            }

        }
    }
}
