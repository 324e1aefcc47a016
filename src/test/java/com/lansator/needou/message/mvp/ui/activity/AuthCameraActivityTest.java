/*
 * Opens the auth photo screen from a plain host activity, presses capture, and checks that the
 * screen finishes with RESULT_OK and an "imagePath" extra that points to a file on disk.
 */
package com.lansator.needou.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lansator.needou.message.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import apiserver.ApiServerRule;
import framework.common.route.helper.jump.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class AuthCameraActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    @Test
    public void photoIsSavedAndItsPathReturned() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.openAuthPhoto(host, 257, 0);
        // next reads the intent the host started, checks that it targets AuthCameraActivity, and
        // builds that activity through setup.
        AuthCameraActivity camera = ChatActivityTest.next(host, AuthCameraActivity.class);
        camera.findViewById(R.id.camera_capture).performClick();
        // The capture click alone must finish the screen and set its result; no looper idling
        // happens before these checks.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        // The path has to name a regular file, so a missing file or a directory fails the test.
        assertTrue(new File(result.getStringExtra("imagePath")).isFile());
    }
}
