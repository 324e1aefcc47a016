/*
 * Holds one hot group as Gson fills it, both from the hot-list answer and from the local cache.
 * The JSON keys are the field names, and only getters are exposed. memberNum is 0 when the key is
 * absent.
 */
package com.lansator.needou.group.mvp.model.entity;

/**
 * A hot group as the server lists it.
 */
public class GroupHotBean {
    private String groupId;
    private String name;
    private String faceUrl;
    private String introduction;
    private int memberNum;

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getMemberNum() {
        return memberNum;
    }
}
