/*
 * Lists GroupMemberBean rows in the order they are handed in, each with its role under the name
 * and a pick button; selection state comes from the member beans through MemberListAdapter.
 */
package com.lansator.needou.group.mvp.ui.adapter;

import android.content.Context;

import com.lansator.needou.group.R;
import com.lansator.needou.group.mvp.model.entity.GroupMemberBean;

import java.util.List;

/**
 * Members to manage, in the order the server sorted them; picking one takes the button.
 */
public class GroupMemberManageAdapter extends MemberListAdapter<GroupMemberBean> {
    private final Context context;

    public GroupMemberManageAdapter(Context context, boolean selectable) {
        this.context = context;
        // Set without a refresh, since the constructor runs before any row is bound; later changes
        // go through setSelectable, which redraws.
        this.selectable = selectable;
    }

    public List<GroupMemberBean> getItems() {
        return items;
    }

    /**
     * Counts only the rows loaded so far.
     */
    public int getTotalCount() {
        return items.size();
    }

    public void setItems(String role, String sort, List<GroupMemberBean> members) {
        setData(members);
    }

    public void addItems(List<GroupMemberBean> members) {
        addData(members);
    }

    @Override
    public CharSequence lineOf(GroupMemberBean member) {
        return member.getRole();
    }

    @Override
    public CharSequence buttonOf(GroupMemberBean member) {
        return context.getString(R.string.group_member_pick);
    }
}
