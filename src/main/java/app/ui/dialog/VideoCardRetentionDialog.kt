/*
 * Shows a centered dialog, 80% of screen width, that offers a video card and reports the user's
 * choice. Callers register one callback through setResultCallback. The pay button reports
 * buy=true, cancel=false. The close icon reports buy=false, cancel=true, and may also save a
 * do-not-remind time and open the fast-pay route. Clicks still dismiss the dialog when no callback
 * is set.
 */
package app.ui.dialog

import core.app.feature.common.CacheKeys
import app.settings.DataTimeHelper
import framework.common.route.helper.jump.AppRouter
import app.widget.util.screen.ScreenUtils
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.lansator.needou.user.R

class VideoCardRetentionDialog @JvmOverloads constructor(
    val context: Activity,
    price: Int?,
    from: String?,
    private val openFastPay: Boolean = false
) : Dialog(context, R.style.dialog) {

    /**
     * Null until setResultCallback is called; both click handlers use a safe call, so a missing
     * callback is skipped.
     */
    private var onResultCallback: ((buy: Boolean, cancel: Boolean) -> Unit)? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_buy_video_retentaion_layout, null)
        setContentView(contentView)
        setupWindow()

        val cb = contentView.findViewById<CheckBox>(R.id.cb)!!
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)!!
        val bt_pay = contentView.findViewById<Button>(R.id.bt_pay)!!
        val tv_desc = contentView.findViewById<TextView>(R.id.tv_desc)
        // Closing saves the current time under CacheKeys.EXIT_POP_SHOW_TIME only when the
        // checkbox is ticked. The callback then fires with buy=false, cancel=true. The fast-pay
        // route opens only when openFastPay is set. The dialog is dismissed last.
        ivClose.setOnClickListener {
            //选择了不再提醒
            if (cb.isChecked) {
                //保存点击的时间
                DataTimeHelper.setLastShowTime(
                    context,
                    CacheKeys.EXIT_POP_SHOW_TIME,
                    System.currentTimeMillis()
                )
            }
            onResultCallback?.invoke(false, true)
            if(openFastPay == true){
                AppRouter.openDialogActivityNoShowInfo(
                    context,
                    "/user/fast_pay",
                    null,
                    null,
                    true
                )
            }
            dismiss()
        }

        val spanUtils: SpanUtils = SpanUtils.with(tv_desc)
        // The shown amount is price times 6; for example, price 5 puts 30 into the red text,
        // followed by the gray suffix.
        spanUtils.append("每天领价值${price?.times(6)}元视频卡").setForegroundColor(Color.parseColor("#F0353B"))
            .append("，确定不需要吗？").setForegroundColor(Color.parseColor("#999999"))
        // create() applies the built spans to tv_desc.
        spanUtils.create()

        bt_pay.setOnClickListener {
            // Here dismiss runs before the callback, the reverse of the close handler's order.
            dismiss()
            onResultCallback?.invoke(true, false)
        }

    }

    private fun setupWindow() {
        val window = window
        val windowManager = context.windowManager

        window?.setGravity(Gravity.CENTER)

        val lp = window?.attributes

        // The width is truncated to an int; for example, a 1080 px screen gives 864 px.
        lp?.width = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()
        window?.attributes = lp
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    fun setResultCallback(function: ((buy: Boolean, cancel: Boolean) -> Unit)?) {
        onResultCallback = function
    }

}
