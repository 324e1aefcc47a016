package app.im.chat.sdk.core.user.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * The remarks the signed-in user set for other users, kept while the app runs.
 */
public class SubscriptionManager {
    private static final SubscriptionManager INSTANCE = new SubscriptionManager();

    private final Map<String, String> remarkNames = new HashMap<>();

    public static SubscriptionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateRemarkName(String remarkName, String userId) {
        remarkNames.put(userId, remarkName);
    }

    public synchronized String getRemarkName(String userId) {
        return remarkNames.get(userId);
    }
}
