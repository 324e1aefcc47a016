/*
 * Holds an int level and a float intimacy, both read through getters.
 */
package com.lansator.needou.expose.model;

public class IntimacyBean {
    private int level;
    private float intimacy;

    public int getLevel() {
        return level;
    }

    public float getIntimacy() {
        return intimacy;
    }
}
