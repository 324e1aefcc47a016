/*
 * Holds typed references to the views of the activity_dialog_intimacy layout, looked up once when
 * the binding is built. Callers get an instance from inflate, show getRoot() as their content,
 * then fill the avatars, subtitle and list and set click handlers through the public fields.
 */
package com.lansator.needou.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.message.R;

public final class ActivityDialogIntimacyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView fromAvatarView;

  @NonNull
  public final ImageView toAvatarView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View maleTipView;

  @NonNull
  public final TextView chatButton;

  /**
   * Each field is found by id under the root, so the layout must keep these ids and view types or
   * the implied casts throw.
   */
  private ActivityDialogIntimacyBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.clickArea = rootView.findViewById(R.id.click_area);
    this.closeButton = rootView.findViewById(R.id.close_button);
    this.fromAvatarView = rootView.findViewById(R.id.from_avatar_view);
    this.toAvatarView = rootView.findViewById(R.id.to_avatar_view);
    this.subTitleView = rootView.findViewById(R.id.sub_title_view);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.maleTipView = rootView.findViewById(R.id.male_tip_view);
    this.chatButton = rootView.findViewById(R.id.chat_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no parent layout params
    // until the caller places it.
    return new ActivityDialogIntimacyBinding(inflater.inflate(R.layout.activity_dialog_intimacy, null, false));
  }
}
