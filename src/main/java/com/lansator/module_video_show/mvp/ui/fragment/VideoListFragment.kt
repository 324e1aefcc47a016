/*
 * Loads one tab of video shows through VideoShowPresenter and pages through them vertically, one
 * PlayVideoFragment per video. The list answer arrives in handleEvent, replaces items and resets
 * the page adapter; selecting a page, or calling refresh from outside, starts playback on the
 * shown page if its fragment has a view. Other callers change single items by position, either in
 * place or by removing them and resetting the adapter.
 */
package com.lansator.module_video_show.mvp.ui.fragment

import app.videoshow.di.VideoShowComponentImpl
import app.videoshow.feature.di.module.VideoShowModule
import core.module.video.contract.view.ChatNavigator
import framework.common.route.helper.jump.AppRouter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.lansator.live.mvp.ui.fragment.GiftV2Fragment
import com.lansator.module_video_show.R
import com.lansator.module_video_show.databinding.FragmentVideoListLayoutBinding
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter
import com.lansator.module_video_show.mvp.ui.adapter.VideoPageAdapter
import com.lansator.needou.commonres.bean.ManVideoSourceBean
import com.lansator.needou.commonsdk.base.YiQiBaseFragment

/**
 * One tab of the men's video-show feed ("type" Recommend, Friend, Follow or Like): the server's
 * videos of that tab, one PlayVideoFragment a page, paged vertically; the shown page plays.
 */
@Route(path = "/video_show/video_show_list")
class VideoListFragment : YiQiBaseFragment<VideoShowPresenter>(), ChatNavigator {
    /**
     * Code sent with each list request and checked in handleEvent to tell its answer apart.
     */
    private val listCode = 1
    private lateinit var binding: FragmentVideoListLayoutBinding
    private val items = mutableListOf<ManVideoSourceBean>()
    /**
     * Built lazily on first use in initData; it reads items itself, so changes to items show only
     * after reset().
     */
    private val adapter by lazy { VideoPageAdapter(this, items) { PlayVideoFragment().apply { setSourceBean(it) } } }
    private var filter: String? = null

    val type: String
        get() = arguments?.getString("type") ?: "Recommend"

    override fun setupFragmentComponent(appComponent: AppComponent) {
        VideoShowComponentImpl.builder().appComponent(appComponent).videoShowModule(VideoShowModule(this)).build()
            .injectVideoListFragment(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoListLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewpager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewpager2.adapter = adapter
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                refresh()
            }
        })
        binding.refreshLayout.setOnRefreshListener { loadData() }
        binding.errorLayout.setOnRetry { loadData() }
        loadData()
    }

    fun selectFilter(filter: String?) {
        this.filter = filter
    }

    fun loadData() {
        presenter?.loadVideoShows(listCode, type)
    }

    fun reload() {
        binding.viewpager2.setCurrentItem(0, false)
        loadData()
    }

    /**
     * Plays the shown page, if it is attached.
     */
    fun refresh() {
        // refresh may be called from outside before createView, when binding is not yet set.
        if (!this::binding.isInitialized) {
            return
        }
        // pages maps only positions whose fragment has been created and is still cached, so a page
        // not yet built gives null.
        val page = adapter.pages[binding.viewpager2.currentItem]
        if (page != null && page.isAdded && page.view != null) {
            page.initPlayer()
        }
    }

    fun currentPosition(): Int? = if (items.isEmpty()) null else binding.viewpager2.currentItem

    fun currentItem(): ManVideoSourceBean? = currentPosition()?.let { items[it] }

    fun updateLike(position: Int, like: Int?, likeNum: Int) {
        // An out-of-range position is ignored; only the item in memory changes, and no adapter
        // notice is sent.
        val item = items.getOrNull(position) ?: return
        item.setLike(like)
        item.likeNum = likeNum
    }

    /**
     * A disliked woman's video leaves the feed.
     */
    fun onUserDisliked() {
        val position = currentPosition() ?: return
        items.removeAt(position)
        // reset drops cached pages whose item is gone and rebinds the pager, and showEmpty then
        // reveals the empty tip if this was the last item.
        adapter.reset()
        showEmpty()
    }

    fun updateFollowStatus(position: Int, follow: Boolean) {
        items.getOrNull(position)?.setFollowStatus(follow)
    }

    fun removeFan(position: Int) {
        if (position !in items.indices) {
            return
        }
        items.removeAt(position)
        adapter.reset()
        showEmpty()
    }

    /**
     * Opens the gift panel for the video's owner over the feed.
     */
    fun sendGift(action: Int, userId: String?, nickname: String?, avatar: String?, videoShowId: String?, videoCover: String?, videoShowUserId: String?) {
        // A null panel from the router ends the call with nothing shown; a non-null one must be a
        // GiftV2Fragment.
        val panel = AppRouter.getGiftInputFragment(context, true, true, true, action, 0, userId, nickname, avatar) ?: return
        (panel as GiftV2Fragment).setMessageSender(GiftV2Fragment.imSender(userId))
        // commitAllowingStateLoss lets this run after the fragment's state is saved, at the cost
        // of losing the panel if that state is restored.
        childFragmentManager.beginTransaction().replace(R.id.maskview, panel).commitAllowingStateLoss()
    }

    private fun showEmpty() {
        binding.tvNoFriendsTips.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun handleEvent(what: Int, `object`: Any?) {
        if (what == listCode) {
            binding.refreshLayout.finishRefresh()
            binding.errorLayout.visibility = View.GONE
            // The list is replaced, not appended to; an answer that is not a list leaves the feed
            // empty, and elements of other types are skipped.
            items.clear()
            (`object` as? List<*>)?.let { list -> items.addAll(list.filterIsInstance<ManVideoSourceBean>()) }
            adapter.reset()
            showEmpty()
        }
    }

    override fun onNetworkError() {
        binding.refreshLayout.finishRefresh()
        // The error layout covers the feed, but items are kept, so a failed retry leaves the old
        // videos in place.
        binding.errorLayout.visibility = View.VISIBLE
    }
}
