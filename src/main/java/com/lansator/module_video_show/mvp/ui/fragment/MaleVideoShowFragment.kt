/*
 * Hosts a pager of four video list pages (Recommend, Friend, Follow, Like), each fetched by route,
 * together with a sound toggle and overlay players for gift and like animations. initData uses the
 * binding created in createView to set up the pager, the custom tabs, the saved sound state, the
 * SVGA gift player and VapUtil. When the page changes, the sound controller is paused and the
 * newly current list is refreshed. onResume raises isPageActive and isInForeground, and onStop
 * clears both and releases the controller. Event-bus subscribers check these flags before they
 * queue gift or like animations, and the animation URL's type picks the SVGA or the VAP path.
 */
package com.lansator.module_video_show.mvp.ui.fragment

import com.jess.arms.di.component.AppComponent
import app.base.common.log.AppLogger
import framework.storage.prefs.store.PreferenceStore
import core.module.video.contract.view.ChatNavigator
import com.videoshow.feature.media.GiftSvgaPlayer
import core.module.video.player.VideoPlayerManager as VideoSoundController
import app.videoshow.di.VideoShowComponentImpl
import app.videoshow.feature.di.module.VideoShowModule
import com.alibaba.android.arouter.launcher.ARouter

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.lansator.module_video_show.R
import com.lansator.module_video_show.databinding.FragmentMaleVideoShowBinding
import com.lansator.module_video_show.mvp.presenter.VideoShowPresenter
import com.lansator.module_video_show.mvp.ui.adapter.VideoTableAdapter
import com.lansator.needou.commonsdk.base.YiQiBaseFragment
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.commonsdk.model.VapVideoInfo
import com.lansator.needou.commonsdk.utils.StringUtils
import com.lansator.needou.commonsdk.utils.VapUtil
import com.tencent.qcloud.tim.uikit.modules.message.custom.LikePlaySvga

import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.Subscriber

@Route(path = "/video_show/main_male")
class MaleVideoShowFragment : YiQiBaseFragment<VideoShowPresenter>(), ChatNavigator {
    /**
     * Log tag passed to every AppLogger call in this fragment.
     */
    private val tag = "MaleVideoShowFragment"
    private lateinit var binding: FragmentMaleVideoShowBinding
    /**
     * Last selected page index, starting at 0 to match the pager's first page, so reselecting the
     * same index does not pause or refresh.
     */
    private var currentPosition: Int = 0
    /**
     * True between onResume and onStop; playLikeSvga drops events while it is false.
     */
    var isInForeground = false

    /**
     * Same lifetime as isInForeground, but it gates showSVGA gift events instead.
     */
    private var isPageActive = false

    /**
     * Built once on first access, so every getItem lookup by index hits the same four page
     * instances that createFragments produced.
     */
    private val lazyAdapter by lazy { VideoTableAdapter(createFragments(), childFragmentManager) }

    fun getAdapter(): VideoTableAdapter {
        return lazyAdapter
    }

