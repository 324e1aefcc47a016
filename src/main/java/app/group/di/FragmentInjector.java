/*
 * Declares one injection method per group fragment, each filling the passed fragment in place,
 * plus a Builder that takes an AppComponent and a GroupModule before build() yields the injector.
 * GroupComponent in this package implements it and gives every fragment the same presenter.
 */
package app.group.di;

import com.app.modules.group.mvp.contract.GroupModule;
import com.jess.arms.di.component.AppComponent;

import com.lansator.needou.group.mvp.ui.fragment.ChatRoomMembersFragment;
import com.lansator.needou.group.mvp.ui.fragment.ForbiddenRosterFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupHistoryFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupHotFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupMembersManageFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupRankingFragment;
import com.lansator.needou.group.mvp.ui.fragment.GroupVisitorManageFragment;
import com.lansator.needou.group.mvp.ui.fragment.PartyFragment;
import com.lansator.needou.group.mvp.ui.fragment.VisitorFragment;

public interface FragmentInjector {
    void injectParty(PartyFragment fragment);

    void injectForbiddenRoster(ForbiddenRosterFragment fragment);

    void injectGroup(GroupFragment fragment);

    void injectGroupVisitorManage(GroupVisitorManageFragment fragment);

    void injectVisitor(VisitorFragment fragment);

    void injectGroupHistory(GroupHistoryFragment fragment);

    void injectGroupHot(GroupHotFragment fragment);

    void injectGroupRanking(GroupRankingFragment fragment);

    void injectGroupMembersManage(GroupMembersManageFragment fragment);

    void injectChatRoomMembers(ChatRoomMembersFragment fragment);

    /**
     * GroupComponent.Builder implements this, and its build() throws if either setter was skipped.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Receives the GroupModule that GroupComponent later wraps and hands to the presenter
         * factory.
         */
        Builder groupModule(GroupModule groupModule);

        FragmentInjector build();
    }
}
