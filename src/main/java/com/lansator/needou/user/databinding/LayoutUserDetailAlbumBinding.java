/*
 * Binds an album section with three OptionView headers, two RecyclerViews and an ImageView, all
 * under a LinearLayout root. inflate produces the tree, and bind performs six lookups in order.
 * bind either returns a binding holding all six children or throws with the name of the first id
 * not found. The views under the header ids must be instances of the commonsdk OptionView widget,
 * or the assignment fails with ClassCastException.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.commonsdk.widget.OptionView;
import com.lansator.needou.user.R;

/**
 * Binds layout_user_detail_album; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OptionView albumTitleItem;

  @NonNull
  public final RecyclerView albumRecycler;

  @NonNull
  public final OptionView trendsTitleItem;

  @NonNull
  public final RecyclerView trendsPhotoRecycler;

  @NonNull
  public final OptionView voiceTitleItem;

  @NonNull
  public final ImageView voicePlayingImage;

  /**
   * Called only from bind, with views already confirmed present.
   */
  private LayoutUserDetailAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull OptionView albumTitleItem,
      @NonNull RecyclerView albumRecycler,
      @NonNull OptionView trendsTitleItem,
      @NonNull RecyclerView trendsPhotoRecycler,
      @NonNull OptionView voiceTitleItem,
      @NonNull ImageView voicePlayingImage) {
    this.rootView = rootView;
    this.albumTitleItem = albumTitleItem;
    this.albumRecycler = albumRecycler;
    this.trendsTitleItem = trendsTitleItem;
    this.trendsPhotoRecycler = trendsPhotoRecycler;
    this.voiceTitleItem = voiceTitleItem;
    this.voicePlayingImage = voicePlayingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only supplies layout params. The addView below
    // attaches the view when requested, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_user_detail_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailAlbumBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump to the error path with id still set to the
    // failed resource id.
    int id;
    missingId: {
      // Header and list lookups alternate in constructor order. For example, if
      // trendsPhotoRecycler is absent, albumTitleItem, albumRecycler and trendsTitleItem are found
      // first, and the message names trendsPhotoRecycler.
      id = R.id.albumTitleItem;
      OptionView albumTitleItem = rootView.findViewById(id);
      if (albumTitleItem == null) {
        break missingId;
      }

      id = R.id.albumRecycler;
      RecyclerView albumRecycler = rootView.findViewById(id);
      if (albumRecycler == null) {
        break missingId;
      }

      id = R.id.trendsTitleItem;
      OptionView trendsTitleItem = rootView.findViewById(id);
      if (trendsTitleItem == null) {
        break missingId;
      }

      id = R.id.trendsPhotoRecycler;
      RecyclerView trendsPhotoRecycler = rootView.findViewById(id);
      if (trendsPhotoRecycler == null) {
        break missingId;
      }

      id = R.id.voiceTitleItem;
      OptionView voiceTitleItem = rootView.findViewById(id);
      if (voiceTitleItem == null) {
        break missingId;
      }

      // voicePlayingImage is the last required view, so a missing one is reported only after the
      // five views before it were found.
      id = R.id.voicePlayingImage;
      ImageView voicePlayingImage = rootView.findViewById(id);
      if (voicePlayingImage == null) {
        break missingId;
      }

      return new LayoutUserDetailAlbumBinding((LinearLayout) rootView, albumTitleItem, albumRecycler, trendsTitleItem, trendsPhotoRecycler, voiceTitleItem, voicePlayingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
