/*
 * Binds a room row layout to typed final fields, so callers reach each child view without repeated
 * lookups. The inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind looks up each required child by resource id in a fixed order and builds the object
 * only when all of them are found. The first absent child ends the lookup with a
 * NullPointerException that names its id. An instance holds only these references, each set once
 * in the private constructor.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikFragmentRankRoomViewholderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root view in for roomViewHolderRoot, so the two
   * fields always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRoomLevel;

  @NonNull
  public final ConstraintLayout rankCenterContentParent;

  @NonNull
  public final XShapeImageView rankHead;

  @NonNull
  public final LibxFrescoImageView rankHeadFrame;

  @NonNull
  public final ConstraintLayout rankHeadParent;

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
  public final LibxTextView rankRoomId;

  @NonNull
  public final LibxTextView rankTitle;

  /**
   * Unlike the other view fields, this one is not found by id: bind casts the root itself into it,
   * so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout roomViewHolderRoot;

  /**
   * Private, so instances come only from bind, which has already null-checked every child argument
   * before calling here.
   */
  private GalvavikFragmentRankRoomViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoomLevel, @NonNull ConstraintLayout rankCenterContentParent,
      @NonNull XShapeImageView rankHead, @NonNull LibxFrescoImageView rankHeadFrame,
      @NonNull ConstraintLayout rankHeadParent, @NonNull LibxImageView rankHotIcon,
      @NonNull LibxTextView rankHotNumber, @NonNull ConstraintLayout rankHotParent,
      @NonNull LibxTextView rankNumber, @NonNull ConstraintLayout rankNumberParent,
      @NonNull LibxTextView rankRoomId, @NonNull LibxTextView rankTitle,
      @NonNull ConstraintLayout roomViewHolderRoot) {
    this.rootView = rootView;
    this.ivRoomLevel = ivRoomLevel;
    this.rankCenterContentParent = rankCenterContentParent;
    this.rankHead = rankHead;
    this.rankHeadFrame = rankHeadFrame;
    this.rankHeadParent = rankHeadParent;
    this.rankHotIcon = rankHotIcon;
    this.rankHotNumber = rankHotNumber;
    this.rankHotParent = rankHotParent;
    this.rankNumber = rankNumber;
    this.rankNumberParent = rankNumberParent;
    this.rankRoomId = rankRoomId;
    this.rankTitle = rankTitle;
    this.roomViewHolderRoot = roomViewHolderRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRankRoomViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRankRoomViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate with true returns the parent instead of
    // the layout root that bind needs. A non-null parent still supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_room_viewholder, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRankRoomViewholderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below. Reaching the return means every lookup succeeded.
    missingId: {
      id = ResourceIds.iv_room_level;
      // findChildViewById searches below rootView. A view with this id but of an incompatible type
      // fails the assignment with ClassCastException rather than reaching the null check.
      ImageView ivRoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLevel == null) {
        break missingId;
      }

      id = ResourceIds.rank_center_content_parent;
      ConstraintLayout rankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (rankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_head;
      XShapeImageView rankHead = ViewBindings.findChildViewById(rootView, id);
      if (rankHead == null) {
        break missingId;
      }

      id = ResourceIds.rank_head_frame;
      LibxFrescoImageView rankHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.rank_head_parent;
      ConstraintLayout rankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadParent == null) {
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

      id = ResourceIds.rank_room_id;
      LibxTextView rankRoomId = ViewBindings.findChildViewById(rootView, id);
      if (rankRoomId == null) {
        break missingId;
      }

      id = ResourceIds.rank_title;
      LibxTextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // exception.
      ConstraintLayout roomViewHolderRoot = (ConstraintLayout) rootView;

      return new GalvavikFragmentRankRoomViewholderBinding((ConstraintLayout) rootView, ivRoomLevel,
          rankCenterContentParent, rankHead, rankHeadFrame, rankHeadParent, rankHotIcon,
          rankHotNumber, rankHotParent, rankNumber, rankNumberParent, rankRoomId, rankTitle,
          roomViewHolderRoot);
    }
    // Example: if rank_head is absent, id still holds ResourceIds.rank_head, so the message ends
    // with that resource's full name. A lookup later in the order is then never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
