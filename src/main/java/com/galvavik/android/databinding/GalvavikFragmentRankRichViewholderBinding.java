/*
 * Binds one list row: inflate or bind turn a view tree rooted at a ConstraintLayout into an object
 * holding that root plus ten children found by id. inflate delegates to bind after inflating the
 * layout resource. bind checks each id in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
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
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed references to the views of the galvavik_fragment_rank_rich_viewholder layout. bind builds
 * it only when all ten looked-up children exist, so every public field is non-null.
 */
public final class GalvavikFragmentRankRichViewholderBinding implements ViewBinding { 
  /**
   * Holds the same object as vipViewHolderRoot, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final RichImageView ivRichLv;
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
   * Not found by id like the other fields; it is the root view itself, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout vipViewHolderRoot;

  /**
   * Stores its arguments without checks; the non-null fields rely on bind having tested each
   * lookup first.
   */
  private GalvavikFragmentRankRichViewholderBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikFragmentRankRichViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the row root no layout params; the caller must
    // provide them when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static GalvavikFragmentRankRichViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent and returns
    // the row root itself, not parent.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_rich_viewholder, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so a failing bind leaves the view already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRankRichViewholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id holding the id that failed; for example, if iv_rich_lv
    // and rank_center_content_parent exist but rank_head does not, the message names rank_head.
    missingId: {
      id = ResourceIds.iv_rich_lv;
      // findChildViewById only searches descendants of rootView; a view of another class under
      // this id throws ClassCastException on assignment rather than taking the missing-view path.
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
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

      // The root is reused rather than searched for, since the lookups above only cover
      // descendants; this cast throws ClassCastException if the row root is not a
      // ConstraintLayout.
      ConstraintLayout vipViewHolderRoot = (ConstraintLayout) rootView;

      return new GalvavikFragmentRankRichViewholderBinding((ConstraintLayout) rootView, ivRichLv,
          rankCenterContentParent, rankHead, rankHeadFrame, rankHotIcon, rankHotNumber,
          rankHotParent, rankNumber, rankNumberParent, rankTitle, vipViewHolderRoot);
    }
    // Converts the numeric id to its resource name for the message; when several views are
    // missing, only the first one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
