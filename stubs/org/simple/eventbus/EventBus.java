// Stand-in for AndroidEventBus (org.simple.eventbus): delivers each posted event, on the posting thread, to the registered
// objects' @Subscriber methods whose tag and one parameter type match it (a primitive parameter takes its boxed type).
package org.simple.eventbus;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                Subscriber subscriber = method.getAnnotation(Subscriber.class);
                if (subscriber != null && subscriber.tag().equals(tag) && method.getParameterTypes().length == 1
                        && boxed(method.getParameterTypes()[0]).isInstance(event)) {
                    try {
                        // The method runs at once on the posting thread, whereas AndroidEventBus
                        // by default delivers @Subscriber methods on the main thread.
                        method.invoke(target, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    private static Class<?> boxed(Class<?> type) {
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
    }
}
