/*
 * Binds the view_vip_layout layout to typed fields: a badge image plus three blocks (video, gold
 * and message), each a ConstraintLayout with title, price and note text. inflate inflates the
 * layout and passes its root to bind. bind looks up each required view by ID in turn and builds
 * the binding only when every lookup succeeds; otherwise it throws naming the missing ID.
 */
package com.lansator.needou.expose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.expose.R;

public final class ViewVipLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView maleVipBadge;

  @NonNull
  public final ConstraintLayout videoVipLayout;

  @NonNull
  public final TextView videoVipTitle;

  @NonNull
  public final TextView videoVipPrice;

  @NonNull
  public final TextView videoVipNote;

  @NonNull
  public final ConstraintLayout goldVipLayout;

  @NonNull
  public final TextView goldVipTitle;

  @NonNull
  public final TextView goldVipPrice;

  @NonNull
  public final TextView goldVipNote;

  @NonNull
  public final ConstraintLayout messageVipLayout;

  @NonNull
  public final TextView messageVipTitle;

  @NonNull
  public final TextView messageVipPrice;

  @NonNull
  public final TextView messageVipNote;

  private ViewVipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView maleVipBadge,
      @NonNull ConstraintLayout videoVipLayout,
      @NonNull TextView videoVipTitle,
      @NonNull TextView videoVipPrice,
      @NonNull TextView videoVipNote,
      @NonNull ConstraintLayout goldVipLayout,
      @NonNull TextView goldVipTitle,
      @NonNull TextView goldVipPrice,
      @NonNull TextView goldVipNote,
      @NonNull ConstraintLayout messageVipLayout,
      @NonNull TextView messageVipTitle,
      @NonNull TextView messageVipPrice,
      @NonNull TextView messageVipNote) {
    this.rootView = rootView;
    this.maleVipBadge = maleVipBadge;
    this.videoVipLayout = videoVipLayout;
    this.videoVipTitle = videoVipTitle;
    this.videoVipPrice = videoVipPrice;
    this.videoVipNote = videoVipNote;
    this.goldVipLayout = goldVipLayout;
    this.goldVipTitle = goldVipTitle;
    this.goldVipPrice = goldVipPrice;
    this.goldVipNote = goldVipNote;
    this.messageVipLayout = messageVipLayout;
    this.messageVipTitle = messageVipTitle;
    this.messageVipPrice = messageVipPrice;
    this.messageVipNote = messageVipNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root. Inflating with attach set
    // would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_vip_layout, parent, false);
    if (attachToParent) {
      // The view is added by hand here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the message names the first view
    // that was not found.
    int id;
    // Lookups run in field order, and the first null breaks out of this block to the throw below,
    // so a binding is never built with a null field.
    missingId: {
      id = R.id.male_vip_badge;
      ImageView maleVipBadge = rootView.findViewById(id);
      if (maleVipBadge == null) {
        break missingId;
      }

      id = R.id.video_vip_layout;
      ConstraintLayout videoVipLayout = rootView.findViewById(id);
      if (videoVipLayout == null) {
        break missingId;
      }

      id = R.id.video_vip_title;
      TextView videoVipTitle = rootView.findViewById(id);
      if (videoVipTitle == null) {
        break missingId;
      }

      id = R.id.video_vip_price;
      TextView videoVipPrice = rootView.findViewById(id);
      if (videoVipPrice == null) {
        break missingId;
      }

      id = R.id.video_vip_note;
      TextView videoVipNote = rootView.findViewById(id);
      if (videoVipNote == null) {
        break missingId;
      }

      id = R.id.gold_vip_layout;
      ConstraintLayout goldVipLayout = rootView.findViewById(id);
      if (goldVipLayout == null) {
        break missingId;
      }

      id = R.id.gold_vip_title;
      TextView goldVipTitle = rootView.findViewById(id);
      if (goldVipTitle == null) {
        break missingId;
      }

      id = R.id.gold_vip_price;
      TextView goldVipPrice = rootView.findViewById(id);
      if (goldVipPrice == null) {
        break missingId;
      }

      id = R.id.gold_vip_note;
      TextView goldVipNote = rootView.findViewById(id);
      if (goldVipNote == null) {
        break missingId;
      }

      id = R.id.message_vip_layout;
      ConstraintLayout messageVipLayout = rootView.findViewById(id);
      if (messageVipLayout == null) {
        break missingId;
      }

      id = R.id.message_vip_title;
      TextView messageVipTitle = rootView.findViewById(id);
      if (messageVipTitle == null) {
        break missingId;
      }

      id = R.id.message_vip_price;
      TextView messageVipPrice = rootView.findViewById(id);
      if (messageVipPrice == null) {
        break missingId;
      }

      id = R.id.message_vip_note;
      TextView messageVipNote = rootView.findViewById(id);
      if (messageVipNote == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ViewVipLayoutBinding((LinearLayout) rootView, maleVipBadge, videoVipLayout,
          videoVipTitle, videoVipPrice, videoVipNote, goldVipLayout, goldVipTitle, goldVipPrice,
          goldVipNote, messageVipLayout, messageVipTitle, messageVipPrice, messageVipNote);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
