package com.lansator.needou.commonres.bean;

/**
 * A notice with a link: its text and the linked words after it.
 */
public class CustomMsgLinkTextData {
    public String text;
    public String linkText;
}
