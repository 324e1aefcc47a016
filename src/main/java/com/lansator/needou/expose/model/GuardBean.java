/*
 * Holds one avatar string, exposed only through a read-only getter.
 */
package com.lansator.needou.expose.model;

public class GuardBean {
    private String toAvatar;

    public String getToAvatar() {
        return toAvatar;
    }
}
