/*
 * Wraps one inflated layout of three ranked avatar slots, each with a frame, icon, ring and parent
 * container, plus four plain views, in typed references. Either inflate method builds the tree
 * from the ResourceIds2 layout and passes its root to bind. bind looks up the sixteen child views
 * by their ResourceIds id and only then calls the private constructor. All references are final
 * and set once, so a binding either holds every view or is never created.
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
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;

/**
 * Implements ViewBinding so callers can read the root through getRoot and the children through
 * public fields.
 */
public final class GalvavikRoomListTopScrollChildSendGiftViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Views of the first slot; the second and third slots below repeat the same four roles with
   * their own ids.
   */
  @NonNull
  public final AvatarHeadgearView firstHeadFrame;

  @NonNull
  public final AvatarImageView firstHeadIcon;

  @NonNull
  public final LibxImageView firstHeadRing;

  @NonNull
  public final ConstraintLayout firstRankParentView;

  @NonNull
  public final AvatarHeadgearView secondHeadFrame;

  @NonNull
  public final AvatarImageView secondHeadIcon;

  @NonNull
  public final LibxImageView secondHeadRing;

  @NonNull
  public final ConstraintLayout secondRankParentView;

  @NonNull
  public final AvatarHeadgearView thirdHeadFrame;

  @NonNull
  public final AvatarImageView thirdHeadIcon;

  @NonNull
  public final LibxImageView thirdHeadRing;

  @NonNull
  public final ConstraintLayout thirdRankParentView;

  /**
   * The four plain views must be found just like the rank views, or bind throws.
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
   * Only stores references; bind is the caller and has already checked each argument for null.
   */
  private GalvavikRoomListTopScrollChildSendGiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarHeadgearView firstHeadFrame, @NonNull AvatarImageView firstHeadIcon,
      @NonNull LibxImageView firstHeadRing, @NonNull ConstraintLayout firstRankParentView,
      @NonNull AvatarHeadgearView secondHeadFrame, @NonNull AvatarImageView secondHeadIcon,
      @NonNull LibxImageView secondHeadRing, @NonNull ConstraintLayout secondRankParentView,
      @NonNull AvatarHeadgearView thirdHeadFrame, @NonNull AvatarImageView thirdHeadIcon,
      @NonNull LibxImageView thirdHeadRing, @NonNull ConstraintLayout thirdRankParentView,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.firstHeadFrame = firstHeadFrame;
    this.firstHeadIcon = firstHeadIcon;
    this.firstHeadRing = firstHeadRing;
    this.firstRankParentView = firstRankParentView;
    this.secondHeadFrame = secondHeadFrame;
    this.secondHeadIcon = secondHeadIcon;
    this.secondHeadRing = secondHeadRing;
    this.secondRankParentView = secondRankParentView;
    this.thirdHeadFrame = thirdHeadFrame;
    this.thirdHeadIcon = thirdHeadIcon;
    this.thirdHeadRing = thirdHeadRing;
    this.thirdRankParentView = thirdRankParentView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static GalvavikRoomListTopScrollChildSendGiftViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without a parent's layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomListTopScrollChildSendGiftViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching false lets the inflater build layout params from the
    // parent without adding the view yet.
    View root = inflater.inflate(ResourceIds2.galvavik_room_list_top_scroll_child_send_gift_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated and existing views go through the same lookup and
    // checks.
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomListTopScrollChildSendGiftViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor and falling through
    // to the exception below.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found.
      id = ResourceIds.first_head_frame;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      AvatarHeadgearView firstHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.first_head_icon;
      AvatarImageView firstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_head_ring;
      LibxImageView firstHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_parent_view;
      ConstraintLayout firstRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (firstRankParentView == null) {
        break missingId;
      }

      id = ResourceIds.second_head_frame;
      AvatarHeadgearView secondHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.second_head_icon;
      AvatarImageView secondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_head_ring;
      LibxImageView secondHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_parent_view;
      ConstraintLayout secondRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (secondRankParentView == null) {
        break missingId;
      }

      id = ResourceIds.third_head_frame;
      AvatarHeadgearView thirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.third_head_icon;
      AvatarImageView thirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_head_ring;
      LibxImageView thirdHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_parent_view;
      ConstraintLayout thirdRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankParentView == null) {
        break missingId;
      }

      // view1 to view4 are checked last, so a missing one is reported only if all twelve rank
      // views were found.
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

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child was found.
      return new GalvavikRoomListTopScrollChildSendGiftViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadRing, firstRankParentView, secondHeadFrame,
          secondHeadIcon, secondHeadRing, secondRankParentView, thirdHeadFrame, thirdHeadIcon,
          thirdHeadRing, thirdRankParentView, view1, view2, view3, view4);
    }
    // Only the first missing id is reported; for example, if first_head_ring is absent, id still
    // holds ResourceIds.first_head_ring and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required view as a NullPointerException carrying the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
