/*
 * Turns an inflated rank header layout into one object whose public final fields point at its
 * child views, alongside the ConstraintLayout root. Both inflate overloads end in bind: the
 * one-argument form passes a null parent and no attaching, and the three-argument form inflates
 * the layout resource, optionally adds it to the parent, then hands the root to bind. bind looks
 * up each child by resource id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id that was not found. A binding keeps no state
 * beyond its final view references, which never change after construction.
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
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.rank.ui.SecondRankLightingTextView;
import com.galvavik.android.rank.ui.ThirdRankLightingTextView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.RichImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds typed references to every view of the galvavik_fragment_rank_rich_header_view layout.
 * Instances come only from bind, which builds one only when all 36 child views are found, so every
 * public field is non-null for the binding's lifetime.
 */
public final class GalvavikFragmentRankRichHeaderViewBinding implements ViewBinding { 
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * The first, second and third fields form three parallel sets of ten views each; bind looks them
   * up in the same order they are declared here, so declaration order decides which missing view
   * gets reported.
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
  /**
   * Required like every other field: a layout that lacks header_empty_view or
   * header_empty_view_content makes bind throw instead of leaving these null.
   */
  @NonNull
  public final ConstraintLayout headerEmptyView;
  @NonNull
  public final LibxTextView headerEmptyViewContent;
  /**
   * ivRichLv1 to ivRichLv3 are bound to ids iv_rich_lv1 to iv_rich_lv3 and are looked up between
   * the header-empty views and the second set.
   */
  @NonNull
  public final RichImageView ivRichLv1;
  @NonNull
  public final RichImageView ivRichLv2;
  @NonNull
  public final RichImageView ivRichLv3;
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
   * Looked up last in bind, so its absence is reported only after all 35 earlier lookups have
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout topHeaderView;

  /**
   * Only stores its arguments and performs no checks; the non-null guarantee of the fields rests
   * entirely on bind having tested each value before calling this.
   */
  private GalvavikFragmentRankRichHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarHeadgearView firstHeadFrame, @NonNull AvatarImageView firstHeadIcon,
      @NonNull ConstraintLayout firstHeadIconParent, @NonNull LibxImageView firstHeadRing,
      @NonNull ConstraintLayout firstRankContentParent, @NonNull LibxImageView firstRankHotIcon,
      @NonNull LibxTextView firstRankHotNumber, @NonNull ConstraintLayout firstRankHotParent,
      @NonNull ConstraintLayout firstRankParent, @NonNull FirstRankLightingTextView firstRankTitle,
      @NonNull ConstraintLayout headerEmptyView, @NonNull LibxTextView headerEmptyViewContent,
      @NonNull RichImageView ivRichLv1, @NonNull RichImageView ivRichLv2,
      @NonNull RichImageView ivRichLv3, @NonNull AvatarHeadgearView secondHeadFrame,
      @NonNull AvatarImageView secondHeadIcon, @NonNull ConstraintLayout secondHeadIconParent,
      @NonNull LibxImageView secondHeadRing, @NonNull ConstraintLayout secondRankContentParent,
      @NonNull LibxImageView secondRankHotIcon, @NonNull LibxTextView secondRankHotNumber,
      @NonNull ConstraintLayout secondRankHotParent, @NonNull ConstraintLayout secondRankParent,
      @NonNull SecondRankLightingTextView secondRankTitle,
      @NonNull AvatarHeadgearView thirdHeadFrame, @NonNull AvatarImageView thirdHeadIcon,
      @NonNull ConstraintLayout thirdHeadIconParent, @NonNull LibxImageView thirdHeadRing,
      @NonNull ConstraintLayout thirdRankContentParent, @NonNull LibxImageView thirdRankHotIcon,
      @NonNull LibxTextView thirdRankHotNumber, @NonNull ConstraintLayout thirdRankHotParent,
      @NonNull ConstraintLayout thirdRankParent, @NonNull ThirdRankLightingTextView thirdRankTitle,
      @NonNull ConstraintLayout topHeaderView) {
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
    this.headerEmptyView = headerEmptyView;
    this.headerEmptyViewContent = headerEmptyViewContent;
    this.ivRichLv1 = ivRichLv1;
    this.ivRichLv2 = ivRichLv2;
    this.ivRichLv3 = ivRichLv3;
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
  }

  /**
   * Returns the same object that was given to bind, typed as ConstraintLayout, which narrows the
   * View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater creates no layout params
   * for the root element, so the caller must supply them when adding the view somewhere.
   */
  @NonNull
  public static GalvavikFragmentRankRichHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static GalvavikFragmentRankRichHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while returning the layout's own root rather than parent; attaching is left to the
    // next step.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_rich_header_view, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the half-usable view is already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere; rootView must be a ConstraintLayout and must contain all
   * 36 ids among its descendants, or this throws.
   */
  @NonNull
  public static GalvavikFragmentRankRichHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; the block's only normal exit is the return, so reaching the code after it always
    // means a view was missing.
    missingId: {
      // Setting id before each lookup is what makes the error name correct: if first_head_frame is
      // found but first_head_icon is not, id equals first_head_icon at the break and the exception
      // names that id.
      id = ResourceIds.first_head_frame;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException here instead of reaching the missing-view path.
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

      // The two header-empty views are checked between the first set and the level images, in
      // declaration order.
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

      // The three level images use consecutive ids; a missing iv_rich_lv2 is reported only when
      // iv_rich_lv1 and every first-set view were found.
      id = ResourceIds.iv_rich_lv1;
      RichImageView ivRichLv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_rich_lv2;
      RichImageView ivRichLv2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_rich_lv3;
      RichImageView ivRichLv3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv3 == null) {
        break missingId;
      }

      // The second set repeats the first set's ten-step pattern with second_ ids; each step again
      // records id before searching.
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

      // The third set follows the same ten lookups with third_ ids.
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

      // Final lookup; if it succeeds, all 36 locals are non-null when the constructor runs.
      id = ResourceIds.top_header_view;
      ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Casting rootView is the one step left
      // that can still fail, with ClassCastException if the root is another ViewGroup type.
      return new GalvavikFragmentRankRichHeaderViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadIconParent, firstHeadRing,
          firstRankContentParent, firstRankHotIcon, firstRankHotNumber, firstRankHotParent,
          firstRankParent, firstRankTitle, headerEmptyView, headerEmptyViewContent, ivRichLv1, ivRichLv2,
          ivRichLv3, secondHeadFrame, secondHeadIcon, secondHeadIconParent, secondHeadRing,
          secondRankContentParent, secondRankHotIcon, secondRankHotNumber, secondRankHotParent,
          secondRankParent, secondRankTitle, thirdHeadFrame, thirdHeadIcon, thirdHeadIconParent,
          thirdHeadRing, thirdRankContentParent, thirdRankHotIcon, thirdRankHotNumber,
          thirdRankHotParent, thirdRankParent, thirdRankTitle, topHeaderView);
    }
    // Turns the numeric id into its full resource name for the message; only the earliest missing
    // id in lookup order is named, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding, for example one where a required id was
    // renamed or removed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
