package com.lansator.needou.message.mvp.model.entity;

/**
 * A member of a group or a seat who can be given a gift.
 */
public class GroupMember implements Cloneable {
    public String userId;
    public String userAvatar;
    public String userNickname;
    public int userRole;

    public GroupMember() {
    }

    public GroupMember(String userId, String userAvatar, String userNickname) {
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.userNickname = userNickname;
    }

    @Override
    public Object clone() {
        GroupMember copy = new GroupMember(userId, userAvatar, userNickname);
        copy.userRole = userRole;
        return copy;
    }
}
