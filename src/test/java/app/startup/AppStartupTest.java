/*
 * Robolectric tests of startup wiring, in two parts. One test, without calling initApp, checks the
 * refresh header label constants against a fixed list. It then expects the app logger to write
 * nothing and a fragment added to an activity to come out retained. The other test stores the
 * record-log setting, runs startup and expects the logger to reach the platform log.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.common.log.AppLogger;
import app.settings.ActivityDelegate;

import com.scwang.smart.refresh.header.ClassicsHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @Test
    public void configModulesRegisterTheStartupAndFragmentHooks() {
        assertEquals(Arrays.asList("", "", "", "", "", "", "", ""), Arrays.asList(ClassicsHeader.REFRESH_HEADER_PULLING,
                ClassicsHeader.REFRESH_HEADER_REFRESHING, ClassicsHeader.REFRESH_HEADER_LOADING, ClassicsHeader.REFRESH_HEADER_RELEASE, ClassicsHeader.REFRESH_HEADER_FINISH,
                ClassicsHeader.REFRESH_HEADER_FAILED, ClassicsHeader.REFRESH_HEADER_UPDATE, ClassicsHeader.REFRESH_HEADER_SECONDARY));
        // The record-log setting is not switched on in this test, so ShadowLog is expected to hold
        // no entry under the tag.
        AppLogger.log("startup", "off");
        assertTrue(ShadowLog.getLogsForTag("startup").isEmpty());

        // A full activity lifecycle gives a working fragment manager, and commitNow attaches the
        // fragment synchronously, so its retain flag can be read right after.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        assertTrue(fragment.getRetainInstance());
    }

    @Test
    public void recordLogSettingSwitchesTheAppLoggerOn() {
        Application app = RuntimeEnvironment.getApplication();
        // The setting is stored before initApp because startup is what turns the logger on; get(0)
        // relies on nothing else having logged under this tag first.
        ActivityDelegate.setRecordLog(app, true);
        new AppStartup().initApp(app);
        AppLogger.log("startup", "on");
        assertEquals("on", ShadowLog.getLogsForTag("startup").get(0).msg);
    }
}
