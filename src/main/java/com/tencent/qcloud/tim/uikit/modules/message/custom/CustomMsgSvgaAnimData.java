package com.tencent.qcloud.tim.uikit.modules.message.custom;

import java.util.Map;

/**
 * An SVGA animation sent in a custom IM message: its address and the texts for its named slots.
 */
public class CustomMsgSvgaAnimData {
    public String svgUrl;
    public Map<String, String> svgParam;

    public String getSvgUrl() {
        return svgUrl;
    }

    public Map<String, String> getSvgParam() {
        return svgParam;
    }
}
