/*
 * Serializable holder of one URL string, read through its getter.
 */
package com.lansator.needou.expose.model;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
