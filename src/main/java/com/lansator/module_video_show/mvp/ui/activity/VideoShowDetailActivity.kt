/*
 * Hosts a detail screen that inflates its binding in getLayoutId, gives its RecyclerView a
 * LinearLayoutManager, and gets its VideoShowPresenter dependencies from VideoShowComponentImpl.
 * No adapter or data is set up here, and handleEvent only passes events on to the base class.
 */
package com.lansator.module_video_show.mvp.ui.activity

import app.videoshow.di.VideoShowComponentImpl
import app.videoshow.feature.di.module.VideoShowModule
import core.module.video.contract.view.ChatNavigator
import com.jess.arms.di.component.AppComponent

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansator.module_video_show.databinding.ActivityVideoShowDetailLayoutBinding
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter
import com.lansator.needou.commonsdk.base.YiQiBaseActivity

@Route(path = "/video_show/video_show_detail")
class VideoShowDetailActivity : YiQiBaseActivity<VideoShowPresenter>(), ChatNavigator {
    override fun finishPage() {
        super.finishPage()
    }

    lateinit var mBinding: ActivityVideoShowDetailLayoutBinding

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // mBinding is lateinit and must be assigned here before initData reads it.
        mBinding = ActivityVideoShowDetailLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        return 0
    }

    override fun handleEvent(what: Int, `object`: Any?) {
        super.handleEvent(what,`object`)
    }


    /**
     * Builds a new component for each activity instance, passing this activity to VideoShowModule,
     * and then injects this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        VideoShowComponentImpl.builder()
            .appComponent(appComponent)
            .videoShowModule(VideoShowModule(this))
            .build()
            .injectVideoShowDetailActivity(this)
    }

    /**
     * These empty overrides mean the base class's loading show and dismiss behaviour never runs on
     * this screen.
     */
    override fun dismissLoading() {}

    override fun showLoading() {}

    override fun showEmptyState() {
        super.showEmptyState()
    }

    override fun showRetryState() {
        super.showRetryState()
    }
}
