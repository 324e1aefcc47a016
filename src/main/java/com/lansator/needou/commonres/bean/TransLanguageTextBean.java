/*
 * Immutable pair of a position and a text, both fixed by the constructor and only read afterwards.
 */
package com.lansator.needou.commonres.bean;

public class TransLanguageTextBean {
    private int position;
    private String text;

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public TransLanguageTextBean(int position, String text) {
        this.position = position;
        this.text = text;
    }
}
