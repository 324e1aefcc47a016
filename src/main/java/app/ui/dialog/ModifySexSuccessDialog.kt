/*
 * Shows a dialog telling the user their sex was changed from oldSex to newSex, and on tapping the
 * modify button routes them to authentication and closes. The companion's navigateAfterAuth picks
 * the new or old authentication path through RegisterAuthTimesUtil. In each path it first opens a
 * route on the current top activity, then opens the matching page by class name from the UI
 * provider.
 */
package app.ui.dialog

import framework.ui.stack.manager.ActivityStackManager
import framework.common.route.helper.jump.AppRouter
import app.module.core.base.dialog.BaseDialog
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lansator.needou.expose.utils.RegisterAuthTimesUtil
import com.lansator.needou.user.R

class ModifySexSuccessDialog constructor(val oldSex : String,val newSex:String,val contextActivity: Activity) : BaseDialog(contextActivity) {

    init {
        setContentView(R.layout.pop_modify_sex_success_layout)
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvDesc.text = "已成功修改性别为“$newSex”（同时已回收赠送给${oldSex}用户的权益）"
        val tvModify = findViewById<TextView>(R.id.tv_modify)
        tvModify.setOnClickListener {
            // The route is chosen and opened before dismiss, so navigation starts while the dialog
            // is still showing.
            navigateAfterAuth(it)
            dismiss()
        }
        // With cancel disabled, back presses do not close it; within this class the modify button
        // is the only way to dismiss.
        setCancelable(false)
    }

    companion object {
        /*******
         * 跳转至申请认证页面
         */
        private fun navigateAfterAuth(view: View) {
            if (RegisterAuthTimesUtil.isGoNewAuth()) {   //走新认证
                AppRouter.openPeopleRealAuth(
                    ActivityStackManager.getInstance().getTopActivity(),
                    "splash", true
                )
                ActivityStackManager.getInstance()
                    .openActivity(AppRouter.getUiProvider().getNewAuthPage().name)
            } else {  // 走旧认证
                AppRouter.openGirlUploadPhoto(
                    ActivityStackManager.getInstance().getTopActivity(),
                    2,
                    "splash", true
                )
                ActivityStackManager.getInstance()
                    .openActivity(AppRouter.getUiProvider().getOldAuthPage().name)
            }
        }
    }
}
