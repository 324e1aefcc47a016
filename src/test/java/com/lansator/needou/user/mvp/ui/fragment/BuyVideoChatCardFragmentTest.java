/*
 * Robolectric tests for the video-chat card purchase dialog, opened through the router with a
 * pageFrom argument. The open helper shows it on a fresh activity and polls until the adapter
 * holds the cards served by the test API server. The tests check the first card's texts, an Alipay
 * payment that is cancelled or paid, and the retention pop shown on close. The Alipay result comes
 * from ChatNavigator: a test may set it before opening, and the @After hook restores it.
 */
package com.lansator.needou.user.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import apiserver.ApiServerRule;
import framework.common.route.helper.jump.AppRouter;
import framework.router.core.launcher.instance.RouterSingleton;
import lib.module.pay.ali.ChatNavigator;

import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.DialogFragmentBuyVideoCardLayoutBinding;
import com.lansator.needou.user.mvp.ui.activity.PayResultActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyVideoChatCardFragmentTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    @After
    public void resetAlipay() {
        ChatNavigator.setResult("6001");
    }

    /**
     * Polls at most 500 rounds of 10 ms while the adapter is empty. On timeout it returns anyway,
     * and the item-count assertion then fails.
     */
    private static BuyVideoChatCardFragment open() throws InterruptedException {
        BuyVideoChatCardFragment fragment = (BuyVideoChatCardFragment) RouterSingleton.getRouter()
                .build("/user/buy_video_card_dialog").withString("pageFrom", "video_match").navigation();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        fragment.show(activity.getSupportFragmentManager(), "buy_video_card");
        for (int i = 0; i < 500 && fragment.getVideoAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void routeOpensTheDialogWithItsPageFromAndTheCardsOnSale() throws Exception {
        BuyVideoChatCardFragment fragment = open();
        DialogFragmentBuyVideoCardLayoutBinding binding = fragment.getBinding();
        assertEquals("video_match", fragment.pageFrom);
        assertEquals(2, fragment.getVideoAdapter().getItemCount());
        // The first card is selected on load, so the validity, price, count and saving texts below
        // all describe it.
        assertEquals(0, fragment.getVideoAdapter().getSelectedPosition());
        assertEquals("权益有效期间，每天登录领30分钟视频卡", binding.validityText.getText().toString());
        assertEquals("￥68", binding.priceText.getText().toString());
        assertEquals("共210分钟视频卡", binding.countText.getText().toString());
        // The saving is the original price minus the sale price: 99 - 68 = 31, shown as 31.0.
        assertEquals("价值￥99，节省￥31.0", binding.originalPriceText.getText().toString());
        assertTrue(binding.aliPayLayout.isSelected());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void alipayLeftUnpaidAfterTheServersPreorderSaysPaymentCancelled() throws Exception {
        BuyVideoChatCardFragment fragment = open();
        fragment.getBinding().payButton.performClick();
        // Waits for any toast, because the server preorder runs before the pay result is known.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // Reads the UI provider's private paying flag by reflection and checks that it is false
        // after the cancel.
        assertFalse(fieldOf(AppRouter.getUiProvider(), "paying"));
        assertTrue(fragment.isAdded());
    }

    @Test
    public void alipayPaidClosesTheDialogAndOpensThePayResult() throws Exception {
        // Set before open so the whole flow sees the paid result; the @After hook puts the result
        // back.
        ChatNavigator.setResult("9000");
        BuyVideoChatCardFragment fragment = open();
        FragmentActivity activity = fragment.requireActivity();
        fragment.getBinding().payButton.performClick();
        // Waits for the dismissal, then reads the activity started for result, which must carry
        // the success status and the order id "900001".
        idleUntil(() -> !fragment.isAdded());
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("pay_result_status_success", result.getStringExtra("pay_result_status"));
        assertEquals("900001", result.getStringExtra("pay_orderId"));
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses. A field
     * declared higher up throws NoSuchFieldException, and a non-boolean field fails in getBoolean.
     */
    private static boolean fieldOf(Object provider, String name) throws ReflectiveOperationException {
        Field field = provider.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getBoolean(provider);
    }

    @Test
    public void closingOffersTheRetentionPopUntilItIsDeclinedForTheDay() throws Exception {
        BuyVideoChatCardFragment fragment = open();
        // The first close shows the retention pop instead of dismissing the dialog.
        fragment.getBinding().closeIcon.performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        assertEquals("每天领价值180元视频卡，确定不需要吗？", ((TextView) pop.findViewById(R.id.tv_desc)).getText().toString());
        ((CheckBox) pop.findViewById(R.id.cb)).setChecked(true);
        pop.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());

        // A second dialog opened afterwards closes at once without the pop, so the decline
        // outlives the first instance.
        BuyVideoChatCardFragment again = open();
        again.getBinding().closeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isAdded());
    }
}
