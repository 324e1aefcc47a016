/*
 * Keeps disliked user ids in one process-wide set. The set is wrapped in synchronization, so adds
 * and lookups from different threads each run under one lock. Adding an id twice keeps a single
 * entry, and entries stay in the order they were first added.
 */
package core.im.sdk.manager.user.data.subscription;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The users the signed-in user said they don't like.
 */
public class SubscriptionManager {
    private static final SubscriptionManager INSTANCE = new SubscriptionManager();

    private final Set<String> dislikedUsers = Collections.synchronizedSet(new LinkedHashSet<>());

    public static SubscriptionManager getInstance() {
        return INSTANCE;
    }

    public void addDislikedUser(String userId) {
        dislikedUsers.add(userId);
    }

    public boolean isDisliked(String userId) {
        return dislikedUsers.contains(userId);
    }
}
