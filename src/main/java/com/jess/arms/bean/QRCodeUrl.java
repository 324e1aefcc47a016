package com.jess.arms.bean;

/**
 * Where the service account's QR code image is.
 */
public class QRCodeUrl {
    private String url;

    public String getUrl() {
        return url;
    }
}
