package com.lansator.needou.commonres.bean;

/**
 * A highlighted run of a tip's text or a button of it: the text, its colour and where a tap on it
 * leads.
 */
public class CustomCursorData {
    public String text;
    public String color;
    public String link;
}
