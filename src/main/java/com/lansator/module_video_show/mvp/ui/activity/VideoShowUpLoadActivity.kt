/*
 * Shows the video-show upload layout through view binding and gets a VideoShowPresenter injected
 * through the video-show component; the back button closes the screen.
 */
package com.lansator.module_video_show.mvp.ui.activity

import app.videoshow.di.VideoShowComponentImpl
import app.videoshow.feature.di.module.VideoShowModule
import core.module.video.contract.view.ChatNavigator

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.lansator.module_video_show.databinding.ActivityVideoShowUploadLayoutBinding
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter
import com.lansator.needou.commonsdk.base.YiQiBaseActivity

/**
 * The video-show upload screen: shows the upload layout and takes its presenter; back closes it.
 */
@Route(path = "/video_show/video_show_upload")
class VideoShowUpLoadActivity : YiQiBaseActivity<VideoShowPresenter>(), ChatNavigator {
    lateinit var mBinding: ActivityVideoShowUploadLayoutBinding

    override fun setupActivityComponent(appComponent: AppComponent) {
        VideoShowComponentImpl.builder().appComponent(appComponent).videoShowModule(VideoShowModule(this)).build()
            .injectVideoShowUpLoadActivity(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The binding is inflated and set as content here, and 0 is returned in place of a layout
        // resource id; mBinding is lateinit, so nothing may read it before this runs.
        mBinding = ActivityVideoShowUploadLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Pressing the back view ends the activity with finish(), with no result set.
        mBinding.ivBack.setOnClickListener { finish() }
    }
}
