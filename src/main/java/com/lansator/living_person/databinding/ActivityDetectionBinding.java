/*
 * Gives typed access to the views of the detection layout: inflate builds the layout with no
 * parent, and the private constructor looks up each view by id once and keeps it in a final field.
 * The toolbar part is wrapped in its own IncludeToolbarBinding, built from the view with id
 * include_toolbar. The root must be a LinearLayout and the included view a Toolbar, or the casts
 * fail.
 */
package com.lansator.living_person.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lansator.living_person.R;
import com.lansator.living_person.view.CountTimeProgressView;
import com.lansator.living_person.view.FaceAuraColorView;

/**
 * Binding for R.layout.activity_detection, with one field per view of that layout.
 */
public final class ActivityDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final FaceAuraColorView faceAuraColorView;

  @NonNull
  public final CountTimeProgressView countTimeProgressView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvActionTip;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final View rlTip;

  @NonNull
  public final View viewTipBg;

  @NonNull
  public final TextView tvTip;

  /**
   * Lookups happen once here; the fields then hold the same view objects for the binding's whole
   * life.
   */
  private ActivityDetectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.includeToolbar = IncludeToolbarBinding.bind(rootView.findViewById(R.id.include_toolbar));
    this.surfaceView = rootView.findViewById(R.id.surface_view);
    this.faceAuraColorView = rootView.findViewById(R.id.face_aura_color_view);
    this.countTimeProgressView = rootView.findViewById(R.id.count_time_progress_view);
    this.ivVoice = rootView.findViewById(R.id.iv_voice);
    this.ivAction = rootView.findViewById(R.id.iv_action);
    this.tvActionTip = rootView.findViewById(R.id.tv_action_tip);
    this.llSteps = rootView.findViewById(R.id.ll_steps);
    this.rlTip = rootView.findViewById(R.id.rl_tip);
    this.viewTipBg = rootView.findViewById(R.id.view_tip_bg);
    this.tvTip = rootView.findViewById(R.id.tv_tip);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and attachToRoot is false, so the root's layout_ attributes are not
    // applied and the caller must attach getRoot() itself, for example through setContentView.
    return new ActivityDetectionBinding((LinearLayout) inflater.inflate(R.layout.activity_detection, null, false));
  }
}
