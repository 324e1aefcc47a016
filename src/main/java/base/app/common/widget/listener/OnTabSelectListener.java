/*
 * Tab pick callback; reselecting does nothing unless onTabReselect is overridden.
 */
package base.app.common.widget.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    default void onTabReselect(int position) {
    }
}
