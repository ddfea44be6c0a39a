/*
 * Binds the member-income item layout, a ConstraintLayout root holding two image views, an avatar
 * and two text views, to one holder object. inflate creates the tree and delegates to bind. bind
 * resolves all five children by id and either returns a fully populated instance or throws. Every
 * field is final and set once in the private constructor, so a holder never exists with a missing
 * view.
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
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemAgencyMemberIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final ImageView ivUserFeatured;

  @NonNull
  public final LibxTextView tvDiamond;

  @NonNull
  public final LibxTextView tvName;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private GalvavikItemAgencyMemberIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiamond, @NonNull AvatarImageView ivHead,
      @NonNull ImageView ivUserFeatured, @NonNull LibxTextView tvDiamond,
      @NonNull LibxTextView tvName) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.ivHead = ivHead;
    this.ivUserFeatured = ivUserFeatured;
    this.tvDiamond = tvDiamond;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemAgencyMemberIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemAgencyMemberIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given. The parent only supplies layout params, and
    // attachment is left to the branch below.
    View root = inflater.inflate(ResourceIds2.galvavik_item_agency_member_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemAgencyMemberIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so if both iv_head and tv_name are absent, the exception
    // names iv_head, the first failure, and stops there.
    missingId: {
      id = ResourceIds.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = ResourceIds.iv_head;
      // findChildViewById is generic, so a view of the wrong class under iv_head fails with
      // ClassCastException at this assignment, not inside the lookup.
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.iv_user_featured;
      ImageView ivUserFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFeatured == null) {
        break missingId;
      }

      id = ResourceIds.tv_diamond;
      LibxTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException and not as a missing-view error.
      return new GalvavikItemAgencyMemberIncomeBinding((ConstraintLayout) rootView, ivDiamond,
          ivHead, ivUserFeatured, tvDiamond, tvName);
    }
    // Reached only through a break, so id always holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
