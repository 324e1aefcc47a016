package com.lansator.needou.group.mvp.ui.activity;

/**
 * A group screen that DaggerGroupComponent injects; the screen itself is not in the app.
 */
public class ChatRoomMembersActivity extends GroupScreenActivity {
}
