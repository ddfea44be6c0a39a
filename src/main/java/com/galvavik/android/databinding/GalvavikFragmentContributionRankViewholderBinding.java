/*
 * Inflates or wraps the galvavik_fragment_contribution_rank_viewholder layout and exposes its
 * ConstraintLayout root. It also exposes ten descendant views found by id, plus the root again
 * under a second field. inflate calls bind, and only bind calls the private constructor, after
 * every lookup has succeeded, so no instance has a null field. The ten lookups run in a fixed
 * order against ResourceIds. The first one that finds nothing stops the sequence, and its resource
 * name is reported in a NullPointerException.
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
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentContributionRankViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rankCenterContentParent;

  @NonNull
  public final LibxImageView rankCoinIcon;

  @NonNull
  public final AvatarImageView rankHead;

  @NonNull
  public final AvatarHeadgearView rankHeadFrame;

  @NonNull
  public final ConstraintLayout rankHeadParent;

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
   * Set from the same rootView cast as rootView in bind, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout roomViewHolderRoot;

  private GalvavikFragmentContributionRankViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rankCenterContentParent, @NonNull LibxImageView rankCoinIcon,
      @NonNull AvatarImageView rankHead, @NonNull AvatarHeadgearView rankHeadFrame,
      @NonNull ConstraintLayout rankHeadParent, @NonNull LibxTextView rankHotNumber,
      @NonNull ConstraintLayout rankHotParent, @NonNull LibxTextView rankNumber,
      @NonNull ConstraintLayout rankNumberParent, @NonNull UserNameGradientTextView rankTitle,
      @NonNull ConstraintLayout roomViewHolderRoot) {
    this.rootView = rootView;
    this.rankCenterContentParent = rankCenterContentParent;
    this.rankCoinIcon = rankCoinIcon;
    this.rankHead = rankHead;
    this.rankHeadFrame = rankHeadFrame;
    this.rankHeadParent = rankHeadParent;
    this.rankHotNumber = rankHotNumber;
    this.rankHotParent = rankHotParent;
    this.rankNumber = rankNumber;
    this.rankNumberParent = rankNumberParent;
    this.rankTitle = rankTitle;
    this.roomViewHolderRoot = roomViewHolderRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentContributionRankViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is not attached, and its own layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentContributionRankViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent, while the
    // parent still supplies layout params. Attaching is left to addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_contribution_rank_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentContributionRankViewholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so on a break it identifies the first view not found.
    // For example, if rank_center_content_parent through rank_hot_number succeed but
    // rank_hot_parent is absent, id ends as ResourceIds.rank_hot_parent. In that case rank_number,
    // rank_number_parent and rank_title are never searched.
    missingId: {
      id = ResourceIds.rank_center_content_parent;
      ConstraintLayout rankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (rankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_coin_icon;
      LibxImageView rankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.rank_head;
      AvatarImageView rankHead = ViewBindings.findChildViewById(rootView, id);
      if (rankHead == null) {
        break missingId;
      }

      id = ResourceIds.rank_head_frame;
      AvatarHeadgearView rankHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.rank_head_parent;
      ConstraintLayout rankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_hot_number;
      LibxTextView rankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.rank_hot_parent;
      ConstraintLayout rankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_number;
      LibxTextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = ResourceIds.rank_number_parent;
      ConstraintLayout rankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_title;
      UserNameGradientTextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      // Not looked up: the root is used directly, so this step cannot break out of the block. A
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout roomViewHolderRoot = (ConstraintLayout) rootView;

      return new GalvavikFragmentContributionRankViewholderBinding((ConstraintLayout) rootView,
          rankCenterContentParent, rankCoinIcon, rankHead, rankHeadFrame, rankHeadParent,
          rankHotNumber, rankHotParent, rankNumber, rankNumberParent, rankTitle,
          roomViewHolderRoot);
    }
    // Runs only after a break, converting the recorded id into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
