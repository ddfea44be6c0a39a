/*
 * Gives typed access to the views of one inflated layout: a root ConstraintLayout and thirty-six
 * required child views. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up every child id under that root in a fixed order and builds an instance through the
 * private constructor only if all of them are found. Otherwise it throws an exception naming the
 * first missing id. Every field is final and set once in the constructor, so an instance never
 * changes. Any wiring of these views, such as adapters or click handlers, has to be done by the
 * caller after bind returns.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without depending on
 * this layout's thirty-six child fields.
 */
public final class GalvavikFragmentRoomProfileCenterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; it stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout announcementContentParentView;

  @NonNull
  public final LibxTextView announcementContentView;

  @NonNull
  public final LibxTextView announcementTitle;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final LibxImageView copyView;

  @NonNull
  public final LibxImageView fansGotoView;

  @NonNull
  public final ConstraintLayout fansParentView;

  @NonNull
  public final LibxTextView fansTitle;

  @NonNull
  public final ImageView ivFollowButton;

  @NonNull
  public final XImageView ivJoinIcon;

  @NonNull
  public final XShapeImageView ivRoomCover;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final XLinearLayout llButtonFollow;

  @NonNull
  public final XLinearLayout llButtonJoin;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Only the RecyclerView reference is provided; nothing here sets an adapter or layout manager,
   * so the caller must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final LibxImageView memberRecyclerViewGotoView;

  @NonNull
  public final LibxTextView memberTitle;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup; only its
   * absence can make bind fail.
   */
  @NonNull
  public final View placeView;

  /**
   * Left in whatever visibility and progress state the layout declares, since the binding changes
   * no view properties.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LibxTextView roomExplanationValue;

  @NonNull
  public final LibxTextView roomIDView;

  @NonNull
  public final ConstraintLayout roomIdParent;

  @NonNull
  public final ConstraintLayout roomLevelCenterContentParent;

  /**
   * Children of this scroll view are still bound as separate fields, because the lookup reaches
   * all descendants of the root and not only its direct children.
   */
  @NonNull
  public final NestedScrollView roomLevelCenterScrollView;

  @NonNull
  public final LibxImageView roomLevelIcon;

  @NonNull
  public final ConstraintLayout roomLevelIconParent;

  @NonNull
  public final LibxTextView roomNameView;

  @NonNull
  public final ConstraintLayout roomProfileParent;

  @NonNull
  public final LibxImageView settingGotoView;

  @NonNull
  public final ConstraintLayout settingParentView;

  @NonNull
  public final LibxTextView settingTitle;

  @NonNull
  public final LibxView shadowValueBackground;

  @NonNull
  public final ConstraintLayout topRoomProfileView;

  @NonNull
  public final LibxTextView tvButtonFollow;

  @NonNull
  public final LibxTextView tvJoin;

  /**
   * Stores the thirty-seven references exactly as bind passes them; the argument order must match
   * the field order bind uses, since several parameters share a type and a swap would still
   * compile.
   */
  private GalvavikFragmentRoomProfileCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout announcementContentParentView,
      @NonNull LibxTextView announcementContentView, @NonNull LibxTextView announcementTitle,
      @NonNull ImageView bottomShadow, @NonNull LibxImageView copyView,
      @NonNull LibxImageView fansGotoView, @NonNull ConstraintLayout fansParentView,
      @NonNull LibxTextView fansTitle, @NonNull ImageView ivFollowButton,
      @NonNull XImageView ivJoinIcon, @NonNull XShapeImageView ivRoomCover,
      @NonNull ImageView lineTop, @NonNull XLinearLayout llButtonFollow,
      @NonNull XLinearLayout llButtonJoin, @NonNull LinearLayout llButtons,
      @NonNull RecyclerView memberRecyclerView, @NonNull LibxImageView memberRecyclerViewGotoView,
      @NonNull LibxTextView memberTitle, @NonNull View placeView,
      @NonNull ProgressBar progressBar, @NonNull LibxTextView roomExplanationValue,
      @NonNull LibxTextView roomIDView, @NonNull ConstraintLayout roomIdParent,
      @NonNull ConstraintLayout roomLevelCenterContentParent,
      @NonNull NestedScrollView roomLevelCenterScrollView, @NonNull LibxImageView roomLevelIcon,
      @NonNull ConstraintLayout roomLevelIconParent, @NonNull LibxTextView roomNameView,
      @NonNull ConstraintLayout roomProfileParent, @NonNull LibxImageView settingGotoView,
      @NonNull ConstraintLayout settingParentView, @NonNull LibxTextView settingTitle,
      @NonNull LibxView shadowValueBackground, @NonNull ConstraintLayout topRoomProfileView,
      @NonNull LibxTextView tvButtonFollow, @NonNull LibxTextView tvJoin) {
    this.rootView = rootView;
    this.announcementContentParentView = announcementContentParentView;
    this.announcementContentView = announcementContentView;
    this.announcementTitle = announcementTitle;
    this.bottomShadow = bottomShadow;
    this.copyView = copyView;
    this.fansGotoView = fansGotoView;
    this.fansParentView = fansParentView;
    this.fansTitle = fansTitle;
    this.ivFollowButton = ivFollowButton;
    this.ivJoinIcon = ivJoinIcon;
    this.ivRoomCover = ivRoomCover;
    this.lineTop = lineTop;
    this.llButtonFollow = llButtonFollow;
    this.llButtonJoin = llButtonJoin;
    this.llButtons = llButtons;
    this.memberRecyclerView = memberRecyclerView;
    this.memberRecyclerViewGotoView = memberRecyclerViewGotoView;
    this.memberTitle = memberTitle;
    this.placeView = placeView;
    this.progressBar = progressBar;
    this.roomExplanationValue = roomExplanationValue;
    this.roomIDView = roomIDView;
    this.roomIdParent = roomIdParent;
    this.roomLevelCenterContentParent = roomLevelCenterContentParent;
    this.roomLevelCenterScrollView = roomLevelCenterScrollView;
    this.roomLevelIcon = roomLevelIcon;
    this.roomLevelIconParent = roomLevelIconParent;
    this.roomNameView = roomNameView;
    this.roomProfileParent = roomProfileParent;
    this.settingGotoView = settingGotoView;
    this.settingParentView = settingParentView;
    this.settingTitle = settingTitle;
    this.shadowValueBackground = shadowValueBackground;
    this.topRoomProfileView = topRoomProfileView;
    this.tvButtonFollow = tvButtonFollow;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which after inflate is the newly inflated layout root.
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomProfileCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and the inflater has no
    // parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomProfileCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens by hand below; passing parent still lets
    // the inflater give the root layout params of that parent's kind.
    View root = inflater.inflate(LayoutIds.galvavikFragmentRoomProfileCenter, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly
      // and would throw NullPointerException on null.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomProfileCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return, with id still
    // holding the id that was being searched for.
    missingId: {
      id = ResourceIds.announcementContentParentView;
      // findChildViewById searches only beneath rootView; if rootView is not a ViewGroup nothing
      // is found, so this first lookup fails and its id is the one reported.
      ConstraintLayout announcementContentParentView = ViewBindings.findChildViewById(rootView, id);
      if (announcementContentParentView == null) {
        break missingId;
      }

      id = ResourceIds.announcementContentView;
      LibxTextView announcementContentView = ViewBindings.findChildViewById(rootView, id);
      if (announcementContentView == null) {
        break missingId;
      }

      id = ResourceIds.announcementTitle;
      LibxTextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = ResourceIds.bottomShadow;
      ImageView bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = ResourceIds.copyView;
      LibxImageView copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = ResourceIds.fansGotoView;
      LibxImageView fansGotoView = ViewBindings.findChildViewById(rootView, id);
      if (fansGotoView == null) {
        break missingId;
      }

      id = ResourceIds.fansParentView;
      ConstraintLayout fansParentView = ViewBindings.findChildViewById(rootView, id);
      if (fansParentView == null) {
        break missingId;
      }

      id = ResourceIds.fansTitle;
      LibxTextView fansTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansTitle == null) {
        break missingId;
      }

      id = ResourceIds.ivFollowButton;
      // The declared local type fixes the cast on assignment, so a view with this id that is not
      // an ImageView throws ClassCastException instead of being treated as missing.
      ImageView ivFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowButton == null) {
        break missingId;
      }

      id = ResourceIds.ivJoinIcon;
      XImageView ivJoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivRoomCover;
      XShapeImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = ResourceIds.lineTop;
      // Lookups stop at the first null, so only one id is ever named; for example, if both lineTop
      // and tvJoin were absent, the message would name lineTop because it is checked earlier.
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.llButtonFollow;
      // Must be the XLinearLayout subclass, while llButtons below only needs to be a LinearLayout;
      // a plain LinearLayout under this id would throw ClassCastException here.
      XLinearLayout llButtonFollow = ViewBindings.findChildViewById(rootView, id);
      if (llButtonFollow == null) {
        break missingId;
      }

      id = ResourceIds.llButtonJoin;
      XLinearLayout llButtonJoin = ViewBindings.findChildViewById(rootView, id);
      if (llButtonJoin == null) {
        break missingId;
      }

      id = ResourceIds.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = ResourceIds.memberRecyclerView;
      RecyclerView memberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.memberRecyclerViewGotoView;
      LibxImageView memberRecyclerViewGotoView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerViewGotoView == null) {
        break missingId;
      }

      id = ResourceIds.memberTitle;
      LibxTextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = ResourceIds.placeView;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.roomExplanationValue;
      LibxTextView roomExplanationValue = ViewBindings.findChildViewById(rootView, id);
      if (roomExplanationValue == null) {
        break missingId;
      }

      id = ResourceIds.roomIDView;
      // roomIDView and roomIdParent are separate ids that differ only in letter case, and each
      // must be present for bind to succeed.
      LibxTextView roomIDView = ViewBindings.findChildViewById(rootView, id);
      if (roomIDView == null) {
        break missingId;
      }

      id = ResourceIds.roomIdParent;
      ConstraintLayout roomIdParent = ViewBindings.findChildViewById(rootView, id);
      if (roomIdParent == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelCenterContentParent;
      ConstraintLayout roomLevelCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelCenterScrollView;
      // The search descends into this scroll view's subtree as well, so ids placed inside it
      // resolve the same way as ids placed directly under the root.
      NestedScrollView roomLevelCenterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelCenterScrollView == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelIcon;
      LibxImageView roomLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelIcon == null) {
        break missingId;
      }

      id = ResourceIds.roomLevelIconParent;
      ConstraintLayout roomLevelIconParent = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelIconParent == null) {
        break missingId;
      }

      id = ResourceIds.roomNameView;
      LibxTextView roomNameView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameView == null) {
        break missingId;
      }

      id = ResourceIds.roomProfileParent;
      ConstraintLayout roomProfileParent = ViewBindings.findChildViewById(rootView, id);
      if (roomProfileParent == null) {
        break missingId;
      }

      id = ResourceIds.settingGotoView;
      LibxImageView settingGotoView = ViewBindings.findChildViewById(rootView, id);
      if (settingGotoView == null) {
        break missingId;
      }

      id = ResourceIds.settingParentView;
      ConstraintLayout settingParentView = ViewBindings.findChildViewById(rootView, id);
      if (settingParentView == null) {
        break missingId;
      }

      id = ResourceIds.settingTitle;
      LibxTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = ResourceIds.shadowValueBackground;
      // Typed as LibxView, so a view with this id must be that class or a subclass of it, or the
      // assignment throws ClassCastException.
      LibxView shadowValueBackground = ViewBindings.findChildViewById(rootView, id);
      if (shadowValueBackground == null) {
        break missingId;
      }

      id = ResourceIds.topRoomProfileView;
      ConstraintLayout topRoomProfileView = ViewBindings.findChildViewById(rootView, id);
      if (topRoomProfileView == null) {
        break missingId;
      }

      id = ResourceIds.tvButtonFollow;
      LibxTextView tvButtonFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonFollow == null) {
        break missingId;
      }

      id = ResourceIds.tvJoin;
      // Last lookup in the sequence; once it succeeds, all thirty-six children are known to be
      // present and non-null.
      LibxTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast runs only after every lookup has
      // passed and throws ClassCastException for any other root class.
      return new GalvavikFragmentRoomProfileCenterBinding((ConstraintLayout) rootView,
          announcementContentParentView, announcementContentView, announcementTitle, bottomShadow,
          copyView, fansGotoView, fansParentView, fansTitle, ivFollowButton, ivJoinIcon,
          ivRoomCover, lineTop, llButtonFollow, llButtonJoin, llButtons, memberRecyclerView,
          memberRecyclerViewGotoView, memberTitle, placeView, progressBar, roomExplanationValue,
          roomIDView, roomIdParent, roomLevelCenterContentParent, roomLevelCenterScrollView,
          roomLevelIcon, roomLevelIconParent, roomNameView, roomProfileParent, settingGotoView,
          settingParentView, settingTitle, shadowValueBackground, topRoomProfileView,
          tvButtonFollow, tvJoin);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name, so the
    // message names the missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to a fixed prefix, so the whole message reads as that prefix followed
    // by the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
