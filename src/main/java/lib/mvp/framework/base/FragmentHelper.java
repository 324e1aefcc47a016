/*
 * Destroys the fragment's presenter and nulls the field, so a second call finds null and does
 * nothing.
 */
package lib.mvp.framework.base;

import com.lansator.needou.commonsdk.base.YiQiBaseDialogFragment;

/**
 * Releases what a dialog fragment holds.
 */
public class FragmentHelper {

    public static void clear(YiQiBaseDialogFragment<?> fragment) {
        if (fragment.presenter != null) {
            fragment.presenter.onDestroy();
            fragment.presenter = null;
        }
    }
}
