package com.lansator.needou.commonres.bean;

/**
 * A worn dress-up item, played from its SVGA file.
 */
public class DressUp {
    private String svgaUrl;

    public String getSvgaUrl() {
        return svgaUrl;
    }
}
