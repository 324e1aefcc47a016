/*
 * Sends analytics events and crash logs to Umeng through MobclickAgent and UMCrash, or hands the
 * work to static EventLogger methods that receive this instance as their first argument. Funnel
 * events first call isMainShown, which opens the private "config" preferences on first use and
 * keeps them in the static prefs field that every instance shares. Because the flag is read again
 * on each call, gated events stop the moment it turns true. Events with attributes build a fresh
 * HashMap per call and pass it to onEventObject; events without attributes go through onEvent.
 */
package app.tracking.umeng;

import app.tracking.EventTracker;
import app.tracking.EventLogger;
import app.tracking.JumpStateRecorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lansator.analyze.type.LoginType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng implementation of EventTracker. The event id strings, not the method names, are what the
 * analytics backend records, so keep each string when renaming a method. Most onboarding methods
 * return silently once the main screen has been shown, and many calls only forward to
 * EventLogger.
 */
public class EventReporter implements EventTracker {

    /**
     * Holds the fully qualified name of JumpStateRecorder, not of this class, and is computed once
     * when the class loads.
     */
    public static final String TAG = JumpStateRecorder.class.getName();
    /**
     * Null until the first isMainShown call fills it; being public and static, one instance is
     * shared by every EventReporter and any code can read or replace it.
     */
    public static SharedPreferences prefs;

    // Onboarding events are only reported until the main screen has been shown once.
    public static boolean isMainShown(Context context) {
        // Only the first call's context is used to open the file; later calls ignore their context
        // for this step, but a null context on that first call throws NullPointerException.
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // A missing key reads as false, so a fresh install reports funnel events until the flag is
        // stored as true.
        return prefs.getBoolean("save_has_show_Main", false);
    }

