/*
 * Holds typed references to the views of the upload success dialog layout: one button and three
 * text views under a LinearLayout root. Inflating always ends in bind. bind looks up the four
 * children by id and fails with a NullPointerException that names the first absent one.
 */
package com.lansator.module_video_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansator.module_video_show.R;

public final class DialogUploadSuccessLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  /**
   * Only assigns fields, so views passed here bypass the checks done in bind.
   */
  public DialogUploadSuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button bt,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2) {
    this.rootView = rootView;
    this.bt = bt;
    this.tvCancel = tvCancel;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_upload_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadSuccessLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.bt;
      Button bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      // Returned only after all four lookups succeed, and the cast requires the root to be a
      // LinearLayout.
      return new DialogUploadSuccessLayoutBinding((LinearLayout) rootView, bt, tvCancel, tvDesc1,
          tvDesc2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout that lacks only tv_desc2, all earlier lookups pass and the message ends with
    // id/tv_desc2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
