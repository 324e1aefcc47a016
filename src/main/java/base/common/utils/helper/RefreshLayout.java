package base.common.utils.helper;

import app.session.config.GlobalConfig;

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
}
