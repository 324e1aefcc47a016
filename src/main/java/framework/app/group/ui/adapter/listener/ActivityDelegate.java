package framework.app.group.ui.adapter.listener;

import android.view.View;

/**
 * A tap on a group list's row (view type 0) or on its button (view type 1).
 */
public interface ActivityDelegate<T> {
    void onItemClick(View view, int position, int viewType, T data);
}
