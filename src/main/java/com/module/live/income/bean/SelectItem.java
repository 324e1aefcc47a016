package com.module.live.income.bean;

/**
 * A row of the call's income list: a title (an income or a tip) and an optional line under it.
 */
public class SelectItem {
    public String title;
    public String content;
}
