/*
 * Wraps the view tree of a web-page screen layout. inflate turns a layout resource into a view
 * tree. bind then looks up twenty-three required child views by id under that root, and the
 * constructor stores them in final fields together with the root. Callers reach each child through
 * a public field instead of repeated findViewById calls. Instances built through inflate or bind
 * have every field non-null, and a tree that lacks any required child never yields an instance.
 */
package com.lansator.needou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.expose.wdget.BaseWebView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * The view bind was called on, cast to ConstraintLayout; it is the tree every other field was
   * looked up in, and it is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameMiddle;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ProgressBar firstProgressBar;

  @NonNull
  public final ProgressBar secondProgressBar;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final TextView titleText;

  /**
   * SVGA animation view from the svgaplayer library, found and null-checked in bind exactly like
   * the plain framework views.
   */
  @NonNull
  public final SVGAImageView animatedImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final View dividerView;

  /**
   * Web view of the app's own BaseWebView type. It is looked up last in bind, so it is reported
   * missing only when every earlier child was found.
   */
  @NonNull
  public final BaseWebView webView;

  public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom,
      @NonNull FrameLayout frameMiddle, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull FrameLayout overlayFrame,
      @NonNull ProgressBar firstProgressBar, @NonNull ProgressBar secondProgressBar,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull ImageView sixthImage,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull TextView titleText,
      @NonNull SVGAImageView animatedImage, @NonNull Toolbar toolbar, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull View dividerView,
      @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.frameMiddle = frameMiddle;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.overlayFrame = overlayFrame;
    this.firstProgressBar = firstProgressBar;
    this.secondProgressBar = secondProgressBar;
    this.firstRelativeLayout = firstRelativeLayout;
    this.sixthImage = sixthImage;
    this.secondRelativeLayout = secondRelativeLayout;
    this.titleText = titleText;
    this.animatedImage = animatedImage;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.dividerView = dividerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no parent layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own root rather than the
   * parent, which is what bind needs; parent still supplies layout params. The view is then added
   * by hand when attachToParent is true, in which case parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558592, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and builds the binding only when
   * all are found; otherwise it throws NullPointerException naming the first missing id. rootView
   * must be a ConstraintLayout, since the cast in the constructor call otherwise fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call with id
    // still holding the id just tried, so one error path serves all twenty-three lookups.
    missingId: {
      // id is set before each lookup, never after, so on a break it names the view that was not
      // found; for example, if frameTop is absent, the block exits with id equal to 2131362645.
      id = 2131362142;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362645;
      FrameLayout frameTop = rootView.findViewById(id);
      if (frameTop == null) {
        break missingId;
      }

      id = 2131362679;
      FrameLayout frameBottom = rootView.findViewById(id);
      if (frameBottom == null) {
        break missingId;
      }

      id = 2131362685;
      FrameLayout frameMiddle = rootView.findViewById(id);
      if (frameMiddle == null) {
        break missingId;
      }

      id = 2131363179;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131363091;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363092;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131363093;
      ImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131363094;
      ImageView fifthImage = rootView.findViewById(id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131364394;
      FrameLayout overlayFrame = rootView.findViewById(id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131364729;
      ProgressBar firstProgressBar = rootView.findViewById(id);
      if (firstProgressBar == null) {
        break missingId;
      }

      id = 2131364730;
      ProgressBar secondProgressBar = rootView.findViewById(id);
      if (secondProgressBar == null) {
        break missingId;
      }

      id = 2131364887;
      RelativeLayout firstRelativeLayout = rootView.findViewById(id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = 2131364892;
      ImageView sixthImage = rootView.findViewById(id);
      if (sixthImage == null) {
        break missingId;
      }

      id = 2131364898;
      RelativeLayout secondRelativeLayout = rootView.findViewById(id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = 2131364899;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131365065;
      SVGAImageView animatedImage = rootView.findViewById(id);
      if (animatedImage == null) {
        break missingId;
      }

      id = 2131365183;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131365190;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131365706;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131365707;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131366601;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131366644;
      BaseWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument passed here is non-null.
      return new ActivityWebBinding((ConstraintLayout) rootView, actionButton, frameTop,
          frameBottom, frameMiddle, firstImage, secondImage, thirdImage, fourthImage, fifthImage,
          overlayFrame, firstProgressBar, secondProgressBar, firstRelativeLayout, sixthImage,
          secondRelativeLayout, titleText, animatedImage, toolbar, firstText, secondText, thirdText,
          dividerView, webView);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
