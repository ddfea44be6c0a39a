/*
 * Wraps one inflated room rank header layout and holds a typed reference to each view in it that a
 * caller works with. The two inflate methods build the view tree from a layout resource and hand
 * its root to bind. bind looks up every required child by id, in a fixed order, and builds the
 * object only when all of them are found. If any lookup fails it throws instead, so no object ever
 * exists with a missing view. After that, callers read the public final fields directly and use
 * getRoot to place the whole layout.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.rank.ui.SecondRankLightingTextView;
import com.galvavik.android.rank.ui.ThirdRankLightingTextView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRoomInnerRankHeaderViewBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout. It is private and is
   * reached through getRoot, while the child views below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields whose names start with first, from here through firstRankTitle, follow the same
   * pattern as the second and third sets further down. Each set has a headgear frame, an avatar
   * icon with its parent layout, a ring image, a content parent, a hot icon and number with their
   * parent, a rank parent and a title view. Only the title class differs between the sets.
   */
  @NonNull
  public final AvatarHeadgearView firstHeadFrame;

  @NonNull
  public final AvatarImageView firstHeadIcon;

  @NonNull
  public final ConstraintLayout firstHeadIconParent;

  @NonNull
  public final LibxImageView firstHeadRing;

  @NonNull
  public final ConstraintLayout firstRankContentParent;

  @NonNull
  public final LibxImageView firstRankHotIcon;

  @NonNull
  public final LibxTextView firstRankHotNumber;

  @NonNull
  public final ConstraintLayout firstRankHotParent;

  @NonNull
  public final ConstraintLayout firstRankParent;

  @NonNull
  public final FirstRankLightingTextView firstRankTitle;

  @NonNull
  public final LibxImageView gotoView;

  @NonNull
  public final ConstraintLayout headerEmptyView;

  @NonNull
  public final LibxTextView headerEmptyViewContent;

  /**
   * A ConstraintLayout Group is a helper, not a container. Changing its visibility applies that
   * visibility to every view it references in the layout, so code that toggles it affects views
   * that are also held in other fields here.
   */
  @NonNull
  public final Group rankTopGroup;

  /**
   * The second set mirrors the first, field for field, and is looked up with the ids that start
   * with second_.
   */
  @NonNull
  public final AvatarHeadgearView secondHeadFrame;

  @NonNull
  public final AvatarImageView secondHeadIcon;

  @NonNull
  public final ConstraintLayout secondHeadIconParent;

  @NonNull
  public final LibxImageView secondHeadRing;

  @NonNull
  public final ConstraintLayout secondRankContentParent;

  @NonNull
  public final LibxImageView secondRankHotIcon;

  @NonNull
  public final LibxTextView secondRankHotNumber;

  @NonNull
  public final ConstraintLayout secondRankHotParent;

  @NonNull
  public final ConstraintLayout secondRankParent;

  @NonNull
  public final SecondRankLightingTextView secondRankTitle;

  /**
   * The third set mirrors the first and second, field for field, and uses the ids that start with
   * third_.
   */
  @NonNull
  public final AvatarHeadgearView thirdHeadFrame;

  @NonNull
  public final AvatarImageView thirdHeadIcon;

  @NonNull
  public final ConstraintLayout thirdHeadIconParent;

  @NonNull
  public final LibxImageView thirdHeadRing;

  @NonNull
  public final ConstraintLayout thirdRankContentParent;

  @NonNull
  public final LibxImageView thirdRankHotIcon;

  @NonNull
  public final LibxTextView thirdRankHotNumber;

  @NonNull
  public final ConstraintLayout thirdRankHotParent;

  @NonNull
  public final ConstraintLayout thirdRankParent;

  @NonNull
  public final ThirdRankLightingTextView thirdRankTitle;

  /**
   * The fields from topHeaderView through topViewTalriLixIcon belong to the top area of the
   * header. The two GradientTextView fields hold text views with their own class, not the
   * LibxTextView used elsewhere.
   */
  @NonNull
  public final ConstraintLayout topHeaderView;

  @NonNull
  public final ConstraintLayout topRankView;

  @NonNull
  public final GradientTextView topViewContributeValue;

  @NonNull
  public final GradientTextView topViewRankNumber;

  /**
   * The field name does not match its id. bind fills this field from
   * ResourceIds.top_view_room_rank_icon, so search by that id, not by the field name, when tracing
   * it back to the layout.
   */
  @NonNull
  public final LibxImageView topViewTalriLixIcon;

  @NonNull
  public final LibxImageView verticalLine;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument order in bind's final new expression. Many parameters share a type, for example
   * ConstraintLayout and LibxImageView, so swapping two of them still compiles but wires the wrong
   * view to a field.
   */
  private GalvavikFragmentRoomInnerRankHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarHeadgearView firstHeadFrame, @NonNull AvatarImageView firstHeadIcon,
      @NonNull ConstraintLayout firstHeadIconParent, @NonNull LibxImageView firstHeadRing,
      @NonNull ConstraintLayout firstRankContentParent, @NonNull LibxImageView firstRankHotIcon,
      @NonNull LibxTextView firstRankHotNumber, @NonNull ConstraintLayout firstRankHotParent,
      @NonNull ConstraintLayout firstRankParent, @NonNull FirstRankLightingTextView firstRankTitle,
      @NonNull LibxImageView gotoView, @NonNull ConstraintLayout headerEmptyView,
      @NonNull LibxTextView headerEmptyViewContent, @NonNull Group rankTopGroup,
      @NonNull AvatarHeadgearView secondHeadFrame, @NonNull AvatarImageView secondHeadIcon,
      @NonNull ConstraintLayout secondHeadIconParent, @NonNull LibxImageView secondHeadRing,
      @NonNull ConstraintLayout secondRankContentParent, @NonNull LibxImageView secondRankHotIcon,
      @NonNull LibxTextView secondRankHotNumber, @NonNull ConstraintLayout secondRankHotParent,
      @NonNull ConstraintLayout secondRankParent,
      @NonNull SecondRankLightingTextView secondRankTitle,
      @NonNull AvatarHeadgearView thirdHeadFrame, @NonNull AvatarImageView thirdHeadIcon,
      @NonNull ConstraintLayout thirdHeadIconParent, @NonNull LibxImageView thirdHeadRing,
      @NonNull ConstraintLayout thirdRankContentParent, @NonNull LibxImageView thirdRankHotIcon,
      @NonNull LibxTextView thirdRankHotNumber, @NonNull ConstraintLayout thirdRankHotParent,
      @NonNull ConstraintLayout thirdRankParent,
      @NonNull ThirdRankLightingTextView thirdRankTitle,
      @NonNull ConstraintLayout topHeaderView, @NonNull ConstraintLayout topRankView,
      @NonNull GradientTextView topViewContributeValue, @NonNull GradientTextView topViewRankNumber,
      @NonNull LibxImageView topViewTalriLixIcon, @NonNull LibxImageView verticalLine) {
    // Plain stores with no checks. Non-null values are guaranteed by bind, which aborts before
    // reaching the constructor when any view is missing.
    this.rootView = rootView;
    this.firstHeadFrame = firstHeadFrame;
    this.firstHeadIcon = firstHeadIcon;
    this.firstHeadIconParent = firstHeadIconParent;
    this.firstHeadRing = firstHeadRing;
    this.firstRankContentParent = firstRankContentParent;
    this.firstRankHotIcon = firstRankHotIcon;
    this.firstRankHotNumber = firstRankHotNumber;
    this.firstRankHotParent = firstRankHotParent;
    this.firstRankParent = firstRankParent;
    this.firstRankTitle = firstRankTitle;
    this.gotoView = gotoView;
    this.headerEmptyView = headerEmptyView;
    this.headerEmptyViewContent = headerEmptyViewContent;
    this.rankTopGroup = rankTopGroup;
    this.secondHeadFrame = secondHeadFrame;
    this.secondHeadIcon = secondHeadIcon;
    this.secondHeadIconParent = secondHeadIconParent;
    this.secondHeadRing = secondHeadRing;
    this.secondRankContentParent = secondRankContentParent;
    this.secondRankHotIcon = secondRankHotIcon;
    this.secondRankHotNumber = secondRankHotNumber;
    this.secondRankHotParent = secondRankHotParent;
    this.secondRankParent = secondRankParent;
    this.secondRankTitle = secondRankTitle;
    this.thirdHeadFrame = thirdHeadFrame;
    this.thirdHeadIcon = thirdHeadIcon;
    this.thirdHeadIconParent = thirdHeadIconParent;
    this.thirdHeadRing = thirdHeadRing;
    this.thirdRankContentParent = thirdRankContentParent;
    this.thirdRankHotIcon = thirdRankHotIcon;
    this.thirdRankHotNumber = thirdRankHotNumber;
    this.thirdRankHotParent = thirdRankHotParent;
    this.thirdRankParent = thirdRankParent;
    this.thirdRankTitle = thirdRankTitle;
    this.topHeaderView = topHeaderView;
    this.topRankView = topRankView;
    this.topViewContributeValue = topViewContributeValue;
    this.topViewRankNumber = topViewRankNumber;
    this.topViewTalriLixIcon = topViewTalriLixIcon;
    this.verticalLine = verticalLine;
  }

  /**
   * Returns the layout's top view, typed as ConstraintLayout so callers need no cast. This is the
   * view to add to a hierarchy or return from a fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attach. The root then gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static GalvavikFragmentRoomInnerRankHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional, but when attachToParent is true it must be non-null because it is
   * dereferenced to add the root. With a parent and false, the layout is only measured against it
   * and not added.
   */
  @NonNull
  public static GalvavikFragmentRoomInnerRankHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, even when the caller asked to attach. With false,
    // inflate returns the layout's own root, which bind needs. With true, it would return the
    // parent. A non-null parent still supplies the root's layout params during inflation.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_room_inner_rank_header_view, parent, false);
    // Attaching is done by hand after inflation, so the root that bind receives is always the
    // inflated layout and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception thrown by bind. In that case the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree that something other than inflate produced. The given root must be
   * a ConstraintLayout, or the final cast fails even when every child is found. Each lookup
   * searches the views under rootView by id, and the first id that yields null stops the whole
   * bind.
   */
  @NonNull
  public static GalvavikFragmentRoomInnerRankHeaderViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which names the missing id.
    int id;
    // The labeled block gives one exit for every failed lookup. id is declared outside it and
    // reassigned before each lookup, so after a break it still holds the id that just failed. That
    // is how the message below names the right view.
    missingId: {
      // The lookups run in the order the constructor takes its arguments. When several views are
      // missing, only the first in this order is reported, so fixing one id can reveal the next.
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

      id = ResourceIds.first_head_icon_parent;
      ConstraintLayout firstHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.first_head_ring;
      LibxImageView firstHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_content_parent;
      ConstraintLayout firstRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_icon;
      LibxImageView firstRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_number;
      LibxTextView firstRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_parent;
      ConstraintLayout firstRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_parent;
      ConstraintLayout firstRankParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_title;
      FirstRankLightingTextView firstRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstRankTitle == null) {
        break missingId;
      }

      id = ResourceIds.goto_view;
      LibxImageView gotoView = ViewBindings.findChildViewById(rootView, id);
      if (gotoView == null) {
        break missingId;
      }

      id = ResourceIds.header_empty_view;
      ConstraintLayout headerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyView == null) {
        break missingId;
      }

      id = ResourceIds.header_empty_view_content;
      LibxTextView headerEmptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyViewContent == null) {
        break missingId;
      }

      // Looked up like any other view, so the layout must give the Group an id. A Group without an
      // id, or with a different one, fails bind the same way a missing visible view would.
      id = ResourceIds.rank_top_group;
      Group rankTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (rankTopGroup == null) {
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

      id = ResourceIds.second_head_icon_parent;
      ConstraintLayout secondHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.second_head_ring;
      LibxImageView secondHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_content_parent;
      ConstraintLayout secondRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_icon;
      LibxImageView secondRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_number;
      LibxTextView secondRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_parent;
      ConstraintLayout secondRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_parent;
      ConstraintLayout secondRankParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_title;
      SecondRankLightingTextView secondRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondRankTitle == null) {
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

      id = ResourceIds.third_head_icon_parent;
      ConstraintLayout thirdHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.third_head_ring;
      LibxImageView thirdHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_content_parent;
      ConstraintLayout thirdRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_icon;
      LibxImageView thirdRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_number;
      LibxTextView thirdRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_parent;
      ConstraintLayout thirdRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_parent;
      ConstraintLayout thirdRankParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_title;
      ThirdRankLightingTextView thirdRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankTitle == null) {
        break missingId;
      }

      // The top-area views are checked after all three ranked sets. A layout that lacks both a
      // third-set view and a top-area view therefore reports the third-set id first.
      id = ResourceIds.top_header_view;
      ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      id = ResourceIds.top_rank_view;
      ConstraintLayout topRankView = ViewBindings.findChildViewById(rootView, id);
      if (topRankView == null) {
        break missingId;
      }

      id = ResourceIds.top_view_contribute_value;
      GradientTextView topViewContributeValue = ViewBindings.findChildViewById(rootView, id);
      if (topViewContributeValue == null) {
        break missingId;
      }

      id = ResourceIds.top_view_rank_number;
      GradientTextView topViewRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (topViewRankNumber == null) {
        break missingId;
      }

      // The id name and the field name differ here. Renaming the id in the layout requires
      // changing this line, while the field can keep its own name.
      id = ResourceIds.top_view_room_rank_icon;
      LibxImageView topViewTalriLixIcon = ViewBindings.findChildViewById(rootView, id);
      if (topViewTalriLixIcon == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all of the listed child views
      // were found.
      id = ResourceIds.vertical_line;
      LibxImageView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The return sits inside the labeled block, so success leaves the method here and never
      // reaches the throw. The cast of rootView is not checked beforehand, so a root of another
      // type fails with a ClassCastException, not the missing-view message.
      return new GalvavikFragmentRoomInnerRankHeaderViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadIconParent, firstHeadRing,
          firstRankContentParent, firstRankHotIcon, firstRankHotNumber, firstRankHotParent,
          firstRankParent, firstRankTitle, gotoView, headerEmptyView, headerEmptyViewContent,
          rankTopGroup, secondHeadFrame, secondHeadIcon, secondHeadIconParent, secondHeadRing,
          secondRankContentParent, secondRankHotIcon, secondRankHotNumber, secondRankHotParent,
          secondRankParent, secondRankTitle, thirdHeadFrame, thirdHeadIcon, thirdHeadIconParent,
          thirdHeadRing, thirdRankContentParent, thirdRankHotIcon, thirdRankHotNumber,
          thirdRankHotParent, thirdRankParent, thirdRankTitle, topHeaderView, topRankView,
          topViewContributeValue, topViewRankNumber, topViewTalriLixIcon, verticalLine);
    }
    // Only reached through a break. The numeric id is turned back into its full resource name,
    // such as package:id/vertical_line, so the message shows which layout id is absent rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and both
    // inflate methods always either get a complete binding or an exception. They never need a null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
