/*
 * Holds one group member as Gson parses it. The field names are the JSON keys, which is why
 * user_id keeps its underscore. selected is the only field with a setter; it defaults to false and
 * is used for choosing members in a list.
 */
package com.lansator.needou.group.mvp.model.entity;

/**
 * A member of a group, with its role there.
 */
public class GroupMemberBean {
    private String user_id;
    private String nickname;
    private String avatar;
    private String role;
    private boolean selected;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRole() {
        return role;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
