/*
 * Runs a face liveness check: an AliveDetector draws the camera preview into the bound surface
 * view and reports progress through one DetectedListener, and the activity mirrors that progress
 * with numbered step badges, an action GIF, prompt text and optional voice cues. The flow starts
 * in onCreate (screen brightness, layout, toolbar, network registration), then initData (media
 * player, progress dialog, voice toggle, network listener), and ends by calling
 * startLivenessDetection, which wires the listener and starts detecting. When the detector reports
 * the action sequence, the activity stores it and builds the step badges; each later pass event
 * moves currentStepIndex and currentAction forward together. Every way out (pass, fail, timeout,
 * back) finishes with RESULT_OK and a "key_token" extra, and only a passing result carries the
 * detector's token instead of an empty string.
 */
package com.lansator.living_person

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.BasePresenter
import lib.common.util.network.NetworkUtils
import lib.common.util.screen.ScreenUtils
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.lansator.living_person.databinding.ActivityDetectionBinding
import com.lansator.needou.commonsdk.base.YiQiBaseActivity
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener
import java.io.IOException

@Route(path = "/detection/living_detection_activity")
class DetectionActivity : YiQiBaseActivity<BasePresenter>(){

    /**
     * Created in startLivenessDetection; the network listener, toolbar back button and onDestroy
     * all reach it through safe calls, so they do nothing before it exists.
     */
    private var aliveDetector : AliveDetector? = null

    private var currentStepIndex = 0  // 分步引导，所有的动作步骤

    /**
     * Reused for every voice prompt: playSound resets it before each clip, and onDestroy releases
     * it and sets it to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Shown from onCheck and dismissed by onPassed, onError and onPause.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * 动作列表
     */
    private var actionTypes: Array<ActionType>? = null

    /**
     * Returns 0 because the layout comes from the view binding, which onCreate passes to
     * setContentView.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 0
    }

    /**
     * Inflated lazily the first time onCreate touches it, so every view access goes through this
     * single inflated layout.
     */
    private val binding: ActivityDetectionBinding by lazy { ActivityDetectionBinding.inflate(layoutInflater) }

    /**
     * The action the user is expected to do now; a pass event only advances the steps while this
     * action's ID differs from ACTION_PASSED's ID.
     */
    private var currentAction : ActionType = ActionType.ACTION_STRAIGHT_AHEAD
    /**
     * Read only when the next step's sound would play, so switching it off does not cut a clip
     * that is already playing.
     */
    private var voiceOn = true

