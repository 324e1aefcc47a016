/*
 * Shows a full-screen dialog that cannot be cancelled. It announces an intimacy level reached
 * between two users, showing both avatars, a subtitle and a grid of award gifts. Data comes in as
 * JSON through setData. The first call only stores the string for initData to parse. Later calls
 * either patch the pending subtitle and award list, if the view does not exist yet, or redraw the
 * subtitle and grid directly. The chat button opens a web chat with the other party and closes the
 * dialog. The live room float is off while the dialog is resumed, and on dismiss the message is
 * saved to DialogCache.
 */
package com.lansator.needou.message.mvp.ui.activity

import com.jess.arms.di.component.AppComponent
import framework.ui.stack.manager.ActivityStackManager
import app.base.common.log.AppLogger
import base.common.utils.helper.RefreshLayout
import base.module.core.ui.config.AppState
import lib.app.module.common.helper.RoomExitHelper
import common.core.ui.base.listener.SingleClickListener
import core.module.common.message.contract.view.ChatEventTracker
import framework.common.route.helper.jump.AppRouter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lansator.needou.commonres.bean.C2cChatInfo
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.commonsdk.utils.GlideUtil
import com.lansator.needou.message.R
import com.lansator.needou.message.databinding.ActivityDialogIntimacyBinding
import com.lansator.needou.message.mvp.model.entity.DialogIntimacyLevelMsgBean
import com.lansator.needou.message.mvp.presenter.MessagePresenter
import app.live.seconds.LiveRoomManager
import app.message.di.DaggerComponent
import app.module.common.mvp.cache.DialogCache

@Route(path = "/message/intimacy_dialog")
class IntimacyDialogActivity : YiQiBaseDialogFragment<MessagePresenter>(), ChatEventTracker {
    /**
     * Parsed message; null until initData parses dataJson, and set back to null on dismiss once it
     * has been cached.
     */
    var levelMsg: DialogIntimacyLevelMsgBean? = null
    /**
     * Raw JSON from the first setData call; once it is non-empty, later setData calls update the
     * display instead of replacing it.
     */
    private var dataJson: String? = null
    private var binding: ActivityDialogIntimacyBinding? = null
    private val tag: String = "IntimacyDialogActivity"
    /**
     * Holds a reference to awardItems through setNewData, so the grid shows whatever that list
     * contains.
     */
    private val adapter: Adapter = Adapter(null)
    /**
     * Can be filled by setData before initData runs, and initData then keeps it rather than the
     * parsed items.
     */
    private var awardItems: ArrayList<DialogIntimacyLevelMsgBean.AwardItem> = ArrayList()

