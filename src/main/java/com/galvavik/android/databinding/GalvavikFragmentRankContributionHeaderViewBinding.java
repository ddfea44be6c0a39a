/*
 * Binds a header layout to typed references: the two inflate methods load the layout resource and
 * pass its root to bind, which looks up 36 child views by resource id and hands them, with the
 * root, to the private constructor. bind is the only place that creates an instance. If any
 * required child is missing, bind throws instead, so a returned binding never holds a null field.
 * All fields are final, so an instance keeps the views found at bind time. The references stay
 * valid only as long as that view tree is used.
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Implements ViewBinding, so generic code can reach the inflated tree through getRoot. The public
 * fields give direct, already-cast access to the children without repeated lookups.
 */
public final class GalvavikFragmentRankContributionHeaderViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to ConstraintLayout, and getRoot exposes it. It is kept
   * private, while the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten first* fields form one group. The second* and third* groups declare the same view
   * types in the same order. The only difference is the title view, which is
   * FirstRankLightingTextView, SecondRankLightingTextView or ThirdRankLightingTextView
   * respectively.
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
   * headerEmptyView is a ConstraintLayout, and headerEmptyViewContent is the LibxTextView looked
   * up right after it. Both are required by bind like every other child, so they exist whether or
   * not they are shown.
   */
  @NonNull
  public final ConstraintLayout headerEmptyView;

  @NonNull
  public final LibxTextView headerEmptyViewContent;

  /**
   * The three ivCharmLv fields share the LibxFrescoImageView type. bind looks them up in the order
   * 1, 2, 3.
   */
  @NonNull
  public final LibxFrescoImageView ivCharmLv1;

  @NonNull
  public final LibxFrescoImageView ivCharmLv2;

  @NonNull
  public final LibxFrescoImageView ivCharmLv3;

  /**
   * Second group, matching the first group's field-by-field layout.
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
   * Third group, matching the first group's field-by-field layout.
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
   * topHeaderView is the last child bind looks up. If it alone is missing, the error names it only
   * after all 35 earlier lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout topHeaderView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself does no checks. The NonNull annotations describe what bind guarantees
   * rather than enforcing it here.
   */
  private GalvavikFragmentRankContributionHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarHeadgearView firstHeadFrame, @NonNull AvatarImageView firstHeadIcon,
      @NonNull ConstraintLayout firstHeadIconParent, @NonNull LibxImageView firstHeadRing,
      @NonNull ConstraintLayout firstRankContentParent, @NonNull LibxImageView firstRankHotIcon,
      @NonNull LibxTextView firstRankHotNumber, @NonNull ConstraintLayout firstRankHotParent,
      @NonNull ConstraintLayout firstRankParent, @NonNull FirstRankLightingTextView firstRankTitle,
      @NonNull ConstraintLayout headerEmptyView, @NonNull LibxTextView headerEmptyViewContent,
      @NonNull LibxFrescoImageView ivCharmLv1, @NonNull LibxFrescoImageView ivCharmLv2,
      @NonNull LibxFrescoImageView ivCharmLv3, @NonNull AvatarHeadgearView secondHeadFrame,
      @NonNull AvatarImageView secondHeadIcon, @NonNull ConstraintLayout secondHeadIconParent,
      @NonNull LibxImageView secondHeadRing, @NonNull ConstraintLayout secondRankContentParent,
      @NonNull LibxImageView secondRankHotIcon, @NonNull LibxTextView secondRankHotNumber,
      @NonNull ConstraintLayout secondRankHotParent, @NonNull ConstraintLayout secondRankParent,
      @NonNull SecondRankLightingTextView secondRankTitle, @NonNull AvatarHeadgearView thirdHeadFrame,
      @NonNull AvatarImageView thirdHeadIcon, @NonNull ConstraintLayout thirdHeadIconParent,
      @NonNull LibxImageView thirdHeadRing, @NonNull ConstraintLayout thirdRankContentParent,
      @NonNull LibxImageView thirdRankHotIcon, @NonNull LibxTextView thirdRankHotNumber,
      @NonNull ConstraintLayout thirdRankHotParent, @NonNull ConstraintLayout thirdRankParent,
      @NonNull ThirdRankLightingTextView thirdRankTitle,
      @NonNull ConstraintLayout topHeaderView) {
    // Plain field assignment. The arguments are the views bind found, in the same order as the
    // parameter list.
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
   * Narrows ViewBinding's View return type to ConstraintLayout. This works because bind casts the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object bind received, not a copy or a lookup.
    return rootView;
  }

  /**
   * Passes a null parent and false. LayoutInflater then has no parent to build layout params from,
   * so the layout_* attributes on the root element are not applied until the caller adds the root
   * somewhere.
   */
  @NonNull
  public static GalvavikFragmentRankContributionHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so inflation and binding follow one path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException. With attachToParent false, parent may be null; if given, it is used only
   * for the root's layout params.
   */
  @NonNull
  public static GalvavikFragmentRankContributionHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. LayoutInflater returns the parent instead of
    // the inflated root when asked to attach, and bind needs the inflated root itself.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_contribution_header_view, parent, false);
    // Attaching after inflation gives the same result as letting the inflater attach, but keeps
    // root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding can still fail at this point. If the layout lacks any required id, bind throws, and
    // when attachToParent was true the root has already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast in the final constructor call
   * throws ClassCastException after every lookup has passed. Each child lookup also casts. If a
   * view exists with the right id but a different class, the result is a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static GalvavikFragmentRankContributionHeaderViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block works as a single exit for failures. Each null check breaks out past the
    // return to the throw below, and id still holds the id that failed. For example, if
    // first_head_frame and first_head_icon are found but first_head_icon_parent is not, id equals
    // first_head_icon_parent at the break, and that name appears in the message.
    missingId: {
      // Every lookup first stores its id in the shared variable, before the search. This ordering
      // is what lets the code after the block know which id failed. The fixed lookup order also
      // decides which view is reported when several are absent: the earliest in this sequence
      // wins.
      id = ResourceIds.first_head_frame;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id. A match on rootView's own id therefore does not count here.
      AvatarHeadgearView firstHeadFrame = (AvatarHeadgearView) ViewBindings.findChildViewById(rootView, id);
      if (firstHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.first_head_icon;
      AvatarImageView firstHeadIcon = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_head_icon_parent;
      ConstraintLayout firstHeadIconParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.first_head_ring;
      LibxImageView firstHeadRing = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_content_parent;
      ConstraintLayout firstRankContentParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_icon;
      LibxImageView firstRankHotIcon = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_number;
      LibxTextView firstRankHotNumber = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_parent;
      ConstraintLayout firstRankHotParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_parent;
      ConstraintLayout firstRankParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRankParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_title;
      FirstRankLightingTextView firstRankTitle = (FirstRankLightingTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstRankTitle == null) {
        break missingId;
      }

      // The empty-view pair is checked between the first and second groups. Its position in this
      // sequence only affects which id is reported first when several are missing.
      id = ResourceIds.header_empty_view;
      ConstraintLayout headerEmptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyView == null) {
        break missingId;
      }

      id = ResourceIds.header_empty_view_content;
      LibxTextView headerEmptyViewContent = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyViewContent == null) {
        break missingId;
      }

      // The three charm image lookups follow the same pattern: record the id, search, break on
      // null.
      id = ResourceIds.iv_charm_lv1;
      LibxFrescoImageView ivCharmLv1 = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_lv2;
      LibxFrescoImageView ivCharmLv2 = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_lv3;
      LibxFrescoImageView ivCharmLv3 = (LibxFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv3 == null) {
        break missingId;
      }

      // The second group's ten lookups repeat the first group's ids with the second_ prefix, in
      // the same order.
      id = ResourceIds.second_head_frame;
      AvatarHeadgearView secondHeadFrame = (AvatarHeadgearView) ViewBindings.findChildViewById(rootView, id);
      if (secondHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.second_head_icon;
      AvatarImageView secondHeadIcon = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_head_icon_parent;
      ConstraintLayout secondHeadIconParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.second_head_ring;
      LibxImageView secondHeadRing = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_content_parent;
      ConstraintLayout secondRankContentParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_icon;
      LibxImageView secondRankHotIcon = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_number;
      LibxTextView secondRankHotNumber = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_parent;
      ConstraintLayout secondRankHotParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_parent;
      ConstraintLayout secondRankParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRankParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_title;
      SecondRankLightingTextView secondRankTitle = (SecondRankLightingTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondRankTitle == null) {
        break missingId;
      }

      // The third group's ten lookups repeat that same order with the third_ prefix.
      id = ResourceIds.third_head_frame;
      AvatarHeadgearView thirdHeadFrame = (AvatarHeadgearView) ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.third_head_icon;
      AvatarImageView thirdHeadIcon = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_head_icon_parent;
      ConstraintLayout thirdHeadIconParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.third_head_ring;
      LibxImageView thirdHeadRing = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_content_parent;
      ConstraintLayout thirdRankContentParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_icon;
      LibxImageView thirdRankHotIcon = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_number;
      LibxTextView thirdRankHotNumber = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_parent;
      ConstraintLayout thirdRankHotParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_parent;
      ConstraintLayout thirdRankParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_title;
      ThirdRankLightingTextView thirdRankTitle = (ThirdRankLightingTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankTitle == null) {
        break missingId;
      }

      // The final lookup. Reaching the return means all 36 children were found and none is null.
      id = ResourceIds.top_header_view;
      ConstraintLayout topHeaderView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      // The only successful exit. The root cast happens here, after the children are found, so a
      // root of the wrong type is detected last.
      return new GalvavikFragmentRankContributionHeaderViewBinding((ConstraintLayout) rootView,
          firstHeadFrame, firstHeadIcon, firstHeadIconParent, firstHeadRing,
          firstRankContentParent, firstRankHotIcon, firstRankHotNumber, firstRankHotParent,
          firstRankParent, firstRankTitle, headerEmptyView, headerEmptyViewContent, ivCharmLv1,
          ivCharmLv2, ivCharmLv3, secondHeadFrame, secondHeadIcon, secondHeadIconParent,
          secondHeadRing, secondRankContentParent, secondRankHotIcon, secondRankHotNumber,
          secondRankHotParent, secondRankParent, secondRankTitle, thirdHeadFrame, thirdHeadIcon,
          thirdHeadIconParent, thirdHeadRing, thirdRankContentParent, thirdRankHotIcon,
          thirdRankHotNumber, thirdRankHotParent, thirdRankParent, thirdRankTitle, topHeaderView);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name in package:type/entry form. If the id has no resource entry, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers of bind and inflate are not
    // forced to handle it. The message carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
