/*
 * Wires a vertical pager to the presenter. initData sets up the pager, the sound toggle,
 * pull-to-refresh and retry, then asks for the list. The answer comes back through handleEvent,
 * which refills the shared items list and resets the adapter, or through onNetworkError, which
 * shows the error layout. Each page selection tries to start playback on the shown page. The list
 * request, the delete and the card call all carry the same listCode.
 */
package com.lansator.module_video_show.mvp.ui.fragment

import app.videoshow.di.VideoShowComponentImpl
import app.videoshow.feature.di.module.VideoShowModule
import core.module.video.contract.view.ChatNavigator
import core.module.video.player.VideoPlayerManager
import framework.storage.prefs.store.PreferenceStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.lansator.module_video_show.databinding.FragmentWomanVideoShowBinding
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter
import com.lansator.module_video_show.mvp.ui.adapter.VideoPageAdapter
import com.lansator.needou.commonres.bean.VideoSourceBean
import com.lansator.needou.commonsdk.base.YiQiBaseFragment

/**
 * A woman's video-show tab: her own videos from the server, one WomanPlayVideoFragment a page,
 * paged vertically; with none, one empty page. Her pages delete a video or set it as her video
 * card through this tab; the sound toggle holds for every page.
 */
@Route(path = "/video_show/main_woman")
class WomanVideoShowFragment : YiQiBaseFragment<VideoShowPresenter>(), ChatNavigator {
    /**
     * Passed with every presenter call from this tab; events with any other code leave the pager
     * untouched.
     */
    private val listCode = 1
    private lateinit var binding: FragmentWomanVideoShowBinding
    /**
     * Shared with the adapter and refilled in place by handleEvent, which then calls
     * adapter.reset; getPlayingVideo reads it by the pager's position.
     */
    private val items = mutableListOf<VideoSourceBean>()
    private val adapter by lazy { VideoPageAdapter(this, items) { WomanPlayVideoFragment().apply { setSourceBean(it) } } }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        VideoShowComponentImpl.builder().appComponent(appComponent).videoShowModule(VideoShowModule(this)).build()
            .injectWomanVideoShowFragment(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWomanVideoShowBinding.inflate(inflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewpager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewpager2.adapter = adapter
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                playCurrent()
            }
        })
        // Selected means sound on; read from the preference store, defaulting to on when nothing
        // was saved.
        binding.llAudio.isSelected = PreferenceStore.getInstance().getBoolean("SP_VIDEO_SHOW_IS_OPEN", true)
        binding.llAudio.setOnClickListener {
            it.isSelected = !it.isSelected
            PreferenceStore.getInstance().putBoolean("SP_VIDEO_SHOW_IS_OPEN", it.isSelected)
            // Applied at once through VideoPlayerManager rather than per page.
            VideoPlayerManager.setVolume(if (it.isSelected) 1f else 0f)
        }
        binding.refreshLayout.setOnRefreshListener { presenter?.loadMyVideoShows(listCode) }
        binding.errorLayout.setOnRetry { presenter?.loadMyVideoShows(listCode) }
        presenter?.loadMyVideoShows(listCode)
    }

    private fun playCurrent() {
        val page = adapter.pages[binding.viewpager2.currentItem]
        // Playback starts only when the page fragment exists, is attached with its view, and the
        // current bean has a non-empty video; a page not yet created is skipped.
        if (page != null && page.isAdded && page.view != null && !getPlayingVideo()?.video.isNullOrEmpty()) {
            page.playVideo()
        }
    }

    /**
     * Null when the pager's position is past the list, as before the first load fills it.
     */
    fun getPlayingVideo(): VideoSourceBean? = items.getOrNull(binding.viewpager2.currentItem)

    fun removeVideoShow(videoShowId: String?) {
        presenter?.deleteVideoShow(listCode, videoShowId)
    }

    fun setVideoShowCard(videoShowId: String?) {
        presenter?.setVideoShowCard(listCode, videoShowId)
    }

    override fun handleEvent(what: Int, `object`: Any?) {
        if (what == listCode) {
            binding.refreshLayout.finishRefresh()
            binding.errorLayout.visibility = View.GONE
            // Anything that is not a list, and any element that is not a VideoSourceBean, is
            // dropped, so a null result counts as an empty list.
            items.clear()
            (`object` as? List<*>)?.let { list -> items.addAll(list.filterIsInstance<VideoSourceBean>()) }
            if (items.isEmpty()) {
                // One blank bean keeps a single page in the pager when nothing usable came back.
                items.add(VideoSourceBean())
            }
            adapter.reset()
        }
    }

    /**
     * Stops the refresh spinner and shows the error layout, whose retry reloads the list; items
     * keep what the last load put there.
     */
    override fun onNetworkError() {
        binding.refreshLayout.finishRefresh()
        binding.errorLayout.visibility = View.VISIBLE
    }
}
