/*
 * Builds a centered gift-sending confirmation dialog from a view binding and leaves filling and
 * button wiring to the caller. The caller takes the cancel and OK text views to attach its own
 * listeners, and calls showGiftInfo to load the gift image and set the name and price.
 */
package app.ui.gift

import app.common.util.display.DensityUtil
import app.module.core.base.dialog.BaseDialog
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import com.lansator.needou.commonsdk.utils.GlideUtil
import com.lansator.needou.message.databinding.DialogSendingGiftLayoutBinding

class SendingGiftDialog(contextActivity: Activity) :
    BaseDialog(contextActivity) {

    var binding: DialogSendingGiftLayoutBinding

    init {
        binding = DialogSendingGiftLayoutBinding.inflate(LayoutInflater.from(contextActivity))
        setContentView(binding.root)
        // Called from init; the override below first runs the base sizing and then sets gravity
        // and width.
        applyWindowSize()
    }

    fun getCancelView(): TextView {
        return binding.tvCancel
    }

    fun getOkView(): TextView {
        return binding.tvOk
    }

    /**
     * 设置礼物信息
     */
    fun showGiftInfo(giftResc: String?, giftName: String?, price: String) {
        // Null inputs become empty strings, so a missing image address is passed as "" and a
        // missing name leaves the label blank.
        GlideUtil.load(binding.ivGift, giftResc.orEmpty())
        binding.tvGiftName.text = giftName.orEmpty()
        binding.tvPrice.text = price.toString()
    }

    override fun applyWindowSize() {
        super.applyWindowSize()
        val window: Window? = window
        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        // Set after super, so this width replaces any width the base sizing set; for example, a
        // 1080 px screen gives 842 px.
        lp?.width = (DensityUtil.getScreenWidth(activity) * 0.78).toInt()
        window?.attributes = lp
    }


}
