/*
 * Opens the remark-name screen through the router with a user_id extra, then checks that
 * confirming stores the remark for that user, and that with no user the screen simply closes.
 */
package com.lansator.needou.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lansator.needou.message.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServerRule;
import app.im.chat.sdk.core.user.manager.SubscriptionManager;
import framework.router.core.launcher.instance.RouterSingleton;

@RunWith(RobolectricTestRunner.class)
public class SetRemarkNameDialogActivityTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    static SetRemarkNameDialogActivity open(String userId) {
        // Navigating with the application context means the started intent is read from the
        // application's shadow in next(null).
        RouterSingleton.getRouter().build("/message/remark").withString("user_id", userId).navigation(RuntimeEnvironment.getApplication());
        return ChatActivityTest.next(null, SetRemarkNameDialogActivity.class);
    }

    @Test
    public void remarkIsSavedOnTheServerAndKeptForTheUser() throws Exception {
        SetRemarkNameDialogActivity remark = open("20001");
        ((EditText) remark.findViewById(R.id.remark_input)).setText("雨姐");
        remark.findViewById(R.id.btnConfirm).performClick();
        // The screen finishes only after the server call returns, so the test polls for up to
        // about 5 seconds instead of checking at once.
        CallChargeListenerTest.waitFor(remark::isFinishing);
        assertEquals("雨姐", SubscriptionManager.getInstance().getRemarkName("20001"));
    }

    @Test
    public void withoutAUserNothingIsSent() {
        SetRemarkNameDialogActivity remark = open(null);
        remark.findViewById(R.id.btnConfirm).performClick();
        // With a null user_id, confirm finishes at once, with no waiting.
        assertTrue(remark.isFinishing());
        // No remark is stored under a null key.
        assertNull(SubscriptionManager.getInstance().getRemarkName(null));
    }
}
