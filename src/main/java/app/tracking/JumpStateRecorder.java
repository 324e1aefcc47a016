package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Records whether a jump to a screen went ahead.
 */
public class JumpStateRecorder {

    private static final String TAG = "JumpStateRecorder";

    public static void record(Context context, String jump, boolean success) {
        Log.i(TAG, jump + (success ? " ok" : " failed"));
    }

    public static void recordJump(Context context, long elapsedSeconds, boolean success) {
        Log.i(TAG, "after " + elapsedSeconds + "s" + (success ? " ok" : " failed"));
    }

    public static void clearState() {
        Log.i(TAG, "cleared");
    }

    public static void recordStart(Context context, String pageFrom) {
        Log.i(TAG, "start from " + pageFrom);
    }

    public static void recordEnd(Context context, long elapsedSeconds, boolean success) {
        Log.i(TAG, "end after " + elapsedSeconds + "s" + (success ? " ok" : " failed"));
    }

    public static void onPageEnter(Activity activity) {
        Log.i(TAG, "enter " + activity.getClass().getSimpleName());
    }

    public static void onNicknameChanged(Context context) {
        Log.i(TAG, "nickname changed");
    }

    public static void onRandomNameClick(Context context) {
        Log.i(TAG, "random name");
    }

    public static void onAvatarClick(Context context, String birthday, int sex) {
        Log.i(TAG, "avatar click, birthday " + birthday + ", sex " + sex);
    }

    public static void onAvatarUpload(Context context) {
        Log.i(TAG, "avatar upload");
    }

    public static void onAgeSelected(Context context) {
        Log.i(TAG, "age selected");
    }

    public static void onConfirmClick(Context context, Boolean confirmed) {
        Log.i(TAG, "confirm " + confirmed);
    }

    public static void onSubmit(Context context) {
        Log.i(TAG, "submit");
    }

    public static void onCompleteInfoError(Context context, String birthday, int sex, String inviteCode, int code, String message) {
        Log.i(TAG, "complete info error " + code + ": " + message + ", birthday " + birthday + ", sex " + sex + ", invite " + inviteCode);
    }

    public static void injectMatchingConversation(Context context, String userId, String pageFrom) {
        Log.i(TAG, "call to " + userId + " from " + pageFrom);
    }
}
