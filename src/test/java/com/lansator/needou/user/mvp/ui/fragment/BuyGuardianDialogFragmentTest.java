/*
 * Robolectric tests for the buy-guardian dialog opened through the router, with packages loaded
 * from the test API server for a given user id. The open helper passes the user id, avatar and
 * name in an Intent through setData before show(). It then polls until the package list has rows
 * and the guard-state text is filled. The user id selects the server's answer: "20002" gives the
 * already-guarding text and "20001" the not-yet text. The tests cover the preselected package, the
 * agreement and pay-method checks, and an unpaid weekly purchase.
 */
package com.lansator.needou.user.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;
import lib.module.pay.ali.ChatNavigator;

import com.lansator.needou.user.R;
import com.lansator.needou.user.databinding.FragmentBuyGuardianDialogLayoutBinding;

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
public class BuyGuardianDialogFragmentTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    /**
     * Puts the Alipay result back after each test, so that a value left by one test does not reach
     * the next.
     */
    @After
    public void resetAlipay() {
        ChatNavigator.setResult("6001");
    }

    /**
     * Polls up to 500 rounds, each sleeping 10 ms and draining the main looper, which is about
     * five seconds at most. On timeout it returns quietly and leaves the failure to the caller's
     * assertions. A supplier that is always false makes it wait the full time.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static BuyGuardianDialogFragment open(String userId) throws InterruptedException {
        BuyGuardianDialogFragment fragment = (BuyGuardianDialogFragment) RouterSingleton.getRouter()
                .build("/user/buy_guardian_dialog_fragment").navigation();
        fragment.setData(new Intent().putExtra("user_id", userId).putExtra("other_avatar", "b.png").putExtra("param_other_name", "小雨"));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        fragment.show(activity.getSupportFragmentManager(), "buy_guardian");
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for both the rows and the state text, since the tests read both right away.
        idleUntil(() -> fragment.binding.rvBuyList.getChildCount() > 0 && fragment.binding.tvGuardState.length() > 0);
        return fragment;
    }

    @Test
    public void routeOpensThePackagesWithTheMonthlyOneChosen() throws Exception {
        FragmentBuyGuardianDialogLayoutBinding binding = open("20002").binding;
        assertEquals("正在守护中，享受以下权益", binding.tvGuardState.getText().toString());
        assertEquals(2, binding.rvBuyList.getAdapter().getItemCount());
        // Child 0 being selected shows the first package is chosen on load; the renewal tip and
        // the visible agreement box belong to that package.
        assertTrue(binding.rvBuyList.getChildAt(0).isSelected());
        assertEquals("到期后按￥30/30天 自动续订，可随时取消", binding.tvBuyTips.getText().toString());
        assertEquals(View.VISIBLE, binding.cbAgree.getVisibility());
        assertTrue(binding.ivAli.isSelected());
    }

    @Test
    public void monthlyPackageAsksForTheAgreementAndPaysOnlyByAlipay() throws Exception {
        BuyGuardianDialogFragment fragment = open("20001");
        assertEquals("守护她之后，享受以下权益", fragment.binding.tvGuardState.getText().toString());
        // With the agreement unchecked, the pay tap opens a dialog asking for the agreement
        // instead of paying.
        fragment.binding.btGuardian.performClick();
        assertEquals("请阅读并同意协议", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());

        fragment.binding.cbAgree.setChecked(true);
        // With the agreement checked but WeChat chosen, the first package is refused with a toast
        // and the fragment stays added.
        fragment.binding.ivWechat.performClick();
        fragment.binding.btGuardian.performClick();
        assertEquals("仅支付宝可自动续费", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.isAdded());
    }

    @Test
    public void weeklyPackageLeftUnpaidOpensNoResult() throws Exception {
        BuyGuardianDialogFragment fragment = open("20001");
        FragmentActivity activity = fragment.requireActivity();
        // Choosing the second package hides the agreement box, so the pay tap needs no agreement.
        fragment.binding.rvBuyList.getChildAt(1).performClick();
        assertEquals(View.GONE, fragment.binding.cbAgree.getVisibility());
        fragment.binding.btGuardian.performClick();
        // Waits the whole five seconds for the pay flow to finish. With the result left unpaid,
        // the dialog closes without a toast and without starting any activity.
        idleUntil(() -> false);
        assertFalse(fragment.isAdded());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
