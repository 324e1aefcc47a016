/*
 * Gives member rows the nickname as their name and keeps each check box's state on the member bean
 * itself, which the base adapter's select-all and selected-items calls read and write.
 */
package com.lansator.needou.group.mvp.ui.adapter;

import com.lansator.needou.group.mvp.model.entity.GroupMemberBean;

/**
 * A group list of members, each selectable.
 */
public abstract class MemberListAdapter<T extends GroupMemberBean> extends GroupListAdapter<T> {

    @Override
    public CharSequence nameOf(T member) {
        return member.getNickname();
    }

    @Override
    public boolean isSelected(T member) {
        return member.isSelected();
    }

    @Override
    public void setSelected(T member, boolean selected) {
        member.setSelected(selected);
    }
}
