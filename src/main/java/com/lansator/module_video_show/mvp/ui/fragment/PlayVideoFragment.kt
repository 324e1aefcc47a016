/*
 * Shows a single video-show entry described by a ManVideoSourceBean: its cover frame, like and
 * dislike buttons, chat-up, gift, profile link and a paid video-call entry. setSourceBean must run
 * before initData, which fills the cover from VideoPhotoDao or decodes and caches the video's
 * first frame off the main thread, then binds the buttons. initPlayer drives the shared
 * VideoPlayerManager object, and its callbacks switch between the cover, the loading spinner and
 * the error layout. User actions call the presenter with one of the request codes, and handleEvent
 * branches on the same codes to update the views, the bean and the parent VideoListFragment.
 * onResume resumes playback, and onStop stops it only when this page is the parent's current item.
 */
package com.lansator.module_video_show.mvp.ui.fragment

import framework.ui.stack.manager.ActivityStackManager
import com.jess.arms.di.component.AppComponent
import app.base.common.log.AppLogger
import framework.storage.prefs.store.PreferenceStore
import core.banner.widget.holder.BannerTracker
import core.im.sdk.manager.user.data.subscription.SubscriptionManager
import core.module.video.contract.view.ChatNavigator
import core.module.video.player.VideoPlayerCallback
import core.module.video.player.VideoPlayerManager
import app.videoshow.di.VideoShowComponentImpl
import app.videoshow.feature.di.module.VideoShowModule
import app.db.dao.UserClipDao
import app.db.dao.UserChatUpDao
import core.module.common.support.db.dao.VideoPhotoDao
import core.module.common.support.config.WebConfig
import lib.app.common.ui.dialog.TipDialog
import lib.app.common.ui.pay.PayDialogHelper
import common.core.ui.base.listener.SingleClickListener
import core.module.common.router.EventNames
import framework.common.route.helper.jump.AppRouter
import framework.common.route.helper.jump.LiveRoomStatusChecker as LiveCallSdkManager
import app.chat.live.zego.room.core.listener.LoginCallback
import core.module.common.tips.dialog.TipsCollapsibleDialog
import app.live.seconds.LiveRoomManager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ThreadUtils
import com.google.android.exoplayer2.Player
import com.lansator.module_video_show.R
import com.lansator.module_video_show.databinding.FragmentPlayVideoLayoutBinding
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.LoginParams
import com.lansator.needou.commonres.bean.ManVideoSourceBean
import com.lansator.needou.commonres.bean.TipsCollapsibleBean
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment
import com.lansator.needou.commonsdk.base.YiQiBaseFragment
import com.lansator.needou.commonsdk.db.entity.VideoPhotoEntity
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.commonsdk.utils.DataTimeUtils
import com.lansator.needou.commonsdk.utils.GlideUtil
import com.lansator.needou.commonsdk.utils.PermissionUtils
import com.lansator.needou.commonsdk.utils.QMUIDisplayHelper
import com.lansator.needou.commonsdk.utils.SPHelper
import com.lansator.needou.expose.model.CallChargeData
import com.lansator.needou.expose.model.UserCache
import com.hjq.toast.Toaster
import com.jess.arms.base.BaseApplication

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.TimeZone

/**
 * Lives as a child page of VideoListFragment, which it reaches through parentFragment for like,
 * follow, fan and gift updates. Each of those calls is skipped when the parent is not a
 * VideoListFragment.
 */
