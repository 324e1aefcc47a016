package com.lansator.needou.group.mvp.model.entity;

/**
 * A group's editable info: icon, name, introduction and its members' vest texts by sex (mark type
 * 1 or 2 with a text for men and one for women, 3 with one text for all).
 */
public class GroupInfoBean {
    private String groupId;
    private String faceUrl;
    private String name;
    private String introduction;
    private String markType;
    private String markTextMan;
    private String markTextWoman;

    public String getGroupId() {
        return groupId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /** The icon's address as the server keeps it. */
    public String getRealFraceUrl() {
        return faceUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMarkType() {
        return markType;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public String getMarkTextMan() {
        return markTextMan;
    }

    public void setMarkTextMan(String markTextMan) {
        this.markTextMan = markTextMan;
    }

    public String getMarkTextWoman() {
        return markTextWoman;
    }

    public void setMarkTextWoman(String markTextWoman) {
        this.markTextWoman = markTextWoman;
    }
}
