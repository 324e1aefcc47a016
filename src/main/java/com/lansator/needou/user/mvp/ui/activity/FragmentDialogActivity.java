/*
 * Hosts a routed dialog page in an activity of its own and ties the activity's life to that
 * dialog. On recreation it reuses the dialog the fragment manager restored under the tag "dialog"
 * instead of building another. A route that yields no DialogFragment finishes the activity at
 * once.
 */
package com.lansator.needou.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import framework.router.core.launcher.instance.RouterSingleton;

/**
 * Shows the dialog page of the route in "dialogPath", handed the "object" intent, and closes with
 * it.
 */
@Route(path = "/user/dialog_activity")
public class FragmentDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent().getParcelableExtra("object");
        Fragment restored = getSupportFragmentManager().findFragmentByTag("dialog");
        // navigation returns the routed object, which may be null or may not be a dialog at all;
        // the instanceof check below covers both.
        Object page = restored != null ? restored : RouterSingleton.getRouter().build(getIntent().getStringExtra("dialogPath"))
                .withParcelable("object", data).navigation(this);
        if (!(page instanceof DialogFragment)) {
            finish();
            return;
        }
        final DialogFragment dialog = (DialogFragment) page;
        // The callback watches only this manager's direct fragments (false) and finishes the
        // activity when this dialog is destroyed, so dismissing the dialog closes the screen.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == dialog) {
                    finish();
                }
            }
        }, false);
        // A restored dialog is already attached, so showing it again would add a second copy.
        if (restored == null) {
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }
}
