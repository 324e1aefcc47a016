/*
 * Exposes three typed child views of layout_user_detail_room plus its LinearLayout root. inflate
 * builds the tree, and bind looks each child up once, throwing on the first one it cannot find.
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

import com.lansator.needou.user.R;

/**
 * Binds layout_user_detail_room; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoomInfo;

  @NonNull
  public final TextView btnRoom;

  @NonNull
  public final TextView btnEnterRoom;

  private LayoutUserDetailRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoomInfo,
      @NonNull TextView btnRoom,
      @NonNull TextView btnEnterRoom) {
    this.rootView = rootView;
    this.layoutRoomInfo = layoutRoomInfo;
    this.btnRoom = btnRoom;
    this.btnEnterRoom = btnEnterRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_detail_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both layoutRoomInfo and btnEnterRoom are missing, the
      // message names only layoutRoomInfo.
      id = R.id.layoutRoomInfo;
      LinearLayout layoutRoomInfo = rootView.findViewById(id);
      if (layoutRoomInfo == null) {
        break missingId;
      }

      id = R.id.btnRoom;
      TextView btnRoom = rootView.findViewById(id);
      if (btnRoom == null) {
        break missingId;
      }

      id = R.id.btnEnterRoom;
      TextView btnEnterRoom = rootView.findViewById(id);
      if (btnEnterRoom == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass; a different root class throws
      // ClassCastException here.
      return new LayoutUserDetailRoomBinding((LinearLayout) rootView, layoutRoomInfo, btnRoom, btnEnterRoom);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable without looking up R values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
