/*
 * Robolectric tests that open the intimacy-suggestion dialog through its router path, with or
 * without user details, and check its texts and the effect of a tap on the share view. The show
 * helper builds a host activity, sets the details on the dialog before showing it, and drains the
 * main looper so the view exists before any assertion runs.
 */
package com.lansator.needou.user.mvp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import apiserver.ApiServerRule;
import framework.common.route.helper.jump.AppRouter;

import com.google.gson.Gson;
import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;
import com.lansator.needou.expose.model.UserDetailsInfoBean;
import com.lansator.needou.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntimacySuggestionDialogTest {
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    /**
     * Data is set before show(). Idling the main looper afterwards runs the pending fragment
     * transaction, so requireView() in the callers does not throw.
     */
    private static YiQiBaseDialogFragment<?> show(UserDetailsInfoBean details) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YiQiBaseDialogFragment<?> dialog = AppRouter.getDialogFragmentByPath(activity, "/user/intimacy_suggestion_dialog");
        dialog.setData(details);
        dialog.show(activity.getSupportFragmentManager(), "intimacySuggestion");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void routeShowsTheSuggestionAndShareClosesIt() {
        // Gson fills only id, nickname and avatar; every other field of the bean keeps its default
        // value.
        UserDetailsInfoBean details = new Gson().fromJson("{\"id\":\"2002\",\"nickname\":\"Mia\",\"avatar\":\"a.png\"}", UserDetailsInfoBean.class);
        YiQiBaseDialogFragment<?> dialog = show(details);
        TextView tip = dialog.requireView().findViewById(R.id.tv_tip);
        TextView description = dialog.requireView().findViewById(R.id.tv_desc);
        assertTrue(tip.getText().toString().endsWith("《聊天防骗指南》、《解锁规则》"));
        assertTrue(description.getText().toString().contains("解锁微信号"));
        // Idling after the click lets the dismissal run before isAdded() is checked.
        dialog.requireView().findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void shareWithoutDetailsToastsAndStaysOpen() {
        // With null details the description stays empty, and a share tap must toast and leave the
        // dialog added instead of dismissing it.
        YiQiBaseDialogFragment<?> dialog = show(null);
        assertEquals("", ((TextView) dialog.requireView().findViewById(R.id.tv_desc)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户信息获取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
    }
}
