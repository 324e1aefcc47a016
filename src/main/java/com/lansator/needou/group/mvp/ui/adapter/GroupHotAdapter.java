/*
 * Supplies group-list rows from GroupHotBean entries: the name, a line built from a string
 * resource with the member count and introduction, and a join button on every row. Taps on a row
 * go up to the base adapter's item listener, while taps on the button go only to the separately
 * set button listener.
 */
package com.lansator.needou.group.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.lansator.needou.group.R;
import com.lansator.needou.group.mvp.model.entity.GroupHotBean;

import framework.app.group.ui.adapter.listener.ActivityDelegate;

import java.util.List;

/**
 * The hot groups over the fragment's own list: name, members and introduction, and a join button.
 */
public class GroupHotAdapter extends GroupListAdapter<GroupHotBean> {
    private final Activity activity;
    private ActivityDelegate<GroupHotBean> buttonClickListener;

    public GroupHotAdapter(Activity activity, List<GroupHotBean> groups) {
        super(groups);
        this.activity = activity;
    }

    public void setOnButtonClickListener(ActivityDelegate<GroupHotBean> listener) {
        buttonClickListener = listener;
    }

    @Override
    public CharSequence nameOf(GroupHotBean group) {
        return group.getName();
    }

    @Override
    public CharSequence lineOf(GroupHotBean group) {
        return activity.getString(R.string.group_hot_line, group.getMemberNum(), group.getIntroduction());
    }

    @Override
    public CharSequence buttonOf(GroupHotBean group) {
        return activity.getString(R.string.group_join);
    }

    @Override
    public void onItemTap(View view, int position, int viewType, GroupHotBean group) {
        // A button tap with no button listener set is dropped rather than passed on to the item
        // listener.
        if (viewType == 1 && buttonClickListener != null) {
            buttonClickListener.onItemClick(view, position, viewType, group);
        } else if (viewType == 0) {
            super.onItemTap(view, position, viewType, group);
        }
    }
}
