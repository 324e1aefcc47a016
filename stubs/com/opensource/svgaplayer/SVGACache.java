// Stand-in for SVGAPlayer's SVGACache (com.opensource.svgaplayer), a renderer not served: names the cache
// files of SVGA downloads (MD5 of the URL under cacheDir/svga/).
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SVGACache {
    public static final SVGACache INSTANCE = new SVGACache();

    public enum Type {
        DEFAULT, FILE
    }

    private Type type = Type.DEFAULT;

    private String cacheDir = "/";

    private SVGACache() {
    }

    /**
     * Each call here sets the directory and type again, while SVGAPlayer ignores calls once it is
     * set up.
     */
    public void onCreate(Context context, Type type) {
        this.cacheDir = context.getCacheDir().getAbsolutePath() + "/svga/";
        this.type = type;
        new File(cacheDir).mkdirs();
    }

    public String buildCacheKey(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public File buildCacheDir(String cacheKey) {
        return new File(cacheDir + cacheKey + "/");
    }
}
