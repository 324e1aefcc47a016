/*
 * Robolectric tests for the sign-in flows, run against the ApiServerRule server: the agreement
 * gate on the login screen, phone sign-in with an SMS code, and password reset. open() routes to a
 * path and builds the activity from the intent the router started. signInByPhone and resetWithCode
 * each drive a screen through requesting a code, waiting for the countdown, entering a code and
 * confirming. Most clicks follow a one-second clock advance so they clear the gap the click
 * handlers take.
 */
package com.lansator.needou.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import apiserver.ApiServerRule;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.login.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Also used by AuthResultActivityTest. It polls with a 10 ms sleep and a main looper idle up
     * to 500 times, and returns without failing if the condition never holds.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Robolectric records the intent the router starts instead of launching it, so setup() builds
     * the activity from that intent and takes it to the resumed state.
     */
    private <T extends android.app.Activity> T open(String path, Class<T> type) {
        RouterSingleton.getRouter().build(path).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent signInByPhone(String phone) throws InterruptedException {
        MobileLoginActivity activity = open("/login/login_mobile", MobileLoginActivity.class);
        ((EditText) activity.findViewById(R.id.etPhone)).setText(phone);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.codeTextView).performClick();
        // A countdown label ending in "s" shows the code request was accepted.
        await(() -> activity.codeView.getText().toString().endsWith("s"));
        ((EditText) activity.findViewById(R.id.etCode)).setText("2468");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.btnLogin).performClick();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the intent found is kept in a one-element array.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void mobileLoginNeedsTheAgreementTicked() {
        LoginActivity activity = open("/login/login", LoginActivity.class);
        activity.findViewById(R.id.ll_mobile_login).performClick();
        // Without the agreement ticked, the click starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.agreeCheckBox.setChecked(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.ll_mobile_login).performClick();
        assertEquals(MobileLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void knownPhoneSignsInAndOpensTheMainScreen() throws Exception {
        // 13800000001 is a known account with id 10001. 13900000009 is not, so it goes on to
        // profile completion and carries the phone along.
        Intent next = signInByPhone("13800000001");
        assertEquals("com.lansator.needou.mvp.ui.activity.MainActivity", next.getComponent().getClassName());
        assertEquals("10001", LoginUserService.getInstance().getId());
    }

    @Test
    public void newPhoneGoesOnToCompleteTheProfile() throws Exception {
        Intent next = signInByPhone("13900000009");
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000009", next.getStringExtra("phone"));
    }

    private ForgetPasswordActivity resetWithCode(String code) throws InterruptedException {
        RouterSingleton.getRouter().build("/login/forget_password").withString("phone", "13800000001").navigation(app);
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.phoneCodeView.performClick();
        await(() -> activity.phoneCodeView.getText().toString().endsWith("s"));
        activity.codeInput.setText(code);
        activity.passwordInput.setText("newpass1");
        activity.agreeCheckBox.setChecked(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.loginButton.performClick();
        return activity;
    }

    @Test
    public void resetWithAWrongCodeIsRefused() throws Exception {
        ForgetPasswordActivity activity = resetWithCode("1111");
        // The code request shows its own toast first, so the wait skips that one and waits for the
        // reset's answer.
        await(() -> ShadowToast.getLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals("验证码已发送"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused reset saves no session.
        assertNull(LoginUserService.getInstance().getId());
    }

    @Test
    public void resetWithTheSentCodeSignsInAndOpensTheMainScreen() throws Exception {
        ForgetPasswordActivity activity = resetWithCode("2468");
        // The screen finishing marks the reset as done. The session and the main screen intent are
        // checked after that.
        await(activity::isFinishing);
        assertEquals("10001", LoginUserService.getInstance().getId());
        assertEquals("com.lansator.needou.mvp.ui.activity.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
