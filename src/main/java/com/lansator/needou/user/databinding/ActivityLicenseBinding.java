/*
 * Wraps a ConstraintLayout as a ViewBinding root; getRoot simply returns the public rootView
 * field, which nothing here assigns.
 */
package com.lansator.needou.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLicenseBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }
}
