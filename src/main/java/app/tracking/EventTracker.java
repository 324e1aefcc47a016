/*
 * Declares the tracking callbacks an implementation must supply: most take an Android Context plus
 * event values, while some take only an exception, a single String or nothing. The interface holds
 * no state and imposes no call order. EventLogger's static methods accept an instance, but none of
 * them calls it.
 */
package app.tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lansator.analyze.type.LoginType;

public interface EventTracker {
    void reportMessage(Context context, String error);

    void trackStartup(Context context);

    void trackSendImageSuccess(Context context);

    /**
     * Three ints, two Strings, a boolean named duration, then userId; trackDetailedOrder has the
     * same leading ints but a String where this has the boolean.
     */
    void trackFullRequest(
            Context context,
            int pushMessage,
            int dismiss,
            int skip,
            String pageName,
            String itemId,
            boolean duration,
            String userId
    );

    void trackSendImageFail(Context context, int code);

    /**
     * Six String parameters follow the Context, quantity among them, so a reordered call compiles
     * and a count must be passed as text.
     */
    void trackCheckout(
            Context context,
            String orderId,
            String accountId,
            String orderMethod,
            String productId,
            String productName,
            String quantity
    );

    void trackLoginWithPasswordSuccess(Context context);

    void trackNetInterface(Context context, String track);

    void trackVoiceTranslation(Context context);

    void trackProfileSignOff();

    void trackRefresh(Context appContext, String type);

    void trackUpdateTinkerVersion(Context context, int tinkerId, boolean failed);

    void trackPing();

    void trackGetSmsFail(Context context, int runCount, String sessionId);

    /**
     * fromBirthday and toBirthday are adjacent Strings, so swapped arguments still compile.
     */
    void trackPair(Context context, String fromBirthday, String toBirthday);

    void trackPause(Context context);

    void trackEventPair(Context context, String partnerId, String program);

    void trackAppLaunch();

    void trackFlag(Context context, boolean isDelete);

    void trackLogin(@NonNull Context context, @NonNull LoginType type);

    void trackDeviceInfo(Context context);

    void trackSmIdSend(Context context, boolean success);

    void trackSource(Context context, LoginType registrationMethod, String timeUnit);

    void trackPayment(Context context, String key, String value);

    void trackGetSms(Context context);

    void trackClickImage(Context context, String type, int num);

    void trackShare(Context context);

    /**
     * Three ints are followed by four Strings; neighbours of the same type can be swapped without
     * a compile error.
     */
    void trackDetailedOrder(Context context, int pushMessage, int dismiss, int skip, String pageName, String itemId, String extra, String userId);

    void trackAlias(Context context, String name);

    /**
     * Shares its exact parameter list with trackVersion, so calling the wrong one compiles; choose
     * by name.
     */
    void trackExtended(Context context, String transactionId, String productId, int amount, String currencyCode, String method);

    /**
     * Takes a Throwable; trackCameraFocusError, trackUploadLogError and trackTakePictureError
     * accept only Exception.
     */
    void trackNetInterfaceError(Context context, Throwable e, String host, String server);

    void trackWarning(Context context, boolean enabled, String source);

    void trackLoginWithSms(Context context);

    void trackCameraFocusError(Exception event);

    void trackVoiceTranslationFail(Context context, String data);

    void trackZegoLibIsReady(Context context, String useFrom, boolean isReady);

    void trackVersion(Context context, String transactionId, String productId, int amount, String currencyCode, String method);

    void trackGetSmsSuccess(Context context);

    /**
     * Only the context is used; the other arguments are ignored.
     */
    void trackRegisterSuccess(Context context, String eventId, int listKey, String listData);

    void trackSendImage(Context context);

    /**
     * Receives the device's OAID as input.
     */
    void onOaid(String oaid);

    void trackLoginWithSmsFail(Context context);

    void trackDialog(String data);

    void trackVoiceTranslationSuccess(Context context);

    /**
     * Two ints sit among the strings, so swapped arguments can still compile.
     */
    void trackRegisterFail(Context context, String birthday, int sex, String inviteCode, int errorCode, String message);

    void trackReset(Context context, String label);

    void trackLoginWithPassword(Context context);

    void trackLoginWithWeChatSuccess(Context context);

    /**
     * priority and message are adjacent Strings; priority is text, so its type implies no
     * ordering.
     */
    void trackFailure(Context context, String priority, String message);

    /**
     * Takes a userId String and no Context, while trackProfileSignOff takes no arguments.
     */
    void trackProfileSignIn(String userId);

    /**
     * Four Strings follow the Context; uuid, displayName, canonicalEmail and photo can be
     * reordered without a compile error.
     */
    void trackAccountDetail(Context context, String uuid, String displayName, String canonicalEmail, String photo);

    void trackRecordVideo(Context context, long size);

    void trackLoginWithWeChat(Context context);

    void trackDelay(@NonNull Context context, @NonNull String accountId);

    void trackProfile(Context context, String deviceId, String program, String revision);

    void trackRegisterShow(Context context);

    void trackLoginWithPasswordFail(Context context);

    void trackBoot(Context context);

    void trackDoRegister(Context context);

    void trackUploadLogError(Exception e);

    void trackSetAge(Context context);

    void trackScreen(Context context);

    /**
     * Same parameter list as trackBadge (Context, long, boolean); a call routed to the wrong one
     * compiles without warning.
     */
    void trackUser(Context context, long userId, boolean isFemale);

    void trackLoginShow(Context context);

    void trackLoginWithSmsSuccess(Context context);

    void trackAppLaunchEvent(Context context);

    void trackBadge(Context context, long userId, boolean isFemale);

    void trackMiscError(Context context, String eventId);

    void trackInputNickNameFinish(Context context);

    void trackTakePictureError(Exception e);
}
