/*
 * Drives three group list screens, each obtained as a fragment from the router and hosted in a
 * bare activity. The lists are filled from the API server supplied by `ApiServerRule`. `await`
 * repeats its check between main-looper idles for up to about 5 seconds and fails the test if it
 * never holds. The tests go from server replies to list state: paging and refresh, the
 * muted-member roster, and promoting a member to admin.
 */
package com.lansator.needou.group.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import apiserver.ApiServerRule;

import com.lansator.needou.group.R;
import com.lansator.needou.group.mvp.model.entity.CacheGroupProvide;

import framework.router.core.launcher.instance.RouterSingleton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GroupListsTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Fragment> T show(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // `commitNow` runs the transaction synchronously, so the fragment's views exist when
        // `show` returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void hotGroupsPageAndRefresh() throws Exception {
        GroupHotFragment hot = show((GroupHotFragment) RouterSingleton.getRouter().build("/group/hot_group").navigation());
        // The first page holds 20 groups.
        await(() -> hot.groups.size() == 20);
        assertEquals("音乐同好", hot.groups.get(0).getName());
        assertEquals(5, hot.groups.get(0).getMemberNum());

        // Loading more appends 2 groups, giving 22, and advances `page` to 2.
        hot.refreshLayout.autoLoadMore();
        await(() -> hot.groups.size() == 22);
        assertEquals(2, hot.page);

        // A 20000-pixel height lays out every row, so `findViewHolderForAdapterPosition` finds a
        // holder for position 0 instead of `null`.
        hot.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        hot.recyclerView.layout(0, 0, 1080, 20000);
        hot.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnGroupRow).performClick();
        // Refresh is triggered again on each poll until the reloaded first group shows 6 members,
        // one more than before the row button was clicked.
        await(() -> {
            hot.refreshLayout.autoRefresh();
            return hot.groups.size() == 20 && hot.groups.get(0).getMemberNum() == 6;
        });
        // Refreshing resets to the first page of 20, and the cache then holds the same 20.
        assertEquals(1, hot.page);
        assertEquals(20, CacheGroupProvide.getGroupHot(hot.getContext()).size());
    }

    @Test
    public void mutedMemberJoinsTheRosterAndUnmutingEmptiesItAgain() throws Exception {
        ForbiddenRosterFragment roster = show((ForbiddenRosterFragment) RouterSingleton.getRouter()
                .build("/group/forbidden_roster_list").withString("id", "g1").withInt("action", 2).navigation());
        await(roster.adapter::isEmptyState);

        // Mutes member `20001` for 1440; the roster list then has to leave its empty state.
        roster.presenter.updateForbidden(2, "g1", "20001", 1440, "group", "");
        await(() -> !roster.adapter.isEmptyState());
        roster.adapter.setAllSelected(true);
        assertEquals("小雨", roster.adapter.getSelectedItems().get(0).getNickname());

        // The `remove` command unmutes the selected members, leaving the roster empty again.
        roster.handleCommand("remove");
        await(roster.adapter::isEmptyState);
    }

    @Test
    public void pickedMemberBecomesAdminOfTheChatRoom() throws Exception {
        GroupMembersManageFragment manage = show((GroupMembersManageFragment) RouterSingleton.getRouter()
                .build("/group/members_manage_fragment").withInt("action", 1).withString("group_id", "g1")
                .withString("id", "admin").withInt("position", 0).navigation());
        // The member list holds 4 entries once loaded.
        await(() -> manage.adapter.getTotalCount() == 4);
        manage.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        manage.recyclerView.layout(0, 0, 1080, 20000);
        // Clicking the row at position 1 makes that member an admin and then finishes the host
        // activity.
        manage.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnGroupRow).performClick();
        await(() -> manage.getActivity().isFinishing());

        ChatRoomMembersFragment members = show((ChatRoomMembersFragment) RouterSingleton.getRouter()
                .build("/group/chat_room_member_list").withString("group_id", "g1").navigation());
        await(() -> members.adapter.getItemCount() == 4 && !members.adapter.isEmptyState());
        members.adapter.setAllSelected(true);
        // In the reloaded chat room list, the member at index 1 now has role `admin`.
        assertEquals("admin", members.adapter.getSelectedItems().get(1).getRole());
    }
}
