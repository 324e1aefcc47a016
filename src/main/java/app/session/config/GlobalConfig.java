package app.session.config;

import com.lansator.needou.commonsdk.core.BackupHostUtils;

/**
 * The API server's base URL, without a trailing slash.
 */
public class GlobalConfig {
    public static String baseUrl = "https://" + BackupHostUtils.defaultHost.serviceHost;
}
