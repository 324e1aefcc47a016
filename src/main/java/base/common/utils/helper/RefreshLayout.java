package base.common.utils.helper;

import android.text.TextUtils;

import com.lansator.needou.commonsdk.core.BackupHostUtils;

public class RefreshLayout {

    public static String toText(String text) {
        return text == null ? "" : text;
    }

    public static String toImageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return "https://" + BackupHostUtils.defaultHost.imageHost + (path.startsWith("/") ? "" : "/") + path;
    }
}