    /**
     * Flips the selected state, saves it under the same key initData reads, and sets the
     * controller volume to 1 when on or 0 when off.
     */
    private fun onToggleClick(view: View) {
        binding.llAudio.isSelected = !binding.llAudio.isSelected
        if (binding.llAudio.isSelected) {
            PreferenceStore.getInstance().putBoolean("SP_VIDEO_SHOW_IS_OPEN", true)
            VideoSoundController.setVolume(1f)
        } else {
            PreferenceStore.getInstance().putBoolean("SP_VIDEO_SHOW_IS_OPEN", false)
            VideoSoundController.setVolume(0f)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Swiping from page 0 to 2 gives 0 != 2, so the controller pauses and the page at the
            // pager's current item refreshes; currentPosition then becomes 2.
            override fun onPageSelected(position: Int) {
                AppLogger.log(tag, "onPageSelected position:$position")
                if (currentPosition != position) {
                    pauseGiftAnimation()
                    refreshCurrentItem()
                }
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })
        binding.viewpager.adapter = getAdapter()
        // A limit of 3 with four pages keeps every page alive from any position.
        binding.viewpager.offscreenPageLimit = 3
        binding.tablayout.setupWithViewPager(binding.viewpager)
        // Gives each tab the custom layout and fills its tv_title from the adapter's page title
        // for that index.
        for (i in 0 until binding.tablayout.tabCount) {
            val tab = binding.tablayout.getTabAt(i)
            tab?.setCustomView(R.layout.item_video_tab_layout)
            val tabTextView = binding.tablayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_title)
            tabTextView?.text = getAdapter().getPageTitle(i)
        }
        // Tab 0 is already selected before the listener below is attached, so its highlight colour
        // is set by hand here.
        binding.tablayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_title)
            ?.let { target ->
                context?.let {
                target.setTextColor(ContextCompat.getColor(it, R.color.ysf_white))
                }
        }

        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapping the already active tab restyles it and calls reloadCurrentItem; page changes
            // and resume call refresh instead.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val tabTextView = tab.customView!!.findViewById<TextView>(R.id.tv_title)
                tabTextView?.setTextColor(ContextCompat.getColor(/* context = */ context!!, R.color.ysf_white))
                tabTextView?.typeface = Typeface.DEFAULT_BOLD
                reloadCurrentItem()
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabTextView = tab.customView?.findViewById<TextView>(R.id.tv_title)
                tabTextView?.setTextColor(ContextCompat.getColor(/* context = */ context!!, R.color.ysf_white))
                tabTextView?.typeface = Typeface.DEFAULT_BOLD
            }
            // Unselected tabs go back to the translucent colour and normal weight.
            override fun onTabUnselected(tab: TabLayout.Tab) {

                val tabTextView = tab.customView?.findViewById<TextView>(R.id.tv_title)
                tabTextView?.setTextColor(ContextCompat.getColor(/* context = */ context!!, R.color.white_alpha_90))
                tabTextView?.typeface = Typeface.DEFAULT
            }
        })

        // Clears each tab view's background so only the custom text styling shows.
        context?.let { context ->
            for (i in 0 until binding.tablayout.tabCount) {
                val tab = binding.tablayout.getTabAt(i)
                tab?.view?.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            }
        }

        // With no saved value the default is true, so sound starts on.
        if (PreferenceStore.getInstance().getBoolean("SP_VIDEO_SHOW_IS_OPEN", true)) {
            binding.llAudio.isSelected = true
            VideoSoundController.setVolume(1f)
        } else {
            binding.llAudio.isSelected = false
            VideoSoundController.setVolume(0f)
        }
        binding.llAudio.setOnClickListener(::onToggleClick)
        // The gift player draws into svgaImage; VapUtil is registered as a lifecycle observer and
        // then bound to flVapContain.
        giftSvgaPlayer = GiftSvgaPlayer()
        giftSvgaPlayer!!.init(requireActivity(), binding.svgaImage)
        vapUtil = VapUtil()
        lifecycle.addObserver(vapUtil!!)
        vapUtil!!.init(binding.flVapContain,context)
    }

    /**
     * Looks up the page at the pager's current index in the shared adapter and asks it to reload.
     */
    fun reloadCurrentItem() {
        if (binding.viewpager == null) {
            return
        }
        (getAdapter().getItem(binding.viewpager.currentItem) as VideoListFragment?)?.reload()
    }

    private fun refreshCurrentItem() {
        if (binding.viewpager == null) {
            return
        }
        (getAdapter().getItem(binding.viewpager.currentItem) as VideoListFragment?)?.refresh()
    }

    /**
     * Builds the module's component with a VideoShowModule wrapping this fragment and injects this
     * instance.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        VideoShowComponentImpl.builder().appComponent(appComponent).videoShowModule(VideoShowModule(this)).build()
            .injectMaleVideoShowFragment(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMaleVideoShowBinding.inflate(inflater)
        return binding.root
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
    }

    var vapUtil: VapUtil? = null

    /**
     * Ignored unless isPageActive. giftSvgaUrl picks the player: SVGA receives url, giftSvgaUrl,
     * giftPlayNum and nums as a string, while MP4 queues a VapVideoInfo with nums as an int and a
     * file name taken from the URL. Both checks are independent, and parse errors are caught by
     * the outer handler and printed.
     */
    @Subscriber(tag = "show_gift_anim")
    fun showSVGA(json: String?) {
        try {
            if (!isPageActive){
                return;
            }
            val jsonObject = JSONObject(json)
            val giftSvgaUrl = jsonObject.optString("giftSvgaUrl")
            if (StringUtils.isSvga(giftSvgaUrl) && giftSvgaPlayer!=null){
                giftSvgaPlayer?.show(
                    jsonObject.optString("url"),
                    giftSvgaUrl,
                    jsonObject.optInt("giftPlayNum"),
                    jsonObject.optString("nums")
                )
            }
            if (StringUtils.isMp4(giftSvgaUrl) && vapUtil != null) {
                try {
                    val url = jsonObject.optString("url")
                    val giftPlayNum = jsonObject.optInt("giftPlayNum")
                    val nums = jsonObject.optInt("nums")
                    val vap_md5 = jsonObject.optString("vap_md5")
                    val fileName =
                        vapUtil!!.urlGetFileName(giftSvgaUrl)
                    vapUtil!!.putAnim(
                        VapVideoInfo(
                            fileName,
                            vap_md5,
                           giftSvgaUrl,
                            giftPlayNum,
                            nums
                        )
                    )

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs ChatNavigator's default initData, not the base fragment's.
     */
    override fun initData() {
        super<ChatNavigator>.initData()
    }

    override fun onDataLoaded(isLoadMore: Any?) {

    }

    /**
     * List order fixes the tab indices, 0 Recommend through 3 Like, which selectTabAndFilter and
     * getItem rely on.
     */
    private fun createFragments(): ArrayList<Fragment> {
        val resultList = arrayListOf<Fragment>()
        resultList.add(
            ARouter.getInstance()
                .build("/video_show/video_show_list")
                .withString("type", "Recommend")
                .navigation(context) as Fragment
        )
        resultList.add(
            ARouter.getInstance()
                .build("/video_show/video_show_list")
                .withString("type", "Friend")
                .navigation(context) as Fragment
        )
        resultList.add(
            ARouter.getInstance()
                .build("/video_show/video_show_list")
                .withString("type", "Follow")
                .navigation(context) as Fragment
        )

        resultList.add(
            ARouter.getInstance()
                .build("/video_show/video_show_list")
                .withString("type", "Like")
                .navigation(context) as Fragment
        )

        return resultList
    }


    private var giftSvgaPlayer: GiftSvgaPlayer? = null
    /**
     * Releases the gift player before the base class tears down the view.
     */
    override fun onDestroyView() {
        giftSvgaPlayer?.release()
        super.onDestroyView()
    }

    override fun injectMembers() {
        super.injectMembers()
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun handleEvent(code: Int, data: Any?) {
        super.handleEvent(code, data)
    }

    /**
     * Pausing here and in onPageSelected goes through pauseGiftAnimation.
     */
    override fun onPause() {
        super.onPause()
        AppLogger.log(tag, "onPause")
        pauseGiftAnimation()
    }

    /**
     * Marks the page active and refreshes the current list each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        isPageActive = true
        refreshCurrentItem()
        AppLogger.log(tag, "onresume")
        isInForeground = true
    }

    /**
     * Releases the controller and clears both flags, so gift and like events arriving while
     * stopped are dropped.
     */
    override fun onStop() {
        super.onStop()
        VideoSoundController.release()
        isInForeground = false
        isPageActive = false
    }

    /**
     * Plays only while in the foreground and only when the event's userId matches the logged-in
     * user's id.
     */
    @Subscriber(tag = "EVENT_C2C_CHAT_PLAY_SVGA")
    fun playLikeSvga(data: LikePlaySvga) {
        if (!isInForeground) {
            return
        }
        if (TextUtils.equals(data.userId, LoginUserService.getInstance().id)) {
            showLikeAnimation(data)
        }
    }

    /**
     * Does nothing when tab is null or filter is empty. For tab 2 with four pages, count 4 > 2, so
     * the pager smoothly moves to Follow and that page gets the filter and then loads data.
     */
    fun selectTabAndFilter(tab: Int?, filter: String?) {
        if (tab == null || TextUtils.isEmpty(filter)) {
            return
        }
        if (binding.viewpager == null) {
            return
        }

        if (getAdapter() != null && getAdapter().count > tab) {
            binding.viewpager.setCurrentItem(tab, true)

            (getAdapter().getItem(tab) as? VideoListFragment)?.apply {
                this.selectFilter(filter)
                this.loadData()
            }
        }
    }


    /**
     * Only pauses the sound controller; the SVGA and VAP overlays are not stopped here.
     */
    private fun pauseGiftAnimation() {
        VideoSoundController.pause()
    }

    /**
     * 点赞svaga
     */
    private fun showLikeAnimation(data: LikePlaySvga?) {
        // Like animations always play once: SVGA with count "1", or VAP with play number 1 and
        // count 1 and a file name taken from the URL.
        data ?: return

        if (StringUtils.isSvga(data.svag)){
            giftSvgaPlayer?.show(
                null,
                data.svag,
                1,
                "1"
            )
        }
        if (StringUtils.isMp4(data.svag)){
            vapUtil?.putAnim(VapVideoInfo(vapUtil?.urlGetFileName(data.svag),data.vap_md5,data.svag,1,1))
        }
    }

}
