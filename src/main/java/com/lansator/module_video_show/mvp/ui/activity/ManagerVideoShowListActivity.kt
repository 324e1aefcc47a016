/*
 * Shows the user's video shows in a list that can be reordered by dragging, and sends the new
 * order to VideoShowPresenter once a drag ends. initData sets up the RecyclerView, touch helper,
 * toolbar and buttons, and asks the presenter for the list. handleEvent then replaces the adapter
 * data with any list it receives. The adapter's data list is the shared state: onMove rewrites it
 * during a drag, and clearView reads it to build the id order.
 */
package com.lansator.module_video_show.mvp.ui.activity

import framework.common.route.helper.jump.AppRouter
import app.videoshow.di.VideoShowComponentImpl
import app.videoshow.feature.di.module.VideoShowModule
import core.module.video.contract.view.ChatNavigator
import com.lansator.needou.commonres.bean.VideoSourceBean as Logger
import framework.business.videoshow.ui.dialog.widget.LoadingDialog as ChatSettings
import com.jess.arms.di.component.AppComponent

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansator.module_video_show.R
import com.lansator.module_video_show.databinding.ActivityManagerVideoShowListLayoutBinding
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter
import com.lansator.module_video_show.mvp.ui.adapter.ManagerVideoShowListAdapter
import com.lansator.needou.commonsdk.base.YiQiBaseActivity
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper
import com.lansator.needou.commonsdk.utils.QMUIStatusBarHelper

@Route(path = "/video_show/video_manager_video_show_list")
class ManagerVideoShowListActivity : YiQiBaseActivity<VideoShowPresenter>(), ChatNavigator {

    lateinit var mBinding: ActivityManagerVideoShowListLayoutBinding

    var adapter: ManagerVideoShowListAdapter? = null

    /**
     * The adapter starts with an empty list and is filled only when handleEvent receives a list
     * after the loadMyVideoShows(0) request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        adapter = ManagerVideoShowListAdapter(mutableListOf<Logger>())
        presenter?.loadMyVideoShows(0)
        val touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(mBinding.recycler)
        mBinding.recycler.adapter = adapter
        // Every item opens the same detail route, and neither the position nor the item is passed
        // along.
        adapter?.setOnItemClickListener { adapter, view, position ->
            AppRouter.openVideoShowDetail(this@ManagerVideoShowListActivity)
        }


        // The toolbar extends under the status bar: with a 72px status bar at 3x density, its
        // height is 72 + 120 = 192px and its top padding is 72 - 24 = 48px.
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        val params = mBinding.toolbar.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = statusBarHeight + QMUIDisplayHelper.dp2px(this@ManagerVideoShowListActivity,40)
        }
        mBinding.toolbar.layoutParams = params
        mBinding.toolbar.setPadding(mBinding.toolbar.paddingLeft , statusBarHeight- QMUIDisplayHelper.dp2px(this@ManagerVideoShowListActivity,8),mBinding.toolbar.paddingRight,mBinding.toolbar.paddingBottom)
        mBinding.toolbar.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        mBinding.ivBack.setOnClickListener {
            finishPage()
        }
        // One ChatSettings dialog is reused: the first tap creates and shows it, and later taps
        // show it again only if it is not already showing.
        mBinding.ivMore.setOnClickListener {
            dialog?.run {
                if(!isShowing){
                    show()
                }
            } ?:let {
                dialog = ChatSettings(this@ManagerVideoShowListActivity)
                dialog?.show()
            }

        }

    }

    override fun finishPage() {
        finish()
    }


    override fun dismissLoading() {
        super.dismissLoading()
    }


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // mBinding is lateinit, so it must be assigned here before initData reads it.
        mBinding = ActivityManagerVideoShowListLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        return 0
    }

    /**
     * Dismissing first keeps the dialog from outliving the window, and clearing the field lets a
     * later instance create a new one.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        VideoShowComponentImpl.builder()
            .appComponent(appComponent)
            .videoShowModule(VideoShowModule(this))
            .build()
            .injectManagerVideoShowListActivity(this)
    }



    override fun showLoading() {
        super.showLoading()
    }

    /**
     * Any List payload replaces the adapter data whatever `what` is; elements that are not Logger
     * are dropped, and other payloads leave the list unchanged.
     */
    override fun handleEvent(what: Int, `object`: Any?) {
        super.handleEvent(what,`object`)
        (`object` as? List<*>)?.let { list -> adapter?.setNewData(list.filterIsInstance<Logger>().toMutableList()) }
    }

    override fun showEmptyState() {
        super.showEmptyState()
    }

    override fun showRetryState() {
        super.showRetryState()
    }

    var dialog: ChatSettings? = null
    private val touchCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Dragging is allowed in all four directions and the swipe flags are 0, so items can
            // be dragged but not swiped.
            return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            //用于处理滑动删除的效果

        }

        // Runs for each step of a drag, and removing then inserting keeps the data in on-screen
        // order: dragging [A, B, C] from 0 to 2 gives [B, C], then [B, C, A].
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            //获取拖动的viewHolder所在位置的position
            val fromPosition = viewHolder.adapterPosition
            //获取拖到了哪个viewHolder的位置的position
            val toPosition = target.adapterPosition
            //通过集合的移动方法，移动item位置

            val ts = adapter!!.data.get(fromPosition) as Logger
            adapter!!.data.removeAt(fromPosition)
            adapter!!.data.add(toPosition,ts)
            //更新界面
            recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // Runs once when the gesture ends, even if nothing moved, so the presenter gets the full
        // id order once per gesture rather than once per step.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            presenter?.sortVideoShows(0, adapter!!.data.map { it.videoShowId })
        }

    }
}
