/*
 * Binds the layout LayoutIds.galvavik_approach_enter_room_view, whose seven required children are
 * three ConstraintLayout containers, three LibxFrescoImageView images and one LibxTextView.
 * inflate builds the tree and delegates to bind. bind resolves the children in declaration order
 * and constructs the binding only when all of them are present. The fields are final and set once
 * in the private constructor, so a binding keeps referring to the same views for its lifetime.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikApproachEnterRoomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView centerBgImageView;

  @NonNull
  public final LibxTextView centerNameView;

  /**
   * A nested container with the same type as the root, but a distinct child found by
   * ResourceIds.center_view_layout.
   */
  @NonNull
  public final ConstraintLayout centerViewLayout;

  @NonNull
  public final LibxFrescoImageView endView;

  @NonNull
  public final ConstraintLayout endViewLayout;

  @NonNull
  public final LibxFrescoImageView headView;

  @NonNull
  public final ConstraintLayout headViewLayout;

  /**
   * The root is passed separately from the seven children and is reachable only through getRoot.
   */
  private GalvavikApproachEnterRoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView centerBgImageView, @NonNull LibxTextView centerNameView,
      @NonNull ConstraintLayout centerViewLayout, @NonNull LibxFrescoImageView endView,
      @NonNull ConstraintLayout endViewLayout, @NonNull LibxFrescoImageView headView,
      @NonNull ConstraintLayout headViewLayout) {
    this.rootView = rootView;
    this.centerBgImageView = centerBgImageView;
    this.centerNameView = centerNameView;
    this.centerViewLayout = centerViewLayout;
    this.endView = endView;
    this.endViewLayout = endViewLayout;
    this.headView = headView;
    this.headViewLayout = headViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikApproachEnterRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikApproachEnterRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_approach_enter_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: it returns a fully populated binding or throws NullPointerException.
   */
  @NonNull
  public static GalvavikApproachEnterRoomViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The seven lookups run in order, and the first null leaves the block with id set to that
    // view's ID. For instance, if the first five succeed and head_view is absent, the error names
    // head_view and head_view_layout is never checked.
    missingId: {
      id = ResourceIds.center_bg_image_view;
      LibxFrescoImageView centerBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerBgImageView == null) {
        break missingId;
      }

      id = ResourceIds.center_name_view;
      LibxTextView centerNameView = ViewBindings.findChildViewById(rootView, id);
      if (centerNameView == null) {
        break missingId;
      }

      // The generic result is assigned to a ConstraintLayout variable, so a view of another type
      // under this ID fails with ClassCastException rather than with the missing-view error.
      id = ResourceIds.center_view_layout;
      ConstraintLayout centerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerViewLayout == null) {
        break missingId;
      }

      id = ResourceIds.end_view;
      LibxFrescoImageView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = ResourceIds.end_view_layout;
      ConstraintLayout endViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (endViewLayout == null) {
        break missingId;
      }

      id = ResourceIds.head_view;
      LibxFrescoImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = ResourceIds.head_view_layout;
      ConstraintLayout headViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (headViewLayout == null) {
        break missingId;
      }

      return new GalvavikApproachEnterRoomViewBinding((ConstraintLayout) rootView, centerBgImageView,
          centerNameView, centerViewLayout, endView, endViewLayout, headView, headViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
