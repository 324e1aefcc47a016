package app.tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lansator.analyze.type.LoginType;

/**
 * Declares no default methods, so adding a method here forces a change in every implementer.
 */
public interface EventTracker {
    void reportMessage(Context context, String errorDetails);

    void trackStartup(Context context);

    void trackSendImageSuccess(Context context);

    void trackFullRequest(
            Context context,
            int statusCode,
            int requestId,
            int processingTime,
            String endpoint,
            String requestType,
            boolean isSuccessful,
            String errorMessage
    );

    void trackSessionStart(Context context, int sessionTimeout);

    void trackCheckout(
            Context context,
            String paymentMethod,
            String promoCode,
            String shippingOption,
            String totalAmount,
            String currency,
            String orderStatus
    );

    void trackPageView(Context context);

    void trackImpression(Context context, String interactionType);

    void trackClick(Context context);

    void trackProfileSignOff();

    void trackRefresh(Context context, String content);

    void trackToggle(Context context, int initialBudget, boolean dirty);

    void trackPing();

    void trackCount(Context context, int itemCount, String itemId);

    void trackPair(Context context, String eventId, String source);

    void trackPause(Context context);

    void trackEventPair(Context context, String source, String details);

    void trackAppLaunch();

    void trackFlag(Context context, boolean isDebug);

    void trackLogin(@NonNull Context context, @NonNull LoginType loginType);

    void trackDeviceInfo(Context context);

    void trackConsent(Context context, boolean allowedRandomly);

    /**
     * purchaseId is typed LoginType, not String.
     */
    void trackSource(Context context, LoginType purchaseId, String screenName);

    void trackPayment(Context context, String source, String additionalInfo);

    void trackGetSms(Context context);

    void trackSearch(Context context, String searchTerm, int searchType);

    void trackShare(Context context);

    /**
     * Three int budgets are followed by four Strings; neighbours of the same type can be swapped
     * without a compile error.
     */
    void trackDetailedOrder(Context context, int initialBudget, int currentBudget, int finalBudget, String from, String optimizationId, String fromRes, String toRes);

    void trackAlias(Context context, String aliasDetails);

    void trackExtended(Context context, String version, String buildHash, int fileSize, String buildTime, String network);

    /**
     * Takes a Throwable; trackCameraFocusError, trackLink and trackTakePictureError accept only
     * Exception.
     */
    void trackNoticeError(Context context, Throwable error, String message, String breadcrumb);

    void trackWarning(Context context, boolean enabled, String details);

    void trackSync(Context context);

    void trackCameraFocusError(Exception throwable);

    void trackConfig(Context context, String appName);

    void trackZegoLibIsReady(Context context, String useFrom, boolean isReady);

    void trackVersion(Context context, String oldVersion, String newVersion, int versionCode, String updateType, String releaseNotes);

    void trackTracker(Context context);

    /**
     * Only the context is used; the other arguments are ignored.
     */
    void trackRegisterSuccess(Context context, String responseTime, int endpoint, String requestMethod);

    void trackSendImage(Context context);

    /**
     * Receives the device's OAID as input.
     */
    void onOaid(String oaid);

    void trackSubmit(Context context);

    void trackDialog(String dialogType);

    void trackVoiceTranslationSuccess(Context context);

    /**
     * Two ints sit among the strings, so swapped arguments can still compile.
     */
    void trackRegisterFail(Context context, String birthday, int sex, String inviteCode, int errorCode, String message);

    void trackReset(Context context, String resetContext);

    void trackAccountInit(Context context);

    void trackAuthType(Context context);

    void trackFailure(Context context, String data, String screenName);

    void trackProfileSignIn(String userId);

    void trackAccountDetail(Context context, String source, String errorMessage, String details, String actionType);

    void trackRecordVideo(Context context, long size);

    void trackLoginWithWeChat(Context context);

    void trackDelay(@NonNull Context context, @NonNull String fileSize);

    void trackProfile(Context context, String baseClassName, String screenName, String profileId);

    void trackRegisterShow(Context context);

    void trackError(Context context);

    void trackBoot(Context context);

    void trackDoRegister(Context context);

    void trackLink(Exception link);

    void trackRoute(Context context);

    void trackScreen(Context context);

    void trackUser(Context context, long loadOnInit, boolean autoEnable);

    void trackLoginShow(Context context);

    void trackSubscribe(Context context);

    void trackAppLaunchEvent(Context context);

    void trackBadge(Context context, long timeUsed, boolean inputCapped);

    void trackMiscError(Context context, String errorDetails);

    void trackOption(Context context);

    void trackTakePictureError(Exception e);
}
