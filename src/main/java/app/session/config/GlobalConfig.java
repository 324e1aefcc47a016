package app.session.config;

import com.lansator.needou.commonsdk.core.BackupHostUtils;

/**
 * App-wide state: the API server's base URL (without a trailing slash) and what the user is doing now.
 */
public class GlobalConfig {
    public static String baseUrl = "https://" + BackupHostUtils.defaultHost.serviceHost;
    public static boolean isMatchingVoice;
    public static boolean isCalling;
    public static boolean isInVoiceRoom;
}
