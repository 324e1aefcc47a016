/*
 * Shows one video-show entry inside a parent WomanVideoShowFragment: a thumbnail, the logged-in
 * user's avatar, the chat-up, like and dislike counts, a video-card toggle, and playback through
 * the shared VideoShowManager player. The entry must be handed in through setSourceBean before
 * initData runs. The thumbnail comes from the VideoPhotoDao byte cache keyed by video URL; if it
 * is not cached, the first frame is pulled on an IO thread and written back to that cache.
 * Deleting an entry and setting it as the card are both passed up to the parent fragment. On
 * pause, the shared player is released only when the parent reports this entry as the one playing.
 */
package com.lansator.module_video_show.mvp.ui.fragment

import com.jess.arms.di.component.AppComponent
import framework.ui.stack.manager.ActivityStackManager
import app.base.common.log.AppLogger
import framework.storage.prefs.store.PreferenceStore
import core.banner.widget.holder.BannerTracker
import core.module.video.contract.view.ChatNavigator
import framework.business.videoshow.ui.dialog.widget.LoadingDialog
import core.module.video.player.VideoPlayerCallback as PlayerListener
import core.module.video.player.VideoPlayerManager as VideoShowManager
import app.videoshow.di.VideoShowComponentImpl
import app.videoshow.feature.di.module.VideoShowModule
import core.module.common.support.db.dao.VideoPhotoDao
import framework.common.route.helper.jump.AppRouter
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ThreadUtils
import com.lansator.module_video_show.R
import com.lansator.module_video_show.databinding.FragmentWomanPlayVideoLayoutBinding
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter
import com.lansator.needou.commonres.bean.VideoSourceBean
import com.lansator.needou.commonsdk.base.YiQiBaseFragment
import com.lansator.needou.commonsdk.db.entity.VideoPhotoEntity
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.commonsdk.utils.GlideUtil
import com.hjq.toast.Toaster

import java.io.ByteArrayOutputStream

/**
 * description : 女主视频
 */
class WomanPlayVideoFragment : YiQiBaseFragment<VideoShowPresenter>(), ChatNavigator, BannerTracker<VideoSourceBean>, View.OnClickListener {

    /**
     * View binding created in createView; every later view access depends on it, so initData and
     * the player callbacks must run after createView.
     */
    private lateinit var binding: FragmentWomanPlayVideoLayoutBinding
    /**
     * Created lazily on the first help click and reused after that; onDestroyView dismisses it and
     * sets it back to null.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * lateinit, so initData, onClick and onResume throw UninitializedPropertyAccessException if
     * setSourceBean was never called.
     */
    private lateinit var sourceBean: VideoSourceBean
    private val TAG = "WomanPlayVideoFragment"

