// Stand-in for SVGAPlayer's SVGADynamicEntity (com.opensource.svgaplayer), a renderer not served: the texts and images
// an animation would show in its named slots, and the slots that take a click.
package com.opensource.svgaplayer;

import android.text.StaticLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SVGADynamicEntity {
    public final Map<String, StaticLayout> dynamicTexts = new HashMap<>();
    public final Map<String, String> dynamicImages = new HashMap<>();
    public final Set<String> clickAreas = new HashSet<>();

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicTexts.put(forKey, layoutText);
    }

    public void setDynamicImage(String url, String forKey) {
        dynamicImages.put(forKey, url);
    }

    public void setClickArea(String forKey) {
        clickAreas.add(forKey);
    }
}
