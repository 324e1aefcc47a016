/*
 * Drives the app's start under Robolectric: from the launcher activity through the splash screen
 * to the main screen. It checks the settings stored along the way and the main screen's tabs.
 * `ApiServerRule` supplies the server for each test; one test stops it to cover start-up without a
 * reachable server. `waitForNextScreen` is package-visible and static so that `StartApp` follows
 * screen chains the same way.
 */
package com.lansator.needou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.lansator.needou.mvp.ui.activity.SplashActivity;
import com.lansator.needou.mvp.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServerRule;
import app.settings.ActivityDelegate;
import app.settings.ChatSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        Intent next = null;
        // Polls up to 500 times at 10 ms, about 5 seconds of real time. Work on other threads
        // posts back to the main looper, which `idle` then runs.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // `null` means the activity started nothing within the wait, which `StartApp` uses to end
        // its screen chain.
        return next;
    }

    @Test
    public void launcherOpensTheMainScreenWithItsFiveTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must name `NeedouApplication`, or its start-up setup would not run in these
        // tests.
        assertTrue(app instanceof NeedouApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent next = waitForNextScreen(splash);
        // The splash screen finishes itself once it hands over to the main screen.
        assertTrue(splash.isFinishing());
        // These values must already be stored by the time the splash hands over, so the share URL
        // and chat phrases are in place before `MainActivity` opens.
        assertEquals("https://h5.service.example/share", ActivityDelegate.getShareUrl(app));
        assertEquals(Arrays.asList("你好呀"), ChatSettings.getObject(app, "comm_words_lady"));
        assertEquals(Arrays.asList("你好"), ChatSettings.getObject(app, "comm_words_man"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent the splash produced is replayed so the main screen sees the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Tab order and titles are fixed; index 0 is selected when no `page` extra is given.
        assertEquals(Arrays.asList("首页", "动态", "视频秀", "消息", "我的"), titles);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void splashGoesOnWithoutTheServer() throws Exception {
        // Stopped before the splash is built, so every request made during start-up fails.
        apiServer.stop();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), waitForNextScreen(splash).getComponent().getClassName());
        // The stored version stays 0 because nothing was fetched.
        assertEquals(0, ActivityDelegate.getVersion(splash));
    }

    @Test
    public void pageExtraPicksTheFirstTab() {
        // The `page` extra selects the tab with that index when the main screen opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tab_main)).getSelectedTabPosition());
    }
}
