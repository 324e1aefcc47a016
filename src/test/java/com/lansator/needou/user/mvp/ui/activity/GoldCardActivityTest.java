/*
 * Tests the gold card purchase screen, opened through the "/user/gold_card" route against the test
 * API server. open stores a signed-in user, routes, builds the activity from the started Intent
 * and waits until the plans and the membership end text have loaded. Payment goes through
 * ChatNavigator, whose result code a test sets before paying. resetAlipay restores "6001" after
 * every test, so a paid result set by one test never carries into the next.
 */
package com.lansator.needou.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;
import lib.module.pay.ali.ChatNavigator;

import com.lansator.needou.user.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoldCardActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    @After
    public void resetAlipay() {
        ChatNavigator.setResult("6001");
    }

    /**
     * Polls for up to about five seconds, running main-looper work each round. It does not assert
     * at the end, so callers check the outcome themselves.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(GoldCardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static GoldCardActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
                .putString("login_user_info", "{\"id\":\"10001\",\"nickname\":\"阿杰\",\"avatar\":\"a.png\"}").commit();
        RouterSingleton.getRouter().build("/user/gold_card").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        GoldCardActivity activity = Robolectric.buildActivity(GoldCardActivity.class, intent).setup().get();
        RecyclerView plans = activity.findViewById(R.id.recycler);
        // open returns only after both the server's plan list has filled the adapter and the
        // end-date label is set.
        idleUntil(() -> plans.getAdapter().getItemCount() > 0 && !text(activity, R.id.tv_vip_end_at).isEmpty());
        return activity;
    }

    @Test
    public void routeOpensTheServersPlansWithTheFirstChosen() throws Exception {
        GoldCardActivity activity = open();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("阿杰", text(activity, R.id.tv_nickname));
        assertEquals("未开通特权", text(activity, R.id.tv_vip_end_at));
        assertEquals("共300金币", text(activity, R.id.tv_gold_num));
        assertEquals("开通权益，每天可节省0.6元", text(activity, R.id.tv_per_day_tip));
        assertEquals("￥12", text(activity, R.id.tv_pay_price));
        // The first plan is chosen and Alipay is the preselected payment method.
        assertTrue(activity.findViewById(R.id.fl_type_ali).isSelected());

        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // With Alipay, checking the agreement box lowers the shown price from 12 to 10. Choosing
        // WeChat brings it back to 12, so the lower price depends on both the box and the method.
        assertEquals("￥10", text(activity, R.id.tv_pay_price));
        activity.findViewById(R.id.fl_type_wx).performClick();
        assertEquals("￥12", text(activity, R.id.tv_pay_price));
    }

    @Test
    public void alipayLeftUnpaidKeepsTheScreenOpen() throws Exception {
        GoldCardActivity activity = open();
        activity.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // With the default "6001" result, the pay flow reports a cancelled payment and the screen
        // stays open.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alipayPaidClosesTheScreenAndOpensThePayResult() throws Exception {
        // The result is set before open so that the payment started below receives "9000".
        ChatNavigator.setResult("9000");
        GoldCardActivity activity = open();
        activity.findViewById(R.id.tv_pay).performClick();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The result screen is started for a result and receives the order id the server created.
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("900001", result.getStringExtra("pay_orderId"));
    }
}
