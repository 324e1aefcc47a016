/*
 * Exercises the trends tab inside MainActivity against the test API server. Each test starts with
 * a signed-in man whose stored sign-in date is today, routes to the main screen on page 1, and
 * builds MainActivity from the Intent the router started. shownPage then finds the TrendFragment,
 * takes its current pager page and waits until the server's posts are rendered. From there the
 * tests tap rows, refresh and page to check likes, deletes, paging, photo viewing, publishing
 * rules and the daily sign dialog against what the server holds.
 */
package com.lansator.needou.trend.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;
import framework.storage.prefs.store.PreferenceStore;

import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.mvp.ui.activity.MainActivity;
import com.lansator.needou.trend.R;
import com.lansator.needou.trend.mvp.ui.activity.AlbumBigImageActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TrendFragmentTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    private MainActivity main;

    @Before
    public void openTrendsTab() {
        Application app = RuntimeEnvironment.getApplication();
        // login_user_info holds the current user as JSON. Id 10001 with sex 1 decides which posts
        // count as the user's own.
        app.getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
                .putString("login_user_info", "{\"id\":\"10001\",\"token\":\"t\",\"sex\":1}").commit();
        // Storing today's date keeps the sign dialog from appearing in tests that do not ask for
        // it. The last test removes the date to bring the dialog up.
        PreferenceStore.getInstance().putString("sp_sign_in_date", LoginService.getDateYMd());
        RouterSingleton.getRouter().build("/app/main").withInt("page", 1).navigation(app);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Polls for up to about five seconds (500 rounds of 10 ms), running main-looper work posted by
     * background network calls each round. If the condition still does not hold after that, the
     * final assert fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private TrendContentFragment shownPage() throws InterruptedException {
        // The tab's TrendFragment is taken to be the first fragment in the activity's manager.
        TrendFragment trends = (TrendFragment) main.getSupportFragmentManager().getFragments().get(0);
        TrendContentFragment page = (TrendContentFragment) trends.pagerAdapter.getItem(trends.viewPager.getCurrentItem());
        // Both checks are needed: a non-empty list proves the server answered, and the equal child
        // count proves every row is bound.
        waitFor(() -> page.recyclerView.getChildCount() == page.trends.size() && !page.trends.isEmpty());
        return page;
    }

    @Test
    public void trendsTabListsTheServersPostsAndALikeCountsThere() throws Exception {
        TrendContentFragment page = shownPage();
        assertEquals(2, page.type);
        ViewGroup newest = (ViewGroup) page.recyclerView.getChildAt(0);
        assertEquals("今天的晚霞", ((TextView) newest.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("赞 1", ((TextView) page.recyclerView.getChildAt(1).findViewById(R.id.tv_like)).getText().toString());
        TextView like = newest.findViewById(R.id.tv_like);
        assertEquals("赞 0", like.getText().toString());
        like.performClick();
        waitFor(() -> "赞 1".equals(((TextView) page.recyclerView.getChildAt(0).findViewById(R.id.tv_like)).getText().toString()));

        // Clearing and refreshing reloads the posts from the server. The like checks below
        // therefore confirm that the server kept the like, not just the row.
        page.trends.clear();
        page.refresh();
        waitFor(() -> !page.trends.isEmpty());
        assertEquals(1, page.trends.get(0).getLikes());
        assertEquals(1, page.trends.get(0).getIs_likes());
    }

    @Test
    public void onlyOwnTrendsAreDeletedOnTheServer() throws Exception {
        TrendContentFragment page = shownPage();
        // The second post is not the signed-in user's, so its delete control is hidden.
        assertEquals(View.GONE, page.recyclerView.getChildAt(1).findViewById(R.id.tv_delete).getVisibility());
        page.recyclerView.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> page.trends.size() == 1);
        // Refreshing after the local removal shows that the server dropped the post too.
        page.refresh();
        waitFor(() -> page.recyclerView.getChildCount() == 1);
        assertEquals("周末去海边", page.trends.get(0).getContent());
        // Calling the presenter directly gets past the hidden button. The server's refusal toast,
        // and the list still holding one post, show the other user's post is kept.
        page.presenter.deleteTrend(page.trends.get(0));
        waitFor(() -> "只能删除自己的动态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, page.trends.size());
    }

    @Test
    public void viewerOpensOnTheTappedPhoto() throws Exception {
        TrendContentFragment page = shownPage();
        ViewGroup photos = page.recyclerView.getChildAt(1).findViewById(R.id.ll_photos);
        // The second thumbnail of the second post is tapped, so the viewer must open at index 1 of
        // that post's two photos.
        photos.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AlbumBigImageActivity viewer = Robolectric.buildActivity(AlbumBigImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewer.currentIndex);
        assertEquals(2, viewer.imageList.size());
        assertEquals(1, ((LinearLayoutManager) viewer.photoList.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("打招呼", viewer.accostButton.getText().toString());
        viewer.accostButton.performClick();
        // The accost label changes only after the server replies, which is why it is polled.
        waitFor(() -> "私聊".equals(viewer.accostButton.getText().toString()));
    }

    @Test
    public void pagingStopsWhenTheServerHasNoMore() throws Exception {
        TrendContentFragment page = shownPage();
        // The first load-more call requests page 2. Once that finishes, the layout reports no more
        // data and the list still holds 2 posts, so page 2 brought nothing new.
        assertTrue(page.refreshLayout.autoLoadMore());
        waitFor(() -> page.page == 2);
        assertFalse(page.refreshLayout.autoLoadMore());
        assertEquals(2, page.trends.size());
    }

    @Test
    public void publishingAsksAnUnverifiedWomanToVerifyAndRefusesAnUnqualifiedAvatar() throws Exception {
        TrendFragment trends = (TrendFragment) main.getSupportFragmentManager().getFragments().get(0);
        SharedPreferences users = main.getSharedPreferences("login_user", Context.MODE_PRIVATE);
        // The stored user becomes a woman whose realVerifyStatus is 1, so tapping the publish
        // button shows a popup asking for verification.
        users.edit().putString("login_user_info", "{\"id\":\"20001\",\"sex\":2,\"realVerifyStatus\":1}").commit();
        trends.floatTrendView.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(hasText(popup, "完成真人认证后才能发布动态"));

        // With realVerifyStatus 3 the verification check passes, and the unqualified-avatar flag
        // produces a toast instead.
        users.edit().putString("login_user_info", "{\"id\":\"20001\",\"sex\":2,\"realVerifyStatus\":3,\"avatarsIsUnqualified\":true}").commit();
        trends.floatTrendView.performClick();
        assertEquals("头像不合格，请先更换头像", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aManNotSignedInTodayGetsTheSignDialogOnceADay() throws Exception {
        TrendFragment trends = (TrendFragment) main.getSupportFragmentManager().getFragments().get(0);
        PreferenceStore.getInstance().remove("sp_sign_in_date");
        trends.presenter.requestUserSign();
        waitFor(() -> trends.signDialog != null && trends.signDialog.isAdded());
        // The date is stored as soon as the dialog is shown, before the user signs.
        assertEquals(LoginService.getDateYMd(), PreferenceStore.getInstance().getString("sp_sign_in_date"));
        ((UserSignDialogFragment) trends.signDialog).signButton.performClick();
        waitFor(() -> !trends.signDialog.isAdded());
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        // The stored date is cleared again and the request repeated, yet no dialog appears. So the
        // once-a-day limit holds even without the local date.
        PreferenceStore.getInstance().remove("sp_sign_in_date");
        trends.signDialog = null;
        trends.presenter.requestUserSign();
        // A fixed half second of polling is used because the expected outcome is that nothing
        // appears, which gives no condition to wait on.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, trends.signDialog);
    }

    /**
     * Searches a view tree depth-first for a TextView showing exactly the given text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
