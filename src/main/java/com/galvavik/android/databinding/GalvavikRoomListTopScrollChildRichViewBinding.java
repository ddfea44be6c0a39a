/*
 * Wraps the galvavik_room_list_top_scroll_child_rich_view layout, holding its root
 * ConstraintLayout and 16 required child views. The children form three parallel groups, first,
 * second and third, plus view1 to view4. inflate builds the view tree and passes its root to bind,
 * which resolves every child through ResourceIds before the private constructor stores them. bind
 * can also be called on a tree inflated elsewhere. All references are final, so a binding stays
 * tied to the one tree it was made from and exposes that tree's root through getRoot.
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
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;

/**
 * Meets the ViewBinding contract through getRoot alone; the children are reached through the
 * public fields.
 */
public final class GalvavikRoomListTopScrollChildRichViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three groups holds the same four types in the same order: an AvatarHeadgearView,
   * an AvatarImageView, a LibxImageView and a ConstraintLayout. Their names differ only in the
   * first, second or third prefix.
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
   * These four are typed only as View, yet they are required like the others: bind throws if any
   * of them is absent.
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
   * Reached only from bind, after every argument has passed its null check, so the NonNull
   * annotations hold for every instance.
   */
  private GalvavikRoomListTopScrollChildRichViewBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildRichViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; with true, this method calls addView on
   * the parent.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildRichViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. Any
    // attaching is done by the explicit addView step that follows.
    View root = inflater.inflate(ResourceLayouts.galvavik_room_list_top_scroll_child_rich_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in declaration order, the first group through the third and then view1 to
   * view4. It reaches the constructor only when all 16 are found below rootView.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildRichViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the ID that was not found.
    int id;
    // Because id is overwritten before each lookup, a break leaves the failing ID in it. If
    // first_head_frame and first_head_icon exist but first_head_ring does not, id holds
    // first_head_ring's ID and nothing after it is searched.
    missingId: {
      id = ResourceIds.first_head_frame;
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

      // The cast means rootView must itself be a ConstraintLayout; another root type fails with
      // ClassCastException here, even though all the children were found.
      return new GalvavikRoomListTopScrollChildRichViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadRing, firstRankParentView, secondHeadFrame,
          secondHeadIcon, secondHeadRing, secondRankParentView, thirdHeadFrame, thirdHeadIcon,
          thirdHeadRing, thirdRankParentView, view1, view2, view3, view4);
    }
    // Converts the numeric ID to its package:type/entry resource name for the exception message;
    // only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
