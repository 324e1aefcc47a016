/*
 * Robolectric tests of the video show feature against an ApiServerRule. Helpers store a signed-in
 * user with an id and sex, open the main screen on page 2 to reach the video tab, poll the main
 * looper, count a page's ViewPager2 items, and open the manage list and read its order. The male
 * tab has four list pages; the female tab shows her own videos. The tests cover per-page counts,
 * playback, likes, dislikes, deleting and reordering, the default card, the detail screen,
 * chat-up, gifts and calls. Changes are confirmed by reopening screens or reloading from the
 * server, not only by reading labels.
 */
package com.lansator.module_video_show;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import apiserver.ApiServerRule;
import app.live.seconds.LiveRoomManager;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.live.mvp.ui.activity.c2c.C2CCallRoomActivity;
import com.lansator.module_video_show.mvp.ui.activity.ManagerVideoShowListActivity;
import com.lansator.module_video_show.mvp.ui.activity.VideoShowDetailActivity;
import com.lansator.module_video_show.mvp.ui.fragment.MaleVideoShowFragment;
import com.lansator.module_video_show.mvp.ui.fragment.PlayVideoFragment;
import com.lansator.module_video_show.mvp.ui.fragment.VideoListFragment;
import com.lansator.module_video_show.mvp.ui.fragment.WomanPlayVideoFragment;
import com.lansator.module_video_show.mvp.ui.fragment.WomanVideoShowFragment;
import com.lansator.needou.mvp.ui.activity.MainActivity;
import com.lansator.needou.user.mvp.ui.activity.FragmentDialogActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoShowTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    private static void signIn(String userId, int sex) {
        // The sex field picks the tab the main screen shows, 1 for the male tab and 2 for the
        // female tab; token and avatar are filled for screens that read them.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
                .putString("login_user_info", "{\"id\":\"" + userId + "\",\"sex\":" + sex + ",\"token\":\"t\",\"avatar\":\"http://127.0.0.1/a.png\"}").commit();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Page extra 2 selects the video tab, which is the first fragment in the main activity's
     * manager; callers cast it by the sex they signed in with.
     */
    private static Fragment videoTab(String userId, int sex) {
        signIn(userId, sex);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return main.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Reads the page's view, so callers wait for getView to be non-null before counting.
     */
    private static int count(Fragment page) {
        ViewPager2 pager = page.requireView().findViewById(R.id.viewpager2);
        return pager.getAdapter().getItemCount();
    }

    private static ManagerVideoShowListActivity openManager() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RouterSingleton.getRouter().build("/video_show/video_manager_video_show_list").navigation(app);
        ManagerVideoShowListActivity manager = Robolectric.buildActivity(ManagerVideoShowListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits until the list has items, so the caller reads data already loaded from the server.
        waitFor(() -> manager.mBinding.recycler.getAdapter().getItemCount() > 0);
        return manager;
    }

    private static String order(ManagerVideoShowListActivity manager) {
        StringBuilder ids = new StringBuilder();
        // Video show ids are joined with spaces, giving for example vs2 vs3.
        manager.getAdapter().getData().forEach(show -> ids.append(show.videoShowId).append(' '));
        return ids.toString().trim();
    }

    @Test
    public void manTabListsTheServersVideosOfEachTab() throws Exception {
        MaleVideoShowFragment tab = (MaleVideoShowFragment) videoTab("10001", 1);
        // Expected item counts per page in tab order: 4 recommended, 3 and 4 on the middle pages,
        // 1 liked.
        int[] expected = {4, 3, 4, 1};
        for (int i = 0; i < expected.length; i++) {
            Fragment page = tab.getAdapter().getItem(i);
            // Pages get their views lazily, so each waits for a view and a nonzero count before
            // the check.
            waitFor(() -> page.getView() != null && count(page) > 0);
            assertEquals(expected[i], count(page));
        }
        assertEquals("推荐", tab.getAdapter().getPageTitle(0));
        assertEquals("喜欢", tab.getAdapter().getPageTitle(3));
    }

    @Test
    public void theShownVideoPlaysTheServersMedia() throws Exception {
        MaleVideoShowFragment tab = (MaleVideoShowFragment) videoTab("10001", 1);
        VideoListFragment recommend = (VideoListFragment) tab.getAdapter().getItem(0);
        waitFor(() -> recommend.getView() != null && !recommend.getChildFragmentManager().getFragments().isEmpty());
        View page = recommend.getChildFragmentManager().getFragments().get(0).requireView();
        com.google.android.exoplayer2.ui.PlayerView video = page.findViewById(R.id.video_view);
        // Waits until a player is attached and ready, meaning the server's media loaded; the error
        // layout must then be hidden.
        waitFor(() -> video.getPlayer() != null && video.getPlayer().getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY);
        assertEquals(com.google.android.exoplayer2.Player.STATE_READY, video.getPlayer().getPlaybackState());
        assertEquals(View.GONE, page.findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void likeOnAVideoIsKeptByTheServer() throws Exception {
        MaleVideoShowFragment tab = (MaleVideoShowFragment) videoTab("10001", 1);
        VideoListFragment recommend = (VideoListFragment) tab.getAdapter().getItem(0);
        waitFor(() -> recommend.getView() != null && !recommend.getChildFragmentManager().getFragments().isEmpty());
        PlayVideoFragment first = (PlayVideoFragment) recommend.getChildFragmentManager().getFragments().get(0);
        TextView like = first.requireView().findViewById(R.id.tv_like);
        assertEquals("喜欢(12)", like.getText().toString());
        like.performClick();
        // Waiting on the selected heart confirms the like round trip; the count goes 12 to 13, and
        // reloading the liked page to 2 items shows the server kept the like.
        waitFor(() -> first.requireView().findViewById(R.id.iv_like).isSelected());
        assertEquals("喜欢(13)", like.getText().toString());
        VideoListFragment liked = (VideoListFragment) tab.getAdapter().getItem(3);
        liked.loadData();
        waitFor(() -> count(liked) == 2);
        assertEquals(2, count(liked));
    }

    @Test
    public void deletedVideoLeavesTheManageListAndAReorderIsKept() throws Exception {
        WomanVideoShowFragment tab = (WomanVideoShowFragment) videoTab("20001", 2);
        waitFor(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
        WomanPlayVideoFragment first = (WomanPlayVideoFragment) tab.getChildFragmentManager().getFragments().get(0);
        // A long press on the video surface deletes the first of the woman's videos; the tab is
        // then expected to hold 2.
        first.requireView().<com.google.android.exoplayer2.ui.PlayerView>findViewById(R.id.video_view).getVideoSurfaceView().performLongClick();
        waitFor(() -> count(tab) == 2);
        ManagerVideoShowListActivity manager = openManager();
        assertEquals("vs2 vs3", order(manager));

        RecyclerView recycler = manager.mBinding.recycler;
        // The touch callback is private, so reflection reads it to drive a drag without touch
        // events.
        Field callback = ManagerVideoShowListActivity.class.getDeclaredField("touchCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(manager);
        drag.onMove(recycler, recycler.findViewHolderForAdapterPosition(0), recycler.findViewHolderForAdapterPosition(1));
        // The data list is captured before clearView; the wait ends once the adapter holds a
        // different list, that is, after a reload following the end of the drag.
        List<?> moved = manager.getAdapter().getData();
        drag.clearView(recycler, recycler.findViewHolderForAdapterPosition(0));
        waitFor(() -> manager.getAdapter().getData() != moved);
        // A new manage screen reads the order from the server, so vs3 before vs2 shows the reorder
        // was saved.
        assertEquals("vs3 vs2", order(openManager()));
    }

    @Test
    public void manageListOpensTheDetailScreenWithItsContent() throws Exception {
        signIn("20001", 2);
        ManagerVideoShowListActivity manager = openManager();
        manager.mBinding.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        VideoShowDetailActivity detail = Robolectric.buildActivity(VideoShowDetailActivity.class, next).setup().get();
        assertEquals("视频秀详情", ((TextView) detail.findViewById(R.id.toolbarTitle)).getText().toString());
        // The binding's root is the content view's first child, so the screen's content is the
        // binding layout.
        assertEquals(detail.mBinding.getRoot(), ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static PlayVideoFragment firstVideo(MaleVideoShowFragment tab) throws InterruptedException {
        VideoListFragment recommend = (VideoListFragment) tab.getAdapter().getItem(0);
        waitFor(() -> recommend.getView() != null && !recommend.getChildFragmentManager().getFragments().isEmpty());
        return (PlayVideoFragment) recommend.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void dislikeAfterItsTipTakesTheVideoOutOfTheFeed() throws Exception {
        MaleVideoShowFragment tab = (MaleVideoShowFragment) videoTab("10001", 1);
        PlayVideoFragment first = firstVideo(tab);
        // Per these two cases, a count of 9 shows the bare label and 12000 is shown as 9999.
        first.updateLikeCount(9);
        assertEquals("喜欢", ((TextView) first.requireView().findViewById(R.id.tv_like)).getText().toString());
        first.updateLikeCount(12000);
        assertEquals("喜欢(9999)", ((TextView) first.requireView().findViewById(R.id.tv_like)).getText().toString());

        // The dislike takes effect only after its tip dialog is confirmed; the recommend page
        // drops from 4 to 3, and a fresh main screen also shows 3, so the server kept it.
        first.requireView().findViewById(R.id.tv_no_like).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Fragment recommend = tab.getAdapter().getItem(0);
        waitFor(() -> count(recommend) == 3);
        assertEquals(3, count(recommend));
        Fragment reopened = ((MaleVideoShowFragment) videoTab("10001", 1)).getAdapter().getItem(0);
        waitFor(() -> reopened.getView() != null && count(reopened) > 0);
        assertEquals(3, count(reopened));
    }

    @Test
    public void callWithoutGoldOrCardOffersTheWebOfferOrThePayDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // User 10002 has neither gold nor a video card, so the tap toasts and starts the web offer
        // dialog activity first.
        PlayVideoFragment first = firstVideo((MaleVideoShowFragment) videoTab("10002", 1));
        first.requireView().findViewById(R.id.fl_video).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("金币/视频卡数量不足", ShadowToast.getTextOfLatestToast());
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals("/app/web_dialog", offer.getStringExtra("dialogPath"));
        Robolectric.buildActivity(FragmentDialogActivity.class, offer).setup();

        // Storing the current time as the last show time keeps the web offer from showing again,
        // so the second tap opens the fast pay dialog instead.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putLong("KEY_LAST_SHOW_TIME", System.currentTimeMillis()).commit();
        first.requireView().findViewById(R.id.fl_video).performClick();
        waitFor(() -> first.getChildFragmentManager().findFragmentByTag("payDialog") != null);
        DialogFragment pay = (DialogFragment) first.getChildFragmentManager().findFragmentByTag("payDialog");
        assertEquals("FastPayDialogFragment", pay.getClass().getSimpleName());
    }

    @Test
    public void womanWithoutVideosSeesTheEmptyPageAndSetsHerCard() throws Exception {
        // User 20009 has no videos, so the empty-state layout is visible.
        WomanVideoShowFragment empty = (WomanVideoShowFragment) videoTab("20009", 2);
        waitFor(() -> !empty.getChildFragmentManager().getFragments().isEmpty());
        View page = empty.getChildFragmentManager().getFragments().get(0).requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_no_date).getVisibility());

        WomanVideoShowFragment tab = (WomanVideoShowFragment) videoTab("20001", 2);
        waitFor(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
        Fragment before = tab.getChildFragmentManager().getFragments().get(0);
        // Setting vs3 as the card rebuilds the tab's child fragments, so the wait ends when the
        // old first fragment is gone; the manage list then flags the first item 0 and the third 1.
        tab.setVideoShowCard("vs3");
        waitFor(() -> !tab.getChildFragmentManager().getFragments().contains(before));
        ManagerVideoShowListActivity manager = openManager();
        assertEquals("0", manager.getAdapter().getData().get(0).isDefaultCard());
        assertEquals("1", manager.getAdapter().getData().get(2).isDefaultCard());
    }

    @Test
    public void chatUpIsMarkedAndRememberedAndGiftOpensTheGiftPanel() throws Exception {
        MaleVideoShowFragment tab = (MaleVideoShowFragment) videoTab("10001", 1);
        PlayVideoFragment first = firstVideo(tab);
        first.requireView().findViewById(R.id.tv_gift).performClick();
        Fragment recommend = tab.getAdapter().getItem(0);
        // The gift panel goes into the recommend list's maskview container, not into the video
        // page.
        waitFor(() -> recommend.getChildFragmentManager().findFragmentById(R.id.maskview) != null);
        assertEquals("GiftV2Fragment", recommend.getChildFragmentManager().findFragmentById(R.id.maskview).getClass().getSimpleName());

        TextView chatUp = first.requireView().findViewById(R.id.tv_chatup);
        assertEquals("搭讪", chatUp.getText().toString());
        chatUp.performClick();
        waitFor(() -> first.requireView().findViewById(R.id.iv_chatup).isSelected());
        assertEquals("已搭讪", chatUp.getText().toString());
        // A new main screen still shows the chat-up as done, so the state outlives the fragment
        // that was tapped.
        PlayVideoFragment again = firstVideo((MaleVideoShowFragment) videoTab("10001", 1));
        assertEquals("已搭讪", ((TextView) again.requireView().findViewById(R.id.tv_chatup)).getText().toString());
    }

    @Test
    public void callWithEnoughGoldJoinsTheServersCallRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // User 10003 has enough gold, so the tap joins the call room; the test waits on the
        // LiveRoomManager login, then expects the call room activity started.
        PlayVideoFragment first = firstVideo((MaleVideoShowFragment) videoTab("10003", 1));
        first.requireView().findViewById(R.id.fl_video).performClick();
        waitFor(() -> LiveRoomManager.getInstance().isLoggedIn());
        assertEquals(C2CCallRoomActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Leaving resets the LiveRoomManager singleton so it does not stay logged into the room
        // after this test.
        LiveRoomManager.getInstance().leave();
    }
}
