/*
 * Holds direct references to four child views of one inflated layout whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by resource ID and hands them to the private constructor, so every instance has
 * all fields set. bind can also wrap a tree that was inflated elsewhere. If any child is absent,
 * no binding is created and an exception naming the missing ID is thrown instead.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikFragmentCoupleNestViewholderBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is how the ViewBinding interface exposes the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView countView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LibxFrescoImageView ringImageView;

  @NonNull
  public final LibxImageView selectedBgImageView;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private GalvavikFragmentCoupleNestViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView countView, @NonNull ConstraintLayout parentLayout,
      @NonNull LibxFrescoImageView ringImageView, @NonNull LibxImageView selectedBgImageView) {
    this.rootView = rootView;
    this.countView = countView;
    this.parentLayout = parentLayout;
    this.ringImageView = ringImageView;
    this.selectedBgImageView = selectedBgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentCoupleNestViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes from the layout file are not turned
    // into layout params, so the caller decides its size when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentCoupleNestViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the new root rather than the parent; the parent
    // still supplies layout params for that root, and attaching happens separately below.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_couple_nest_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentCoupleNestViewholderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.count_view;
      GradientTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = ResourceIds.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ring_image_view;
      LibxFrescoImageView ringImageView = ViewBindings.findChildViewById(rootView, id);
      if (ringImageView == null) {
        break missingId;
      }

      id = ResourceIds.selected_bg_image_view;
      LibxImageView selectedBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBgImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new GalvavikFragmentCoupleNestViewholderBinding((ConstraintLayout) rootView, countView,
          parentLayout, ringImageView, selectedBgImageView);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
