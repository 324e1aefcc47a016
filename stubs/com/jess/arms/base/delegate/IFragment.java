// Stand-in for MVPArms' IFragment (com.jess.arms, not served): what a fragment base offers the framework.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.integration.cache.Cache;

public interface IFragment {
    View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    boolean isStatusBarEnabled();

    @NonNull
    Cache<String, Object> getCache();
}
