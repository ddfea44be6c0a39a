/*
 * Gives typed access to the views of the rank send-gift view holder layout. Either inflate method
 * builds the view tree from the layout resource and hands it to bind. bind finds each required
 * child by id, stops at the first one that is missing, and otherwise passes them all to the
 * private constructor. The resulting object only holds final references to those views, with
 * getRoot returning the top ConstraintLayout that the caller places on screen.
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
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRankSendGiftViewholderBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot; it is the same object that
   * vipViewHolderRoot holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WealthImageView ivWealthLv;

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
   * Not looked up by id: bind sets it from the root view itself, so it and rootView always refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vipViewHolderRoot;

  /**
   * Private, so bind is the only way to get an instance, and bind only reaches here once every
   * lookup has returned a non-null view. Arguments are assigned in declaration order.
   */
  private GalvavikFragmentRankSendGiftViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull WealthImageView ivWealthLv, @NonNull ConstraintLayout rankCenterContentParent,
      @NonNull AvatarImageView rankHead, @NonNull AvatarHeadgearView rankHeadFrame,
      @NonNull LibxImageView rankHotIcon, @NonNull LibxTextView rankHotNumber,
      @NonNull ConstraintLayout rankHotParent, @NonNull LibxTextView rankNumber,
      @NonNull ConstraintLayout rankNumberParent, @NonNull UserNameGradientTextView rankTitle,
      @NonNull ConstraintLayout vipViewHolderRoot) {
    this.rootView = rootView;
    this.ivWealthLv = ivWealthLv;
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

  /**
   * Passes a null parent and no attachment, so LayoutInflater creates no parent-derived layout
   * params for the root; a caller that adds the root to a container later must supply those
   * itself.
   */
  @NonNull
  public static GalvavikFragmentRankSendGiftViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater with attachToRoot false so that it can build layout
   * params for the root from that parent without adding it. The code then adds the root itself
   * only when attachToParent is true, and in that case parent must not be null because addView is
   * called on it.
   */
  @NonNull
  public static GalvavikFragmentRankSendGiftViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_send_gift_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so a break out of the labelled block leaves id
   * naming the view that was not found. Lookups run in the order written and stop at the first
   * miss. If both iv_wealth_lv and rank_title are absent, only iv_wealth_lv is reported.
   * findChildViewById searches below rootView, not rootView itself.
   */
  @NonNull
  public static GalvavikFragmentRankSendGiftViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_wealth_lv;
      WealthImageView ivWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv == null) {
        break missingId;
      }

      id = ResourceIds.rank_center_content_parent;
      ConstraintLayout rankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (rankCenterContentParent == null) {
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

      id = ResourceIds.rank_hot_icon;
      LibxImageView rankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankHotIcon == null) {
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

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error below.
      ConstraintLayout vipViewHolderRoot = (ConstraintLayout) rootView;

      return new GalvavikFragmentRankSendGiftViewholderBinding((ConstraintLayout) rootView,
          ivWealthLv, rankCenterContentParent, rankHead, rankHeadFrame, rankHotIcon, rankHotNumber,
          rankHotParent, rankNumber, rankNumberParent, rankTitle, vipViewHolderRoot);
    }
    // Only reachable through a break, with id still holding the failed lookup. getResourceName
    // turns that integer into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
