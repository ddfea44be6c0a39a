/*
 * Inflates galvavik_viewholde_rank_rocket_contributionr and binds ten children of its
 * ConstraintLayout root, plus the root itself a second time as vipViewHolderRoot. bind looks the
 * children up in field order; on the first null it breaks out of a labeled block, so one throw
 * site can report that id. The private constructor is called only from bind after every lookup
 * succeeded, so all fields of a returned binding are non-null. Both inflate overloads route
 * through bind.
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
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikViewholdeRankRocketContributionrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichImageView ivRichLv;

  /**
   * One of three ConstraintLayouts found under the root by id, along with rankHotParent and
   * rankNumberParent. Each is cast in bind, so a view of another class under the id ends in a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rankCenterContentParent;

  @NonNull
  public final AvatarImageView rankHead;

  @NonNull
  public final AvatarHeadgearView rankHeadFrame;

  @NonNull
  public final LibxImageView rankHotIcon;

  @NonNull
  public final LibxTextView rankHotNumber;

  @NonNull
  public final ConstraintLayout rankHotParent;

  @NonNull
  public final LibxTextView rankNumber;

  @NonNull
  public final ConstraintLayout rankNumberParent;

  @NonNull
  public final UserNameGradientTextView rankTitle;

  /**
   * Always the same object as rootView and getRoot(). bind assigns it from the root cast rather
   * than from an id lookup, so it cannot be missing.
   */
  @NonNull
  public final ConstraintLayout vipViewHolderRoot;

  private GalvavikViewholdeRankRocketContributionrBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichImageView ivRichLv, @NonNull ConstraintLayout rankCenterContentParent,
      @NonNull AvatarImageView rankHead, @NonNull AvatarHeadgearView rankHeadFrame,
      @NonNull LibxImageView rankHotIcon, @NonNull LibxTextView rankHotNumber,
      @NonNull ConstraintLayout rankHotParent, @NonNull LibxTextView rankNumber,
      @NonNull ConstraintLayout rankNumberParent, @NonNull UserNameGradientTextView rankTitle,
      @NonNull ConstraintLayout vipViewHolderRoot) {
    this.rootView = rootView;
    this.ivRichLv = ivRichLv;
    this.rankCenterContentParent = rankCenterContentParent;
    this.rankHead = rankHead;
    this.rankHeadFrame = rankHeadFrame;
    this.rankHotIcon = rankHotIcon;
    this.rankHotNumber = rankHotNumber;
    this.rankHotParent = rankHotParent;
    this.rankNumber = rankNumber;
    this.rankNumberParent = rankNumberParent;
    this.rankTitle = rankTitle;
    this.vipViewHolderRoot = vipViewHolderRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewholdeRankRocketContributionrBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewholdeRankRocketContributionrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below attaches only when asked. That step needs a non-null
    // parent, or it throws a NullPointerException.
    View root = inflater.inflate(ResourceLayouts.galvavik_viewholde_rank_rocket_contributionr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewholdeRankRocketContributionrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // First of ten lookups. A null here breaks out at once with id equal to
      // ResourceIds.ivRichLv, and none of the later ids are searched.
      id = ResourceIds.ivRichLv;
      RichImageView ivRichLv = (RichImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.rankCenterContentParent;
      ConstraintLayout rankCenterContentParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.rankHead;
      // rankHead and rankHeadFrame are distinct avatar classes, AvatarImageView and
      // AvatarHeadgearView, each required by its own lookup.
      AvatarImageView rankHead = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankHead == null) {
        break missingId;
      }

      id = ResourceIds.rankHeadFrame;
      AvatarHeadgearView rankHeadFrame = (AvatarHeadgearView) ViewBindings.findChildViewById(rootView, id);
      if (rankHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.rankHotIcon;
      LibxImageView rankHotIcon = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.rankHotNumber;
      LibxTextView rankHotNumber = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.rankHotParent;
      ConstraintLayout rankHotParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.rankNumber;
      LibxTextView rankNumber = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = ResourceIds.rankNumberParent;
      ConstraintLayout rankNumberParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankNumberParent == null) {
        break missingId;
      }

      // Last lookup by id. If only rankTitle is absent, the nine earlier views are found and
      // discarded, and the message names rankTitle.
      id = ResourceIds.rankTitle;
      UserNameGradientTextView rankTitle = (UserNameGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      // Casting rootView is the check that the root is a ConstraintLayout. A root of another class
      // throws a ClassCastException here, before the constructor runs.
      ConstraintLayout vipViewHolderRoot = (ConstraintLayout) rootView;

      return new GalvavikViewholdeRankRocketContributionrBinding((ConstraintLayout) rootView,
          ivRichLv, rankCenterContentParent, rankHead, rankHeadFrame, rankHotIcon, rankHotNumber,
          rankHotParent, rankNumber, rankNumberParent, rankTitle, vipViewHolderRoot);
    }
    // Builds the message from the resource name of the id current at the break, so the exception
    // points at the missing layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
