/*
 * Tracks open activities in creation order through the lifecycle callbacks, adding each one on
 * create and removing it on destroy. That list is used to find the top activity, start or reorder
 * activities by class name, and finish groups of them. Every finishing loop runs over a copy of
 * the list, so a removal on destroy cannot disturb an iteration in progress.
 */
package framework.ui.stack.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.base.common.app.AppContextHolder;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first; the Application registers it for the activity lifecycle.
 */
public class ActivityStackManager extends AppManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * Keeps each activity until its destroy. The order is creation order, not the order in which
     * activities were last shown.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Null when nothing is open; otherwise the most recently created activity still alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean containsActivity(String className) {
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the activity of this class name, or brings its open instance to the front.
     */
    public void openActivity(String className) {
        // With no activity open it starts from the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK is added below.
        Context context = activities.isEmpty() ? AppContextHolder.getAppContext() : getTopActivity();
        // REORDER_TO_FRONT brings an existing instance of the class forward instead of creating
        // another.
        Intent intent = new Intent().setClassName(context, className).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Finishes the activities from the oldest one of class {@code from} up to the top, stopping
     * before the first one of class {@code to}.
     */
    public void clearStackBetween(String from, String to) {
        boolean clearing = false;
        // Example with stack A, B, C, D, B and from=B, to=D: A is kept; the first B sets clearing
        // and is finished; C is finished; D returns, so D and the later B survive. The to check
        // comes before the from check, so to is never finished. A to that appears before the first
        // from is ignored.
        for (Activity activity : new ArrayList<>(activities)) {
            String name = activity.getClass().getName();
            if (clearing && name.equals(to)) {
                return;
            }
            clearing |= name.equals(from);
            if (clearing) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity whose class name does not start with {@code prefix}.
     */
    public void finishActivitiesExcept(String prefix) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Example: with prefix "app.main", every activity whose class is under that prefix
            // stays and all others finish.
            if (!activity.getClass().getName().startsWith(prefix)) {
                activity.finish();
            }
        }
    }

    public void finishActivity(String className) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Finishes every open instance of that class, not just the top one.
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // Only activities created after this object is registered for lifecycle callbacks are
        // tracked.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    public void finishActivity(Activity activity) {
        // Takes the instance itself and ignores null.
        if (activity != null) {
            activity.finish();
        }
    }
}
