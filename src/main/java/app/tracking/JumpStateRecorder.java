/*
 * Collects registration, login and jump events in static methods: some pass straight to one shared
 * EventTracker, and the rest only write an info line under one log tag. Where the tracker call
 * takes a Context or Activity, the caller's is passed on; the log-only methods print just the text
 * they build.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.base.common.app.AppContextHolder;
import app.tracking.umeng.EventReporter;

import com.lansator.analyze.type.LoginType;

/**
 * Records whether a jump to a screen went ahead.
 */
public class JumpStateRecorder {

    private static final String TAG = "JumpStateRecorder";
    /**
     * Built once as an EventReporter when the class loads, and used by every tracking call below.
     */
    public static final EventTracker tracker = new EventReporter();

    public static void record(Context context, String jump, boolean success) {
        // Example: record(ctx, "home", false) logs "home failed".
        Log.i(TAG, jump + (success ? " ok" : " failed"));
    }

    public static void recordJump(Context context, long elapsedSeconds, boolean success) {
        // The seconds are only printed: 12 and true log "after 12s ok".
        Log.i(TAG, "after " + elapsedSeconds + "s" + (success ? " ok" : " failed"));
    }

    /**
     * Keeps no state of its own here; it only reports a profile sign-off to the tracker.
     */
    public static void clearState() {
        tracker.trackProfileSignOff();
    }

    public static void recordStart(Context context, String pageFrom) {
        Log.i(TAG, "start from " + pageFrom);
    }

    public static void recordEnd(Context context, long elapsedSeconds, boolean success) {
        Log.i(TAG, "end after " + elapsedSeconds + "s" + (success ? " ok" : " failed"));
    }

    public static void onPageEnter(Activity activity) {
        tracker.trackRegisterShow(activity);
    }

    public static void onNicknameChanged(Context context) {
        tracker.trackInputNickNameFinish(context);
    }

    public static void onRandomNameClick(Context context) {
        Log.i(TAG, "random name");
    }

    public static void onAvatarClick(Context context, String birthday, int sex) {
        tracker.trackSendImage(context);
    }

    public static void onAvatarUpload(Context context) {
        tracker.trackSendImageSuccess(context);
    }

    public static void onAgeSelected(Context context) {
        tracker.trackSetAge(context);
    }

    /**
     * confirmed is a boxed Boolean, so a null prints as "confirm null".
     */
    public static void onConfirmClick(Context context, Boolean confirmed) {
        Log.i(TAG, "confirm " + confirmed);
    }

    public static void onSubmit(Context context) {
        tracker.trackDoRegister(context);
    }

    /**
     * Hands the whole failed registration, the form values plus the server's code and message, to
     * the tracker.
     */
    public static void onCompleteInfoError(Context context, String birthday, int sex, String inviteCode, int code, String message) {
        tracker.trackRegisterFail(context, birthday, sex, inviteCode, code, message);
    }

    /**
     * Needs no Context from its caller: it takes the application context from AppContextHolder, so
     * it works where no screen is at hand.
     */
    public static void recordLoginPageShown() {
        tracker.trackLoginShow(AppContextHolder.getAppContext());
    }

    public static void recordWechatCodeReceived(Context context) {
        tracker.trackLoginWithWeChatSuccess(context);
    }

    public static void recordLoginType(Context context, LoginType type) {
        tracker.trackLogin(context, type);
    }

    public static void recordClick(Context context, String name) {
        Log.i(TAG, "click " + name);
    }

    public static void recordWechatAuthStart(Context context) {
        tracker.trackLoginWithWeChat(context);
    }

    public static void markJump(Context context) {
        Log.i(TAG, "jump marked");
    }

    public static void recordCallStart(Context context, String userId, String pageFrom) {
        Log.i(TAG, "call to " + userId + " from " + pageFrom);
    }

    public static void recordVideoShowFloatClosed(Context context) {
        Log.i(TAG, "video show float closed");
    }
}
