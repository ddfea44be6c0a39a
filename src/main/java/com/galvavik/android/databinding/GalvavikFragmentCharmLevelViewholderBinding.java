/*
 * Binds the charm level item layout to seven typed fields. The layout is a ConstraintLayout
 * holding two image views, a level description, a charm icon, a Fresco image view and two inner
 * containers. inflate inflates the layout and forwards its root to bind. bind resolves the seven
 * children in order and either returns a fully populated binding or throws for the first id it
 * cannot find.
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
import com.galvavik.android.views.badge.CharmImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikFragmentCharmLevelViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView leftPointView;

  @NonNull
  public final LibxImageView leftViewParent;

  @NonNull
  public final LibxTextView levelDescView;

  @NonNull
  public final CharmImageView levelIconView;

  @NonNull
  public final LibxFrescoImageView levelResourceIconView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ConstraintLayout rightViewParent;

  private GalvavikFragmentCharmLevelViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView leftPointView, @NonNull LibxImageView leftViewParent,
      @NonNull LibxTextView levelDescView, @NonNull CharmImageView levelIconView,
      @NonNull LibxFrescoImageView levelResourceIconView, @NonNull ConstraintLayout parentView,
      @NonNull ConstraintLayout rightViewParent) {
    this.rootView = rootView;
    this.leftPointView = leftPointView;
    this.leftViewParent = leftViewParent;
    this.levelDescView = levelDescView;
    this.levelIconView = levelIconView;
    this.levelResourceIconView = levelResourceIconView;
    this.parentView = parentView;
    this.rightViewParent = rightViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentCharmLevelViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentCharmLevelViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root. Passing the parent still gives the
    // root layout params suited to that parent. A true attachToParent adds the root by hand and so
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_charm_level_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentCharmLevelViewholderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error can report exactly
    // which required child is absent.
    int id;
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
      // The inferred generic type means that a different view class under level_icon_view fails
      // with ClassCastException, not with the missing-view error.
      CharmImageView levelIconView = ViewBindings.findChildViewById(rootView, id);
      if (levelIconView == null) {
        break missingId;
      }

      id = ResourceIds.level_resource_icon_view;
      LibxFrescoImageView levelResourceIconView = ViewBindings.findChildViewById(rootView, id);
      if (levelResourceIconView == null) {
        break missingId;
      }

      // parent_view is looked up among the root's descendants, so it is an inner ConstraintLayout
      // separate from rootView.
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

      // Reached only when all seven lookups returned views. The root cast requires the layout's
      // outer element to be a ConstraintLayout.
      return new GalvavikFragmentCharmLevelViewholderBinding((ConstraintLayout) rootView,
          leftPointView, leftViewParent, levelDescView, levelIconView, levelResourceIconView,
          parentView, rightViewParent);
    }
    // If level_desc_view is absent, the two image lookups pass, id becomes level_desc_view and the
    // break lands here, so the message names that entry. The later children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
