/*
 * Signs the user out of the IM SDK and wipes per-account state. logoutIm only ends the IM session
 * and reports the result through an ImLogoutCallback. logoutAndOpenLogin also runs clearLoginData
 * and opens the login screen. Both check the IM login status first: if the user is logged in, the
 * rest of the work moves into a V2TIMCallback that runs after the SDK logout returns; otherwise it
 * runs at once. clearLoginData hangs up any active voice match, releases the SDK, resets call,
 * room and live state, and deletes account-scoped preferences and cached data.
 */
package app.session.logout

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonObject
import com.lansator.needou.chat.zegoliveroomlibs.module.voiceroom.VoiceMatchManager
import com.lansator.needou.commonsdk.model.ConfigService
import com.lansator.needou.commonsdk.model.LoginService
import com.lansator.needou.commonsdk.model.LoginUserService
import com.lansator.needou.commonsdk.utils.HTProtectHelper
import com.lansator.needou.commonsdk.utils.ImLogoutCallback
import com.lansator.needou.commonsdk.utils.OkHttpUtils
import com.lansator.needou.commonsdk.utils.SPHelper
import com.lansator.needou.expose.utils.QiyuHelper
import com.lansator.needou.message.R
import com.hjq.toast.Toaster
import com.jess.arms.base.BaseApplication
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import framework.ui.stack.manager.ActivityStackManager
import app.common.cache.MessageCacheHelper
import app.base.common.log.AppLogger
import framework.storage.prefs.store.PreferenceStore
import app.im.sdk.ImSdkManager
import app.session.call.CallManager
import app.session.chat.ChatNavigator
import app.session.config.GlobalConfig
import app.db.ObjectBoxManager
import app.settings.ActivityDelegate as ConfigPrefs
import app.settings.DataTimeHelper
import framework.common.route.helper.jump.AppRouter
import app.live.seconds.LiveRoomManager
import app.live.seconds.SecondsFloatController
import app.tracking.JumpStateRecorder
import logging.core.Logger

