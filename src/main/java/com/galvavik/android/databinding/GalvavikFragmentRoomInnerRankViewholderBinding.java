/*
 * Holds typed references to the views of a room rank row layout, so a view holder can reach them
 * without repeated lookups. The inflate methods build the layout from
 * LayoutIds.galvavik_fragment_room_inner_rank_viewholder and hand its root to bind. bind finds
 * each child by its ResourceIds entry and passes them all to the private constructor. bind is the
 * only caller of that constructor, so an instance exists only when each looked-up child was found;
 * otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.room.widget.RoomMemberLevelLabelView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRoomInnerRankViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final RoomMemberLevelLabelView ivMemberLevel;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final WealthImageView ivWealthLv;

  @NonNull
  public final LinearLayout llTags;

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
   * This is the root view itself, not a child. bind passes the same cast rootView here and to the
   * rootView field, so both fields hold one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout roomViewHolderRoot;

  private GalvavikFragmentRoomInnerRankViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharmImageView ivCharmLv, @NonNull RoomMemberLevelLabelView ivMemberLevel,
      @NonNull RichImageView ivRichLv, @NonNull WealthImageView ivWealthLv,
      @NonNull LinearLayout llTags, @NonNull ConstraintLayout rankCenterContentParent,
      @NonNull LibxImageView rankCoinIcon, @NonNull AvatarImageView rankHead,
      @NonNull AvatarHeadgearView rankHeadFrame, @NonNull ConstraintLayout rankHeadParent,
      @NonNull LibxTextView rankHotNumber, @NonNull ConstraintLayout rankHotParent,
      @NonNull LibxTextView rankNumber, @NonNull ConstraintLayout rankNumberParent,
      @NonNull UserNameGradientTextView rankTitle, @NonNull ConstraintLayout roomViewHolderRoot) {
    this.rootView = rootView;
    this.ivCharmLv = ivCharmLv;
    this.ivMemberLevel = ivMemberLevel;
    this.ivRichLv = ivRichLv;
    this.ivWealthLv = ivWealthLv;
    this.llTags = llTags;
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
  public static GalvavikFragmentRoomInnerRankViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached. The
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomInnerRankViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. The parent, when given, only supplies layout params for the root, and attaching is
    // done separately below.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_room_inner_rank_viewholder, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID in a fixed order and builds the binding only if
   * all of them are present. rootView must be a ConstraintLayout, because it is cast below for the
   * root fields.
   */
  @NonNull
  public static GalvavikFragmentRoomInnerRankViewholderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so a break leaves id set to the view that was
      // not found. For example, if ivCharmLv is found but ivMemberLevel is not, the block exits
      // with id equal to ResourceIds.ivMemberLevel. The views after it are never looked up.
      id = ResourceIds.ivCharmLv;
      CharmImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.ivMemberLevel;
      RoomMemberLevelLabelView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = ResourceIds.ivRichLv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.ivWealthLv;
      WealthImageView ivWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv == null) {
        break missingId;
      }

      id = ResourceIds.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.rankCenterContentParent;
      ConstraintLayout rankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (rankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.rankCoinIcon;
      LibxImageView rankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.rankHead;
      AvatarImageView rankHead = ViewBindings.findChildViewById(rootView, id);
      if (rankHead == null) {
        break missingId;
      }

      id = ResourceIds.rankHeadFrame;
      AvatarHeadgearView rankHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.rankHeadParent;
      ConstraintLayout rankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadParent == null) {
        break missingId;
      }

      id = ResourceIds.rankHotNumber;
      LibxTextView rankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.rankHotParent;
      ConstraintLayout rankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.rankNumber;
      LibxTextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = ResourceIds.rankNumberParent;
      ConstraintLayout rankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberParent == null) {
        break missingId;
      }

      id = ResourceIds.rankTitle;
      UserNameGradientTextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      // No lookup is needed here: this is the root itself, so it cannot be missing.
      ConstraintLayout roomViewHolderRoot = (ConstraintLayout) rootView;

      return new GalvavikFragmentRoomInnerRankViewholderBinding((ConstraintLayout) rootView,
          ivCharmLv, ivMemberLevel, ivRichLv, ivWealthLv, llTags, rankCenterContentParent,
          rankCoinIcon, rankHead, rankHeadFrame, rankHeadParent, rankHotNumber, rankHotParent,
          rankNumber, rankNumberParent, rankTitle, roomViewHolderRoot);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message, and only the first missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
