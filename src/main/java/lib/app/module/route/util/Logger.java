package lib.app.module.route.util;

import android.text.TextUtils;

import app.session.config.GlobalConfig;

/**
 * Turns a path the server gives (e.g. "/avatars/1.jpg") into a full URL on the server's host;
 * a full URL stays as it is.
 */
public class Logger {

    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return GlobalConfig.baseUrl + (url.startsWith("/") ? url : "/" + url);
    }
}
