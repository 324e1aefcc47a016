package lib.framework.base.delegate;

import androidx.fragment.app.Fragment;

/**
 * Closes the screen that holds a fragment.
 */
public class ActivityDelegate {

    public static void finish(Fragment fragment) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
