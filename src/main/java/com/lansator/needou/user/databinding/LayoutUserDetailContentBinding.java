/*
 * Binds a detail content section made of two OptionView entries followed by five TextView rows,
 * all under a LinearLayout root. Either inflate overload inflates the tree and then calls bind.
 * bind checks the seven children in order and returns a binding only when every one is present;
 * otherwise it throws, naming the first missing id. The fields are final, so a binding keeps the
 * views it found at bind time.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.commonsdk.widget.OptionView;
import com.lansator.needou.user.R;

/**
 * Binds layout_user_detail_content; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OptionView photoEntry;

  @NonNull
  public final OptionView videoEntry;

  @NonNull
  public final TextView layoutUserPage;

  @NonNull
  public final TextView layoutVideoRecord;

  @NonNull
  public final TextView layoutVoiceSample;

  @NonNull
  public final TextView layoutVoiceDub;

  @NonNull
  public final TextView layoutGroup;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private LayoutUserDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull OptionView photoEntry,
      @NonNull OptionView videoEntry,
      @NonNull TextView layoutUserPage,
      @NonNull TextView layoutVideoRecord,
      @NonNull TextView layoutVoiceSample,
      @NonNull TextView layoutVoiceDub,
      @NonNull TextView layoutGroup) {
    this.rootView = rootView;
    this.photoEntry = photoEntry;
    this.videoEntry = videoEntry;
    this.layoutUserPage = layoutUserPage;
    this.layoutVideoRecord = layoutVideoRecord;
    this.layoutVoiceSample = layoutVoiceSample;
    this.layoutVoiceDub = layoutVoiceDub;
    this.layoutGroup = layoutGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are taken from a container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below; a parent passed here only supplies
    // layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_user_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailContentBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path can read which lookup broke out.
    int id;
    missingId: {
      id = R.id.photoEntry;
      OptionView photoEntry = rootView.findViewById(id);
      if (photoEntry == null) {
        break missingId;
      }

      id = R.id.videoEntry;
      OptionView videoEntry = rootView.findViewById(id);
      if (videoEntry == null) {
        break missingId;
      }

      // The five TextView rows follow the two OptionView entries. For example, with
      // layoutVoiceSample absent, the first four lookups succeed and the message names
      // layoutVoiceSample.
      id = R.id.layoutUserPage;
      TextView layoutUserPage = rootView.findViewById(id);
      if (layoutUserPage == null) {
        break missingId;
      }

      id = R.id.layoutVideoRecord;
      TextView layoutVideoRecord = rootView.findViewById(id);
      if (layoutVideoRecord == null) {
        break missingId;
      }

      id = R.id.layoutVoiceSample;
      TextView layoutVoiceSample = rootView.findViewById(id);
      if (layoutVoiceSample == null) {
        break missingId;
      }

      id = R.id.layoutVoiceDub;
      TextView layoutVoiceDub = rootView.findViewById(id);
      if (layoutVoiceDub == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      TextView layoutGroup = rootView.findViewById(id);
      if (layoutGroup == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all seven lookups, so a wrong root type shows up
      // only when every child exists.
      return new LayoutUserDetailContentBinding((LinearLayout) rootView, photoEntry, videoEntry, layoutUserPage, layoutVideoRecord, layoutVoiceSample, layoutVoiceDub, layoutGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
