/*
 * Robolectric tests for the authentication result screen, reached through its router path and run
 * against the ApiServerRule server. Each test first saves a session into LoginUserService, routes
 * to the screen and builds the activity from the intent the router started. The liveness test runs
 * a real DetectionActivity and feeds its result back to the screen. The static
 * AliveDetector.passNextCheck flag decides whether that check passes.
 */
package com.lansator.needou.login.mvp.ui.activity;

import static com.lansator.needou.login.mvp.ui.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;

import com.google.gson.Gson;
import com.lansator.living_person.DetectionActivity;
import com.lansator.needou.commonsdk.model.LoginUserInfo;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.mvp.ui.activity.MainActivity;
import com.netease.nis.alivedetected.AliveDetector;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthResultActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * passNextCheck is static and would outlive the test, so it is reset here and the next test
     * starts with checks that do not pass.
     */
    @After
    public void tearDown() {
        AliveDetector.passNextCheck = false;
    }

    /**
     * Takes the next activity started for a result and expects request code 87654. It then runs
     * DetectionActivity from that intent and idles the main looper so the detection can finish.
     * Finally it hands the detection's result code and data back to the screen, as if returning
     * from it.
     */
    private void checkLiveness(AuthResultActivity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(87654, started.requestCode);
        DetectionActivity detection = Robolectric.buildActivity(DetectionActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(started.intent, shadowOf(detection).getResultCode(), shadowOf(detection).getResultIntent());
    }

    @Test
    public void keepsTheSessionSoTheMainScreenStaysSignedIn() throws Exception {
        LoginUserService.getInstance().saveLoginUserInfo(new Gson().fromJson("{\"id\":\"10001\",\"token\":\"t1\",\"imSign\":\"s1\"}", LoginUserInfo.class));
        // Robolectric records the intent the router starts instead of launching it, so the
        // activity is built from that recorded intent.
        RouterSingleton.getRouter().build("/login/girl_auth_result").navigation(app);
        Robolectric.buildActivity(AuthResultActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        await(() -> "阿杰".equals(LoginUserService.getInstance().getNickname()));
        // The nickname arrives from the server, yet the token and IM signature saved before must
        // still be the ones in the session.
        assertEquals("t1", LoginUserService.getInstance().getToken());
        assertEquals("s1", LoginUserService.getInstance().getImSign());
        Robolectric.buildActivity(MainActivity.class).setup();
        // With that kept session, building MainActivity is expected to start no other activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showsTheServersStateAndSendsOnlyAPassedLivenessCheck() throws Exception {
        LoginUserService.getInstance().saveLoginUserInfo(new Gson().fromJson("{\"id\":\"20001\",\"sex\":2}", LoginUserInfo.class));
        // The camera, storage and phone-state permissions are granted up front so the re-auth
        // click can go on to the liveness check.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        RouterSingleton.getRouter().build("/login/girl_auth_result").withString("auth", "").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        AuthResultActivity activity = Robolectric.buildActivity(AuthResultActivity.class, intent).setup().get();
        await(() -> activity.titleView.getText().toString().equals("认证失败"));
        assertEquals("认证失败", activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.reauthButton.getVisibility());

        // passNextCheck is still false here, so after this check the verify status stays 2 and the
        // failure title stays.
        activity.reauthButton.performClick();
        checkLiveness(activity);
        assertEquals(2, LoginUserService.getInstance().getRealVerifyStatus());
        assertEquals("认证失败", activity.titleView.getText().toString());

        // This run passes, so the status becomes 1, the title changes and the wait layout is
        // shown.
        AliveDetector.passNextCheck = true;
        activity.reauthButton.performClick();
        checkLiveness(activity);
        await(() -> LoginUserService.getInstance().getRealVerifyStatus() == 1);
        assertEquals("头像认证", activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.waitLayout.getVisibility());
    }
}
