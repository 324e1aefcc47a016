// Stand-in for MVPArms' PermissionUtil (com.jess.arms, not served): the callback of a permission request.
package com.jess.arms.utils;

import java.util.List;

public class PermissionUtil {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
