package com.lansator.needou.group.mvp.ui.adapter;

import android.text.TextUtils;

import com.lansator.needou.group.mvp.model.entity.ForbiddenUserBean;

/**
 * The muted members: name and until when; check boxes in edit mode.
 */
public class ForbiddenRosterAdapter extends MemberListAdapter<ForbiddenUserBean> {

    public void setEditMode(boolean editMode) {
        setSelectable(editMode);
    }

    @Override
    public CharSequence lineOf(ForbiddenUserBean user) {
        return TextUtils.isEmpty(user.getUntil()) ? "" : user.getUntil();
    }

    @Override
    public CharSequence buttonOf(ForbiddenUserBean user) {
        return null;
    }
}
