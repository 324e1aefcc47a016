package com.lansator.needou.expose.model;

import com.lansator.needou.commonres.bean.DressUp;

/**
 * What a user wears: name colour, noble medal and avatar frame.
 */
public class Adornment {
    private String nameColor;
    private String nobleMedalUrl;
    private DressUp avatarFrame;

    public String getNameColor() {
        return nameColor;
    }

    public String getNobleMedalUrl() {
        return nobleMedalUrl;
    }

    public DressUp getAvatarFrame() {
        return avatarFrame;
    }
}
