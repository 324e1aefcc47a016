// Stand-in for SVGAPlayer's SVGADynamicEntity (com.opensource.svgaplayer), a renderer not served: keeps the texts
// laid into an animation's slots by key.
package com.opensource.svgaplayer;

import android.text.StaticLayout;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    private final Map<String, StaticLayout> dynamicStaticLayoutText = new HashMap<>();

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicStaticLayoutText.put(forKey, layoutText);
    }
}
