/*
 * Declares the injection entry points for the group screens: each method takes one already-created
 * activity, or in one case a join dialog fragment, and fills its dependencies in place. Nothing is
 * returned, so callers keep using the instance they passed in. The nested Builder gathers an
 * AppComponent and a SharedComponent, and build() turns them into the injector.
 */
package app.group.di;

import lib.common.app.module.mvp.contract.SharedComponent;
import com.jess.arms.di.component.AppComponent;

import com.lansator.needou.group.mvp.ui.activity.ChatRoomMembersActivity;
import com.lansator.needou.group.mvp.ui.activity.ForbiddenRosterActivity;
import com.lansator.needou.group.mvp.ui.activity.FreeGroupActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupAppointActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupCreateActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupEditInfoActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupIconRuleActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupIconUploadActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupInfoActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupMembersActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupMembersAppointActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupMembersManageActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupMembersSearchActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupRankingActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupVerifyApplyActivity;
import com.lansator.needou.group.mvp.ui.activity.GroupVestActivity;
import com.lansator.needou.group.mvp.ui.activity.MainActivity;
import com.lansator.needou.group.mvp.ui.popup.GroupJoinFragmentDialog;

public interface ActivityInjector {

    void injectGroupCreate(GroupCreateActivity groupCreateActivity);

    void injectChatRoomMembersActivity(ChatRoomMembersActivity chatRoomMembersActivity);

    /**
     * The only entry point here whose target is a popup dialog rather than an activity.
     */
    void injectGroupJoinDialog(GroupJoinFragmentDialog groupJoinFragmentDialog);

    void injectGroupVerifyApply(GroupVerifyApplyActivity groupVerifyApplyActivity);

    void injectGroupAppoint(GroupAppointActivity groupAppointActivity);

    void injectGroupMembersSearch(GroupMembersSearchActivity groupMembersSearchActivity);

    void injectGroupMembers(GroupMembersActivity groupMembersActivity);

    void injectGroupMembersAppoint(GroupMembersAppointActivity groupMembersAppointActivity);

    void injectForbiddenRosterActivity(ForbiddenRosterActivity forbiddenRosterActivity);

    /**
     * The target type is GroupMembersManageActivity; GroupMembersActivity has its own method,
     * injectGroupMembers, above.
     */
    void injectGroupMembersManageActivity(GroupMembersManageActivity groupMembersActivity);

    void injectGroupVest(GroupVestActivity groupVestActivity);

    void injectMain(MainActivity mainActivity);

    void injectGroupRankingActivity(GroupRankingActivity groupRankingActivity);

    void injectGroupIconRule(GroupIconRuleActivity groupIconRuleActivity);

    void injectGroupIconUpload(GroupIconUploadActivity groupIconUploadActivity);

    void injectFreeGroup(FreeGroupActivity freeGroupActivity);

    void injectGroupInfo(GroupInfoActivity groupInfoActivity);
    void injectGroupEditInfo(GroupEditInfoActivity groupEditInfoActivity);


    /**
     * The setters return the Builder, so they can be chained in any order, with build() as the
     * last call.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Despite the groupActivityModule name, this setter takes a SharedComponent, not a module
         * class.
         */
        Builder groupActivityModule(SharedComponent groupActivityModule);

        ActivityInjector build();
    }

}
