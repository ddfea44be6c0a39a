/*
 * Binds the views of one inflated layout to typed, final fields so callers reach them without
 * their own id lookups. The inflate methods build the tree from
 * ResourceIds2.galvavik_room_list_top_scroll_child_charm_view and hand its root to bind. bind
 * looks up sixteen child views by id: three groups of four, one group each for first, second and
 * third, followed by view1 to view4. It builds the binding only when every lookup succeeds, and
 * otherwise throws, naming the first missing id.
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

public final class GalvavikRoomListTopScrollChildCharmViewBinding implements ViewBinding {
  /**
   * Private root, readable only through getRoot; it is the same view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once and never null in a constructed binding, because bind
   * calls the constructor only after all sixteen lookups returned a view.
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

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so every instance passes through bind and its null checks; the constructor itself
   * only copies its arguments into the fields.
   */
  private GalvavikRoomListTopScrollChildCharmViewBinding(@NonNull ConstraintLayout rootView,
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
   * Delegates with a null parent and no attaching, so no layout params are generated from a
   * container for the root.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildCharmViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added to parent afterwards only
   * when requested; passing parent anyway lets the inflater derive layout params from it.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildCharmViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_room_list_top_scroll_child_charm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns a binding for the inflated root, even when that root was just added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, and each assigns id before searching so that the id of a failed
   * lookup is still known after the break.
   */
  @NonNull
  public static GalvavikRoomListTopScrollChildCharmViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.first_headFrame;
      // findChildViewById searches inside rootView's children and returns null when no view there
      // has the id, which is what triggers the break.
      AvatarHeadgearView firstHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.first_headIcon;
      AvatarImageView firstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_headRing;
      LibxImageView firstHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.first_rankParentView;
      ConstraintLayout firstRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (firstRankParentView == null) {
        break missingId;
      }

      id = ResourceIds.second_headFrame;
      AvatarHeadgearView secondHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.second_headIcon;
      AvatarImageView secondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_headRing;
      LibxImageView secondHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.second_rankParentView;
      ConstraintLayout secondRankParentView = ViewBindings.findChildViewById(rootView, id);
      if (secondRankParentView == null) {
        break missingId;
      }

      id = ResourceIds.third_headFrame;
      AvatarHeadgearView thirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.third_headIcon;
      AvatarImageView thirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_headRing;
      LibxImageView thirdHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadRing == null) {
        break missingId;
      }

      // The third group ends here; the four lookups that follow use the same view1 to view4 ids as
      // the sibling bindings, resolved within this layout's tree.
      id = ResourceIds.third_rankParentView;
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

      // Only reachable after all sixteen views were found; the cast to ConstraintLayout throws
      // ClassCastException if bind was handed a view that is not this layout's root.
      return new GalvavikRoomListTopScrollChildCharmViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadRing, firstRankParentView, secondHeadFrame,
          secondHeadIcon, secondHeadRing, secondRankParentView, thirdHeadFrame, thirdHeadIcon,
          thirdHeadRing, thirdRankParentView, view1, view2, view3, view4);
    }
    // Maps the failed id to its resource name; for example, if first_headRing and third_headIcon
    // were both missing, the third lookup breaks first, so only first_headRing appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
