/*
 * Debug-logs each fragment lifecycle step reported by a FragmentManager as the fragment's toString
 * plus the callback name. On creation it also marks each fragment as retained across configuration
 * changes.
 */
package com.lansator.needou.commonsdk.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import logging.core.Logger;

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Fragment.toString includes the class name and instance identity, so entries from
        // different instances can be told apart.
        Logger.d(f.toString() + " - onFragmentActivityCreated");
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Logger.d(f.toString() + " - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Logger.d(f.toString() + " - onFragmentCreated");
        // Applied to every fragment this callback sees. A retained instance survives activity
        // recreation on a configuration change, so onCreate/onDestroy are not repeated, though its
        // view is still torn down and rebuilt.
        f.setRetainInstance(true);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Logger.d(f.toString() + " - onFragmentDestroyed");
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Logger.d(f.toString() + " - onFragmentDetached");
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Logger.d(f.toString() + " - onFragmentPaused");
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Logger.d(f.toString() + " - onFragmentResumed");
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        Logger.d(f.toString() + " - onFragmentSaveInstanceState");
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        Logger.d(f.toString() + " - onFragmentStarted");
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        Logger.d(f.toString() + " - onFragmentStopped");
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Logger.d(f.toString() + " - onFragmentViewCreated");
    }

    /**
     * Runs each time the view is torn down, retained fragments included, whereas
     * onFragmentDestroyed runs only when the instance itself goes away.
     */
    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Logger.d(f.toString() + " - onFragmentViewDestroyed");
    }
}
