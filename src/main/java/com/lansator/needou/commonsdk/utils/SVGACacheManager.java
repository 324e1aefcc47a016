package com.lansator.needou.commonsdk.utils;

import com.opensource.svgaplayer.SVGADrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Played SVGA drawables kept by their file address, so a later show can reuse them.
 */
public class SVGACacheManager {
    private static final Map<String, SVGADrawable> drawables = new HashMap<>();

    public static void putSVGADrawable(String url, SVGADrawable drawable) {
        drawables.put(url, drawable);
    }

    public static SVGADrawable getSVGADrawable(String url) {
        return drawables.get(url);
    }
}
