/*
 * Robolectric tests for the registration screen that completes a new account, run against the
 * ApiServerRule server. open() routes to it with a phone and password, builds the activity and
 * waits until the register config and invite code type have arrived. The tests check the form
 * defaults, the age picker and an avatar upload through a picker result handed back by hand. They
 * also cover both registration paths. A man confirms straight away. A woman passes a popup and
 * GirlUploadPhotoActivity before the session is saved and MainActivity is started.
 */
package com.lansator.needou.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServerRule;
import app.session.config.GlobalConfig;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.needou.commonsdk.model.ConfigService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.login.R;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each round sleeps 10 ms and idles the main looper, for up to 500 rounds. Unlike the home-tab
     * helper it returns without failing, so a condition that never came true shows up only in the
     * assertions that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private CompleteInfoActivity open() throws InterruptedException {
        RouterSingleton.getRouter().build("/login/complete_info").withString("phone", "13800000000").withString("pwd", "secret").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CompleteInfoActivity activity = Robolectric.buildActivity(CompleteInfoActivity.class, intent).setup().get();
        // Both fields come from the server, so waiting for them keeps the form assertions from
        // running before the response is applied.
        await(() -> activity.registerConfig != null && activity.inviteCodeType != 0);
        return activity;
    }

    @Test
    public void routeOpensTheFormFilledFromTheRegisterConfig() throws Exception {
        CompleteInfoActivity activity = open();
        assertEquals("13800000000", activity.phone);
        assertEquals("secret", activity.pwd);
        // The nickname and invite code are expected as filled from the server's register config.
        assertEquals("清风徐来", ((EditText) activity.findViewById(R.id.edt_name)).getText().toString());
        TextView inviteCode = activity.findViewById(R.id.tv_code);
        assertEquals(View.VISIBLE, inviteCode.getVisibility());
        assertEquals("8866", inviteCode.getText().toString());
    }

    @Test
    public void manWithInviteCodeCompletesTheAccountAndOpensTheMainScreen() throws Exception {
        CompleteInfoActivity activity = open();
        // Confirming with only the defaults registers a man, sex 1, whose avatar is the server's
        // default man image joined to baseUrl.
        activity.findViewById(R.id.btn_confirm).performClick();
        await(() -> LoginUserService.getInstance().getLoginUerInfo().getId() != null);
        assertEquals("清风徐来", LoginUserService.getInstance().getNickname());
        assertEquals(1, LoginUserService.getInstance().getSex());
        assertEquals(GlobalConfig.baseUrl + "/avatars/default_man.jpg", LoginUserService.getInstance().getAvatar());
        assertEquals("com.lansator.needou.mvp.ui.activity.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedAgeGivesTheBirthYearCountedFromThisYear() throws Exception {
        CompleteInfoActivity activity = open();
        activity.findViewById(R.id.ll_age).performClick();
        // clickOnItem(12) picks the thirteenth entry, expected to read 30. In year Y the birthday
        // becomes (Y − 30)-01-01.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(12);
        assertEquals("30岁", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-01-01", activity.selectedBirthday);
    }

    @Test
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The avatar tip setting is saved before the screen is built, so the value is already in
        // place when the screen starts.
        ConfigService.saveTipsAvatarStandard(app, false);
        CompleteInfoActivity activity = open();
        // The clock moves on one second before the click: the gap the single-click views take, as
        // the home-tab tap helper notes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.iv_new_head).performClick();
        ShadowActivity.IntentForResult started;
        // Other activities may be started for a result before the picker, so the loop drains them
        // until request code 188. It ends in a NullPointerException if no such request was made.
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started.requestCode != 188);
        Intent picker = started.intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A three-byte temp file is returned as the picked image through a file Uri.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> activity.avatarUrl != null);
        // The URL the server gives for this upload must end up in avatarUrl.
        assertEquals(GlobalConfig.baseUrl + "/avatars/1.jpg", activity.avatarUrl);
    }

    /** Fills the form as a woman with this nickname and confirms it. */
    private void confirmAsWoman(String nickname) throws InterruptedException {
        CompleteInfoActivity activity = open();
        activity.findViewById(R.id.ll_women).performClick();
        ((EditText) activity.findViewById(R.id.edt_name)).setText(nickname);
        // The birthday is set straight on the field rather than through the age dialog.
        activity.selectedBirthday = "1994-01-01";
        activity.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void womanWithATakenNicknameIsToldSo() throws Exception {
        confirmAsWoman("小雨");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("昵称已被使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void womanRegistersWithAnUploadedPhotoAndOpensTheMainScreen() throws Exception {
        confirmAsWoman("小美");
        // Registering as a woman first shows a popup window, whose confirm button leads on to
        // GirlUploadPhotoActivity.
        await(() -> shadowOf(app).getLatestPopupWindow() != null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btnConfirm).performClick();
        GirlUploadPhotoActivity activity = Robolectric.buildActivity(GirlUploadPhotoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_confirm).performClick();
        // Confirming before any photo is picked is refused with a toast.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        activity.photoView.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload sets avatarUrl asynchronously; the same value must later be the saved session
        // avatar.
        await(() -> activity.avatarUrl != null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_confirm).performClick();
        await(() -> LoginUserService.getInstance().getId() != null);
        assertEquals("小美", LoginUserService.getInstance().getNickname());
        assertEquals(2, LoginUserService.getInstance().getSex());
        assertEquals("13800000000", LoginUserService.getInstance().getLoginUerInfo().getMobile());
        assertEquals(activity.avatarUrl, LoginUserService.getInstance().getAvatar());
        // The IM SDK's login user must equal the saved id, so completing the account also signs in
        // to IM.
        assertEquals(LoginUserService.getInstance().getId(), V2TIMManager.getInstance().getLoginUser());
        assertEquals("com.lansator.needou.mvp.ui.activity.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
