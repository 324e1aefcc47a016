/*
 * Singleton around the SVGA library's shared parser and file cache, giving the players three ways
 * to get a decoded animation: from an asset name, straight from a URL, or from a URL while also
 * saving the file into the cache with FileDownloader. initCache prepares the cache and the parser
 * and must run before the decode methods. Each decode reports through the caller's
 * ParseCompletion.
 */
package app.svga.gift;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.opensource.svgaplayer.SVGACache;
import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.net.URL;

import logging.core.Logger;

public class SvgaLoader {
    private static SvgaLoader instance;

    public static SvgaLoader getInstance(){
        if (instance == null) {
            synchronized (SvgaLoader.class) {
                if (instance == null) {
                    instance = new SvgaLoader();
                }
            }
        }
        return instance;
    }

    public void decodeFromUrl(String url, SVGAParser.ParseCompletion completionBlock){
        Logger.d("SVGA SVGAParserUtils  - decodeFromUrl - %s", url);
        // A malformed or null URL makes the URL constructor throw. The catch turns that into
        // onError, so the caller still gets a callback.
        try {
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(url), completionBlock, null);
        } catch (Exception e) {
            e.printStackTrace();
            if (completionBlock != null) {
                completionBlock.onError();
            }
        }
    }

    public void initCache(Context context){
        SVGACache.INSTANCE.onCreate(context, SVGACache.Type.FILE);
        SVGAParser.Companion.shareParser().init(context);
        // Creates an svga folder under the app cache directory if it is missing.
        String path = context.getCacheDir().getAbsolutePath() + "/svga/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 从URL解码SVGA，本地缓存文件不存在时再下载到缓存
     */
    public void loadWithCache(String urlPath, SVGAParser.ParseCompletion parseCompletion){
        Logger.d("SVGAParserUtils SVGA - decodeLoad - ");
        SVGACache instance = SVGACache.INSTANCE;
        String cacheKey = instance.buildCacheKey(urlPath);

        // Decoding starts straight from the URL whatever the cache holds.
        decodeFromUrl(urlPath, parseCompletion);

        File cacheDir = instance.buildCacheDir(cacheKey);
        // The download runs only when nothing exists yet at the cache path built from this key. It
        // writes to that path and is tagged with the key.
        if (!cacheDir.exists()) {
            FileDownloader instance1 = FileDownloader.getImpl();
            instance1.stopForeground(true);
            instance1.create(urlPath).setPath(cacheDir.getPath()).
                    setForceReDownload(false).setCallbackProgressTimes(1).setTag(cacheKey).start();
        }
    }


    public void decodeFromAssets(String assets, SVGAParser.ParseCompletion parseCompletion) {
        SVGAParser.Companion.shareParser().decodeFromAssets(assets, parseCompletion, null);
    }

}
