package base.core.kit.util.file;

import android.text.TextUtils;

import java.io.File;

/**
 * Deletes a file by path; an empty path or a missing file is left alone.
 */
public class ChatNavigator {

    public static void delete(String path) {
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }
}
