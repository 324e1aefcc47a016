/*
 * Supplies MemberListAdapter's per-member text for chat-room members: the role as the line when
 * showRole is set, an empty line otherwise, and no button text. viewMode is public and settable
 * but is not read in this class.
 */
package com.lansator.needou.group.mvp.ui.adapter;

import com.lansator.needou.group.mvp.model.entity.GroupMemberBean;

/**
 * The members of a chat room, with their role; selectable in select mode.
 */
public class ChatRoomMemberAdapter extends MemberListAdapter<GroupMemberBean> {
    /**
     * Fixed at construction, so changing it means building a new adapter.
     */
    private final boolean showRole;
    public int viewMode;

    public ChatRoomMemberAdapter(boolean showRole) {
        this.showRole = showRole;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public CharSequence lineOf(GroupMemberBean member) {
        // A role the server omitted comes back as null, not "".
        return showRole ? member.getRole() : "";
    }

    @Override
    public CharSequence buttonOf(GroupMemberBean member) {
        // Returns null for every member, whatever the mode.
        return null;
    }
}
