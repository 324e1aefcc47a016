package base.mvp.common.view;

import androidx.fragment.app.Fragment;

/**
 * Closes a page shown as a fragment: takes it off its fragment manager.
 */
public class PageCloser {
    public static void close(Fragment fragment) {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
