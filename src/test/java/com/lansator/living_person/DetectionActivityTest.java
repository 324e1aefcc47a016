/*
 * Robolectric test of the liveness detection screen. It routes to the screen, builds it from the
 * started intent and idles the main looper. It then expects the check to fail in this environment,
 * a failure toast, a finish, and an OK result carrying an empty token extra.
 */
package com.lansator.living_person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import framework.router.core.launcher.instance.RouterSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetectionActivityTest {

    @Test
    public void failedCheckLeavesWithAnEmptyToken() {
        Application app = RuntimeEnvironment.getApplication();
        RouterSingleton.getRouter().build("/detection/living_detection_activity").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        DetectionActivity activity = Robolectric.buildActivity(DetectionActivity.class, intent).setup().get();
        // Idling runs the work posted during setup, which is where the check ends and the screen
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("活体检测不通过", ShadowToast.getTextOfLatestToast());
        // A failed check still returns RESULT_OK, so the outcome is carried by the key_token extra
        // rather than the result code.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("key_token"));
    }
}