class PlayVideoFragment : YiQiBaseFragment<VideoShowPresenter>(), ChatNavigator,
    BannerTracker<ManVideoSourceBean>, View.OnClickListener {
    /**
     * Request codes are passed to presenter calls, and handleEvent branches on the same values to
     * pick the matching result handler. They must stay distinct from each other.
     */
    private val callChargeCode = 0x01
    private val chatCode = 0x02
    private val callRoomCode = 0x03
    private val callTypeCode = 0x04
    private val chatUpCode = 0x05
    private val followCode = 0x06
    private val unfollowCode = 0x07
    private val removeFansCode = 0x08
    private val videoCardCode = 0x09
    /**
     * Written in decimal, but it continues the sequence after videoCardCode's 0x09. It is the only
     * code shared by submitLike and the like branch of handleEvent.
     */
    private val likeCode = 10


    private val tag = "PlayVideoFragment"

    /**
     * lateinit, so initData, onResume, onStop and the click handlers throw
     * UninitializedPropertyAccessException if setSourceBean has not been called first.
     */
    private lateinit var mSourceBean: ManVideoSourceBean
    /**
     * Kept across showPayDialog calls so one dialog instance is reused. It is only rebuilt when it
     * is null or its isLoadingShown flag is set.
     */
    private var payDialog: YiQiBaseDialogFragment<*>? = null
    /**
     * Rebuilt on every showUnlikeTips call and set back to null in onStop, so a dialog never
     * outlives the page's visible phase.
     */
    private var tipsDialog: TipsCollapsibleDialog? = null
    /**
     * Assigned in createView. Every view access below depends on createView having run first.
     */
    private lateinit var mBinding: FragmentPlayVideoLayoutBinding

    override fun setSourceBean(bean: ManVideoSourceBean) {
        this.mSourceBean = bean
    }

    fun setWindowAlpha(alpha: Float) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        val videoPhotoEntity: VideoPhotoEntity? =
            VideoPhotoDao.getInstance().findByUrl(mSourceBean.video)

        // A cached PNG frame is decoded synchronously on the main thread. The player is not
        // touched here; initPlayer starts it separately.
        if (videoPhotoEntity?.videoDate != null) {
            val decodeByteArray = BitmapFactory.decodeByteArray(
                videoPhotoEntity.videoDate,
                0,
                videoPhotoEntity.videoDate!!.size
            )
            mBinding.ivImg.setImageBitmap(decodeByteArray)
        } else {

            // With no cached frame, the work moves to an IO thread. The task checks the cache a
            // second time before paying for a full video decode.
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Bitmap>() {
                override fun doInBackground(): Bitmap? {
                    // An empty url returns null. onSuccess ignores null, so the cover view keeps
                    // whatever it already shows.
                    if (TextUtils.isEmpty(mSourceBean.video)) return null
                    val videoPhotoEntity: VideoPhotoEntity? =
                        VideoPhotoDao.getInstance().findByUrl(mSourceBean.video)
                    if (videoPhotoEntity?.videoDate != null) {
                        val decodeByteArray = BitmapFactory.decodeByteArray(
                            videoPhotoEntity.videoDate,
                            0,
                            videoPhotoEntity.videoDate!!.size
                        )
                        return decodeByteArray
                    } else {
                        // Any exception from decodeFrame or the DAO is delivered to onFail by
                        // ThreadUtils. onFail leaves the cover unchanged.
                        val decodeFrame = decodeFrame(mSourceBean.video)
                        if (decodeFrame != null) {
                            // cache the first frame so later loads skip decoding the video
                            val outputStream = ByteArrayOutputStream()
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // stored bytes.
                            decodeFrame.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                            val videoPhotoEntity = VideoPhotoEntity()
                            videoPhotoEntity.url = mSourceBean.video
                            videoPhotoEntity.videoDate = outputStream.toByteArray()
                            VideoPhotoDao.getInstance().save(videoPhotoEntity)
                        }
                        return decodeFrame
                    }
                }

                // ThreadUtils delivers this callback on the main thread, which makes touching the
                // binding here valid.
                override fun onSuccess(t: Bitmap?) {
                    if (t != null) {
                        mBinding.ivImg.setImageBitmap(t)
                    }
                }

                override fun onFail(throwable: Throwable?) {
                }

            })
        }
        // Retry shows the spinner, resets the player's source for this url and then runs
        // initPlayer again. The error layout itself is hidden by the onPlay callback.
        mBinding.errorLayout.setOnRetry {
            mBinding.loadingProgress.visibility = View.VISIBLE
            VideoPlayerManager.resetSource(mSourceBean.video)
            initPlayer()
        }
        mBinding.flVideo.setOnClickListener(this)
        // The gift views are looked up by id rather than through the binding. If the layout lacks
        // them, the safe call leaves them without a listener.
        mBinding.root.findViewById<View>(R.id.iv_gift)?.setOnClickListener(this)
        mBinding.root.findViewById<View>(R.id.tv_gift)?.setOnClickListener(this)
        mBinding.ivHead.setOnClickListener(this)
        // A record in either DAO counts as already chatted. In that case the chat-up views get the
        // selected look and no click listener, so tapping them does nothing.
        if (UserChatUpDao.getInstance()
                .isChatUpOut(LoginUserService.getInstance().id, mSourceBean.userId)
            || UserClipDao.getInstance()
                .isOut(LoginUserService.getInstance().id, mSourceBean.userId)
        ) {
            mBinding.ivChatup.isSelected = true
            mBinding.tvChatup.text = "已搭讪"
        } else {
            mBinding.ivChatup.isSelected = false
            mBinding.tvChatup.text = "搭讪"
            mBinding.ivChatup.setOnClickListener(this)
            mBinding.tvChatup.setOnClickListener(this)
        }

        // isLike is tri-state: 1 means liked and 0 means disliked. Any other value, including
        // null, leaves both buttons unselected.
        if (mSourceBean.isLike() == 1) {
            mBinding.ivLike.isSelected = true
            mBinding.ivNoLike.isSelected = false
        } else if (mSourceBean.isLike() == 0) {
            mBinding.ivLike.isSelected = false
            mBinding.ivNoLike.isSelected = true
        } else {
            mBinding.ivLike.isSelected = false
            mBinding.ivNoLike.isSelected = false
        }
        mBinding.ivLike.setOnClickListener(this)
        mBinding.tvLike.setOnClickListener(this)
        mBinding.tvNoLike.setOnClickListener(this)
        mBinding.ivNoLike.setOnClickListener(this)
        GlideUtil.loadRoundImage(
            mSourceBean.avatar,
            mBinding.ivHead,
            QMUIDisplayHelper.dp2px(requireContext(), 16)
        )

        // Comparing with true treats a null online flag as offline.
        if (mSourceBean.online == true) {
            mBinding.ivOnline.visibility = View.VISIBLE
        } else {
            mBinding.ivOnline.visibility = View.GONE
        }

        mBinding.tvPayGold.text = "${mSourceBean.price}金币/分钟"

        // The like label shows a number only from 10 upward; see updateLikeCount.
        updateLikeCount(mSourceBean.isLikeNum())

        // The flash-chat badge appears only when flashChatStatus is exactly 1. Null or any other
        // value hides it.
        if (mSourceBean.flashChatStatus != null && mSourceBean.flashChatStatus == 1) {
            mBinding.ivFlashChat.visibility = View.VISIBLE
        } else {
            mBinding.ivFlashChat.visibility = View.GONE
        }
    }


    /**
     * Receives presenter results tagged with one of the request codes. The type of data depends on
     * the code, so each branch casts it for itself.
     */
    override fun handleEvent(type: Int, data: Any?) {

        // A like result carries 1 for like and 0 for dislike. Any non-Int value becomes null and
        // takes the final branch, which clears both buttons.
        if (type == likeCode) {
            val income = data as? Int
            val limit = mSourceBean.isLikeNum()
            var likeNum: Int? = mSourceBean.isLikeNum()
            // The count changes only when the state actually flips. For example, with isLikeNum 12
            // and isLike 0, an income of 1 gives 13. With a null count it gives 1.
            if (income == 1) {
                if (mSourceBean.isLike() != 1) {
                    likeNum = if (limit != null) limit + 1 else 1
                    updateLikeCount(likeNum)
                }
            } else if (income == 0) {
                if (mSourceBean.isLike() == 1) {
                    likeNum = if (limit != null) limit - 1 else 0
                    updateLikeCount(likeNum)
                }
            }
            // Runs even when income is null, so the bean's like state always matches the last
            // result received.
            mSourceBean.setLike(income)
            // The parent gets the current position, or -1 when it reports none, plus the new count
            // with 0 substituted for null.
            val fragment = parentFragment as VideoListFragment?

            if (fragment != null) {
                val currentPosition = fragment.currentPosition() ?: -1
                fragment.updateLike(currentPosition, income, likeNum ?: 0)
            }

            if (income == 1) {
                mBinding.ivLike.isSelected = true
                mBinding.ivNoLike.isSelected = false
                Toaster.show("你表示喜欢对方")
            } else if (income == 0) {
                mBinding.ivLike.isSelected = false
                mBinding.ivNoLike.isSelected = true
                // Disliking also registers the user with SubscriptionManager and tells the parent
                // through onUserDisliked.
                val instance = SubscriptionManager.getInstance()
                instance.addDislikedUser(mSourceBean.userId)

                fragment?.onUserDisliked()
            } else {
                mBinding.ivLike.isSelected = false
                mBinding.ivNoLike.isSelected = false
            }

        } else if (type == callChargeCode) {
            // The call-charge result decides the path. If a free or a paid video call is allowed,
            // a call room is requested. Its answer comes back under callRoomCode.
            val callChargeData = data as CallChargeData
            if (callChargeData.isCanFreeVideoCall() || callChargeData.isCanVideoCall()) {
                presenter?.requestCallRoom(
                    callRoomCode,
                    callTypeCode,
                    mSourceBean.userId,
                    "video",
                    "c2c_call",
                    "videoShow",
                    mSourceBean.videoShowId ?: "",
                    mSourceBean.videoCover,
                    mSourceBean.userId
                )
            } else {
                // Only male users get a purchase path when the balance is too low; everyone else
                // just sees a toast.
                if (LoginUserService.getInstance().isMale) {

                    // The last show time is read here under KEY_LAST_SHOW_TIME. This class never
                    // writes that key.
                    val lastBuyDate = SPHelper.getLongSF(
                        BaseApplication.appContext,
                        EventNames.KEY_LAST_SHOW_TIME
                    )
                    // The web dialog opens at most on a day different from the stored time, and
                    // only for users who are not video VIPs. Otherwise the fast pay dialog opens
                    // with pageFrom 102.
                    if (!DataTimeUtils.isSameDay(
                            lastBuyDate,
                            System.currentTimeMillis(),
                            TimeZone.getDefault()
                        ) &&
                        !LoginUserService.getInstance().loginUerInfo.beVideoVip()
                    ) {
                        // Any open activity for the /user/dialog_activity destination is finished
                        // before the web dialog is launched.
                        ActivityStackManager.getInstance()
                            .finishActivity(AppRouter.getDestination("/user/dialog_activity").name)
                        val bundle = Intent().apply {
                            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            putExtra("url", WebConfig.WebUrls.WEB_DIALOG_URL)
                            putExtra("btnBack", false)
                            putExtra("btnClose", false)
                            putExtra("closeOnClickOverlay", true)
                            // The extras configure the web dialog: no back or close button,
                            // closable by tapping outside, with a height value of 65.
                            putExtra("height", 65)
                            putExtra("isLoadFinishAlpha", true)
                        }

                        AppRouter.openDialogActivity(
                            ActivityStackManager.getInstance().topActivity,
                            "/app/web_dialog",
                            bundle
                        )
                        Toaster.show("金币/视频卡数量不足")
                    } else {
                        showPayDialog(102, "", "")

                    }
                } else {
                    showToast(getStringById(R.string.other_gold_insufficient))
                }
            }

        } else if (type == callRoomCode) {
            // The returned room id and token are used to log into the call room under the current
            // user's id and nickname.
            val callRoomInfo = data as CallRoomInfo
            val loginParams = LoginParams(
                callRoomInfo.roomId,
                callRoomInfo.roomToken,
                "video",
                "c2c_call",
                LoginUserService.getInstance().id,
                LoginUserService.getInstance().nickname
            )
            LiveRoomManager.getInstance().loginRoom(loginParams, callRoomInfo.isAnswer, object : LoginCallback {
                override fun loginSuccess(roomId: String?) {
                    // Only a successful login opens the c2c call screen, in its "waiting" state
                    // with "videoShow" as the source.
                    AppRouter.openC2cCallRoom(requireContext(), "waiting", "videoShow", callRoomInfo)
                }

                override fun loginFailed(code: Int, it: String?) {
                    // A failure with an empty message shows nothing. Otherwise a TipDialog offers
                    // recharge, and its confirm button opens the recharge flow after dismissing.
                    if (!TextUtils.isEmpty(it)) {
                        val alert = TipDialog(requireActivity())
                        alert.contentView.text = it
                        alert.confirmView.text = getStringById(R.string.video_show_recharge)
                        alert.cancelView.setOnClickListener { alert.dismiss() }
                        alert.confirmView.setOnClickListener { alert.dismiss(); PayDialogHelper.showRecharge(requireActivity()) }
                        alert.show()
                    }
                }
            })

        } else if (type == chatUpCode) {
            // Only the chat-up visuals change here. Any click listeners attached in initData stay
            // in place.
            mBinding.ivChatup.isSelected = true
            mBinding.tvChatup.text = "已搭讪"
        } else if (type == followCode) {
            Toaster.show("关注成功")
            // data is the list position. The bean's follow state is set either way, but the parent
            // is only updated when a position is present.
            val int = data as? Int
            mSourceBean.setFollowStatus(true)
            if (int != null) {
                val parent = parentFragment
                if (parent is VideoListFragment) {
                    parent.updateFollowStatus(int, true)
                }
            }
        } else if (type == unfollowCode) {
            Toaster.show("已取消关注")
            val int = data as? Int
            mSourceBean.setFollowStatus(false)
            if (int != null) {
                val parent = parentFragment
                if (parent is VideoListFragment) {
                    parent.updateFollowStatus(int, false)
                }
            }
        } else if (type == removeFansCode) {
            // Without an Int position or a VideoListFragment parent, this result has no visible
            // effect.
            val int = data as? Int
            if (int != null) {
                val parent = parentFragment
                if (parent is VideoListFragment) {
                    parent.removeFan(int)
                }
            }
        } else if (type == videoCardCode) {
            // The refreshed video-card count is copied into the stored login user info. The hint
            // is shown only when that count is above 0.
            if (data is UserCache) {
                LoginUserService.getInstance().saveLoginUserInfo(LoginUserService.getInstance().loginUerInfo.apply { videoCard = data.videoCard })
                if (LoginUserService.getInstance().loginUerInfo.videoCard > 0) {
                    mBinding.tvTip2.visibility = View.VISIBLE
                    mBinding.tvTip2.text = "(您有视频卡可抵扣)"
                } else {
                    mBinding.tvTip2.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null count or one below 10 shows the plain label. Counts from 10 to 9999 are shown as is,
     * and anything larger is capped, so 12345 displays as 9999.
     */
    fun updateLikeCount(count: Int?) {
        if (count != null && count >= 10) {
            if (count > 9999) {
                mBinding.tvLike.text = "喜欢(9999)"
            } else {
                mBinding.tvLike.text = "喜欢(${count})"
            }
        } else {
            mBinding.tvLike.text = "喜欢"
        }
    }

    /**
     * A stored opt-out skips the dialog entirely and submits the dislike at once. Its result
     * arrives at handleEvent under likeCode.
     */
    fun showUnlikeTips() {
        // the user chose not to see the tips again, dislike right away
        if (PreferenceStore.getInstance().getBoolean("sp_no_pop_coll_tips", false)) {
            presenter?.submitLike(likeCode, mSourceBean.userId, 0, mSourceBean.videoShowId, mSourceBean.videoCover)
            return
        }
        // Any dialog still showing is dismissed before a new one is built, so two dialogs never
        // stack.
        if (tipsDialog?.isShowing == true) {
            tipsDialog?.dismiss()
        }

        activity?.let {
            // A new dialog is created only while the fragment is attached to an activity.
            tipsDialog = TipsCollapsibleDialog(it)
        }

        tipsDialog?.setListener(object : TipsCollapsibleDialog.OnTipsActionListener {

            override fun onConfirm() {
                (presenter as? VideoShowPresenter)?.submitLike(likeCode, mSourceBean.userId, 0, mSourceBean.videoShowId, mSourceBean.videoCover)
            }

            // Stores the opt-out flag before submitting, so every later showUnlikeTips call takes
            // the early-return path.
            override fun onConfirmAndNoMoreTips() {
                PreferenceStore.getInstance().putBoolean("sp_no_pop_coll_tips", true)
                (presenter as? VideoShowPresenter)?.submitLike(likeCode, mSourceBean.userId, 0, mSourceBean.videoShowId, mSourceBean.videoCover)
            }

            // Closing the dialog submits nothing, and the dislike button stays unselected.
            override fun close() {

            }

        })
        val bean = TipsCollapsibleBean().apply {
            title = "不喜欢的对象"
            subTitle = "选择不喜欢对方之后，对方的消息会折叠进消息盒子，且不会再刷到他的视频秀。"
        }

        tipsDialog?.setBean(bean)

        tipsDialog?.show()
    }

    /**
     * The player is a shared object, so stopping it first ends playback left over from any other
     * page before this url starts.
     */
    fun initPlayer() {
        val instance = VideoPlayerManager

        instance.stop()
        instance.setRepeatMode(Player.REPEAT_MODE_ALL)
        // Volume follows the SP_VIDEO_SHOW_IS_OPEN preference. It defaults to true, which means
        // sound on.
        instance.setVolume(if (PreferenceStore.getInstance().getBoolean("SP_VIDEO_SHOW_IS_OPEN", true) == true) 1f else 0f)
        instance.play(
            mBinding.videoView,
            mSourceBean.video,
            object : VideoPlayerCallback {
                // The first frame is playing, so the cover, spinner and error layout are all
                // hidden.
                override fun onPlay() {
                    mBinding.ivImg.visibility = View.GONE
                    mBinding.errorLayout.visibility = View.GONE
                    mBinding.loadingProgress.visibility = View.GONE
                }

                override fun onBuffering() {
                    mBinding.loadingProgress.visibility = View.VISIBLE
                }

                // A playback error hides the spinner and the cover and shows the error layout,
                // whose retry calls initPlayer again.
                override fun onError() {
                    mBinding.loadingProgress.visibility = View.GONE
                    mBinding.errorLayout.visibility = View.VISIBLE
                    mBinding.ivImg.visibility = View.GONE
                    mBinding.loadingProgress.visibility = View.GONE
                }

                // When the player stops, the cover image comes back so the page is not left blank.
                override fun onStop() {
                    super.onStop()
                    mBinding.ivImg.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Builds the DI component with a module wrapping this fragment, which injects the presenter
     * used throughout.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        VideoShowComponentImpl.builder()
            .appComponent(appComponent)
            .videoShowModule(VideoShowModule(this))
            .build()
            .injectPlayVideoFragment(this)

    }

    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
    }

    /**
     * Decodes the frame at time 0 with getFrameAtTime's default closest-sync option. The finally
     * block releases the retriever even when setDataSource throws.
     */
    @Throws(IOException::class)
    fun decodeFrame(url: String?): Bitmap? {
        // An empty url returns null without creating a retriever.
        if (TextUtils.isEmpty(url)) return null
        var frameAtTime: Bitmap? = null
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(url)
            frameAtTime = media.getFrameAtTime(0)
        } finally {
            media.release()
        }
        return frameAtTime
    }


    override fun onNetworkError() {
        super.onNetworkError()
    }

    override fun onRequestStart() {
        showLoading()
    }

    override fun onRequestEnd() {
        dismissLoadingDialog()
    }

    override fun onDataLoaded(data: Any?) {
    }

    fun initViews() {
    }

    /**
     * Refreshing the user cache returns under videoCardCode, which updates the video-card hint
     * shown in handleEvent.
     */
    override fun onResume() {
        super.onResume()
        presenter?.refreshUserCache(videoCardCode)


        // Playback resumes only when the bean has a video url.
        if (!TextUtils.isEmpty(mSourceBean.video)) {
            VideoPlayerManager.resume()
        }
        AppLogger.log(tag, "onResume： ")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log(tag, "onViewCreated")
        initViews()
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container; the fragment framework attaches the returned root.
        mBinding = FragmentPlayVideoLayoutBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A video tap on your own entry opens your profile. Otherwise it is blocked while a
            // call is in progress.
            R.id.fl_video -> {
                if (LoginUserService.getInstance().isSelf(mSourceBean.userId)) {
                    AppRouter.openUserInfo(requireActivity(), mSourceBean.userId, "", "", "")
                    return
                }
                if (LiveCallSdkManager.getInstance(BaseApplication.appContext).isInCall()) {
                    Toaster.show(getStringById(com.lansator.needou.expose.R.string.error_live_room_busy_line))
                    return
                }

                // Without call permissions, an explanation dialog is shown first. Confirming asks
                // the presenter for permissions and dismisses the dialog in its callback.
                if (!PermissionUtils.checkPermission(3, context)) {
                    val topActivity = ActivityStackManager.getInstance().topActivity!!
                    val tipDialog = TipDialog(topActivity)
                    tipDialog.titleView.text = "申请视频通话相关权限"
                    tipDialog.contentView.text =
                        "示例应用需要摄像头权限、麦克风权限，以便为您视频通话服务。如您同意，请点击授权。"
                    tipDialog.confirmView.text = "授权"
                    tipDialog.cancelView.text = "取消"
                    // SingleClickListener is used so that repeated taps on the confirm button do
                    // not fire several permission requests.
                    tipDialog.confirmView.setOnClickListener(object : SingleClickListener() {
                        override fun onSingleClick() {
                            (presenter as? VideoShowPresenter)?.requestCallPermissions(activity) {
                                tipDialog.dismiss()
                            }
                        }


                    })
                    tipDialog.cancelView.setOnClickListener {
                        tipDialog.dismiss()
                    }
                    tipDialog.show()
                } else {
                    //校验通话前条件
                    presenter?.checkCallCharge(callChargeCode, chatCode, mSourceBean.userId)
                }
            }

            R.id.iv_chatup, R.id.tv_chatup -> {
                // This repeats the initData check, because the listeners can still be attached
                // after a chat-up has happened during this page's life.
                if (UserChatUpDao.getInstance()
                        .isChatUpOut(LoginUserService.getInstance().id, mSourceBean.userId)
                    || UserClipDao.getInstance()
                        .isOut(LoginUserService.getInstance().id, mSourceBean.userId)
                ) {
                    return
                }
                val instance = LoginUserService.getInstance()
                // Male users call chatUp with the "videoshow" source. Others call chatUpAsFemale
                // with -1 in the fourth position. Both report back under chatUpCode.
                if (instance.isMale) {
                    presenter?.chatUp(
                        chatUpCode, mSourceBean.userId, "videoshow", "",
                        mSourceBean.avatar,
                        mSourceBean.nickname,
                        mSourceBean.videoShowId,
                        mSourceBean.videoCover,
                        mSourceBean.userId
                    )
                } else if (!LoginUserService.getInstance().isMale) {
                    presenter?.chatUpAsFemale(
                        chatUpCode, mSourceBean.userId, mSourceBean.avatar, mSourceBean.nickname,
                        -1, mSourceBean.videoShowId, mSourceBean.videoCover, mSourceBean.userId
                    )
                } else {
                    AppRouter.openC2cChatWithVideo(
                        context,
                        mSourceBean.userId,
                        mSourceBean.nickname, mSourceBean.avatar,
                        mSourceBean.videoShowId,
                        mSourceBean.videoCover,
                        mSourceBean.userId
                    )
                }
            }

            R.id.iv_gift, R.id.tv_gift -> {
                val parent = parentFragment
                // Gift sending is delegated to the parent list. Without a VideoListFragment
                // parent, the tap does nothing.
                if (parent != null && parent is VideoListFragment) {
                    parent.sendGift(
                        0,
                        mSourceBean.userId,
                        mSourceBean.nickname,
                        mSourceBean.avatar,
                        mSourceBean.videoShowId,
                        mSourceBean.videoCover,
                        mSourceBean.userId
                    )
                }
            }

            R.id.iv_head -> {
                // Falls back to the top activity as the context when the fragment is detached.
                AppRouter.openUserInfo(
                    context ?: ActivityStackManager.getInstance().topActivity,
                    mSourceBean.userId, "", "", ""
                )
            }

            R.id.tv_like, R.id.iv_like -> {
                // The selected state of the like button stands for the current like state, so a
                // second like only shows a toast and sends no request.
                if (mBinding.ivLike.isSelected) {
                    Toaster.show("你已经喜欢过了")
                    return
                }
                presenter?.submitLike(likeCode, mSourceBean.userId, 1, mSourceBean.videoShowId, mSourceBean.videoCover)
            }

            R.id.tv_no_like, R.id.iv_no_like -> {
                // A dislike that is already selected is ignored. Otherwise the tips dialog, or the
                // stored opt-out, decides whether the dislike is submitted.
                if (mBinding.ivNoLike.isSelected) {
                    return
                }
                showUnlikeTips()
            }
        }
    }

    /**
     * Reuses the cached dialog unless it is null or showing its loading state. It dismisses the
     * dialog if it is already added and removes any fragment tagged payDialog before showing it
     * again.
     */
    fun showPayDialog(pageFrom: Int, other_avatar: String, other_user_id: String) {
        if (payDialog == null || (payDialog as YiQiBaseDialogFragment<*>).isLoadingShown) {
            payDialog = AppRouter.getFastPayDialogWithKey(activity, other_user_id)
        }
        if (payDialog != null && payDialog!!.isAdded) {
            payDialog!!.dismiss()
        }
        if (childFragmentManager == null) {
            return
        }
        val fragment = childFragmentManager.findFragmentByTag("payDialog")
        if (fragment != null) {
            childFragmentManager.beginTransaction()?.remove(fragment)?.commit()
        }
        // Only pageFrom and the avatar are passed to the dialog; other_user_id is used just to
        // pick the dialog.
        val intent = Intent().putExtra("pageFrom", pageFrom).putExtra("other_avatar", other_avatar)
        payDialog?.setData(intent)
        payDialog?.show(childFragmentManager, "payDialog")
        // Runs the show transaction synchronously, so a quick second call finds the dialog by its
        // tag and does not add a duplicate.
        childFragmentManager.executePendingTransactions()
    }

    override fun onDestroy() {
        AppLogger.log(tag, "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        AppLogger.log(tag, "onDestroyView")
        super.onDestroyView()
    }

    override fun onDetach() {
        AppLogger.log(tag, "onDetach")
        super.onDetach()
    }


    /**
     * The player is shared between pages, so it is stopped only when the parent's current item
     * equals this page's bean. A page stopping off-screen cannot halt the visible one.
     */
    override fun onStop() {
        super.onStop()
        val fragment = parentFragment
        if (fragment is VideoListFragment) {
            val currentItem = fragment.currentItem()
            if (currentItem != null && currentItem.equals(mSourceBean)) {
                VideoPlayerManager.stop()
                AppLogger.log(tag, "onStop")
            }
        }
        // Any open tips dialog is dismissed and dropped so it does not outlive the page's visible
        // phase.
        if (tipsDialog?.isShowing == true) {
            tipsDialog?.dismiss()
        }
        tipsDialog = null
    }

    override fun showLoading() {
        super.showLoading()
    }

}
