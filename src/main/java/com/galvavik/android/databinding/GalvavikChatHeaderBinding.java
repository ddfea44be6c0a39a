/*
 * Gives typed access to a layout rooted in an XConstraintLayout with seventeen required child
 * views of mixed types: layouts, image views, text views, a RecyclerView and two plain Views. Each
 * inflate overload builds the tree and passes its root to bind. bind resolves the seventeen
 * children one by one and hands them, with the root, to the private constructor only when every
 * one is found. A single missing child makes the whole bind fail, so any layout variant used with
 * this class must contain all seventeen IDs.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.DistanceView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGImageView;

public final class GalvavikChatHeaderBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final FlexboxLayout herLabelLayout;

  @NonNull
  public final ConstraintLayout ivAnim;

  @NonNull
  public final DistanceView ivDistance;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final LibxFrescoImageView ivNewbie;

  @NonNull
  public final ImageView ivUserFeatured;

  @NonNull
  public final ImageView ivVipLv;

  @NonNull
  public final XLinearLayout llTags;

  @NonNull
  public final PAGImageView pagView;

  @NonNull
  public final RecyclerView rvPicWall;

  /**
   * The type is only View, so callers get no view-specific methods through this field and the
   * layout may use any view class for this ID.
   */
  @NonNull
  public final View rvPicWallShadow;

  @NonNull
  public final FlexboxLayout sameLabelLayout;

  @NonNull
  public final XTextView tvHerLabelTag;

  @NonNull
  public final UserNameGradientTextView tvName;

  @NonNull
  public final XTextView tvSameLabelTag;

  /**
   * Like rvPicWallShadow, this field is a plain View, so any view class under this ID passes the
   * lookup.
   */
  @NonNull
  public final View viewOnline;

  private GalvavikChatHeaderBinding(@NonNull XConstraintLayout rootView,
      @NonNull GenderView genderView, @NonNull FlexboxLayout herLabelLayout,
      @NonNull ConstraintLayout ivAnim, @NonNull DistanceView ivDistance,
      @NonNull AvatarImageView ivHead, @NonNull LibxFrescoImageView ivNewbie,
      @NonNull ImageView ivUserFeatured, @NonNull ImageView ivVipLv, @NonNull XLinearLayout llTags,
      @NonNull PAGImageView pagView, @NonNull RecyclerView rvPicWall,
      @NonNull View rvPicWallShadow, @NonNull FlexboxLayout sameLabelLayout,
      @NonNull XTextView tvHerLabelTag, @NonNull UserNameGradientTextView tvName,
      @NonNull XTextView tvSameLabelTag, @NonNull View viewOnline) {
    // The constructor stores its arguments unchanged. Callers reach it only through bind, which
    // has already checked that none is null.
    this.rootView = rootView;
    this.genderView = genderView;
    this.herLabelLayout = herLabelLayout;
    this.ivAnim = ivAnim;
    this.ivDistance = ivDistance;
    this.ivHead = ivHead;
    this.ivNewbie = ivNewbie;
    this.ivUserFeatured = ivUserFeatured;
    this.ivVipLv = ivVipLv;
    this.llTags = llTags;
    this.pagView = pagView;
    this.rvPicWall = rvPicWall;
    this.rvPicWallShadow = rvPicWallShadow;
    this.sameLabelLayout = sameLabelLayout;
    this.tvHerLabelTag = tvHerLabelTag;
    this.tvName = tvName;
    this.tvSameLabelTag = tvSameLabelTag;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done by addView below so that bind
    // gets the inflated root, which is what it casts to XConstraintLayout.
    View root = inflater.inflate(ResourceIds2.galvavikChatHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow the constructor's parameter order, so the first absent ID in that order is
   * the one reported. The lookups before it have already run by then.
   */
  @NonNull
  public static GalvavikChatHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.genderView;
      // The result is cast to the declared class on assignment. A child with this ID but another
      // class throws ClassCastException here, before the remaining lookups run.
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = ResourceIds.herLabelLayout;
      FlexboxLayout herLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (herLabelLayout == null) {
        break missingId;
      }

      id = ResourceIds.ivAnim;
      ConstraintLayout ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.ivDistance;
      DistanceView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = ResourceIds.ivHead;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.ivNewbie;
      LibxFrescoImageView ivNewbie = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbie == null) {
        break missingId;
      }

      id = ResourceIds.ivUserFeatured;
      ImageView ivUserFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFeatured == null) {
        break missingId;
      }

      id = ResourceIds.ivVipLv;
      ImageView ivVipLv = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLv == null) {
        break missingId;
      }

      id = ResourceIds.llTags;
      XLinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.pagView;
      PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = ResourceIds.rvPicWall;
      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // class.
      RecyclerView rvPicWall = ViewBindings.findChildViewById(rootView, id);
      if (rvPicWall == null) {
        break missingId;
      }

      id = ResourceIds.rvPicWallShadow;
      View rvPicWallShadow = ViewBindings.findChildViewById(rootView, id);
      if (rvPicWallShadow == null) {
        break missingId;
      }

      id = ResourceIds.sameLabelLayout;
      FlexboxLayout sameLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameLabelLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvHerLabelTag;
      XTextView tvHerLabelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHerLabelTag == null) {
        break missingId;
      }

      id = ResourceIds.tvName;
      UserNameGradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tvSameLabelTag;
      XTextView tvSameLabelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSameLabelTag == null) {
        break missingId;
      }

      id = ResourceIds.viewOnline;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // The cast of the root to XConstraintLayout runs only after all seventeen children are
      // found. A mismatched root class throws ClassCastException instead of the missing-view
      // message.
      return new GalvavikChatHeaderBinding((XConstraintLayout) rootView, genderView, herLabelLayout,
          ivAnim, ivDistance, ivHead, ivNewbie, ivUserFeatured, ivVipLv, llTags, pagView,
          rvPicWall, rvPicWallShadow, sameLabelLayout, tvHerLabelTag, tvName, tvSameLabelTag,
          viewOnline);
    }
    // id holds the failing ID. For example, if every lookup through tvName succeeds but
    // tvSameLabelTag is missing, the message names tvSameLabelTag's resource and viewOnline is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
