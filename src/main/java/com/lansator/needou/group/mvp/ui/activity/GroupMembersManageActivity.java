package com.lansator.needou.group.mvp.ui.activity;

/**
 * The host of GroupMembersManageFragment, which reports the member count to it; the screen itself
 * is not in the app.
 */
public class GroupMembersManageActivity extends GroupScreenActivity {
    public int memberCount;

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
