/*
 * Binds the signal vertical list screen layout to typed fields. inflate builds the view tree from
 * galvavik_activity_signal_vertical_rv and hands its root to bind, which looks up eleven required
 * child views by id and passes them with the root to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding
 * all eleven ids. Each call to inflate or bind returns a new object, and nothing is shared between
 * instances.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvavik.android.R;
import com.galvavik.android.main.social.widget.pathlayoutmanager.CanvasView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.widget.GalvavikEmptyView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.recyclerview.LibxRecyclerView;
import libx.android.design.toolbar.LibxToolbar;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds the views of galvavik_activity_signal_vertical_rv, all found once in bind. Each field
 * points into the tree under rootView, so keeping this object alive also keeps that whole view
 * tree alive.
 */
public final class GalvavikActivitySignalVerticalRvBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final LinearLayout clGuide;

  @NonNull
  public final GalvavikEmptyView emptyView;

  @NonNull
  public final XLinearLayout idButtonPublish;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LibxFrescoImageView ivCurrentSignal;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LibxRecyclerView mRecyclerView;

  @NonNull
  public final LibxTextView tvCurrentSignal;

  @NonNull
  public final LibxTextView tvGuidePoke;

  private GalvavikActivitySignalVerticalRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasView canvasView, @NonNull LinearLayout clGuide,
      @NonNull GalvavikEmptyView emptyView, @NonNull XLinearLayout idButtonPublish,
      @NonNull LibxToolbar idFixedToolbar, @NonNull ImageView ivBackground,
      @NonNull LibxFrescoImageView ivCurrentSignal,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LibxRecyclerView mRecyclerView,
      @NonNull LibxTextView tvCurrentSignal, @NonNull LibxTextView tvGuidePoke) {
    this.rootView = rootView;
    this.canvasView = canvasView;
    this.clGuide = clGuide;
    this.emptyView = emptyView;
    this.idButtonPublish = idButtonPublish;
    this.idFixedToolbar = idFixedToolbar;
    this.ivBackground = ivBackground;
    this.ivCurrentSignal = ivCurrentSignal;
    this.lottieAnimationView = lottieAnimationView;
    this.mRecyclerView = mRecyclerView;
    this.tvCurrentSignal = tvCurrentSignal;
    this.tvGuidePoke = tvGuidePoke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent, so the returned root is not attached
   * anywhere and the caller must place it in a window or parent itself.
   */
  @NonNull
  public static GalvavikActivitySignalVerticalRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivitySignalVerticalRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root from that parent's type, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.galvavik_activity_signal_vertical_rv, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivitySignalVerticalRvBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when a required view is missing; id then names that view.
    int id;
    // Lookups run in field order, so when several views are missing only the first one is reported
    // and the rest are never searched; for example, canvas_view is named before clGuide.
    missingId: {
      id = R.id.canvas_view;
      CanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.clGuide;
      LinearLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.emptyView;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.id_button_publish;
      XLinearLayout idButtonPublish = ViewBindings.findChildViewById(rootView, id);
      if (idButtonPublish == null) {
        break missingId;
      }

      id = R.id.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivCurrentSignal;
      LibxFrescoImageView ivCurrentSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentSignal == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      LibxRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCurrentSignal;
      LibxTextView tvCurrentSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSignal == null) {
        break missingId;
      }

      id = R.id.tvGuidePoke;
      LibxTextView tvGuidePoke = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePoke == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups succeed, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      return new GalvavikActivitySignalVerticalRvBinding((ConstraintLayout) rootView, canvasView,
          clGuide, emptyView, idButtonPublish, idFixedToolbar, ivBackground, ivCurrentSignal,
          lottieAnimationView, mRecyclerView, tvCurrentSignal, tvGuidePoke);
    }
    // Only reached through a break, when id still holds the last id tried. If clGuide was the
    // first view not found, the message ends in id/clGuide, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
