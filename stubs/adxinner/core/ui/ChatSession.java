// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): the cache of ad videos; nothing is downloaded, so a video is
// cached only when its file is already in the app's cache folder.
package adxinner.core.ui;

import android.net.Uri;

import com.jess.arms.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ChatSession {
    private static final ChatSession INSTANCE = new ChatSession();

    public static ChatSession getInstance() {
        return INSTANCE;
    }

    public FileInputStream openStream(String url) {
        File file = new File(new File(BaseApplication.application.getCacheDir(), "inner_ad_video"), String.valueOf(Uri.parse(url).getLastPathSegment()));
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
