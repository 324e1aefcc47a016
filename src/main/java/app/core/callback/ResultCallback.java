/*
 * Generic callback whose one method, deliver, hands over a result of type T.
 */
package app.core.callback;

public interface ResultCallback<T> {
    void deliver(T result);
}
