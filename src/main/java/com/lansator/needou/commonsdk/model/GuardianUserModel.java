package com.lansator.needou.commonsdk.model;

import java.io.Serializable;

/**
 * Serializable holder of an avatar and a name, both set once by the constructor and with no
 * getters.
 */
public class GuardianUserModel implements Serializable {

    private String avatar;
    private String name;

    public GuardianUserModel(String avatar, String name) {
        this.avatar = avatar;
        this.name = name;
    }
}
