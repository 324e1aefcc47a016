/*
 * Robolectric test for the fast-pay sheet opened through the router with three arguments. It
 * checks that the arguments reach their fields, waits for the price loaded from the test API
 * server, then taps the first add-on of the first item and checks how the price and the pay
 * methods change.
 */
package com.lansator.needou.user.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.needou.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FastPayDialogFragmentTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    /**
     * Polls until the pay-money text equals the expected string, at most 500 rounds of 10 ms. It
     * gives up quietly, so the equality assertion after it reports any failure.
     */
    private static void waitFor(FastPayDialogFragment fragment, String money) throws InterruptedException {
        for (int i = 0; i < 500 && !fragment.payMoneyView.getText().toString().equals(money); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void routeOpensTheSheetWithItsArgumentsAndPricesTheFirstItem() throws Exception {
        FastPayDialogFragment fragment = (FastPayDialogFragment) RouterSingleton.getRouter().build("/user/fast_pay")
                .withBoolean("param_video_matching", true)
                .withBoolean("KEY_IS_NO_SHOW_INFO", true)
                .withString("KEY_PAY_ENTRANCE", "video_call")
                .navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment.show(activity.getSupportFragmentManager(), "fast_pay");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isVideoMatching);
        assertTrue(fragment.isNoShowInfo);
        assertEquals("video_call", fragment.payEntrance);
        // Checked right after show, before the item list has loaded.
        assertEquals(View.GONE, fragment.payTipsView.getVisibility());

        waitFor(fragment, "¥88.0");
        assertEquals(2, fragment.adapter.getData().size());
        // The first item, id 31, is selected and priced at ¥88.0, with the coupon text shown.
        assertEquals(31, fragment.selectedTopUp.getId());
        assertEquals("¥88.0", fragment.payMoneyView.getText().toString());
        assertEquals("已用10元优惠券", fragment.descView.getText().toString());
        assertEquals(View.VISIBLE, fragment.wechatPayLayout.getVisibility());

        // ll_add_buy holds an item's add-on views. Tapping the first one raises the price by 20,
        // from 88.0 to 108.0, and hides WeChat so that only Alipay is offered.
        ViewGroup addBuys = fragment.recyclerView.getChildAt(0).findViewById(R.id.ll_add_buy);
        addBuys.getChildAt(0).performClick();
        waitFor(fragment, "¥108.0");
        assertEquals("¥108.0", fragment.payMoneyView.getText().toString());
        assertEquals(View.GONE, fragment.wechatPayLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.aliPayLayout.getVisibility());
    }
}
