/*
 * Robolectric tests of the gift panel, backed by an ApiServerRule and an instant-messaging login.
 * The open helper signs in user 10001, gets the panel from its route with dark mode, combo and
 * receiver extras, attaches it to an activity and polls until four gifts are listed and the wallet
 * reads 200. The tests tap gifts and compare the shown balance with the balance from a fresh
 * wallet request. They also expect a gift the wallet cannot cover to open the pay dialog, and a
 * gift sent from a video show to reach its owner as a custom message. Each test ends with an IM
 * logout.
 */
package com.lansator.live.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.module_video_show.mvp.ui.fragment.MaleVideoShowFragment;
import com.lansator.module_video_show.mvp.ui.fragment.VideoListFragment;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.mvp.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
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

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper after
     * each so callbacks posted from network threads run; it returns quietly on timeout, so callers
     * assert afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * No-op callback for IM login and logout calls whose result is not checked.
     */
    private static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    /**
     * Logging out after every test keeps an IM session from one test out of the next.
     */
    @After
    public void signOutOfIm() {
        V2TIMManager.getInstance().logout(IGNORE);
    }

    private static void signIn() {
        // commit stores the user synchronously, before the panel or the user service reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
                .putString("login_user_info", "{\"id\":\"10001\",\"nickname\":\"阿杰\",\"sex\":1}").commit();
    }

    /** Opens the panel by its route, for the signed-in user 10001, giving to user 20001. */
    static GiftV2Fragment open(AppCompatActivity activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        // For this route the router returns a fragment instance instead of starting an activity;
        // the extras set the receiver's id, name and face URL.
        GiftV2Fragment fragment = (GiftV2Fragment) RouterSingleton.getRouter().build("/live/gift_input")
                .withBoolean("isDarkMode", true).withBoolean("enableGiftCombo", true).withInt("type", 0)
                .withString("id", "20001").withString("name", "小雨").withString("face_url", "").navigation(app);
        // commitNow attaches the fragment synchronously, so its views exist before the wait
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "input_gift").commitNow();
        // Both conditions are waited on because the gift list and the wallet balance arrive from
        // separate requests.
        waitFor(() -> fragment.mGiftRecyclerAdapter.getItemCount() == 4 && LoginUserService.getInstance().getGold() == 200);
        return fragment;
    }

    private static void tapGift(GiftV2Fragment fragment, int position) {
        // A measure and layout pass at 1000 by 1000 makes the RecyclerView bind view holders;
        // without it findViewHolderForAdapterPosition returns null.
        fragment.mRvGift.measure(0, 0);
        fragment.mRvGift.layout(0, 0, 1000, 1000);
        fragment.mRvGift.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void sendingAStoreGiftLowersTheBalanceTheServerHolds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GiftV2Fragment fragment = open(activity);
        // The route extras are expected to surface as the dark-mode flag, the receiver id and the
        // receiver name label.
        assertTrue(fragment.isDarkMode);
        assertEquals("20001", fragment.fromId);
        assertEquals("小雨", fragment.mTvReceiverName.getText().toString());
        assertEquals("200", fragment.mTvGoldNum.getText().toString());

        // Gift 1 costs 50 in the server's data: the label drops from 200 to 150 as soon as it is
        // tapped.
        tapGift(fragment, 1);
        assertEquals("150", fragment.mTvGoldNum.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        fragment.mRvGift.measure(0, 0);
        fragment.mRvGift.layout(0, 0, 1000, 1000);
        // A long press on gift 2 only selects it; no pay dialog opens even though gift 2 costs
        // more than the 150 left.
        fragment.mRvGift.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("payDialog"));
        assertEquals(2, fragment.mGiftRecyclerAdapter.checkedPosition);
        // The pause and the fresh wallet request check that the deduction of 50 is held by the
        // server, not only in the panel's label.
        Thread.sleep(300);
        fragment.presenter.requestWallet(0);
        waitFor(() -> LoginUserService.getInstance().getGold() == 150);
        assertEquals(150, LoginUserService.getInstance().getGold());
    }

    @Test
    public void aGiftTheBalanceCannotPayOpensThePayDialog() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GiftV2Fragment fragment = open(activity);
        // With 200 gold gift 2 cannot be paid, so the pay dialog is expected and the shown balance
        // stays 200.
        tapGift(fragment, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("payDialog"));
        assertEquals("200", fragment.mTvGoldNum.getText().toString());
    }

    @Test
    public void aGiftOnAVideoShowGoesToItsOwnerOverImAndIsPaidOnTheServer() throws Exception {
        signIn();
        // User 10001 is logged into IM so the gift can go out as a message to the video's owner.
        V2TIMManager.getInstance().login("10001", "sig", IGNORE);
        // Page extra 2 opens the video tab; for a male user that is MaleVideoShowFragment, whose
        // first page is the recommend list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        VideoListFragment recommend = (VideoListFragment) ((MaleVideoShowFragment) main.getSupportFragmentManager().getFragments().get(0)).getAdapter().getItem(0);
        waitFor(() -> recommend.getView() != null && !recommend.getChildFragmentManager().getFragments().isEmpty());
        // The gift button on the first video opens the panel in the maskview container of the
        // recommend list's child fragment manager.
        recommend.getChildFragmentManager().getFragments().get(0).requireView().findViewById(com.lansator.module_video_show.R.id.tv_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GiftV2Fragment panel = (GiftV2Fragment) recommend.getChildFragmentManager().findFragmentById(com.lansator.module_video_show.R.id.maskview);
        waitFor(() -> panel.mGiftRecyclerAdapter.getItemCount() == 4 && LoginUserService.getInstance().getGold() == 200);
        assertEquals("小雨", panel.mTvReceiverName.getText().toString());

        // Gift 0 costs 10: the balance goes from 200 to 190.
        tapGift(panel, 0);
        assertEquals("190", panel.mTvGoldNum.getText().toString());
        panel.presenter.requestWallet(0);
        waitFor(() -> LoginUserService.getInstance().getGold() == 190);
        assertEquals(190, LoginUserService.getInstance().getGold());
        // Switching the IM login to 20001 reads the conversation from the receiver's side; the
        // history call asks for one message, the latest. The assertion reads the list right after,
        // so it relies on the callback having run by then.
        V2TIMManager.getInstance().login("20001", "sig", IGNORE);
        List<V2TIMMessage> received = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("10001", 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                received.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The custom element's bytes are decoded as UTF-8 and must contain the expected gift text.
        assertTrue(new String(received.get(0).getCustomElem().getData(), StandardCharsets.UTF_8).contains("玫瑰"));
    }
}
