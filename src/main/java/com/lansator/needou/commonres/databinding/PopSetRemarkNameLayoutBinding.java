/*
 * View binding for pop_set_remark_name_layout. inflate() builds the layout with no parent, and the
 * private constructor looks up the cancel, confirm and input views once by id.
 */
package com.lansator.needou.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.R;

public final class PopSetRemarkNameLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText remarkInput;

  private PopSetRemarkNameLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The field names differ from the ids (btnCancel, btnConfirm); findViewById returns null for
    // an id the layout lacks, despite @NonNull.
    this.cancelButton = rootView.findViewById(R.id.btnCancel);
    this.confirmButton = rootView.findViewById(R.id.btnConfirm);
    this.remarkInput = rootView.findViewById(R.id.remark_input);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetRemarkNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's layout_ attributes from the XML are ignored.
    return new PopSetRemarkNameLayoutBinding(inflater.inflate(R.layout.pop_set_remark_name_layout, null, false));
  }
}
