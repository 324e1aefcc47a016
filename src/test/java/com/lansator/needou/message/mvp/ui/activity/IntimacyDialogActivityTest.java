/*
 * Builds the intimacy dialog through the router, gives it a level-up JSON payload, shows it on a
 * fresh FragmentActivity, and checks the subtitle, the reward count, and what it stores in
 * DialogCache when closed.
 */
package com.lansator.needou.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServerRule;
import app.module.common.mvp.cache.DialogCache;
import framework.router.core.launcher.instance.RouterSingleton;

@RunWith(RobolectricTestRunner.class)
public class IntimacyDialogActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    @Test
    public void levelAndRewardsAreShownAndKeptOnClose() {
        // navigation() without a context returns the fragment instance for this route rather than
        // starting anything, hence the cast.
        IntimacyDialogActivity dialog = (IntimacyDialogActivity) RouterSingleton.getRouter().build("/message/intimacy_dialog").navigation();
        dialog.setData("{\"fromUserId\":\"20001\",\"toUserId\":\"20002\",\"subTitle\":\"亲密度Lv.2\","
                + "\"items\":[{\"giftName\":\"玫瑰\",\"giftGold\":120},{\"giftName\":\"飞吻\",\"giftGold\":0}]}");
        dialog.show(Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager(), "intimacy");
        shadowOf(Looper.getMainLooper()).idle();
        // The subtitle from the payload is shown with a fixed prefix.
        assertEquals("达成：亲密度Lv.2", ((TextView) dialog.requireView().findViewById(com.lansator.needou.message.R.id.sub_title_view)).getText().toString());
        // Both items count as rows, including the one whose giftGold is 0.
        assertEquals(2, ((RecyclerView) dialog.requireView().findViewById(com.lansator.needou.message.R.id.recycler_view)).getAdapter().getItemCount());
        // Lets one second of main-looper time pass before the close click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.requireView().findViewById(com.lansator.needou.message.R.id.close_button).performClick();
        // After closing, the cached dialog data must still hold the subtitle text.
        assertTrue(DialogCache.getInstance().getData().contains("亲密度Lv.2"));
    }
}
