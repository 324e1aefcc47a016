/*
 * Holds typed references to the views of layout_user_detail_gift: two TextViews, an inner
 * LinearLayout, two ImageViews and a ViewPager. Callers use these fields instead of repeating ID
 * lookups. Both inflate overloads end in bind, which searches the tree once per field in a fixed
 * order and either builds the binding or throws naming the first absent ID. The fields are final
 * and set only by the private constructor.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lansator.needou.user.R;

/**
 * Binds layout_user_detail_gift; all child views are required and the root must be a LinearLayout.
 */
public final class LayoutUserDetailGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final LinearLayout giftContentView;

  @NonNull
  public final ImageView mineAvatarView;

  @NonNull
  public final ImageView otherAvatarView;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final TextView sendGiftView;

  private LayoutUserDetailGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftTitle,
      @NonNull LinearLayout giftContentView,
      @NonNull ImageView mineAvatarView,
      @NonNull ImageView otherAvatarView,
      @NonNull ViewPager giftViewPager,
      @NonNull TextView sendGiftView) {
    this.rootView = rootView;
    this.giftTitle = giftTitle;
    this.giftContentView = giftContentView;
    this.mineAvatarView = mineAvatarView;
    this.otherAvatarView = otherAvatarView;
    this.giftViewPager = giftViewPager;
    this.sendGiftView = sendGiftView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams and nothing is
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this returns the layout's own root rather than parent, which
    // is what bind needs; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.layout_user_detail_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out on a null result leaves it naming the first
    // missing view in lookup order.
    missingId: {
      id = R.id.giftTitle;
      TextView giftTitle = rootView.findViewById(id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.giftContentView;
      LinearLayout giftContentView = rootView.findViewById(id);
      if (giftContentView == null) {
        break missingId;
      }

      id = R.id.mineAvatarView;
      ImageView mineAvatarView = rootView.findViewById(id);
      if (mineAvatarView == null) {
        break missingId;
      }

      id = R.id.otherAvatarView;
      ImageView otherAvatarView = rootView.findViewById(id);
      if (otherAvatarView == null) {
        break missingId;
      }

      id = R.id.giftViewPager;
      ViewPager giftViewPager = rootView.findViewById(id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.sendGiftView;
      TextView sendGiftView = rootView.findViewById(id);
      if (sendGiftView == null) {
        break missingId;
      }

      // The cast is reached only after all six lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-ID message.
      return new LayoutUserDetailGiftBinding((LinearLayout) rootView, giftTitle, giftContentView, mineAvatarView, otherAvatarView, giftViewPager, sendGiftView);
    }
    // Example: with giftViewPager absent, id is R.id.giftViewPager and the message ends with its
    // package:id/giftViewPager resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