    private val tipTexts = mapOf(
        "straight_ahead" to "请正对手机屏幕\n将面部移入框内" ,
        "open_mouth" to "张张嘴" ,
        "turn_head_to_left" to "慢慢左转头" ,
        "turn_head_to_right" to "慢慢右转头" ,
        "blink_eyes" to "眨眨眼")//定义提示语

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Brightness 1f is paired with the -1f call in onDestroy.
        ScreenUtils.setBrightness(this, 1f)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)

        binding.includeToolbar.tvTitle.setPadding(binding.includeToolbar.tvTitle.paddingLeft,
            binding.includeToolbar.tvTitle.paddingTop,
            binding.includeToolbar.tvTitle.paddingRight,
            binding.includeToolbar.tvTitle.paddingBottom)
        binding.includeToolbar.tvTitle.text = "真人认证"
        binding.includeToolbar.toolbar.setNavigationIcon(R.drawable.ic_return)
        // Stops detection before leaving, so no callback fires while the activity is finishing.
        binding.includeToolbar.toolbar.setNavigationOnClickListener {
            aliveDetector?.stopDetect()
            onBackPressed()
        }
        //监听网络
        NetworkUtils.register(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The player must exist before detection starts, because step changes call playSound on
        // it.
        mediaPlayer = MediaPlayer()

        progressDialog = ProgressDialog(this)
        progressDialog?.setTitle("检测中")

        binding.surfaceView?.holder?.setFormat(PixelFormat.TRANSLUCENT)

        // Flips voiceOn and swaps the icon to match the new state.
        binding.ivVoice?.setOnClickListener {
            voiceOn = !voiceOn
            if (voiceOn ) binding.ivVoice?.setImageResource(R.mipmap.ico_voice_open_2x)
            else  binding.ivVoice?.setImageResource(R.mipmap.ico_voice_close_2x)
        }

        //检测网络
        NetworkUtils.setOnNetworkChangeListener(object : NetworkUtils.OnNetworkChangeListener {
            // On reconnect the step counter and expected action return to their starting values,
            // the front-facing picture is reloaded and detection restarts; the step badges built
            // earlier are left as they are.
            override fun onConnected() {
                resetState()
                loadFrontPicture()
                aliveDetector?.startDetect()
            }

            override fun onDisconnected() {
                aliveDetector?.stopDetect()
            }

        })
        // Called last, after the network listener is set, so a network change during startup
        // already finds the detector in place.
        startLivenessDetection()
    }

    private fun loadFrontPicture() {
        binding.ivAction?.let { Glide.with(this).load(R.mipmap.pic_front_2x).into(it) }
    }

    /**
     * Plays the clip for the action at currentIndex; straight-ahead and any other type play
     * nothing. Callers must keep currentIndex inside actionTypes.
     */
    private fun playActionSound(currentIndex : Int) {
        if(actionTypes != null) {
            when (actionTypes!![currentIndex]) {
                ActionType.ACTION_TURN_HEAD_TO_LEFT -> playSound(openAssetFd("turn_head_to_left.wav"))
                ActionType.ACTION_TURN_HEAD_TO_RIGHT -> playSound(openAssetFd("turn_head_to_right.wav"))
                ActionType.ACTION_OPEN_MOUTH -> playSound(openAssetFd("open_mouth.wav"))
                ActionType.ACTION_BLINK_EYES -> playSound(openAssetFd("blink_eyes.wav"))
                else -> {
                }
            }
        }
    }

    /**
     * Shows the GIF for the action at currentIndex in the action image view, with the same index
     * rule and no-op cases as playActionSound.
     */
    private fun loadStepGif(currentIndex : Int) {
        if(actionTypes != null){
            when (actionTypes!![currentIndex]) {
                ActionType.ACTION_TURN_HEAD_TO_LEFT -> binding.ivAction?.let { Glide.with(this).asGif().load(R.drawable.turn_left).into(it) }
                ActionType.ACTION_TURN_HEAD_TO_RIGHT -> binding.ivAction?.let { Glide.with(this).asGif().load(R.drawable.turn_right).into(it) }
                ActionType.ACTION_OPEN_MOUTH -> binding.ivAction?.let { Glide.with(this).asGif().load(R.drawable.open_mouth).into(it) }
                ActionType.ACTION_BLINK_EYES -> binding.ivAction?.let { Glide.with(this).asGif().load(R.drawable.open_eyes).into(it) }
                else -> {
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPrompt(text: String?, showGif: Boolean) {
        // Error tips (showGif true) go into the tip box, which is made visible; two specific
        // detector messages are swapped for shorter two-line wording and any other text is shown
        // as it is. Action tips hide the tip box, put the text in the action label and clear the
        // error text.
        if (showGif) {
            if (text == "请移动人脸到摄像头视野中间") binding.tvTip?.text = "请正对手机屏幕\n将面部移入框内"
            else if (text == "请正视摄像头视野中间并保持不动") binding.tvTip?.text = "请正视摄像头\n并保持不动"
            else binding.tvTip?.text = text
            binding.rlTip?.visibility = View.VISIBLE
            binding.viewTipBg?.visibility = View.VISIBLE
        } else {
            binding.rlTip?.visibility = View.INVISIBLE
            binding.viewTipBg?.visibility = View.INVISIBLE
            binding.tvActionTip?.text = text
            binding.tvTip?.text = ""
        }
    }

    /**
     * Returns null when the asset cannot be opened; the IOException is logged and not rethrown.
     */
    private fun openAssetFd(fileName : String): AssetFileDescriptor? {
        var assetFileDescriptor: AssetFileDescriptor? = null
        try {
            assetFileDescriptor = application.assets.openFd(fileName)
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("DetectionActivity", "getAssetFileDescriptor error$e")
        }
        return assetFileDescriptor
    }

    private fun playSound(afd: AssetFileDescriptor?) {
        try {
            // reset returns the player to the idle state, which setDataSource requires when the
            // previous clip has played or failed.
            mediaPlayer?.reset()
            if (afd != null) mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("DetectionActivity", "playSound error$e")
        } finally {
            // The descriptor is closed once prepare has run or failed, even when playback throws
            // an IOException.
            try { afd?.close() } catch (e: IOException) { e.printStackTrace() }
        }
    }

    /**
     * Puts the step tracking back to the state it has before the first pass event.
     */
    private fun resetState() {
        currentStepIndex = 0
        currentAction = ActionType.ACTION_STRAIGHT_AHEAD
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    /**
     * Back navigation gives the same result as a failed check: RESULT_OK with an empty token.
     */
    override fun onBackPressed() {
        val data = Intent();
        data.putExtra("key_token", "")
        setResult(RESULT_OK, data)
        finish()
    }

    // 停止所有声音
    override fun onDestroy() {
        // Teardown order matters here: detection is stopped before the detector is destroyed, and
        // the player is stopped only while it is playing, then reset and released. Setting it to
        // null turns any later safe call on it into a no-op.
        ScreenUtils.setBrightness(this, -1f)
        // The detector, the progress view and the network registration are released whenever the
        // activity is destroyed.
        aliveDetector?.stopDetect()
        aliveDetector?.destroy()
        binding.countTimeProgressView?.cancelCountTimeAnimation()
        NetworkUtils.unregister(this)
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        binding.faceAuraColorView?.stopAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here stops the dialog from outliving a paused activity.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    // ==========启动网易活体检测==========
    private fun startLivenessDetection() {
        aliveDetector = AliveDetector.getInstance()
        aliveDetector?.setDebugMode(true)
        // Binds the detector to this activity and the preview surface; the listener and the
        // settings below must be applied before startDetect is called.
        aliveDetector?.init(this, binding.surfaceView, "YOUR_BUSINESS_ID")
        aliveDetector?.setDetectedListener(object : DetectedListener {
            override fun onReady(result: Boolean) {
                // The countdown animation starts whether or not the engine initialised; a failure
                // is only logged.
                binding.countTimeProgressView?.startCountTimeAnimation()
                if (!result) {
                    Log.e("DetectionActivity", "活体检测引擎初始化失败")
                }
            }

            // [onActionCommands]方法中执行，动作序列生成之后才可以知道共几个动作
            override fun onActionCommands(type: Array<ActionType>) {
                // 动作序列确定,第一个动作之前
                if (binding.faceAuraColorView?.visibility == View.VISIBLE) {
                    binding.faceAuraColorView?.visibility = View.GONE
                }

                // Stored so that later pass events can look up the next action by index.
                actionTypes = type
                val actionList = joinActionIds(actionTypes)
                val actionInfo = "活体检测动作序列为:$actionList"

                // One badge fewer than the characters in the joined ID string; for example, four
                // actions whose IDs are one character each give "length 4 − 1", so 3 badges.
                val count = actionList.length - 1
                createStepViews(count)
            }

            override fun onStateTipChanged(actionType: ActionType?, stateTip: String?) {
                val tipInfo = java.lang.StringBuilder()
                tipInfo.append("actionType:").append(actionType?.actionTip).append(" stateTip:").append(stateTip).append(" CurrentCheckStepIndex:").append(currentStepIndex)

                // 每执行成功一个动作后，会回调[onStateTipChanged]方法，此时我们应该根据这个动作，更新UI，并且执行下一个动作的提示语音
                if (actionType === ActionType.ACTION_PASSED && actionType?.actionID != currentAction.actionID) {
                    currentStepIndex++
                    // 更新UI分步引导信息
                    if (actionTypes != null) {
                        if (currentStepIndex < actionTypes!!.size) {
                            showStepAt(currentStepIndex)
                            // 执行下一个动作的提示语音
                            if(voiceOn) playActionSound(currentStepIndex)
                            currentAction = actionTypes!![currentStepIndex]
                        }
                    }
                }
                // The prompt follows the type this callback reports, not the stored currentAction;
                // error types show the detector's own tip in the tip box.
                when (actionType) {
                    ActionType.ACTION_STRAIGHT_AHEAD -> {
                        showPrompt("", false)
                    }
                    ActionType.ACTION_OPEN_MOUTH -> {
                        showPrompt(tipTexts["open_mouth"],false)
                    }
                    ActionType.ACTION_TURN_HEAD_TO_LEFT -> {
                        showPrompt(tipTexts["turn_head_to_left"],false)
                    }
                    ActionType.ACTION_TURN_HEAD_TO_RIGHT -> {
                        showPrompt(tipTexts["turn_head_to_right"],false)
                    }
                    ActionType.ACTION_BLINK_EYES -> {
                        showPrompt(tipTexts["blink_eyes"],false)
                    }
                    ActionType.ACTION_ERROR -> {
                        showPrompt(stateTip,true)
                    }
                    else -> {
                    }
                }
            }

            // 成功或者失败都会回调这个方法
            override fun onPassed(result: Boolean, token: String) {
                // Called for both outcomes. Both finish the activity with RESULT_OK, so the caller
                // can only tell them apart by whether key_token is empty.
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog?.dismiss()
                }

                if (result) {
                    val info = "活体检测通过,token is:$token"
                    val data = Intent();
                    data.putExtra("key_token", token)
                    setResult(RESULT_OK, data)
                    finish()
                } else {
                    showToast("活体检测不通过")
                    Log.e("DetectionActivity", "活体检测不通过,token is:$token")
                    val data = Intent()
                    data.putExtra("key_token", "")
                    setResult(RESULT_OK, data)
                    finish()
                }
            }

            // 检测过程中的一些异常回调
            override fun onError(code: Int, message: String, token: String) {
                // Only dismisses the dialog and logs; the activity stays open.
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                Log.e("DetectionActivity", "listener [onError] 活体检测出错,原因:$message token:$token")
            }

            // 请在规定时间内完成动作
            override fun onOverTime() {
                // A timeout returns the same result as a failed check.
                showToast("请在规定时间内完成动作")
                val data = Intent()
                data.putExtra("key_token", "")
                setResult(RESULT_OK, data)
                finish()
            }

            override fun onCheck() {
                // Skipped while finishing, so the dialog is not shown on a closing window.
                if (!isFinishing) {
                    progressDialog?.show()
                }
            }
        })
        // Sensitivity and timeout are set before startDetect; a timeout ends in onOverTime.
        aliveDetector?.setSensitivity(1)
        aliveDetector?.setTimeOut(30000)
        aliveDetector?.startDetect()
    }

    /**
     * Joins every action's ID in order; returns "" when the array is null or empty.
     */
    private fun joinActionIds(actions: Array<ActionType>?): String {
        val stringBuilder = java.lang.StringBuilder()

        if (actions != null) for (actionType in actions) stringBuilder.append(actionType.actionID)

        return if (TextUtils.isEmpty(stringBuilder.toString())) "" else stringBuilder.toString()
    }

    @SuppressLint("InflateParams")
    private fun createStepViews(count: Int) {
        binding.llSteps?.removeAllViews()
        for (i in 0 until count) {
            val tv1 = LayoutInflater.from(this).inflate(R.layout.layout_tv_step, null) as TextView
            if(i == 0) {
                tv1.text = "1"
                setStepFocused(tv1)
            }
            binding.llSteps?.addView(tv1)
            // The view was inflated with no parent, so it only gets LinearLayout params once
            // addView has run; reading them earlier would fail the cast.
            val lp = tv1.layoutParams as LinearLayout.LayoutParams
            // Each badge is an 18dp square with a 5dp left margin.
            lp.width = ScreenUtils.dp2px(this, 18f)
            lp.height = ScreenUtils.dp2px(this, 18f)
            lp.leftMargin = ScreenUtils.dp2px(this, 5f)
            tv1.layoutParams = lp
        }
    }

    /**
     * Moves the badge highlight and swaps the GIF for the step at index.
     */
    private fun showStepAt(index: Int) {
        highlightStep(index)
        loadStepGif(index)
    }

    /**
     * Takes a 1-based step number and ignores 0 or values past the badge count. For index 2, badge
     * 1 shows "2" and gets the focus, and badge 0 is cleared and unfocused; for index 1 there is
     * no earlier badge to clear.
     */
    private fun highlightStep(index: Int) {
        val stepContainer = binding.llSteps
        if (stepContainer == null || index <= 0 || index > stepContainer.childCount) return
        val newTv = stepContainer.getChildAt(index - 1) as TextView

        // 根据index对原来的TextView进行处理
        if (index > 1) {
            val oldTv = stepContainer.getChildAt(index - 2) as TextView
            resetStepView(oldTv)
        }
        newTv.text = index.toString()
        setStepFocused(newTv)
    }

    /**
     * Clears the label and sets the unfocused background.
     */
    private fun resetStepView(tv: TextView?) {
        tv?.text = ""
        tv?.setBackgroundResource(R.drawable.circle_tv_un_focus)
    }

    private fun setStepFocused(tv: TextView?) {
        tv?.setBackgroundResource(R.drawable.circle_tv_focus)
    }

    companion object
}