    @Override
    public void trackSendImage(Context context) {
        // The gated pattern used throughout: the flag is read on every call and nothing is cached,
        // so an event sent before the main screen appears is never sent again once the flag flips.
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "sendImage");
        }
    }

    @Override
    public void trackInputNickNameFinish(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "inputNickNameFinish");
        }
    }

    @Override
    public void trackLoginWithPasswordFail(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "loginWithPasswordFail");
        }
    }

    @Override
    public void trackLoginWithPassword(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "loginWithPassword");
        }
    }

    @Override
    public void trackLoginWithSmsFail(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "loginWithSMSFail");
        }
    }

    @Override
    public void trackDoRegister(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "doRegister");
        }
    }

    @Override
    public void trackRegisterSuccess(Context context, String eventId, int listKey, String listData) {
        if (!isMainShown(context)) {
            // Sends the bare event with no attributes, whatever the other arguments hold.
            MobclickAgent.onEvent(context, "registerSuccess");
        }
    }

    @Override
    public void trackSendImageSuccess(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "sendImageSuccess");
        }
    }

    @Override
    public void trackLoginWithSms(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "loginWithSMS");
        }
    }

    @Override
    public void trackLoginWithPasswordSuccess(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "loginWithPasswordSuccess");
        }
    }

    @Override
    public void trackGetSmsSuccess(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "getSMSSuccess");
        }
    }

    @Override
    public void trackLoginWithWeChat(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "loginWithWeChat");
        }
    }

    @Override
    public void trackSendImageFail(Context context, int code) {
        if (!isMainShown(context)) {
            // The code is boxed as an Integer attribute; for example code 413 sends
            // {errorCode=413} under sendImageFail.
            Map<String, Object> map = new HashMap<>();
            map.put("errorCode", code);
            MobclickAgent.onEventObject(context, "sendImageFail", map);
        }

    }

    @Override
    public void trackLoginShow(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "loginShow");
        }
    }

    @Override
    public void trackGetSms(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "getSms");
        }
    }


    @Override
    public void trackSetAge(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "setAge");
        }
    }

    @Override
    public void trackAppLaunchEvent(Context context) {
        if (!isMainShown(context)) {
            // Counted only before the main screen has been shown; the no-argument trackAppLaunch
            // below takes a separate path through EventLogger.
            MobclickAgent.onEvent(context, "appLaunch");
        }
    }

    @Override
    public void trackRegisterShow(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "registerShow");
        }
    }

    @Override
    public void trackLoginWithWeChatSuccess(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "loginWithWeChatSuccess");
        }
    }

    @Override
    public void trackUpdateTinkerVersion(Context context, int tinkerId, boolean failed) {
        // Not gated by the main-screen flag, so patch results are reported for the whole lifetime
        // of the install.
        Map<String, Object> map = new HashMap<>();
        // Success maps to 1 and failure to 0; for example tinkerId 7 with failed false sends
        // {TinkerBase=1, TinkerVersionName="7"}.
        map.put("TinkerBase", failed ? 0 : 1);
        map.put("TinkerVersionName", String.valueOf(tinkerId));
        MobclickAgent.onEventObject(context, "UpdateTinkerVersion", map);
    }

    @Override
    public void trackSmIdSend(Context context, boolean success) {
        Map<String, Object> map = new HashMap<>();
        // The polarity is the reverse of TinkerBase: here 0 means success and 1 means failure.
        map.put("status", success ? 0 : 1);
        MobclickAgent.onEventObject(context, "SmIdSend", map);
    }

    @Override
    public void trackPing() {

    }

    @Override
    public void trackAppLaunch() {
        // Behaviour for this and the other forwarding methods comes from EventLogger,
        // which receives this instance.
        EventLogger.logPing(this);
    }

    @Override
    public void trackLoginWithSmsSuccess(Context context) {
        if (!isMainShown(context)) {
            MobclickAgent.onEvent(context, "loginWithSMSSuccess");
        }
    }

    @Override
    public void trackVoiceTranslation(Context context) {
        // Ungated, like its success and fail counterparts, so translations are counted before and
        // after the main screen.
        MobclickAgent.onEvent(context, "voiceTranslation");
    }

    @Override
    public void trackNetInterface(Context context, String track) {
        Map<String, Object> map = new HashMap<>();
        // This shares the netInterface event id with trackNetInterfaceError. Status 0 marks this path
        // and 1 marks the error path, so keep the keys aligned.
        map.put("status", 0);
        // The track string is sent as-is under the same key the error path uses for its server
        // argument.
        map.put("onUseHost", track);
        MobclickAgent.onEventObject(context, "netInterface", map);
    }

    @Override
    public void trackPair(Context context, String fromBirthday, String toBirthday) {
        // Like the other one-line forwarders, this passes this instance and the arguments
        // unchanged; what is recorded, and under which id, is decided in EventLogger.
        EventLogger.logAccountChange(this, context, fromBirthday, toBirthday);
    }

    @Override
    public void trackEventPair(Context context, String partnerId, String program) {
        EventLogger.logGroupAction(this, context, partnerId, program);
    }

    @Override
    public void trackPayment(Context context, String key, String value) {
        EventLogger.logCheckoutStart(this, context, key, value);
    }

    @Override
    public void trackProfile(Context context, String deviceId, String program, String revision) {
        EventLogger.logNavigation(this, context, deviceId, program, revision);
    }

    @Override
    public void trackDeviceInfo(Context context) {
        EventLogger.logDeviceInfo(this, context);
    }

    @Override
    public void trackFullRequest(Context context, int pushMessage, int dismiss, int skip, String pageName, String itemId, boolean duration, String userId) {
        EventLogger.logNetworkOperation(this, context, pushMessage, dismiss, skip, pageName, itemId, duration, userId);
    }

    @Override
    public void trackDetailedOrder(Context context, int pushMessage, int dismiss, int skip, String pageName, String itemId, String extra, String userId) {
        EventLogger.logBatchContentEvent(this, context, pushMessage, dismiss, skip, pageName, itemId, extra, userId);
    }

    @Override
    public void trackLogin(Context context, LoginType type) {
        EventLogger.logLoginType(this, context, type);
    }

    @Override
    public void trackSource(Context context, LoginType registrationMethod, String timeUnit) {
        EventLogger.logUserLogin(this, context, registrationMethod, timeUnit);
    }

    @Override
    public void trackDelay(Context context, String accountId) {
        EventLogger.logCheckoutComplete(this, context, accountId);
    }

    @Override
    public void trackUser(Context context, long userId, boolean isFemale) {
        EventLogger.logMultiStepProcess(this, context, userId, isFemale);
    }

    @Override
    public void trackFlag(Context context, boolean isDelete) {
        EventLogger.logDeviceStateChange(this, context, isDelete);
    }

    @Override
    public void trackWarning(Context context, boolean enabled, String source) {
    }

    @Override
    public void trackBadge(Context context, long userId, boolean isFemale) {
        EventLogger.logRequestDuration(this, context, userId, isFemale);
    }

    @Override
    public void trackCheckout(Context context, String orderId, String accountId, String orderMethod, String productId, String productName, String quantity) {
        EventLogger.logCriticalAction(this, context, orderId, accountId, orderMethod, productId, productName, quantity);
    }

    @Override
    public void trackClickImage(Context context, String type, int num) {
        if (!isMainShown(context)) {
            // Only the bare clickImage event is sent; neither type nor num becomes an attribute.
            MobclickAgent.onEvent(context, "clickImage");
        }
    }

    @Override
    public void trackVersion(Context context, String transactionId, String productId, int amount, String currencyCode, String method) {
        EventLogger.logAppVersionChange(this, context, transactionId, productId, amount, currencyCode, method);
    }

    @Override
    public void trackExtended(Context context, String transactionId, String productId, int amount, String currencyCode, String method) {
        EventLogger.logDeepLink(this, context, transactionId, productId, amount, currencyCode, method);
    }

    @Override
    public void trackShare(Context context) {
        EventLogger.logShareAction(this, context);
    }

    @Override
    public void trackVoiceTranslationFail(Context context, String data) {
        Map<String, Object> map = new HashMap<>();
        map.put("errorMessage", data);
        MobclickAgent.onEventObject(context, "voiceTranslationFail", map);
    }

    @Override
    public void trackNetInterfaceError(Context context, Throwable e, String host, String server) {
        Map<String, Object> map = new HashMap<>();
        // Status 1 separates this error record from the status-0 records that trackNetInterface
        // sends under the same netInterface id.
        map.put("status", 1);
        if (e != null) {
            // Only the exception's class name is attached, for example
            // java.net.SocketTimeoutException, never its message or stack.
            map.put("throwable", e.getClass().getName());
        }
        // TextUtils.isEmpty is true for both null and "", so the throwableMsg key is left out
        // then; note that the host argument fills throwableMsg while server fills onUseHost.
        if (!TextUtils.isEmpty(host)) {
            map.put("throwableMsg", host);
        }
        // Put unconditionally; HashMap accepts a null value, so a null server still produces the
        // key.
        map.put("onUseHost", server);
        MobclickAgent.onEventObject(context, "netInterface", map);
    }


    @Override
    public void trackDialog(String data) {
        EventLogger.logErrorOccurrence(this, data);
    }

    @Override
    public void trackScreen(Context context) {
        EventLogger.logScreenView(this, context);
    }

    @Override
    public void trackMiscError(Context context, String eventId) {
        EventLogger.logBadge(this, context, eventId);
    }

    @Override
    public void trackCameraFocusError(Exception event) {
        // UMCrash records the exception as a custom log under the given type label; no Context is
        // needed, and the call is not gated by the main-screen flag.
        UMCrash.generateCustomLog(event, "cameraFocusError");
    }

    @Override
    public void trackGetSmsFail(Context context, int runCount, String sessionId) {
        if (!isMainShown(context)) {
            Map map = new HashMap();
            // A nonzero runCount is formatted into a string, so 5 becomes "errorCode - 5", and
            // sessionId goes in as errorMessage.
            if (runCount != 0) {
                map.put("errorCode", "errorCode - " + runCount);
                map.put("errorMessage", sessionId);
                MobclickAgent.onEventObject(context, "getSMSFail", map);
            } else {
                // The same getSMSFail id is used for both branches; when runCount is zero the
                // event carries no attributes at all.
                MobclickAgent.onEvent(context, "getSMSFail");
            }
        }
    }

    @Override
    public void trackUploadLogError(Exception e) {
        UMCrash.generateCustomLog(e, "uploadLogError");
    }

    @Override
    public void trackRegisterFail(Context context, String birthday, int sex, String inviteCode, int errorCode, String message) {
        if (!isMainShown(context)) {
            Map<String, Object> map = new HashMap<>();
            // Only the numeric errorCode is attached; the birthday, sex, invite code and message
            // arguments are not sent.
            map.put("errorCode", errorCode);
            MobclickAgent.onEventObject(context, "registerFail", map);
        }
    }

    @Override
    public void trackZegoLibIsReady(Context context, String useFrom, boolean isReady) {
        Map<String, Object> map = new HashMap<>();
        // Follows the SmIdSend convention, where 0 means ready and 1 means not ready, and the
        // caller's useFrom label identifies which feature asked.
        map.put("isReady", isReady ? 0 : 1);
        map.put("useFrom", useFrom);
        MobclickAgent.onEventObject(context, "zegoLibIsReady", map);
    }

    @Override
    public void trackAlias(Context context, String name) {
        EventLogger.logCustomEvent(this, context, name);
    }

    @Override
    public void trackReset(Context context, String label) {
        EventLogger.logWarning(this, context, label);
    }

    @Override
    public void trackTakePictureError(Exception e) {
        UMCrash.generateCustomLog(e, "takePictureError");
    }

    @Override
    public void trackFailure(Context context, String priority, String message) {
        EventLogger.logProfileAction(this, context, priority, message);
    }

    @Override
    public void trackBoot(Context context) {
        EventLogger.logAppCreation(this, context);
    }

    @Override
    public void trackPause(Context context) {
        EventLogger.logSessionEnd(this, context);
    }

    @Override
    public void trackStartup(Context context) {
        EventLogger.logSessionStart(this, context);
    }

    @Override
    public void trackVoiceTranslationSuccess(Context context) {
        MobclickAgent.onEvent(context, "voiceTranslationSuccess");
    }

    @Override
    public void onOaid(String oaid) {
        // Forwards without a Context, the same as trackDialog; EventLogger receives only this
        // instance and the value.
        EventLogger.logUserTagChange(this, oaid);
    }

    @Override
    public void reportMessage(Context context, String error) {
        EventLogger.logMessage(this, context, error);
    }

    @Override
    public void trackRecordVideo(Context context, long size) {
        Map<String, Object> map = new HashMap<>();
        // The size is boxed as a Long, so sizes above the int range are kept exactly.
        map.put("postVideoSize", size);
        // 100 * 1024 * 1024 is evaluated in int as 104857600 (100 MiB), which fits easily, and is
        // widened to long for the comparison. Exactly 104857600 bytes is not flagged, and below
        // the threshold the recordVideoSizeMax key is absent rather than 0.
        if(size > 100 * 1024 * 1024){
            map.put("recordVideoSizeMax", 1);
        }
        MobclickAgent.onEventObject(context, "recordVideo", map);
    }

    @Override
    public void trackProfileSignIn(String userId) {
        // Associates later Umeng statistics with this userId until trackProfileSignOff signs the
        // profile off.
        MobclickAgent.onProfileSignIn(userId);
    }

    @Override
    public void trackProfileSignOff() {
        // Ends the account association started by trackProfileSignIn.
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void trackRefresh(Context appContext, String type) {
        EventLogger.logText(this, appContext, type);
    }

    @Override
    public void trackAccountDetail(Context context, String uuid, String displayName, String canonicalEmail, String photo) {
        EventLogger.logError(this, context, uuid, displayName, canonicalEmail, photo);
    }


}
