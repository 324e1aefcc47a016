package com.lansator.live.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.needou.commonsdk.model.LoginUserService;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GiftV2FragmentTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the panel by its route, for the signed-in user 10001, giving to user 20001. */
    static GiftV2Fragment open(AppCompatActivity activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
                .putString("login_user_info", "{\"id\":\"10001\",\"nickname\":\"阿杰\",\"sex\":1}").commit();
        GiftV2Fragment fragment = (GiftV2Fragment) RouterSingleton.getRouter().build("/live/gift_input")
                .withBoolean("isDarkMode", true).withBoolean("enableGiftCombo", true).withInt("type", 0)
                .withString("id", "20001").withString("name", "小雨").withString("face_url", "").navigation(app);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "input_gift").commitNow();
        waitFor(() -> fragment.mGiftRecyclerAdapter.getItemCount() == 4 && LoginUserService.getInstance().getGold() == 200);
        return fragment;
    }

    private static void tapGift(GiftV2Fragment fragment, int position) {
        fragment.mRvGift.measure(0, 0);
        fragment.mRvGift.layout(0, 0, 1000, 1000);
        fragment.mRvGift.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void sendingAStoreGiftLowersTheBalanceTheServerHolds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GiftV2Fragment fragment = open(activity);
        assertTrue(fragment.isDarkMode);
        assertEquals("20001", fragment.fromId);
        assertEquals("小雨", fragment.mTvReceiverName.getText().toString());
        assertEquals("200", fragment.mTvGoldNum.getText().toString());

        tapGift(fragment, 1);
        assertEquals("150", fragment.mTvGoldNum.getText().toString());
        Thread.sleep(300);
        fragment.presenter.requestWallet(0);
        waitFor(() -> LoginUserService.getInstance().getGold() == 150);
        assertEquals(150, LoginUserService.getInstance().getGold());
    }

    @Test
    public void aGiftTheBalanceCannotPayOpensThePayDialog() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GiftV2Fragment fragment = open(activity);
        tapGift(fragment, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("payDialog"));
        assertEquals("200", fragment.mTvGoldNum.getText().toString());
    }
}
