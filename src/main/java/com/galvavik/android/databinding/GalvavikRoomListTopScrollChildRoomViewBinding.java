/*
 * Wraps the galvavik_room_list_top_scroll_child_room_view layout and holds typed references to its
 * root ConstraintLayout and 13 required children. The children are three groups of cover, cover
 * parent and parent view, plus view1 to view4. inflate creates the tree and hands its root to
 * bind. bind can also be called directly on an existing tree; it finds each child by its
 * ResourceIds entry and only then builds the object. All references are final and set once.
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
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.XShapeImageView;

/**
 * getRoot is the only ViewBinding method; the child views are public final fields read directly.
 */
public final class GalvavikRoomListTopScrollChildRoomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each group is an XShapeImageView cover plus two ConstraintLayout views, named as its cover
   * parent and group parent. The second and third groups repeat the same three types under the
   * same name pattern.
   */
  @NonNull
  public final XShapeImageView firstRoomCover;

  @NonNull
  public final ConstraintLayout firstRoomCoverParent;

  @NonNull
  public final ConstraintLayout firstRoomParentView;

  @NonNull
  public final XShapeImageView secondRoomCover;

  @NonNull
  public final ConstraintLayout secondRoomCoverParent;

  @NonNull
  public final ConstraintLayout secondRoomParentView;

  @NonNull
  public final XShapeImageView thirdRoomCover;

  @NonNull
  public final ConstraintLayout thirdRoomCoverParent;

  @NonNull
  public final ConstraintLayout thirdRoomParentView;

  /**
   * Plain View references that bind still requires: a layout lacking any of view1 to view4 fails
   * to bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only bind calls this private constructor, and only after all 13 lookups returned non-null
   * views, which it stores unchanged.
   */
  private GalvavikRoomListTopScrollChildRoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView firstRoomCover,
      @NonNull ConstraintLayout firstRoomCoverParent,
      @NonNull ConstraintLayout firstRoomParentView, @NonNull XShapeImageView secondRoomCover,
      @NonNull ConstraintLayout secondRoomCoverParent,
      @NonNull ConstraintLayout secondRoomParentView, @NonNull XShapeImageView thirdRoomCover,
      @NonNull ConstraintLayout thirdRoomCoverParent,
      @NonNull ConstraintLayout thirdRoomParentView, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.firstRoomCover = firstRoomCover;
    this.firstRoomCoverParent = firstRoomCoverParent;
    this.firstRoomParentView = firstRoomParentView;
    this.secondRoomCover = secondRoomCover;
    this.secondRoomCoverParent = secondRoomCoverParent;
    this.secondRoomParentView = secondRoomParentView;
    this.thirdRoomCover = thirdRoomCover;
    this.thirdRoomCoverParent = thirdRoomCoverParent;
    this.thirdRoomParentView = thirdRoomParentView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the root passed to the constructor, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildRoomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildRoomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // false keeps the returned view as the layout's own root.
    View root = inflater.inflate(ResourceLayouts.galvavik_room_list_top_scroll_child_room_view, parent, false);
    // The view is added before bind runs, so a bind failure still leaves the root inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for the three groups in order, then view1 to view4, stopping at the
   * first ID that is not found.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildRoomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the ID that was not found.
    int id;
    // Each lookup first stores its ID in id, so a break exits with the failing ID. For example, if
    // first_room_cover is present but first_room_cover_parent is missing, id is the cover parent's
    // ID and the remaining eleven lookups are skipped.
    missingId: {
      id = ResourceIds.first_room_cover;
      XShapeImageView firstRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (firstRoomCover == null) {
        break missingId;
      }

      id = ResourceIds.first_room_cover_parent;
      ConstraintLayout firstRoomCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRoomCoverParent == null) {
        break missingId;
      }

      id = ResourceIds.first_room_parent_view;
      ConstraintLayout firstRoomParentView = ViewBindings.findChildViewById(rootView, id);
      if (firstRoomParentView == null) {
        break missingId;
      }

      id = ResourceIds.second_room_cover;
      XShapeImageView secondRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (secondRoomCover == null) {
        break missingId;
      }

      id = ResourceIds.second_room_cover_parent;
      ConstraintLayout secondRoomCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRoomCoverParent == null) {
        break missingId;
      }

      id = ResourceIds.second_room_parent_view;
      ConstraintLayout secondRoomParentView = ViewBindings.findChildViewById(rootView, id);
      if (secondRoomParentView == null) {
        break missingId;
      }

      id = ResourceIds.third_room_cover;
      XShapeImageView thirdRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (thirdRoomCover == null) {
        break missingId;
      }

      id = ResourceIds.third_room_cover_parent;
      ConstraintLayout thirdRoomCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRoomCoverParent == null) {
        break missingId;
      }

      id = ResourceIds.third_room_parent_view;
      ConstraintLayout thirdRoomParentView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRoomParentView == null) {
        break missingId;
      }

      id = ResourceIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = ResourceIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ResourceIds.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = ResourceIds.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout, or ClassCastException
      // is thrown here after all lookups passed.
      return new GalvavikRoomListTopScrollChildRoomViewBinding((ConstraintLayout) rootView,
          firstRoomCover, firstRoomCoverParent, firstRoomParentView, secondRoomCover,
          secondRoomCoverParent, secondRoomParentView, thirdRoomCover, thirdRoomCoverParent,
          thirdRoomParentView, view1, view2, view3, view4);
    }
    // Resolves the failing ID to its package:type/entry name so the thrown message identifies the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
