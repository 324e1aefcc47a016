// Stand-in for Umeng analytics (an analytics service): records each event, its properties and the signed-in profile in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    public static final class Event {
        public final String id;
        public final Map<String, Object> properties;

        Event(String id, Map<String, Object> properties) {
            this.id = id;
            this.properties = properties;
        }
    }

    /**
     * Events only land in this list and are never uploaded, unlike Umeng's SDK, which sends them
     * to its servers.
     */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    public static String profileId;

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, Collections.emptyMap()));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        events.add(new Event(eventId, properties));
    }

    public static void onProfileSignIn(String userId) {
        profileId = userId;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}
