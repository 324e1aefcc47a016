package com.lansator.needou.commonsdk.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import logging.core.Logger;

/**
 * Logs each fragment lifecycle callback as the fragment's toString plus the event name.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentActivityCreated");
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentCreated");
        // Every fragment reported here is retained across activity recreation. Its instance is
        // kept, so onDestroy and onCreate are skipped on configuration change, and fields survive.
        f.setRetainInstance(true);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentDestroyed");
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentDetached");
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentPaused");
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentResumed");
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentSaveInstanceState");
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentStarted");
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentStopped");
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentViewCreated");
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Logger.injectGiftInputV2(f.toString() + " - onFragmentViewDestroyed");
    }
}
