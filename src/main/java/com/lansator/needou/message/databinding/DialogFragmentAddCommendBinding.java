/*
 * Holds typed references to the views of the dialog_fragment_add_commend layout: close and cancel
 * buttons, the text field, its count label and the send button. The caller inflates it, shows
 * getRoot(), and wires the field and buttons itself.
 */
package com.lansator.needou.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.message.R;

public final class DialogFragmentAddCommendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView sendButton;

  /**
   * Looks each view up by id once; renaming an id or changing a view's type in the layout breaks
   * these assignments.
   */
  private DialogFragmentAddCommendBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.closeButton = rootView.findViewById(R.id.close_button);
    this.cancelButton = rootView.findViewById(R.id.cancel_button);
    this.contentEdit = rootView.findViewById(R.id.content_edit);
    this.countText = rootView.findViewById(R.id.count_text);
    this.sendButton = rootView.findViewById(R.id.send_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddCommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until the caller adds it to a
    // window.
    return new DialogFragmentAddCommendBinding(inflater.inflate(R.layout.dialog_fragment_add_commend, null, false));
  }
}
