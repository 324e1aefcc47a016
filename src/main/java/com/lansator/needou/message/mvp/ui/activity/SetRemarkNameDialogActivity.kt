/*
 * An activity shown as a dialog for setting a remark name for the user whose id arrives in the
 * routed "user_id" extra. Confirm sends the typed name to the presenter under remarkEventId. When
 * onResult later receives that id, the returned Remark updates SubscriptionManager and the
 * activity finishes. Cancel, an empty user id or killMyself finish without saving. Loading, toast
 * and wait-dialog callbacks do nothing.
 */
package com.lansator.needou.message.mvp.ui.activity

import com.jess.arms.di.component.AppComponent
import app.im.chat.sdk.core.user.manager.SubscriptionManager
import core.module.common.message.contract.view.ChatEventTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.message.di.DaggerComponent
import com.lansator.needou.commonres.bean.Remark
import com.lansator.needou.commonres.databinding.PopSetRemarkNameLayoutBinding
import com.lansator.needou.commonsdk.base.YiQiBaseActivity
import com.lansator.needou.message.R
import com.lansator.needou.message.mvp.presenter.MessagePresenter

@Route(path = "/message/remark")
class SetRemarkNameDialogActivity : YiQiBaseActivity<MessagePresenter>(), ChatEventTracker, View.OnClickListener {
    private var binding: PopSetRemarkNameLayoutBinding? = null

    /**
     * ARouter's Autowired injection writes the field directly, which in Kotlin needs it exposed as
     * a plain Java field.
     */
    @JvmField
    @Autowired(name = "user_id")
    var userId: String? = null

    /**
     * Tags the remark request so onResult can tell its result apart from other result types.
     */
    private val remarkEventId: Int = 1

    /**
     * binding is created in getLayoutId; if it were still null here, the buttons would get no
     * listeners.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding?.cancelButton?.setOnClickListener(this)
        binding?.confirmButton?.setOnClickListener(this)
    }

    override fun onResult(type: Int, data: Any) {
        if (type == remarkEventId) {
            // A result with this id must carry a Remark, or the cast throws.
            val remarkBean = data as Remark
            SubscriptionManager.getInstance().updateRemarkName(remarkBean.nickName, remarkBean.userId)
            closeDialog()
        }
    }

    override fun getStringRes(id: Int): String {
        return resources.getString(id)
    }

    fun closeDialog() {
        this.finish()
    }

    /**
     * Sets the content view itself from the binding and returns 0 instead of a layout id.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        binding = PopSetRemarkNameLayoutBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        return 0
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnCancel) {
            closeDialog()
        } else if (v.id == R.id.btnConfirm) {
            // With no target user, the activity closes without sending any request.
            if (TextUtils.isEmpty(userId)) {
                closeDialog()
                return
            }
            // The text is sent as typed, including when it is empty.
            val remarkName = binding?.remarkInput?.text.toString()
            // Nothing closes here; the activity finishes only when onResult receives
            // remarkEventId.
            presenter?.setRemarkName(remarkEventId, userId, remarkName)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    fun registerEventBus() {

    }

    fun unregisterEventBus() {

    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun showToast(message: String) {

    }

    override fun showWaitDialog(show: Boolean) {

    }

    override fun finishRefresh() {
    }

    override fun finishLoadMore() {
    }

    override fun killMyself() {
        closeDialog()
    }
}
