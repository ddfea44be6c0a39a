/*
 * Binds the wealth-level list item layout, a ConstraintLayout root with eight required children:
 * two LibxImageView views, a LibxTextView description, a WealthImageView level icon, two Fresco
 * image views and two ConstraintLayout containers. inflate builds the item tree and delegates to
 * bind, which resolves the children in a fixed order. bind either returns a binding with every
 * field non-null or throws a NullPointerException naming the first missing id. A binding instance
 * holds view references only and keeps no other state.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.badge.WealthImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikFragmentWealthLevelViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView leftPointView;

  /**
   * This field is declared as LibxImageView, so the view with id left_view_parent must be an image
   * view; a container type there would fail the cast in bind.
   */
  @NonNull
  public final LibxImageView leftViewParent;

  @NonNull
  public final LibxTextView levelDescView;

  @NonNull
  public final WealthImageView levelIconView;

  @NonNull
  public final LibxFrescoImageView levelResourceIconView;

  @NonNull
  public final LibxFrescoImageView levelResourceIconView2;

  /**
   * parentView is a child looked up by id under the root, and it is held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ConstraintLayout rightViewParent;

  private GalvavikFragmentWealthLevelViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView leftPointView, @NonNull LibxImageView leftViewParent,
      @NonNull LibxTextView levelDescView, @NonNull WealthImageView levelIconView,
      @NonNull LibxFrescoImageView levelResourceIconView,
      @NonNull LibxFrescoImageView levelResourceIconView2, @NonNull ConstraintLayout parentView,
      @NonNull ConstraintLayout rightViewParent) {
    this.rootView = rootView;
    this.leftPointView = leftPointView;
    this.leftViewParent = leftViewParent;
    this.levelDescView = levelDescView;
    this.levelIconView = levelIconView;
    this.levelResourceIconView = levelResourceIconView;
    this.levelResourceIconView2 = levelResourceIconView2;
    this.parentView = parentView;
    this.rightViewParent = rightViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentWealthLevelViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentWealthLevelViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_wealth_level_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentWealthLevelViewholderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports exactly the first
    // child that was not found. For example, if level_icon_view is missing, the three views before
    // it are found and the message names level_icon_view.
    missingId: {
      id = ResourceIds.left_point_view;
      LibxImageView leftPointView = ViewBindings.findChildViewById(rootView, id);
      if (leftPointView == null) {
        break missingId;
      }

      id = ResourceIds.left_view_parent;
      LibxImageView leftViewParent = ViewBindings.findChildViewById(rootView, id);
      if (leftViewParent == null) {
        break missingId;
      }

      id = ResourceIds.level_desc_view;
      LibxTextView levelDescView = ViewBindings.findChildViewById(rootView, id);
      if (levelDescView == null) {
        break missingId;
      }

      id = ResourceIds.level_icon_view;
      // The generic lookup is cast to WealthImageView on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      WealthImageView levelIconView = ViewBindings.findChildViewById(rootView, id);
      if (levelIconView == null) {
        break missingId;
      }

      id = ResourceIds.level_resource_icon_view;
      LibxFrescoImageView levelResourceIconView = ViewBindings.findChildViewById(rootView, id);
      if (levelResourceIconView == null) {
        break missingId;
      }

      // This view is looked up separately from level_resource_icon_view, and both must be present.
      id = ResourceIds.level_resource_icon_view2;
      LibxFrescoImageView levelResourceIconView2 = ViewBindings.findChildViewById(rootView, id);
      if (levelResourceIconView2 == null) {
        break missingId;
      }

      id = ResourceIds.parent_view;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = ResourceIds.right_view_parent;
      ConstraintLayout rightViewParent = ViewBindings.findChildViewById(rootView, id);
      if (rightViewParent == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new GalvavikFragmentWealthLevelViewholderBinding((ConstraintLayout) rootView,
          leftPointView, leftViewParent, levelDescView, levelIconView, levelResourceIconView,
          levelResourceIconView2, parentView, rightViewParent);
    }
    // The message uses the resource name, in package:type/entry form, rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
