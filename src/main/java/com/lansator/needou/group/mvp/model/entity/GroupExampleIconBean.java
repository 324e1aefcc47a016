package com.lansator.needou.group.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Group icons to show as examples: accepted ones, rejected ones and the defaults to pick from.
 */
public class GroupExampleIconBean {
    private List<String> pass;
    private List<String> nopass;
    @SerializedName("default")
    private List<String> defaultX;

    public List<String> getPass() {
        return pass;
    }

    public List<String> getNopass() {
        return nopass;
    }

    public List<String> getDefaultX() {
        return defaultX;
    }
}
