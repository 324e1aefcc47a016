package im.user.online.status.check.sdk.util;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Whether a user is online on IM: here, whether that user is the one signed in to IM.
 */
public class SdkUserChecker {
    public static boolean isOnline(String userId) {
        return userId != null && userId.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
