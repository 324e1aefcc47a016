/*
 * Checks sign-out paths under Robolectric, each test starting signed in with a stored user record,
 * an IM login as user 42 and a started activity. Tests cover the routed logout provider, the
 * silent logout's clearing of account, preferences and call state, and the main-tab route, which
 * logs out of IM when the user's child-mode password flag is set and otherwise opens the main
 * screen.
 */
package app.session.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.live.seconds.LiveRoomManager;
import app.live.seconds.SecondsFloatController;

import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.expose.router.provider.LogoutProvider;
import com.lansator.needou.impl.LogoutProviderImpl;
import com.lansator.needou.login.mvp.ui.activity.LoginActivity;
import com.lansator.needou.mvp.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import framework.common.route.helper.jump.AppRouter;
import framework.common.route.helper.jump.LiveRoomStatusChecker;
import framework.router.core.launcher.instance.RouterSingleton;
import framework.storage.prefs.store.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {

    private Application app;
    private Activity activity;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the user record is in place before anything reads it.
        app.getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
                .putString("login_user_info", "{\"id\":\"42\",\"token\":\"t42\",\"sex\":1}").commit();
        V2TIMManager.getInstance().login("42", "sig", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void providerFoundByPathEndsTheImSession() {
        // Looks the provider up by route path and checks the router maps it to the concrete logout
        // class.
        Object provider = RouterSingleton.getRouter().build("/message/login_out_provider").navigation();
        assertTrue(provider instanceof LogoutProviderImpl);
        // A one-element array lets the lambda record the outcome, since a captured local must be
        // effectively final.
        boolean[] result = new boolean[1];
        ((LogoutProvider) provider).logout(activity, success -> result[0] = success);

        // Read right after logout returns, so the callback must already have run.
        assertTrue(result[0]);
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void silentLogoutClearsTheAccountAndOpensTheSignInScreen() {
        // Sets a flag first so the test can see silent logout wipe it to an empty string.
        PreferenceStore.getInstance().setChildModelFlag("key_is_show_chat_tips");
        LiveRoomStatusChecker.getLogoutHelper(activity).logoutSilently(activity);

        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertNull(LoginUserService.getInstance().getId());
        assertEquals("", PreferenceStore.getInstance().getString("key_is_show_chat_tips"));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutLeavesTheCallRoomAndStopsItsTimers() {
        // Puts the session into a call in room7 with a running timer and a shown panel, so logout
        // has state to undo.
        LiveRoomManager.getInstance().onLogged("room7", "video", "c2c_call");
        CallTimerManager.getInstance().startCallTimer();
        SecondsFloatController.getInstance().showSecondsPanel();

        LiveRoomStatusChecker.getLogoutHelper(activity).logoutSilently(activity);

        assertFalse(LiveRoomManager.getInstance().isLoggedIn());
        assertEquals("unknown", LiveRoomManager.getInstance().getCallType());
        assertNull(CallTimerManager.getInstance().timer);
        assertFalse(SecondsFloatController.getInstance().visible);
    }

    @Test
    public void childModePasswordSendsTheMainPageThroughImLogout() {
        // The flag key begins with the signed-in id 42; with it set, opening the main tab logs out
        // of IM, starts nothing and finishes the activity.
        PreferenceStore.getInstance().setChildModelFlag("42key_child_model_password");
        AppRouter.openMainTabDefault(activity, 0);

        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutChildModePasswordTheMainPageOpens() {
        AppRouter.openMainTabDefault(activity, 3);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The intent carries action 0 and the requested page 3, and IM stays signed in as 42.
        assertEquals(0, started.getIntExtra("action", -1));
        assertEquals(3, started.getIntExtra("page", -1));
        assertEquals("42", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void unknownPathStartsNothing() {
        // An unmatched path must start no activity and leave the current one open.
        AppRouter.openPath(activity, "/nowhere/at_all");

        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
