/*
 * Holds one image string; UserDetailsInfoBean keeps a list of these.
 */
package com.lansator.needou.expose.model;

public class MedalBean {
    private String img;

    public String getImg() {
        return img;
    }
}
