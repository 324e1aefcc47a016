/*
 * Decodes the picked file and writes it again as a new file in the app cache directory. It returns
 * that file's path, or null when decoding or writing fails.
 */
package app.common.sdk.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.engine.CompressFileEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 把选中的图片以 JPEG 80% 质量另存到缓存目录；不是图片时不压缩。 */
public class CompressEngine implements CompressFileEngine {
    @Override
    public String onStartCompress(Context context, String source) {
        // decodeFile returns null for any file it cannot decode as an image, and that null is
        // passed straight back.
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) {
            return null;
        }
        File target = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on both the success path and the IOException path.
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
