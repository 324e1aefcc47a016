package com.lansator.needou.commonres.bean;

import java.io.Serializable;

/**
 * A user's dress-up item, such as an avatar frame with its SVGA animation.
 */
public class DressUp implements Serializable {
    public String svgaUrl;

    public String getSvgaUrl() {
        return svgaUrl;
    }
}
