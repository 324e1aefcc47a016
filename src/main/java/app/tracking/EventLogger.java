/*
 * Offers static log methods that each take an EventTracker first, most followed by an Android
 * Context and event values. None of them reads an argument, calls the tracker or touches any
 * field, and the class declares no fields. Calls therefore need no order, share no state and
 * behave the same for null or out-of-range input.
 */
package app.tracking;

import android.content.Context;

import com.lansator.analyze.type.LoginType;

/**
 * Static entry points that take an {@link EventTracker}; every body is empty.
 */
public final class EventLogger {

    /**
     * message goes unread, so null or empty text is accepted and nothing reaches the tracker.
     */
    public static void logMessage(
            EventTracker logger,
            Context appContext,
            String message
    ) {
    }

    /**
     * Four Strings follow the Context: source, errorCode, errorMessage, errorDetails; swapping any
     * two still compiles, so match call sites by parameter name.
     */
    public static void logError(
            EventTracker logger,
            Context errorContext,
            String source,
            String errorCode,
            String errorMessage,
            String errorDetails
    ) {
    }

    /**
     * logAppLifecycleEvent, logAppTermination, logSessionStart and logSessionEnd share the
     * (tracker, Context) shape; since none acts, calling them twice or out of order changes
     * nothing.
     */
    public static void logAppLifecycleEvent(
            EventTracker logger,
            Context lifecycleContext
    ) {
    }

    public static void logAppTermination(
            EventTracker logger,
            Context terminationContext
    ) {
    }

    public static void logSessionStart(
            EventTracker logger,
            Context sessionContext
    ) {
    }

    /**
     * Takes a LoginType plus a details String; logLoginType takes the same LoginType without
     * details, and neither inspects it, so a null type passes.
     */
    public static void logUserLogin(
            EventTracker logger,
            Context loginContext,
            LoginType loginType,
            String loginDetails
    ) {
    }

    public static void logSessionEnd(
            EventTracker logger,
            Context sessionContext
    ) {
    }

    public static void logUserLogout(
            EventTracker logger,
            Context logoutContext
    ) {
    }

    public static void logScreenView(
            EventTracker logger,
            Context screenContext
    ) {
    }

    public static void logButtonClick(
            EventTracker logger,
            Context clickContext
    ) {
    }

    public static void logSearchQuery(
            EventTracker logger,
            Context searchContext,
            String query
    ) {
    }

    /**
     * Any featureId, zero or negative included, and either boolean are accepted unchecked.
     */
    public static void logFeatureUsage(
            EventTracker logger,
            Context featureContext,
            int featureId,
            boolean usageDetails
    ) {
    }

    public static void logItemCount(
            EventTracker logger,
            Context countContext,
            int itemCount,
            String itemId
    ) {
    }

    /**
     * Needs only the tracker and no Context, as do logFlush and the Exception-taking methods
     * below.
     */
    public static void logPing(
            EventTracker logger
    ) {
    }

    /**
     * Three ints then four Strings; nothing relates the ints, so startIndex 90 with itemCount 20
     * against totalCount 100 is accepted although 90 + 20 exceeds 100.
     */
    public static void logBatchContentEvent(
            EventTracker logger,
            Context batchContext,
            int startIndex,
            int itemCount,
            int totalCount,
            String batchName,
            String source,
            String target,
            String details
    ) {
    }

    public static void logShareAction(
            EventTracker logger,
            Context shareContext
    ) {
    }

    public static void logSettingChange(
            EventTracker logger,
            Context settingContext,
            String setting,
            boolean value
    ) {
    }

    public static void logViewSession(
            EventTracker logger,
            Context viewContext
    ) {
    }

    public static void logContentImpression(
            EventTracker logger,
            Context impressionContext
    ) {
    }

    public static void logCustomEvent(
            EventTracker logger,
            Context eventContext,
            String eventDetails
    ) {
    }

    /**
     * oldVersion and newVersion are not compared, so equal values or a downgrade pass, and
     * versionCode need not match either string.
     */
    public static void logAppVersionChange(
            EventTracker logger,
            Context versionContext,
            String oldVersion,
            String newVersion,
            int versionCode,
            String changeType,
            String updateDetails
    ) {
    }

    public static void logContentClick(
            EventTracker logger,
            Context clickContext
    ) {
    }

    public static void logCheckoutError(
            EventTracker logger,
            Context errorContext,
            String errorMessage
    ) {
    }

    public static void logContentRefresh(
            EventTracker logger,
            Context refreshContext
    ) {
    }

    /**
     * Six adjacent String parameters follow the Context; a reordered argument list compiles, so
     * keep call sites in declaration order.
     */
    public static void logCriticalAction(
            EventTracker logger,
            Context actionContext,
            String actionType,
            String actionDetails,
            String actionIdentifier,
            String resultStatus,
            String errorInfo,
            String consequences
    ) {
    }

    /**
     * The long timestamp carries no unit and no range check; zero or negative values are accepted.
     */
    public static void logTimestamp(
            EventTracker logger,
            Context timeContext,
            long timestamp
    ) {
    }

    public static void logDeviceStateChange(
            EventTracker logger,
            Context stateContext,
            boolean isActive
    ) {
    }

    public static void logWarning(
            EventTracker logger,
            Context warningContext,
            String warningMessage
    ) {
    }

    public static void logCheckoutComplete(
            EventTracker logger,
            Context completeContext,
            String orderDetails
    ) {
    }

    public static void logConsentDialog(
            EventTracker logger,
            Context dialogContext
    ) {
    }

