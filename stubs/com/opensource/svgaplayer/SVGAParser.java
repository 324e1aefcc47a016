// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer), a renderer not served: it decodes
// no SVGA file and fetches nothing; every decode reports onError through the completion on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.util.List;

public class SVGAParser {
    public static final Companion Companion = new Companion();

    private static SVGAParser shareParser;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        // Every decode fails on the main thread without reading the URL or asset, where the real
        // parser fetches, caches and parses the file and calls onComplete.
        reportError(callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        reportError(callback);
    }

    private void reportError(final ParseCompletion callback) {
        if (callback != null) {
            mainHandler.post(callback::onError);
        }
    }

    public static final class Companion {
        public SVGAParser shareParser() {
            if (shareParser == null) {
                shareParser = new SVGAParser();
            }
            return shareParser;
        }
    }
}
