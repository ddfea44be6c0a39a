/*
 * Binds the layout whose root is a ConstraintLayout to typed fields. The inflate methods create
 * the view tree and pass its root to bind, which looks up sixteen child views by id in a fixed
 * order. bind calls the private constructor only when all of them are found. The first missing id
 * stops the remaining lookups and becomes the exception message. Callers reach each rank through
 * its four fields, and getRoot supplies the view to place in a container.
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

import com.galvavik.android.R;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;

/**
 * Holds direct references to the views of the galvavik_room_list_top_scroll_child_wealth_view
 * layout. There are three rank groups (first, second, third), each with a frame, icon, ring and
 * parent container, plus four plain views. Every field is set once and is never null after bind
 * returns.
 */
public final class GalvavikRoomListTopScrollChildWealthViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each rank group uses the same four types in the same order: AvatarHeadgearView,
   * AvatarImageView, LibxImageView, then ConstraintLayout. The second and third groups below
   * repeat this pattern.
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
   * view1 to view4 are typed only as View, so callers needing a specific subclass must cast them
   * themselves.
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
   * Parameters follow field order: root, then the first, second and third groups each as frame,
   * icon, ring, parent, then view1 to view4. bind passes them by position, so any reorder must
   * change both places.
   */
  private GalvavikRoomListTopScrollChildWealthViewBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static GalvavikRoomListTopScrollChildWealthViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomListTopScrollChildWealthViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root stays the layout's own root rather than the
    // parent. The parent only shapes layout params, and addView does the attaching when requested.
    View root = inflater.inflate(R.layout.galvavik_room_list_top_scroll_child_wealth_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomListTopScrollChildWealthViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run first rank, second rank, third rank, then view1 to view4. The first null breaks
    // out and leaves the later ones unchecked.
    missingId: {
      id = R.id.first_head_frame;
      AvatarHeadgearView firstHeadFrame = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches below rootView, so every id here must belong to a descendant of
      // the root.
      if (firstHeadFrame == null) {
        break missingId;
      }

      id = R.id.first_head_icon;
      AvatarImageView firstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIcon == null) {
        break missingId;
      }

      id = R.id.first_head_ring;
      LibxImageView firstHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadRing == null) {
        break missingId;
      }

      id = R.id.first_rank_parent_view;
      ConstraintLayout firstRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (firstRankParentView == null) {
        break missingId;
      }

      id = R.id.second_head_frame;
      AvatarHeadgearView secondHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadFrame == null) {
        break missingId;
      }

      id = R.id.second_head_icon;
      AvatarImageView secondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIcon == null) {
        break missingId;
      }

      id = R.id.second_head_ring;
      LibxImageView secondHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadRing == null) {
        break missingId;
      }

      id = R.id.second_rank_parent_view;
      ConstraintLayout secondRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (secondRankParentView == null) {
        break missingId;
      }

      id = R.id.third_head_frame;
      AvatarHeadgearView thirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadFrame == null) {
        break missingId;
      }

      id = R.id.third_head_icon;
      AvatarImageView thirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIcon == null) {
        break missingId;
      }

      id = R.id.third_head_ring;
      LibxImageView thirdHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadRing == null) {
        break missingId;
      }

      id = R.id.third_rank_parent_view;
      ConstraintLayout thirdRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankParentView == null) {
        break missingId;
      }

      // The four plain views come last, so they are checked only once all twelve rank views have
      // been found.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast needs the root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new GalvavikRoomListTopScrollChildWealthViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadRing, firstRankParentView, secondHeadFrame,
          secondHeadIcon, secondHeadRing, secondRankParentView, thirdHeadFrame, thirdHeadIcon,
          thirdHeadRing, thirdRankParentView, view1, view2, view3, view4);
    }
    // For example, if only third_head_ring is absent, the ten earlier lookups succeed and id is
    // R.id.third_head_ring when the break happens, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
