/*
 * Null-safe text helpers and URL builders that put relative paths onto the API or image host.
 */
package base.common.utils.helper;

import app.session.config.GlobalConfig;

import android.text.TextUtils;

import com.lansator.needou.commonsdk.core.BackupHostUtils;

public class RefreshLayout {

    public static String toText(String text) {
        return text == null ? "" : text;
    }

    /**
     * The server gives the QR code as a path on itself.
     */
    public static String toQrUrl(String url) {
        return url != null && url.startsWith("/") ? GlobalConfig.baseUrl + url : url;
    }

    public static String toImageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // A slash is added only when missing, so "a.png" and "/a.png" give the same URL.
        return "https://" + BackupHostUtils.defaultHost.imageHost + (path.startsWith("/") ? "" : "/") + path;
    }
}
