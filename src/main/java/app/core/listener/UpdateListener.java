/*
 * Single-method listener; update takes no arguments and returns nothing.
 */
package app.core.listener;

public interface UpdateListener {
    void update();
}