object AccountLogout {
    /**
     * 退出IM登录，结果通过回调返回
     */
    fun logoutIm(context: Context?, imLogoutCallback: ImLogoutCallback) {
        // A null context returns without calling the callback, so the caller never gets a result.
        if (context == null) return

        // The same key is removed in logoutAndOpenLogin before either logout path.
        SPHelper.removeSF(BaseApplication.application, "clip_hint_doing")

        // 判断IM退出登录
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            V2TIMManager.getInstance()
                .logout(ContextLogoutCallback(context, imLogoutCallback))
        } else {
            Logger.d("==========no_login")
            ImSdkManager.release()
            imLogoutCallback.callBack(true)
        }
    }

    /**
     * 退出登录到登录页
      */
    fun logoutAndOpenLogin(activity: Activity?) {
        // A null activity skips everything, including the activity-stack cleanup.
        if (activity == null) return
        // The activity stack is trimmed first, so the login screen opens onto a cleared stack.
        ActivityStackManager.getInstance().finishActivitiesExcept("com.lansator.needou.login.mvp.ui.activity")

        SPHelper.removeSF(BaseApplication.application, "clip_hint_doing")

        // 判断IM退出登录
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            V2TIMManager.getInstance()
                .logout(ActivityLogoutCallback(activity))
        } else {
            // These three steps are the same as those in ActivityLogoutCallback.onSuccess, minus
            // JumpStateRecorder.clearState, which only the callback path runs.
            HTProtectHelper.logout()
            clearLoginData(activity)
            AppRouter.openLogin(activity)
        }
    }

    /**
     * 清除登录数据
     */
    fun clearLoginData(activity: Activity?) {
        if (activity == null) return

        // A voice match in progress is hung up on the server before local state is cleared. The
        // match's roomID is sent with one of its two stream IDs.
        if (CallManager.getInstance().voiceMatch != null) {
            val accordStreamID = CallManager.getInstance().voiceMatch.accordStreamID
            // This is a substring test. For example, with user id "42" and accordStreamID
            // "room_42", the accord stream is hung up; otherwise the passive stream is.
            if (accordStreamID.contains(LoginUserService.getInstance().id)){
                val hashMap = JsonObject()
                hashMap.addProperty("roomID", CallManager.getInstance().voiceMatch.roomID)
                hashMap.addProperty("streamID", CallManager.getInstance().voiceMatch.accordStreamID)
                // The request is fire-and-forget: HangupQuietCallback ignores both the response
                // and any failure.
                OkHttpUtils.getInstance().postFormData(GlobalConfig.baseUrl + "/voice-match/hangup" ,hashMap.toString(), HangupQuietCallback())
            }else {
                val hashMap = JsonObject()
                hashMap.addProperty("roomID", CallManager.getInstance().voiceMatch.roomID)
                hashMap.addProperty("streamID", CallManager.getInstance().voiceMatch.passiveStreamID)
                // This uses passiveStreamID with the same endpoint; HangupSilentCallback also
                // ignores the outcome.
                OkHttpUtils.getInstance().postFormData(GlobalConfig.baseUrl + "/voice-match/hangup" ,hashMap.toString(), HangupSilentCallback())
            }
        }
        LoginService.clearCache(activity)
        ImSdkManager.release()
        // ImSdkManager.reset is posted 500 ms later on the main thread. If this method runs on the
        // main thread, the reset starts only after release() above and the rest of this method
        // have finished.
        ThreadUtils.runOnUiThreadDelayed({ this.resetSdk() }, 500L)
        QiyuHelper.getsInstance().logout()
        LoginUserService.getInstance().clearLoginUserInfo()
        SecondsFloatController.getInstance().hideSecondsPanel()
        MessageCacheHelper.clearCache(activity, "save_message_chat_room")
        // Clearing these flags together with the resets below leaves no call, match or voice room
        // marked as active for the next account.
        GlobalConfig.isMatchingVoice = false
        GlobalConfig.isCalling = false
        GlobalConfig.isInVoiceRoom = false
        VoiceMatchManager.getInstance().logoutRoom()
        CallManager.getInstance().resetState()
        CallManager.getInstance().setRoomStatus(false, 0)
        CallTimerManager.getInstance().resetTimers()
        LiveRoomManager.getInstance().leave()
        ConfigPrefs.setShowTaskGoldIcon(activity, 0)
        ConfigPrefs.setTaskGold(activity, "")
        ConfigPrefs.setAdverts(activity, null)
        ConfigPrefs.setAdvertCloseTime(activity, 0L)
        ConfigService.saveFateMatchState(activity, 1)
        DataTimeHelper.setLastShowTime(activity, ChatNavigator.appComponent, 0)
        DataTimeHelper.setShowFlag(activity, ChatNavigator.messageDependencies, false)

        // Unread-count keys are removed so badges from this account don't carry over.
        PreferenceStore.getInstance().remove(ChatNavigator.unreadMessageKey)
        PreferenceStore.getInstance().remove("key_unread_message_c2c_10000")

        //账户相关的设置
        PreferenceStore.getInstance().remove("key_is_open_alarm_clock_vip")
        PreferenceStore.getInstance().remove("key_last_show_open_clock_time")
        PreferenceStore.getInstance().remove("key_last_exit_app_show_clock_time")
        PreferenceStore.getInstance().remove("key_last_mine_show_clock_time")
        PreferenceStore.getInstance().remove("key_open_alarm_clock_web")
        PreferenceStore.getInstance().remove("key_last_show_c2c_chat_message_dialog")
        PreferenceStore.getInstance().remove("key_is_show_chat_tips")
        PreferenceStore.getInstance().remove("key_last_show_notifi_per_dialog_time")
        PreferenceStore.getInstance().remove("key_last_show_float_per_dialog_time")
        PreferenceStore.getInstance().remove("key_close_drawoverlays_notifi_time")
        PreferenceStore.getInstance().remove("key_last_show_invite_call_time")
        PreferenceStore.getInstance().remove("sp_is_show_switch_room_tip")
        PreferenceStore.getInstance().remove("sp_last_show_wecaht_dialog_time")
        PreferenceStore.getInstance().remove("SP_VIDEO_SHOW_IS_OPEN")
        PreferenceStore.getInstance().remove("sp_no_pop_coll_tips")
        PreferenceStore.getInstance().remove("sp_main_play_svga_car_time")
        PreferenceStore.getInstance().remove("key_is_show_chat_tips_no_guard")
        PreferenceStore.getInstance().remove("sp_is_show_fate_match_switch")
        // This wipes every entity in the local object database, not just those tied to the user.
        ObjectBoxManager.getInstance().clearAll()

        // The application reference is null-checked here before it is used; the earlier calls to
        // SPHelper.removeSF, above this method, pass it without a check.
        if (BaseApplication.application != null) {
            SPHelper.removeSF(BaseApplication.application, "sp_match_float_show_time")
            SPHelper.removeSF(BaseApplication.application, "sp_notice_float_show_time")
        }
    }

    /**
     * This is public so it can run on its own; clearLoginData calls it only through the delayed
     * post.
     */
    fun resetSdk() {
        ImSdkManager.reset()
    }

    /**
     * The SDK logout result for logoutAndOpenLogin: on error, only a toast is shown and the user
     * stays logged in, so the login screen is not opened.
     */
    class ActivityLogoutCallback(private val activity: Activity): V2TIMCallback {
        override fun onError(code: Int, s: String) {
            Logger.d("==========login out onError: $code   s-$s")
            Toaster.show(activity.resources.getString((R.string.error_logout_retry)))
        }

        /**
         * After the SDK confirms logout, this does the same local cleanup and navigation as the
         * not-logged-in branch, then clears the jump state.
         */
        override fun onSuccess() {
            HTProtectHelper.logout()
            clearLoginData(activity)
            AppRouter.openLogin(activity)
            JumpStateRecorder.clearState()
        }
    }

    /**
     * The SDK logout result for logoutIm: it passes the outcome on as a boolean and does no
     * login-data cleanup.
     */
    class ContextLogoutCallback(private val context: Context, private val callback: ImLogoutCallback):
        V2TIMCallback {
        override fun onError(code: Int, s: String) {
            AppLogger.log("CHILD_MODEL_TAG", "==========login out onError: $code   s-$s")
            Logger.d("==========login out onError: $code   s-$s")
            Toaster.show(context.resources.getString((R.string.error_logout_retry)))
            // Failure is reported as false after the retry toast is shown.
            callback.callBack(false)
        }

        override fun onSuccess() {
            JumpStateRecorder.clearState()
            AppLogger.log("CHILD_MODEL_TAG", "==========logout onSuccess")
            Logger.d("==========logout onSuccess ")
            ImSdkManager.release()
            // The callback gets true only after the jump state is cleared and the SDK is released.
            callback.callBack(true)
        }
    }

    /**
     * This callback has empty handlers, so hang-up results are discarded.
     */
    class HangupQuietCallback: OkHttpUtils.CallBackData {
        override fun onFail(message: String?) {
        }

        override fun onResponse(url: String?, resultData: String?) {
        }
    }

    /**
     * Its behaviour matches HangupQuietCallback; it is used for the passive-stream hang-up.
     */
    class HangupSilentCallback: OkHttpUtils.CallBackData {
        override fun onFail(message: String?) {
        }

        override fun onResponse(url: String?, resultData: String?) {
        }
    }
}
