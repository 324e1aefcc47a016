/*
 * Drives group info editing against the API server from `ApiServerRule`. The edit screen is opened
 * through the router, and its icon picker screen is reached by tapping the head image. Each picker
 * result is fed back to the edit screen by hand, passing `onActivityResult` request code 100.
 * `await` polls the main looper until a condition holds or fails the test after about 5 seconds,
 * so each step waits for server replies before going on. The first test also reopens the screen to
 * check that saved values come back from the server.
 */
package com.lansator.needou.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import apiserver.ApiServerRule;
import app.session.config.GlobalConfig;

import com.google.gson.Gson;
import com.lansator.needou.group.R;
import com.lansator.needou.group.mvp.model.entity.GroupInfoBean;

import framework.router.core.launcher.instance.RouterSingleton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GroupEditInfoActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 polls of 10 ms; the assert after the loop turns a timeout into a test
        // failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static GroupEditInfoActivity openEditInfo() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Navigating from the application only records the start; the intent is read back from the
        // shadow and built by hand.
        RouterSingleton.getRouter().build("/group/edit_info").withString("group_id", "g1").navigation(app);
        GroupEditInfoActivity edit = Robolectric.buildActivity(GroupEditInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // `groupInfo` is set once the group loads, so fields read after this return hold server
        // data.
        await(() -> edit.groupInfo != null);
        return edit;
    }

    private static void tap(View view) {
        // Runs one second of delayed main-looper work before the click, so anything pending before
        // the tap has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static GroupIconRuleActivity openIconRule(GroupEditInfoActivity edit) throws InterruptedException {
        tap(edit.headImage);
        // The head image opens the rule screen for a result, so it is read from the for-result
        // queue.
        Intent ruleIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        GroupIconRuleActivity rule = Robolectric.buildActivity(GroupIconRuleActivity.class, ruleIntent).setup().get();
        // The default icon grid holds four entries once loaded.
        await(() -> rule.defaultIconAdapter.getCount() == 4);
        return rule;
    }

    @Test
    public void editedNameAndPickedIconAreSavedAndShown() throws Exception {
        GroupEditInfoActivity edit = openEditInfo();
        assertEquals("交友大厅", edit.nameInput.getText().toString());

        GroupIconRuleActivity rule = openIconRule(edit);
        GridView defaults = rule.defaultGrid;
        // Position 1 of the defaults maps to `default2.jpg` in the saved URL asserted below.
        View first = rule.defaultIconAdapter.getView(1, null, defaults);
        first.performClick();
        // After an icon is picked, the upload button finishes the rule screen with the choice in
        // its result intent.
        rule.uploadButton.performClick();
        assertTrue(rule.isFinishing());
        // Request code 100 ties the result to the icon request.
        edit.onActivityResult(100, Activity.RESULT_OK, shadowOf(rule).getResultIntent());

        edit.nameInput.setText("交友大厅二号");
        edit.womanRadioOne.setChecked(true);
        edit.vestOneInput.setText("女神");
        edit.vestTwoInput.setText("男神");
        tap(edit.saveButton);
        await(edit::isFinishing);
        // The saved group comes back as JSON in the `object` extra of the edit screen's result.
        GroupInfoBean saved = new Gson().fromJson(shadowOf(edit).getResultIntent().getStringExtra("object"), GroupInfoBean.class);
        assertEquals(GlobalConfig.baseUrl + "/groups/icons/default2.jpg", saved.getFaceUrl());
        assertEquals("交友大厅二号", saved.getName());

        // A fresh load from the server shows the name, the radio choice, the first title and the
        // icon as saved.
        GroupEditInfoActivity reopened = openEditInfo();
        assertEquals("交友大厅二号", reopened.nameInput.getText().toString());
        assertTrue(reopened.womanRadioOne.isChecked());
        assertEquals("女神", reopened.vestOneInput.getText().toString());
        assertEquals(GlobalConfig.baseUrl + "/groups/icons/default2.jpg", reopened.groupInfo.getFaceUrl());
    }

    @Test
    public void albumPickIsCompressedUploadedAndBecomesTheIcon() throws Exception {
        GroupEditInfoActivity edit = openEditInfo();
        GroupIconRuleActivity rule = openIconRule(edit);
        // Position 3 opens an image picker for a result instead of choosing a default icon.
        rule.defaultIconAdapter.getView(3, null, rule.defaultGrid).performClick();
        Intent picker = shadowOf(rule).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 64×64 PNG on disk, so decoding and compressing the picked image have
            // something to read.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file URI as the picker's result, which starts the compress and upload step.
        shadowOf(rule).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(rule::isFinishing);
        edit.onActivityResult(100, Activity.RESULT_OK, shadowOf(rule).getResultIntent());
        // The uploaded image's URL becomes the icon.
        assertEquals(GlobalConfig.baseUrl + "/groups/icons/1.jpg", edit.groupInfo.getFaceUrl());
    }
}