    override fun setSourceBean(bean: VideoSourceBean) {
        this.sourceBean = bean
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        VideoShowComponentImpl.builder().appComponent(appComponent).videoShowModule(VideoShowModule(this)).build().injectWomanPlayVideoFragment(this)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWomanPlayVideoLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.ivHelp.setOnClickListener(this)
        // The default-card flag is compared as the string "1". Any other value, including null,
        // shows the unselected state.
        if (sourceBean.isDefaultCard() == "1") {
            binding.tvVideoShowCard.isSelected = true
            binding.tvVideoShowCard.text = "已设置为视频名片"
        } else {
            binding.tvVideoShowCard.isSelected = false
            binding.tvVideoShowCard.text = "设为视频名片"
        }
        binding.tvVideoShowCard.setOnClickListener(this)
        val headUrl = LoginUserService.getInstance().getAvatar().toString()
        GlideUtil.loadRoundImage(headUrl, binding.ivHead, QMUIDisplayHelper.dp2px(requireContext(), 16))
        binding.ivHead.setOnClickListener(this)
        // With no video URL only the empty layout is shown, and the early return also skips the
        // retry handler, the long-press handler and the counter texts.
        if (TextUtils.isEmpty(sourceBean.video)) {
            binding.layoutNoDate.visibility = View.VISIBLE
            return
        }
        val videoPhoto = VideoPhotoDao.getInstance().findByUrl(sourceBean.video);
        // A cached hit is decoded straight from the stored PNG bytes on the main thread, so no
        // retriever is opened.
        if (videoPhoto?.videoDate != null) {
            binding.ivImg.setImageBitmap(
                BitmapFactory.decodeByteArray(
                    videoPhoto?.videoDate,
                    0,
                    videoPhoto?.videoDate?.size ?: 0
                )
            )
        } else {
            // doInBackground runs on an IO thread and onSuccess delivers the bitmap back to the
            // main thread. An exception thrown by getVideoFrame ends in onFail, which does
            // nothing, so the placeholder stays as it is.
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Bitmap?>() {
                override fun doInBackground(): Bitmap? {
                    val videoFrame = getVideoFrame(sourceBean.video)
                    if (videoFrame != null) {
                        // 先将bitmap转化为字节数组
                        val bos = ByteArrayOutputStream()
                        // PNG is lossless, so the quality value of 100 has no effect. The bytes
                        // are saved so later visits to the same URL use the cache branch above.
                        videoFrame.compress(Bitmap.CompressFormat.PNG, 100, bos)
                        val entity = VideoPhotoEntity()
                        entity.let {
                            it.url = sourceBean.video
                            it.videoDate = bos.toByteArray()
                            VideoPhotoDao.getInstance().save(it)
                        }
                    }
                    return videoFrame
                }

                override fun onSuccess(result: Bitmap?) {
                    result?.let {
                        binding.ivImg.setImageBitmap(it)
                    }
                }

                override fun onFail(throwable: Throwable?) {}
            })
        }
        // Retry shows the progress again, drops the loaded source, then restarts playback from a released
        // player.
        binding.errorLayout.setOnRetry {
            binding.loadingProgress.visibility = View.VISIBLE
            VideoShowManager.resetSource(sourceBean.video)
            playVideo()
        }
        binding.videoView.setControllerAutoShow(false)
        binding.videoView.setUseController(false)
        // Long press asks the parent to remove this entry by videoShowId. Returning false leaves
        // the event unconsumed, and nothing happens when the parent is not a
        // WomanVideoShowFragment.
        binding.videoView.videoSurfaceView?.setOnLongClickListener {
            val videoShowFragment = parentFragment as? WomanVideoShowFragment ?: return@setOnLongClickListener false
            AppLogger.log(TAG, "删除的数据为：$sourceBean")
            videoShowFragment.removeVideoShow(sourceBean.videoShowId)

            false
        }
        binding.tvChatup.setText("搭讪(${sourceBean.chatUpNum})")
        binding.tvLike.setText("喜欢(${sourceBean.isLikeNum()})")
        binding.tvNoLike.setText("不喜欢(${sourceBean.disLikeNum})")
    }

    /**
     * 获取视频帧
     */
    fun getVideoFrame(url: String?): Bitmap? {
        // Null or empty URLs return null without creating a retriever. A setDataSource failure
        // still passes through the finally block before the exception propagates.
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(url)
            // Time 0 asks for the frame nearest the start. The retriever is released as soon as the
            // frame is taken or the read fails.
            return retriever.getFrameAtTime(0)
        } finally {
            retriever.release()
        }
    }

    /**
     * 启播放视频
     */
    fun playVideo() {
        // Releasing first means a player left over from another entry on the shared manager is not
        // reused for this video.
        VideoShowManager.release()
        VideoShowManager.setRepeatMode(2)
        // Volume is on (1f) unless the stored preference is false; a missing key counts as true.
        VideoShowManager.setVolume(if (PreferenceStore.getInstance().getBoolean("SP_VIDEO_SHOW_IS_OPEN", true)) 1f else 0f)
        VideoShowManager.play(binding.videoView, sourceBean.video, object : PlayerListener {
            override fun onPlay() {
                AppLogger.log(TAG, "starPlay")
                // Once frames are playing, the thumbnail, error layout and progress are all hidden
                // so the video surface shows through.
                binding.ivImg.visibility = View.GONE
                binding.errorLayout.visibility = View.GONE
                binding.loadingProgress.visibility = View.GONE
            }

            // On error the retry layout replaces the thumbnail, and its handler in initData
            // restarts playback from the beginning.
            override fun onError() {
                AppLogger.log(TAG, "playError")
                binding.loadingProgress.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
                binding.ivImg.visibility = View.GONE
                binding.loadingProgress.visibility = View.GONE
            }

            override fun onStop() {
                super.onStop()
                AppLogger.log(TAG, "videoStop")
                // The thumbnail comes back when playback stops, so a stopped page shows the
                // extracted frame rather than a blank surface.
                binding.ivImg.visibility = View.VISIBLE
            }

            override fun onBuffering() {
                AppLogger.log(TAG, "videoBuffing")
                binding.loadingProgress.visibility = View.VISIBLE
            }
        })
    }

    fun initEvent() {}
    override fun showLoading() {
        super.showLoading()
    }

    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_help -> {
                activity?.let {
                    // One dialog is kept per view lifetime, and show is skipped while it is
                    // already visible, so repeated taps do not stack dialogs.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog(it)
                    }
                    loadingDialog?.let { dialog ->
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                }
            }

            R.id.tv_video_show_card -> {
                // Without an uploaded video the card cannot be set, so only a toast is shown and
                // the parent is not called.
                if (TextUtils.isEmpty(sourceBean.video)) {
                    Toaster.show("上传视频秀后可设置")
                    return
                }

                val videoShowFragment = parentFragment as? WomanVideoShowFragment ?: return
                videoShowFragment.setVideoShowCard(sourceBean.videoShowId)
            }

            R.id.iv_head -> {
                // Falls back to the top activity from the stack manager when this fragment has no
                // context, for example once detached.
                val context = context ?: ActivityStackManager.getInstance().topActivity
                AppRouter.openUserInfo(context, sourceBean.userId, "", "", "")
            }
        }
    }

    fun onScrollAlpha(value: Float) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log(TAG, "onViewCreated")
        initEvent()
    }

    override fun onDestroyView() {
        AppLogger.log(TAG, "onDestroyView")
        // Dismissing and clearing here keeps the dialog from outliving the view, and the next help
        // click builds a fresh one against the current activity.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing()) {
                loadingDialog!!.dismiss()
            }
            loadingDialog = null
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        AppLogger.log(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        AppLogger.log(TAG, "onDetach")
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        val videoShowFragment = parentFragment as? WomanVideoShowFragment ?: return
        val playingVideo = videoShowFragment.getPlayingVideo()

        // The match uses VideoSourceBean equality, so only the entry the parent reports as playing
        // releases the shared player; pausing any other entry leaves playback alone.
        if (playingVideo != null && playingVideo == sourceBean) {
            VideoShowManager.release()
            AppLogger.log(TAG, "onStop")
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume is asked of the shared manager only when this entry has a video URL, so an empty
        // entry never touches the player.
        if (!TextUtils.isEmpty(sourceBean?.video)) {
            VideoShowManager.resume()
        }
        AppLogger.log(TAG, "onResume： ")
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDataLoaded(event: Any?) {
    }

}
