/*
 * Binds the ranking header layout to typed fields. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up 36 child views
 * by id under that root in a fixed order. It builds the binding only when every one is found;
 * otherwise it throws with the resource name of the first id that was missing. The object holds
 * the root, returned by getRoot, plus one public final field per child, each set once in the
 * private constructor, so callers must go through inflate or bind to get an instance.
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
import com.galvavik.android.views.badge.CharmImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * The fields form three slot groups with matching members (first*, second*, third*) in which only
 * the title's view class differs per slot. There are also three CharmImageView fields, the
 * headerEmptyView pair and topHeaderView.
 */
public final class GalvavikFragmentRankCharmHeaderViewBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, cast to ConstraintLayout, so bind throws
   * ClassCastException if the layout's root is of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * The title is the only member whose declared type differs across the three slots:
   * FirstRankLightingTextView here, and Second... and Third... in the others.
   */
  @NonNull
  public final FirstRankLightingTextView firstRankTitle;

  @NonNull
  public final ConstraintLayout headerEmptyView;

  @NonNull
  public final LibxTextView headerEmptyViewContent;

  /**
   * The three charm icons are separate fields, not an array; their ids are checked in the order
   * iv_charm_lv1, iv_charm_lv2, iv_charm_lv3.
   */
  @NonNull
  public final CharmImageView ivCharmLv1;

  @NonNull
  public final CharmImageView ivCharmLv2;

  @NonNull
  public final CharmImageView ivCharmLv3;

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

  @NonNull
  public final ConstraintLayout topHeaderView;

  /**
   * Being private, this constructor can only be reached through bind; it stores each argument and
   * checks nothing itself. Fourteen child parameters share the ConstraintLayout type, so swapping
   * two of them in the call at the end of bind would still compile yet wire the wrong view to a
   * field.
   */
  private GalvavikFragmentRankCharmHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarHeadgearView firstHeadFrame, @NonNull AvatarImageView firstHeadIcon,
      @NonNull ConstraintLayout firstHeadIconParent, @NonNull LibxImageView firstHeadRing,
      @NonNull ConstraintLayout firstRankContentParent, @NonNull LibxImageView firstRankHotIcon,
      @NonNull LibxTextView firstRankHotNumber, @NonNull ConstraintLayout firstRankHotParent,
      @NonNull ConstraintLayout firstRankParent, @NonNull FirstRankLightingTextView firstRankTitle,
      @NonNull ConstraintLayout headerEmptyView, @NonNull LibxTextView headerEmptyViewContent,
      @NonNull CharmImageView ivCharmLv1, @NonNull CharmImageView ivCharmLv2,
      @NonNull CharmImageView ivCharmLv3, @NonNull AvatarHeadgearView secondHeadFrame,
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
    this.ivCharmLv1 = ivCharmLv1;
    this.ivCharmLv2 = ivCharmLv2;
    this.ivCharmLv3 = ivCharmLv3;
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
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container; use the
   * three-argument form when the target parent is known.
   */
  @NonNull
  public static GalvavikFragmentRankCharmHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRankCharmHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can make matching layout params, and attach is
    // always false here. With attach true, inflate would return the parent instead of the layout's
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_charm_header_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, freshly inflated or already on screen;
   * nothing is inflated here.
   */
  @NonNull
  public static GalvavikFragmentRankCharmHeaderViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    // The labeled block gives failures a single exit: each break leaves id holding the id that was
    // not found, and only full success reaches the return inside the block.
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing only the earliest
      // is reported. For example, if both first_head_ring and top_header_view are absent, the
      // method stops at first_head_ring and never checks the rest.
      id = ResourceIds.first_head_frame;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. Its generic result is cast to the declared type, so a view of the wrong class
      // under this id throws ClassCastException rather than yielding null.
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

      // These are required like every other id, so the layout must contain them even when they are
      // hidden. A GONE view is still in the tree and is still found.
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

      id = ResourceIds.iv_charm_lv1;
      CharmImageView ivCharmLv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_lv2;
      CharmImageView ivCharmLv2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_lv3;
      CharmImageView ivCharmLv3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv3 == null) {
        break missingId;
      }

      // The second and third slots repeat the first slot's ten lookups with their own prefixes, in
      // the same order.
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

      // This is the last check; reaching the return below means all 36 lookups succeeded.
      id = ResourceIds.top_header_view;
      ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces only on
      // an otherwise complete layout. Arguments must follow the constructor's parameter order
      // exactly.
      return new GalvavikFragmentRankCharmHeaderViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadIconParent, firstHeadRing,
          firstRankContentParent, firstRankHotIcon, firstRankHotNumber, firstRankHotParent,
          firstRankParent, firstRankTitle, headerEmptyView, headerEmptyViewContent, ivCharmLv1,
          ivCharmLv2, ivCharmLv3, secondHeadFrame, secondHeadIcon, secondHeadIconParent,
          secondHeadRing, secondRankContentParent, secondRankHotIcon, secondRankHotNumber,
          secondRankHotParent, secondRankParent, secondRankTitle, thirdHeadFrame, thirdHeadIcon,
          thirdHeadIconParent, thirdHeadRing, thirdRankContentParent, thirdRankHotIcon,
          thirdRankHotNumber, thirdRankHotParent, thirdRankParent, thirdRankTitle, topHeaderView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and itself throws Resources.NotFoundException for
    // an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers guarding against a missing view must catch NullPointerException. A layout lacking
    // first_head_ring, for instance, yields a message ending in id/first_head_ring.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
