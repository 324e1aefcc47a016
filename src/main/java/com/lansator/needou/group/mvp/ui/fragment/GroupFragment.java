package com.lansator.needou.group.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.group.mvp.presenter.MainPresenter;

/**
 * A group page that GroupComponent injects; the page itself is not in the app.
 */
public class GroupFragment extends YiQiBaseFragment<MainPresenter> {

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }
}
