/*
 * Dialog with two buttons: one closes it, and the other closes it and opens profile editing for
 * the signed-in user's id from LoginUserService with request code 1001.
 */
package com.lansator.needou.user.mvp.ui.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.user.R;

import framework.common.route.helper.jump.AppRouter;

/**
 * Asks the signed-in user to complete their own profile, and opens its editing on request.
 */
public class CompleteInfoTipsPop extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_complete_info_tips, container, false);
        view.findViewById(R.id.btnComplete).setOnClickListener(v -> {
            // The dialog is dismissed first, then the editor opens from the hosting activity,
            // which requireActivity needs to still be attached.
            dismiss();
            AppRouter.openEditInfo(requireActivity(), 1001, LoginUserService.getInstance().getId(), false);
        });
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
