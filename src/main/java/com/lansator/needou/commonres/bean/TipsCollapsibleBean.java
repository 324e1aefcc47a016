package com.lansator.needou.commonres.bean;

/**
 * The title and text of a tip that asks before a step whose effect the user may not expect.
 */
public class TipsCollapsibleBean {
    public String title;
    public String subTitle;
}
