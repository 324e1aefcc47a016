/*
 * Tests the screen shown after a payment, routed through "/user/pay_result" with status, order id,
 * source type and the other user's avatar and name as extras. open builds the activity from the
 * started Intent and polls until either the add-on list has items or the plain result layout is
 * visible. Because it accepts either outcome, it serves orders with and without add-ons. From the
 * test server, order "o1" comes with one add-on offer and "o2" with none.
 */
package com.lansator.needou.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.needou.user.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    private static PayResultActivity open(String orderId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RouterSingleton.getRouter().build("/user/pay_result")
                .withString("pay_result_status", "pay_result_status_success")
                .withString("pay_orderId", orderId)
                .withInt("type", 10)
                .withString("other_avatar", "a.png")
                .withString("param_other_name", "小雨")
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        // The loop stops on whichever outcome appears first, within about five seconds. It does
        // not fail on timeout and leaves that to the assertions.
        for (int i = 0; i < 500 && activity.buyAdapter.getItemCount() == 0
                && activity.binding.payResult1Layout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void routeOpensTheResultAndOffersTheOrdersAddOns() throws Exception {
        PayResultActivity activity = open("o1");
        // Each routed extra lands in its own field: status, order id, type 10 as sourceType,
        // avatar and name.
        assertEquals("pay_result_status_success", activity.payResultStatus);
        assertEquals("o1", activity.orderId);
        assertEquals(10, activity.sourceType);
        assertEquals("a.png", activity.otherAvatar);
        assertEquals("小雨", activity.otherName);
        assertEquals("支付成功", activity.binding.toolbarTitle.getText().toString());
        // The description shows the order's original price, the paid price and the saving: 30
        // minus 25 gives 5.
        assertEquals("获得视频会员\n原价30元,实付25元,节省了5元", activity.binding.descText.getText().toString());
        assertEquals(1, activity.buyAdapter.getItemCount());
        TextView title = activity.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("金币会员", title.getText().toString());

        // The button label and the payment choice are checked only after a further second of
        // looper time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("立即加购（18元）", activity.binding.btnPay.getText().toString());
        // WeChat is offered and preselected for the add-on.
        assertEquals(View.VISIBLE, activity.binding.wechatText.getVisibility());
        assertTrue(activity.binding.wechatText.isSelected());
    }

    @Test
    public void addOnPurchaseAsksForTheAgreementAndThenForAutoRenewal() throws Exception {
        PayResultActivity activity = open("o1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The agreement box starts unchecked, so paying must first ask for it.
        assertFalse(activity.binding.checkBox.isChecked());

        activity.binding.btnPay.performClick();
        assertTrue(activity.agreementPopup.isShowing());

        // Accepting the agreement checks the box itself, closes that popup and moves straight on
        // to the auto-renewal confirmation.
        activity.agreementPopup.getRightButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.binding.checkBox.isChecked());
        assertFalse(activity.agreementPopup.isShowing());
        assertTrue(activity.autoRenewConfirmPopup.isShowing());
    }

    @Test
    public void orderWithoutAddOnsShowsThePlainResult() throws Exception {
        PayResultActivity activity = open("o2");
        assertEquals(View.VISIBLE, activity.binding.payResult1Layout.getVisibility());
        assertEquals(View.GONE, activity.binding.result2Layout.getVisibility());
        // Without add-ons, the description carries none of the "获得" text used in the add-on form.
        assertFalse(activity.binding.descText.getText().toString().contains("获得"));
    }
}
