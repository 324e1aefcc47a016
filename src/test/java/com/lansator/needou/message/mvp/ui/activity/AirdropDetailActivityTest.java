/*
 * Robolectric tests for the airdrop detail screen, opened through the router with a group id and
 * an airdrop id and run against the ApiServerRule server. open() builds the activity from the
 * routed intent. It then waits until the list has items or a toast has appeared, whichever comes
 * first, so the same helper serves both the found and the missing case.
 */
package com.lansator.needou.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.needou.message.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AirdropDetailActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    private static AirdropDetailActivity open(String groupId, String id) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RouterSingleton.getRouter().build("/message/airdrop_detail").withString("group_id", groupId).withString("id", id).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        AirdropDetailActivity activity = Robolectric.buildActivity(AirdropDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The loop stops on either outcome, and returns anyway after 500 rounds, leaving the
        // assertions to report it.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void routeOpensTheAirdropWithItsExtras() throws Exception {
        AirdropDetailActivity activity = open("g1", "a1");
        // The router extras are bound to the groupId and airdropId fields.
        assertEquals("g1", activity.groupId);
        assertEquals("a1", activity.airdropId);
        assertTrue(activity.findViewById(R.id.recyclerView).isShown());
        assertEquals("空投详情", activity.getTitle().toString());
        assertEquals("小雨", ((TextView) activity.findViewById(R.id.tv_airdrop_sponsor_name)).getText().toString());
        assertEquals("豪华空投", ((TextView) activity.findViewById(R.id.tv_call_airdrop_details)).getText().toString());
        // The server's record for this airdrop fills the list with two entries.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void unknownAirdropShowsTheServersMessage() throws Exception {
        AirdropDetailActivity activity = open("g1", "missing");
        // For an unknown id the server's message is shown as a toast, and the sponsor name stays
        // empty.
        assertEquals("no such record", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_airdrop_sponsor_name)).getText().toString());
    }
}
