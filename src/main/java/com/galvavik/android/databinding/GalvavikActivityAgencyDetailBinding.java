/*
 * Turns the agency-detail layout into typed references for its ConstraintLayout root and nine
 * required children. inflate builds the tree from ResourceIds2.galvavik_activity_agency_detail and
 * hands the root to bind. bind finds each child by its ResourceIds ID in a fixed order and throws
 * on the first one absent. The root is stored both in the private rootView_, which getRoot
 * returns, and in the public rootView field, and both refer to the same object.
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

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityAgencyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxImageView ivEdit;

  @NonNull
  public final LibxImageView ivHelp;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ConstraintLayout maskView;

  /**
   * Set from a cast of the root in bind rather than from an ID lookup, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxSwipeRefreshLayout rvRooms;

  @NonNull
  public final LibxTextView tvButtonApply;

  @NonNull
  public final LibxTextView tvButtonApprove;

  @NonNull
  public final LibxTextView tvButtonDataCenter;

  /**
   * The first argument feeds the private rootView_ and the seventh feeds the public rootView; bind
   * passes the root to both.
   */
  private GalvavikActivityAgencyDetailBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxImageView ivEdit,
      @NonNull LibxImageView ivHelp, @NonNull LinearLayout llButtons,
      @NonNull ConstraintLayout maskView, @NonNull ConstraintLayout rootView,
      @NonNull LibxSwipeRefreshLayout rvRooms, @NonNull LibxTextView tvButtonApply,
      @NonNull LibxTextView tvButtonApprove, @NonNull LibxTextView tvButtonDataCenter) {
    this.rootView_ = rootView_;
    this.idFixedToolbar = idFixedToolbar;
    this.ivEdit = ivEdit;
    this.ivHelp = ivHelp;
    this.llButtons = llButtons;
    this.maskView = maskView;
    this.rootView = rootView;
    this.rvRooms = rvRooms;
    this.tvButtonApply = tvButtonApply;
    this.tvButtonApprove = tvButtonApprove;
    this.tvButtonDataCenter = tvButtonDataCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikActivityAgencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityAgencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params. Attaching is
    // done separately just below.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_agency_detail, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityAgencyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // A failed lookup breaks out with id still set to its ID. For example, a root without
    // ll_buttons fails on the fourth lookup, before rv_rooms or any button ID is checked.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_edit;
      LibxImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = ResourceIds.iv_help;
      LibxImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ResourceIds.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = ResourceIds.mask_view;
      ConstraintLayout maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // Placed after the first five lookups, so a root of another class throws ClassCastException
      // only once those five children have been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ResourceIds.rv_rooms;
      // The generic result must be a LibxSwipeRefreshLayout. Any other view class under rv_rooms
      // throws ClassCastException here instead of being reported as missing.
      LibxSwipeRefreshLayout rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      id = ResourceIds.tv_button_apply;
      LibxTextView tvButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonApply == null) {
        break missingId;
      }

      id = ResourceIds.tv_button_approve;
      LibxTextView tvButtonApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonApprove == null) {
        break missingId;
      }

      id = ResourceIds.tv_button_data_center;
      LibxTextView tvButtonDataCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDataCenter == null) {
        break missingId;
      }

      // The first-argument cast and the local rootView_ are the same root object.
      return new GalvavikActivityAgencyDetailBinding((ConstraintLayout) rootView, idFixedToolbar,
          ivEdit, ivHelp, llButtons, maskView, rootView_, rvRooms, tvButtonApply, tvButtonApprove,
          tvButtonDataCenter);
    }
    // Only reached through a break. getResourceName converts the failing numeric ID into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
