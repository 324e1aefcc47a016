/*
 * Robolectric tests of analytics event reporting, with an ApiServerRule running for each test.
 * Each test resets the reporter's cached preferences and the recorded event list, drives startup
 * or a real screen, and inspects the last recorded event with a given id. The first test walks
 * startup, routing to the complete-info screen and a failed input check. The second marks the main
 * screen as already shown, expects startup to skip the launch event, and checks the size bucket
 * the recording tracker reports.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import apiserver.ApiServerRule;
import app.startup.AppStartup;
import app.tracking.umeng.EventReporter;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.needou.login.R;
import com.lansator.needou.login.mvp.ui.activity.CompleteInfoActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Nulling the cached preferences and clearing recorded events keeps state from an earlier
        // test from leaking into this test's lookups.
        EventReporter.prefs = null;
        MobclickAgent.events.clear();
    }

    /**
     * Scans the whole list and keeps overwriting the match, so it returns the most recent event
     * with that id, or null when none was recorded.
     */
    private MobclickAgent.Event last(String id) {
        MobclickAgent.Event found = null;
        for (MobclickAgent.Event event : MobclickAgent.events) {
            if (event.id.equals(id)) {
                found = event;
            }
        }
        return found;
    }

    @Test
    public void registerFormReportsItsStepsWithTheirProperties() {
        new AppStartup().initApp(app);
        assertTrue(last("appLaunch") != null);

        RouterSingleton.getRouter().build("/login/complete_info").withString("phone", "13800000000").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CompleteInfoActivity activity = Robolectric.buildActivity(CompleteInfoActivity.class, intent).setup().get();
        // Idling runs the work posted during setup, after which the screen-show event is expected
        // to be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(last("registerShow") != null);

        ((EditText) activity.findViewById(R.id.edt_name)).setText("");
        // The check reads errorCode from the latest fail event, so any earlier fail event would be
        // masked by this one.
        assertFalse(activity.checkInput());
        assertEquals(10000003, last("registerFail").properties.get("errorCode"));
    }

    @Test
    public void onboardingEventsStopOnceTheMainScreenWasShown() {
        // The shown-main flag is written with commit before initApp, so startup already sees the
        // user as past onboarding and records no launch event.
        app.getSharedPreferences("config", 0).edit().putBoolean("save_has_show_Main", true).commit();
        new AppStartup().initApp(app);
        assertEquals(null, last("appLaunch"));

        // 200 * 1024 * 1024 = 209715200 bytes is passed, and the recorded event is expected to
        // carry size bucket 1 for it.
        JumpStateRecorder.tracker.trackRecordVideo(app, 200L * 1024 * 1024);
        assertEquals(1, last("recordVideo").properties.get("recordVideoSizeMax"));
    }
}