    override fun showToast(message: String) {
        super.showToast(message)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // binding is set in initView; without it no listener or content is set up.
        val mBinding = binding ?: return
        //为了拦截点击事件
        mBinding.clickArea.setOnClickListener(NoOpClickListener())

        mBinding.closeButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                closeDialog()
            }
        })
        // With no stored JSON, only the click blocker and the close button work: no avatars,
        // subtitle, awards, tip or chat handler are set.
        if (TextUtils.isEmpty(dataJson)) {
            return
        }
        levelMsg = Gson().fromJson(dataJson, DialogIntimacyLevelMsgBean::class.java)
        GlideUtil.loadCircleImage(RefreshLayout.toText(levelMsg?.fromAvatar), mBinding.fromAvatarView)
        GlideUtil.loadCircleImage(RefreshLayout.toText(levelMsg?.toAvatar), mBinding.toAvatarView)
        mBinding.subTitleView.setText("达成：" + levelMsg?.subTitle)
        mBinding.recyclerView.adapter = adapter
        // The parsed items are used only when setData has not already put later items in
        // awardItems.
        levelMsg?.items?.let {
            if (awardItems.isEmpty()) {
                awardItems.addAll(it)
            }
            // Columns follow awardItems, which may hold setData items rather than the parsed ones.
            setGridSpan(awardItems.size)
            adapter.setNewData(awardItems)
        }
        if (LoginUserService.getInstance().isMale) {
            mBinding.maleTipView.visibility = View.VISIBLE
        } else {
            mBinding.maleTipView.visibility = View.GONE
        }
        mBinding.chatButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // If the logged-in user is the sender, chat with the receiver; otherwise chat with
                // the sender.
                if (TextUtils.equals(levelMsg?.fromUserId, LoginUserService.getInstance().id)) {
                    // C2cChatInfo takes the own avatar, peer avatar, peer id, own id, own nickname
                    // and peer nickname, and the JSON is URL-encoded into the data query
                    // parameter.
                    AppRouter.openWebNoActionBar(context, AppState.RouteConstants.C2C_CHAT_PATH + "?data=" + Uri.encode(Gson().toJson(
                            C2cChatInfo(LoginUserService.getInstance().avatar,
                                    levelMsg?.toAvatar,
                                    levelMsg?.toUserId,
                                    LoginUserService.getInstance().id,
                                    LoginUserService.getInstance().nickname,
                                    levelMsg?.toNickName)
                    )), true)
                } else {
                    AppRouter.openWebNoActionBar(context, AppState.RouteConstants.C2C_CHAT_PATH + "?data=" + Uri.encode(Gson().toJson(
                            C2cChatInfo(LoginUserService.getInstance().avatar,
                                    levelMsg?.fromAvatar,
                                    levelMsg?.fromUserId,
                                    LoginUserService.getInstance().id,
                                    LoginUserService.getInstance().nickname,
                                    levelMsg?.fromNickName)
                    )), true)
                }
                // Closing goes through dismiss, so the message is cached and the float rule runs
                // after navigating.
                closeDialog()
            }
        })
    }

    override fun getStringRes(id: Int): String {
        return super.getStringRes(id)
    }

    /**
     * Sets one column for 1 item and two for 2; 0 or 3+ items get three, so 5 gifts lay out as 3
     * then 2. A new layout manager is set on every call.
     */
    fun setGridSpan(itemSize: Int) {
        val spanCount = when (itemSize) {
            1 -> 1
            2 -> 2
            else -> 3
        }
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, spanCount)
    }

    /**
     * Builds the Dagger component so the MessagePresenter gets injected into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    fun closeDialog() {
        dismiss()
    }

    override fun dismissLoading() {
        super.dismissLoading()
    }

    /**
     * Clears the grid, then saves levelMsg to DialogCache once; it is nulled afterwards, so a
     * second dismiss saves nothing.
     */
    override fun dismiss() {
        adapter.setNewData(null)
        if (levelMsg != null) {
            DialogCache.getInstance().saveData(Gson().toJson(levelMsg))
            levelMsg = null
        }
        super.dismiss()
        // The live room float is switched back on only when the top UI class is not in
        // ActivityStackManager's stack.
        if (!ActivityStackManager.getInstance().containsActivity(AppRouter.getUiProvider().getTopClass().name)) {
            LiveRoomManager.getInstance().setFloatEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the re-enable in dismiss, so the float stays hidden while this dialog is in
        // front.
        LiveRoomManager.getInstance().setFloatEnabled(false)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.getWindow()
            if (window != null) {
                // No dim, centred, fading animation, and a MATCH_PARENT window so the layout
                // covers the whole screen.
                window.setDimAmount(0.0f)
                window.setGravity(Gravity.CENTER)
                window.setWindowAnimations(R.style.AlphaDialog_Animation)
                val params = window.getAttributes()
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.setAttributes(params)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityDialogIntimacyBinding.inflate(layoutInflater)
        // Back presses and outside taps do not close it; only the close button, the chat button or
        // killMyself do.
        isCancelable = false
        return binding!!.root
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun showWaitDialog(show: Boolean) {
        super.showWaitDialog(show)
    }

    /**
     * Handles three cases. The first call stores the JSON; a call before the view exists updates
     * the pending data; a call after it exists redraws the screen.
     */
    override fun setData(data: Any?) {
        //首次收到的数据留到initView中解析
        if (TextUtils.isEmpty(dataJson)) {
            // A non-String value becomes null, leaving dataJson empty, so the next call is treated
            // as the first again.
            dataJson = data as? String
            return
        }
        //视图尚未创建时只更新数据
        if (binding == null) {
            if (data != null) {
                val levelMsgBean = Gson().fromJson(data as? String, DialogIntimacyLevelMsgBean::class.java)
                AppLogger.log("IntimacyDialogHelper", "接收到的数据为:" + (data as? String))
                // The subtitle is copied only if levelMsg was already parsed.
                levelMsg?.subTitle = levelMsgBean.subTitle
                if (levelMsgBean?.items != null) {
                    levelMsgBean.items?.let {
                        // Replaces the pending awards; initData then uses this non-empty list
                        // instead of the originally parsed items.
                        awardItems.clear()
                        awardItems.addAll(it)
                    }
                }
            }
            return
        }
        if (data != null) {
            val levelMsgBean = Gson().fromJson(data as? String, DialogIntimacyLevelMsgBean::class.java)
            AppLogger.log("IntimacyDialogHelper", "接收到的数据为:" + (data as? String))
            // levelMsg is not changed on this path, so dismiss caches the earlier parsed message.
            binding?.subTitleView?.setText("达成：" + levelMsgBean?.subTitle)
            // If the new data has no items, the grid and its span stay as they were.
            levelMsgBean?.items?.let {
                setGridSpan(it.size)
                awardItems.clear()
                awardItems.addAll(it)
                adapter.setNewData(awardItems)
            }
        }
    }

    override fun onResult(type: Int, data: Any?) {

    }

    /**
     * Registers with RoomExitHelper; unregisterEvents undoes this.
     */
    override fun registerEvents() {
        RoomExitHelper.register(this)
    }

    override fun unregisterEvents() {
        RoomExitHelper.unregister(this)
    }

    /**
     * Binds each gift's image, name and gold amount. The amount row is hidden when giftGold is
     * null or 0, so 0 hides it and 50 shows "50".
     */
    class Adapter(data: MutableList<DialogIntimacyLevelMsgBean.AwardItem>?) : BaseQuickAdapter<DialogIntimacyLevelMsgBean.AwardItem, BaseViewHolder>(R.layout.item_gift_layout, data) {
        override fun convert(helper: BaseViewHolder, item: DialogIntimacyLevelMsgBean.AwardItem?) {
            item ?: return
            GlideUtil.load(helper.getView<ImageView>(R.id.iv_gift_photo), item.giftUrl)
            helper.setText(R.id.tv_gift_name, RefreshLayout.toText(item.giftName))
            val textView = helper.getView<TextView>(R.id.tv_num)
            val layout = helper.getView<LinearLayout>(R.id.ll_num)
            if (item.giftGold == null || item.giftGold == 0L) {
                layout.visibility = View.GONE
            } else {
                textView.text = "" + item.giftGold
                layout.visibility = View.VISIBLE
            }

        }
    }

    override fun finishRefresh() {
    }

    override fun finishLoadMore() {
    }

    /**
     * Goes through closeDialog so the same cache and float steps as the close button run.
     */
    override fun killMyself() {
        closeDialog()
    }
}
