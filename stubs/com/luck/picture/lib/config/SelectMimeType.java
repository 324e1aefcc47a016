// Stand-in for PictureSelector (io.github.lucksiege:pictureselector): the kinds of media the picker offers.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
