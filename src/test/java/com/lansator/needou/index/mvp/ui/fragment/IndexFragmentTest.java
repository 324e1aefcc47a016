/*
 * Robolectric tests that drive the home tab of the main screen against the server run by the
 * ApiServerRule, checking what its user list shows and what it sends back. Before each test a
 * signed-in user is saved to LoginUserService and MainActivity is built. The first fragment is
 * then taken as the IndexFragment, and the test waits for the first page of ten users. The tests
 * act through the fragment's views, refresh layout and adapter. They poll with await until the
 * asynchronous server replies have been delivered on the main looper.
 */
package com.lansator.needou.index.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServerRule;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.google.gson.Gson;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.index.R;
import com.lansator.needou.mvp.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    private MainActivity main;
    private IndexFragment home;

    /**
     * Polls up to 500 times. Each round sleeps 10 ms and then runs the tasks queued on the main
     * looper, so callbacks posted from network threads get delivered. After about five seconds of
     * sleeping, the final assertTrue fails the test if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap that the cards' single-click buttons take: a second after the last one. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * Forces a measure and layout pass 1080 px wide and 20000 px tall, because view holders exist
     * only for laid-out rows. If the position still has no holder, the call throws a
     * NullPointerException.
     */
    private View card(int position) {
        home.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        home.recyclerView.layout(0, 0, 1080, 20000);
        return home.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void openHomeTab() throws Exception {
        LoginUserService.getInstance().saveLoginUserInfo(
                new Gson().fromJson("{\"id\":\"10001\",\"token\":\"t\",\"sex\":1}", LoginUserInfo.class));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (IndexFragment) main.getSupportFragmentManager().getFragments().get(0);
        await(() -> home.adapter.getUsers().size() == 10);
    }

    @Test
    public void listsTheServersUsersPageByPageAndByGender() throws Exception {
        assertEquals("小雨", ((TextView) card(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("杭州 | 23岁", ((TextView) card(0).findViewById(R.id.tvCity)).getText().toString());
        // autoLoadMore fetches the next page: 10 plus 2 gives the 12 awaited, with the newest user
        // at index 11.
        home.refreshLayout.autoLoadMore();
        await(() -> home.adapter.getUsers().size() == 12);
        assertEquals("知夏", home.adapter.getUsers().get(11).getUserInfoBean().getNickname());

        // Checking the man option and confirming reloads the list with the filter, replacing the
        // twelve users with the two that match.
        home.binding.rbGenderMan.setChecked(true);
        home.binding.tvConfirm.performClick();
        await(() -> home.adapter.getUsers().size() == 2);
        assertEquals("大海", home.adapter.getUsers().get(0).getUserInfoBean().getNickname());
    }

    @Test
    public void likeReachesTheServerAndTurnsTheCardToChat() throws Exception {
        TextView like = card(0).findViewById(R.id.tv_user_like);
        assertEquals("喜欢", like.getText().toString());
        tap(like);
        await(() -> "私聊".equals(((TextView) card(0).findViewById(R.id.tv_user_like)).getText().toString()));

        // The first item object is kept so the wait below can tell when the refresh has swapped in
        // new objects. The like status checked afterwards therefore comes from the server, not
        // from the card's own change.
        Object shown = home.adapter.getUsers().get(0);
        home.refreshLayout.autoRefresh();
        await(() -> home.adapter.getUsers().get(0) != shown);
        assertEquals(1, home.adapter.getUsers().get(0).getUserInfoBean().getLikeStatus());
    }

    @Test
    public void passingOnEveryUserLeavesTheEmptyState() throws Exception {
        home.binding.rbGenderMan.setChecked(true);
        home.binding.tvConfirm.performClick();
        await(() -> home.adapter.getUsers().size() == 2);
        // Each pass removes the first card, so for left 2 and then 1 the awaited size is 1 and
        // then 0. The lambda captures remaining, an effectively final local, because it cannot
        // capture the changing loop variable.
        for (int left = 2; left > 0; left--) {
            int remaining = left - 1;
            tap(card(0).findViewById(R.id.tv_user_not_like));
            await(() -> home.adapter.getUsers().size() == remaining);
        }
        // A one-element array lets the anonymous observer count reloads. It is registered only
        // after the passes, so only the refresh's full dataset change is counted.
        int[] reloads = {0};
        home.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        home.refreshLayout.autoRefresh();
        await(() -> reloads[0] == 1);
        assertTrue(home.adapter.isEmptyState());
        assertEquals("暂时没有用户", ((TextView) card(0).findViewById(R.id.tvEmpty)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void cardTapAsksTheRouterForTheUsersProfile() throws Exception {
        // Reads the router's static route table by reflection and registers the profile path with
        // the plain Activity class as target. The click then resolves to a recorded intent whose
        // extras can be checked.
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field.get(null);
        routes.put("/user/user_info", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/user/user_info", "user", null, -1, Integer.MIN_VALUE));
        // Position 1 holds the second user, whose id 20002 is expected in the user_id extra.
        card(1).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals("20002", profile.getStringExtra("user_id"));
    }
}
