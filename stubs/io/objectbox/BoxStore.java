// Stand-in for ObjectBox's io.objectbox.BoxStore: an in-memory store (ObjectBox's native library does not load on Arm); data lives while the store is open.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {

    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private boolean closed;

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        return (Box<T>) boxes.computeIfAbsent(entityClass, Box::new);
    }

    public synchronized void close() {
        closed = true;
        boxes.clear();
    }

    public synchronized boolean deleteAllFiles() {
        if (!closed) {
            throw new IllegalStateException("Store must be closed");
        }
        boxes.clear();
        return true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }
}
