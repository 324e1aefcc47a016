package com.lansator.needou.group.mvp.ui.popup;

import androidx.fragment.app.DialogFragment;

import com.lansator.needou.group.mvp.presenter.GroupPresenter;

/**
 * The join dialog that DaggerGroupComponent injects; the dialog itself is not in the app.
 */
public class GroupJoinFragmentDialog extends DialogFragment {
    public GroupPresenter presenter;
}
