/*
 * Holds one title string; UserDetailsInfoBean keeps lists of these.
 */
package com.lansator.needou.expose.model;

public class LabelBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
