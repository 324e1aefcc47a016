// Stand-in for PictureSelector (io.github.lucksiege:pictureselector): one picked file, with its cropped and compressed copies
// where the picker made them.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String realPath;
    private String cutPath;
    private String compressPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
