/*
 * Static helpers for screens. register adds an object to the default EventBus only if it, or a
 * superclass, declares an @Subscribe method and it is not registered yet; unregister removes it
 * only if it is registered. The other helpers forward to ARouter injection, the fragment's loading
 * dialog, the window's status bar colour, or finish.
 */
package lib.app.module.common.helper;

import android.app.Activity;
import android.graphics.Color;

import com.lansator.needou.commonsdk.base.YiQiBaseFragment;

import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.needou.commonsdk.base.YiQiBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Registers a screen on the EventBus while it is shown, only when it has a method that subscribes;
 * fills a screen's routed extras and makes its status bar see-through.
 */
public class RoomExitHelper {
    public static void register(Object subscriber) {
        // EventBus throws on register for a class without @Subscribe methods, so the check lets
        // screens without handlers call this anyway. The isRegistered test makes repeated calls do
        // nothing.
        if (subscribes(subscriber) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void inject(Activity activity) {
        RouterSingleton.getInstance().inject(activity);
    }

    public static void showProgress(YiQiBaseFragment<?> fragment) {
        fragment.showLoading();
    }

    public static void hideProgress(YiQiBaseFragment<?> fragment) {
        fragment.dismissLoadingDialog();
    }

    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void exitRoom(Activity activity) {
        activity.finish();
    }

    public static void exitRoomSilently(Activity activity) {
        activity.finish();
        // Zero animation resources turn off the exit transition, so the screen disappears at once.
        activity.overridePendingTransition(0, 0);
    }

    private static boolean subscribes(Object subscriber) {
        // Walks the class chain up to Object, so handlers declared in a base class count too.
        // getDeclaredMethods also sees private ones.
        for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
