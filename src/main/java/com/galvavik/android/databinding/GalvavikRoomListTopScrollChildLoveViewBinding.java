/*
 * Wraps one inflated galvavik_room_list_top_scroll_child_love_view layout and holds typed
 * references to its root ConstraintLayout and 22 required child views. The children form three
 * parallel groups named first, second and third, plus four plain views. Callers either call
 * inflate, which inflates the layout and passes the new root to bind, or call bind directly on a
 * view tree they already have. bind resolves every child by its ResourceIds entry before building
 * the object, so an instance exists only when every lookup succeeded. The fields are final, so
 * each binding stays tied to the one tree it was built from.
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
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Implements the androidx ViewBinding contract, whose only method is getRoot; callers read the
 * child references directly from the public final fields.
 */
public final class GalvavikRoomListTopScrollChildLoveViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three groups with the same shape: two AvatarImageView heads, each paired with a
   * LibxImageView named as its ring, a ConstraintLayout and a LibxFrescoImageView. The second and
   * third groups below repeat these six types under the same name pattern.
   */
  @NonNull
  public final AvatarImageView firstLeftHeadIcon;

  @NonNull
  public final LibxImageView firstLeftHeadIconRing;

  @NonNull
  public final ConstraintLayout firstRankParentView;

  @NonNull
  public final AvatarImageView firstRightHeadIcon;

  @NonNull
  public final LibxImageView firstRightHeadIconRing;

  @NonNull
  public final LibxFrescoImageView firstRing;

  @NonNull
  public final AvatarImageView secondLeftHeadIcon;

  @NonNull
  public final LibxImageView secondLeftHeadIconRing;

  @NonNull
  public final ConstraintLayout secondRankParentView;

  @NonNull
  public final AvatarImageView secondRightHeadIcon;

  @NonNull
  public final LibxImageView secondRightHeadIconRing;

  @NonNull
  public final LibxFrescoImageView secondRing;

  @NonNull
  public final AvatarImageView thirdLeftHeadIcon;

  @NonNull
  public final LibxImageView thirdLeftHeadIconRing;

  @NonNull
  public final ConstraintLayout thirdRankParentView;

  @NonNull
  public final AvatarImageView thirdRightHeadIcon;

  @NonNull
  public final LibxImageView thirdRightHeadIconRing;

  @NonNull
  public final LibxFrescoImageView thirdRing;

  /**
   * These four references have no narrower type than View, yet bind treats each as required and
   * fails if any is absent from the layout.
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
   * The constructor is private, so bind is the only place instances are made; it receives views
   * already checked for null and stores them in field order without further checks.
   */
  private GalvavikRoomListTopScrollChildLoveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView firstLeftHeadIcon, @NonNull LibxImageView firstLeftHeadIconRing,
      @NonNull ConstraintLayout firstRankParentView, @NonNull AvatarImageView firstRightHeadIcon,
      @NonNull LibxImageView firstRightHeadIconRing, @NonNull LibxFrescoImageView firstRing,
      @NonNull AvatarImageView secondLeftHeadIcon, @NonNull LibxImageView secondLeftHeadIconRing,
      @NonNull ConstraintLayout secondRankParentView, @NonNull AvatarImageView secondRightHeadIcon,
      @NonNull LibxImageView secondRightHeadIconRing, @NonNull LibxFrescoImageView secondRing,
      @NonNull AvatarImageView thirdLeftHeadIcon, @NonNull LibxImageView thirdLeftHeadIconRing,
      @NonNull ConstraintLayout thirdRankParentView, @NonNull AvatarImageView thirdRightHeadIcon,
      @NonNull LibxImageView thirdRightHeadIconRing, @NonNull LibxFrescoImageView thirdRing,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.firstLeftHeadIcon = firstLeftHeadIcon;
    this.firstLeftHeadIconRing = firstLeftHeadIconRing;
    this.firstRankParentView = firstRankParentView;
    this.firstRightHeadIcon = firstRightHeadIcon;
    this.firstRightHeadIconRing = firstRightHeadIconRing;
    this.firstRing = firstRing;
    this.secondLeftHeadIcon = secondLeftHeadIcon;
    this.secondLeftHeadIconRing = secondLeftHeadIconRing;
    this.secondRankParentView = secondRankParentView;
    this.secondRightHeadIcon = secondRightHeadIcon;
    this.secondRightHeadIconRing = secondRightHeadIconRing;
    this.secondRing = secondRing;
    this.thirdLeftHeadIcon = thirdLeftHeadIcon;
    this.thirdLeftHeadIconRing = thirdLeftHeadIconRing;
    this.thirdRankParentView = thirdRankParentView;
    this.thirdRightHeadIcon = thirdRightHeadIcon;
    this.thirdRightHeadIconRing = thirdRightHeadIconRing;
    this.thirdRing = thirdRing;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildLoveViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it; with
   * false, a null parent is accepted.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildLoveViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view. The returned view is therefore the layout's own root, not
    // the parent.
    View root = inflater.inflate(ResourceLayouts.galvavik_room_list_top_scroll_child_love_view, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID below rootView in a fixed order: the first, second and third groups,
   * then view1 to view4. It returns a new binding only when all 22 are found, so a partially
   * filled binding is never returned.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildLoveViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the ID that was not found.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it holds the ID whose
    // lookup returned null. For example, if first_left_head_icon is found but
    // first_left_head_icon_ring is not, id ends as the ring's ID and the later lookups never run.
    missingId: {
      id = ResourceIds.first_left_head_icon;
      AvatarImageView firstLeftHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstLeftHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_left_head_icon_ring;
      LibxImageView firstLeftHeadIconRing = ViewBindings.findChildViewById(rootView, id);
      if (firstLeftHeadIconRing == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_parent_view;
      ConstraintLayout firstRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (firstRankParentView == null) {
        break missingId;
      }

      id = ResourceIds.first_right_head_icon;
      AvatarImageView firstRightHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRightHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_right_head_icon_ring;
      LibxImageView firstRightHeadIconRing = ViewBindings.findChildViewById(rootView, id);
      if (firstRightHeadIconRing == null) {
        break missingId;
      }

      id = ResourceIds.first_ring;
      LibxFrescoImageView firstRing = ViewBindings.findChildViewById(rootView, id);
      if (firstRing == null) {
        break missingId;
      }

      id = ResourceIds.second_left_head_icon;
      AvatarImageView secondLeftHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondLeftHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_left_head_icon_ring;
      LibxImageView secondLeftHeadIconRing = ViewBindings.findChildViewById(rootView, id);
      if (secondLeftHeadIconRing == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_parent_view;
      ConstraintLayout secondRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (secondRankParentView == null) {
        break missingId;
      }

      id = ResourceIds.second_right_head_icon;
      AvatarImageView secondRightHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRightHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_right_head_icon_ring;
      LibxImageView secondRightHeadIconRing = ViewBindings.findChildViewById(rootView, id);
      if (secondRightHeadIconRing == null) {
        break missingId;
      }

      id = ResourceIds.second_ring;
      LibxFrescoImageView secondRing = ViewBindings.findChildViewById(rootView, id);
      if (secondRing == null) {
        break missingId;
      }

      id = ResourceIds.third_left_head_icon;
      AvatarImageView thirdLeftHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdLeftHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_left_head_icon_ring;
      LibxImageView thirdLeftHeadIconRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdLeftHeadIconRing == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_parent_view;
      ConstraintLayout thirdRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankParentView == null) {
        break missingId;
      }

      id = ResourceIds.third_right_head_icon;
      AvatarImageView thirdRightHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRightHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_right_head_icon_ring;
      LibxImageView thirdRightHeadIconRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdRightHeadIconRing == null) {
        break missingId;
      }

      id = ResourceIds.third_ring;
      LibxFrescoImageView thirdRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdRing == null) {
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

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after every child lookup has succeeded.
      return new GalvavikRoomListTopScrollChildLoveViewBinding((ConstraintLayout) rootView,
          firstLeftHeadIcon, firstLeftHeadIconRing, firstRankParentView, firstRightHeadIcon,
          firstRightHeadIconRing, firstRing, secondLeftHeadIcon, secondLeftHeadIconRing,
          secondRankParentView, secondRightHeadIcon, secondRightHeadIconRing, secondRing,
          thirdLeftHeadIcon, thirdLeftHeadIconRing, thirdRankParentView, thirdRightHeadIcon,
          thirdRightHeadIconRing, thirdRing, view1, view2, view3, view4);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several are absent, so
    // supplying it can expose the next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
