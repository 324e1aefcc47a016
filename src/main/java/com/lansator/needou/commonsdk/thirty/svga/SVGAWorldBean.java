package com.lansator.needou.commonsdk.thirty.svga;

import java.util.List;

/**
 * A world-gift animation: where its file is ("asset" or a download), the link its h5link slot
 * opens, and the texts and images its slots show.
 */
public class SVGAWorldBean {
    private String type;
    private String svgaUrl;
    private String linkUrl;
    private List<Param> params;

    public String getType() {
        return type;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public List<Param> getParams() {
        return params;
    }

    public static class Param {
        private String type;
        private String key;
        private String value;
        private String textColor;
        private int textSize;
        private boolean bold;

        public String getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getTextColor() {
            return textColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public boolean isBold() {
            return bold;
        }
    }
}
