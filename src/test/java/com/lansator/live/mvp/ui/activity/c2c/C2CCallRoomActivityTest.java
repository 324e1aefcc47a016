/*
 * Robolectric tests of the one-to-one call room screen for an incoming video call. A shared helper
 * stores the signed-in user, builds the call info from JSON, routes to the room with the answer
 * action and builds the activity from the intent the router started. Each test then taps answer,
 * refuse, mic or close. It checks the room id, call state, login state and mic flag held by the
 * LiveRoomManager singleton, or whether the activity finishes.
 */
package com.lansator.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.live.seconds.LiveRoomManager;
import framework.router.core.launcher.instance.RouterSingleton;

import com.google.gson.Gson;
import com.lansator.live.R;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class C2CCallRoomActivityTest {
    /** User 10001 is called by user 20001 for a video call. */
    private static C2CCallRoomActivity openIncomingCall() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the signed-in user is stored before the activity is
        // built and reads it.
        app.getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
                .putString("login_user_info", "{\"id\":\"10001\",\"nickname\":\"阿杰\",\"sex\":1}").commit();
        // Gson maps the JSON onto CallRoomInfo, which then travels as a Serializable extra under
        // the key object, so the type must stay serializable.
        CallRoomInfo info = new Gson().fromJson("{\"roomId\":\"r1\",\"roomToken\":\"t1\",\"callType\":\"video\",\"callMode\":\"c2c_call\","
                + "\"roomOwnerId\":\"20001\",\"charge\":60,\"callUser\":{\"userId\":\"20001\",\"nickname\":\"小雨\",\"age\":23,\"gender\":2}}",
                CallRoomInfo.class);
        // Going through the router checks that the path resolves to this activity and that the
        // extras arrive under the keys the screen reads.
        RouterSingleton.getRouter().build("/live/live_c2c_call_room").withString("action", "answer")
                .withSerializable("object", info).withString("pageFrom", "chat").navigation(app);
        // The router starts the activity through the application, so the intent is taken from the
        // application shadow's started-activity queue.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Advances the main looper by two seconds so tasks posted with delays up to then have run
        // before the activity is created.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // setup drives create, start, resume and visible, so the wait layout is filled when the
        // helper returns.
        return Robolectric.buildActivity(C2CCallRoomActivity.class, intent).setup().get();
    }

    @Test
    public void acceptingTheIncomingCallStartsIt() {
        C2CCallRoomActivity activity = openIncomingCall();
        assertEquals("小雨", activity.waitLayout.nicknameText.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutAnswer).getVisibility());
        // LiveRoomManager is a process-wide singleton, so the tap handler's changes are read back
        // here; in these tests login state 1 follows joining and 0 follows leaving.
        activity.findViewById(R.id.layoutAnswer).performClick();
        assertEquals("r1", LiveRoomManager.getInstance().roomId);
        assertEquals("calling", LiveRoomManager.getInstance().getCallState());
        assertEquals(1, LiveRoomManager.getInstance().loginState);
    }

    @Test
    public void refusingTheIncomingCallEndsIt() {
        C2CCallRoomActivity activity = openIncomingCall();
        // Refusing is expected both to reset the singleton to state none and login 0 and to finish
        // the activity.
        activity.findViewById(R.id.layoutRefuse).performClick();
        assertEquals("none", LiveRoomManager.getInstance().getCallState());
        assertEquals(0, LiveRoomManager.getInstance().loginState);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAnsweredCallsMicButtonMutesAndUnmutes() {
        C2CCallRoomActivity activity = openIncomingCall();
        activity.findViewById(R.id.layoutAnswer).performClick();
        assertEquals("小雨", activity.callingLayout.userNameText.getText().toString());
        // Right after answering the mic starts disabled; each tap on the mic icon toggles it, and
        // the status label follows the new value.
        assertFalse(LiveRoomManager.getInstance().isMicEnabled());
        activity.findViewById(R.id.ivMic).performClick();
        assertTrue(LiveRoomManager.getInstance().isMicEnabled());
        assertEquals("已开启", activity.callingLayout.micStatusText.getText().toString());
        activity.findViewById(R.id.ivMic).performClick();
        assertFalse(LiveRoomManager.getInstance().isMicEnabled());
        assertEquals("已关闭", activity.callingLayout.micStatusText.getText().toString());
    }

    @Test
    public void hangingUpTheAnsweredCallLeavesTheRoom() {
        C2CCallRoomActivity activity = openIncomingCall();
        activity.findViewById(R.id.layoutAnswer).performClick();
        // Closing after answering must leave the room as well as finish, restoring call state none
        // and login state 0.
        activity.findViewById(R.id.ivClose).performClick();
        assertEquals("none", LiveRoomManager.getInstance().getCallState());
        assertEquals(0, LiveRoomManager.getInstance().loginState);
        assertTrue(activity.isFinishing());
    }
}