    public static void logRetryAction(
            EventTracker logger,
            Context actionContext
    ) {
    }

    public static void logOperationReset(
            EventTracker logger,
            Context resetContext
    ) {
    }

    public static void logDeviceInfo(
            EventTracker logger,
            Context deviceContext
    ) {
    }

    public static void logUpgradeAttempt(
            EventTracker logger,
            Context upgradeContext
    ) {
    }

    public static void logDownload(
            EventTracker logger,
            Context downloadContext
    ) {
    }

    /**
     * Three ints, two Strings, a boolean and a String; success is not checked against statusCode,
     * so success true with statusCode 500 is accepted.
     */
    public static void logNetworkOperation(
            EventTracker logger,
            Context networkContext,
            int operationId,
            int statusCode,
            int responseSize,
            String updateType,
            String url,
            boolean success,
            String errorMessage
    ) {
    }

    public static void logErrorOccurrence(
            EventTracker logger,
            String errorMessage
    ) {
    }

    public static void logAppCreation(
            EventTracker logger,
            Context appContext
    ) {
    }

    /**
     * Unlike logCheckoutError and logCheckoutComplete, which take one String, this takes errorCode
     * then checkoutDetails, two Strings that swap silently.
     */
    public static void logCheckoutStart(
            EventTracker logger,
            Context checkoutContext,
            String errorCode,
            String checkoutDetails
    ) {
    }

    public static void logDataUsage(
            EventTracker logger,
            Context usageContext
    ) {
    }

    public static void logSubscription(
            EventTracker logger,
            Context subscriptionContext
    ) {
    }

    /**
     * The class holds no fields, so there is no buffer here for a flush to drain.
     */
    public static void logFlush(
            EventTracker logger
    ) {
    }

    public static void logLoginType(
            EventTracker logger,
            Context loginContext,
            LoginType loginType
    ) {
    }

    /**
     * Accepts Exception, as do logBadgeError and logExceptionEvent; logFatalCrash is the one
     * method here that accepts a Throwable, so among these methods an Error can only go there.
     */
    public static void logErrorMessage(
            EventTracker logger,
            Exception errorDetails
    ) {
    }

    /**
     * futureTimestamp is not compared with the clock, so a past value is accepted as readily as a
     * future one.
     */
    public static void logMultiStepProcess(
            EventTracker logger,
            Context stepContext,
            long futureTimestamp,
            boolean isError
    ) {
    }

    public static void logAccountChange(
            EventTracker logger,
            Context accountContext,
            String accountId,
            String metadata
    ) {
    }

    /**
     * Stores nothing, since the class has no fields; later log calls behave identically whether or
     * not this runs first.
     */
    public static void setAdditionalConfig(
            EventTracker logger,
            Context configContext
    ) {
    }

    public static void logSyncEvent(
            EventTracker logger,
            Context syncContext
    ) {
    }

    public static void logRequestDuration(
            EventTracker logger,
            Context requestContext,
            long duration,
            boolean isSuccessful
    ) {
    }

    public static void logProfileAction(
            EventTracker logger,
            Context profileContext,
            String errorCode,
            String actionDetails
    ) {
    }

    public static void logSessionTimeout(
            EventTracker logger,
            Context sessionContext,
            int sessionTimeout
    ) {
    }

    public static void logBadgeError(
            EventTracker logger,
            Exception errorDetails
    ) {
    }

    public static void logScreenEvent(
            EventTracker logger,
            Context screenContext
    ) {
    }

    /**
     * errorMessage is not derived from the Throwable, so the two arguments may describe different
     * failures without any check.
     */
    public static void logFatalCrash(
            EventTracker logger,
            Context crashContext,
            Throwable exception,
            String errorMessage,
            String threadInfo
    ) {
    }

    /**
     * Five Strings and one int follow the Context; initialLink and destination are adjacent
     * Strings and can be swapped without a compile error.
     */
    public static void logDeepLink(
            EventTracker logger,
            Context linkContext,
            String initialLink,
            String destination,
            int duration,
            String errorMessage,
            String linkDetails
    ) {
    }

    /**
     * Three adjacent Strings; a call with sourceScreen and targetScreen reversed still compiles.
     */
    public static void logNavigation(
            EventTracker logger,
            Context navigationContext,
            String sourceScreen,
            String targetScreen,
            String actionType
    ) {
    }

    public static void logCancelEvent(
            EventTracker logger,
            Context cancelContext
    ) {
    }

    public static void logUserTagChange(
            EventTracker logger,
            String tagInfo
    ) {
    }

    public static void logGroupAction(
            EventTracker logger,
            Context groupContext,
            String groupId,
            String actionType
    ) {
    }

    public static void logUnsubscription(
            EventTracker logger,
            Context subscriptionContext
    ) {
    }

    /**
     * Takes a Context and an errorMessage String, whereas logBadgeError takes an Exception and no
     * Context; choose by what the caller holds.
     */
    public static void logBadge(
            EventTracker logger,
            Context badgeContext,
            String errorMessage
    ) {
    }

    public static void logExceptionEvent(
            EventTracker logger,
            Exception exceptionDetails
    ) {
    }

    /**
     * Returns void and ignores success, so true and false lead to the same outcome.
     */
    public static void logOperationResult(
            EventTracker logger,
            Context resultContext,
            boolean success
    ) {
    }

    /**
     * A null or empty text is accepted because the string is never read.
     */
    public static void logText(
            EventTracker logger,
            Context textContext,
            String text
    ) {
    }
}
