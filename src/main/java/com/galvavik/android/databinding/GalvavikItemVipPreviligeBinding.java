/*
 * Wraps the galvavik_item_vip_previlige layout and exposes an icon view and two text views as
 * final fields. Every path goes through bind, which checks the children by id in order and throws
 * a NullPointerException as soon as one is missing.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binds the three children of the galvavik_item_vip_previlige layout, whose root is a
 * ConstraintLayout. Once bind returns, all fields are non-null.
 */
public final class GalvavikItemVipPreviligeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final LibxTextView tvSubTitle;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemVipPreviligeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivIcon, @NonNull LibxTextView tvSubTitle,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemVipPreviligeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding: the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVipPreviligeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs. The
    // parent only informs the root's layout params.
    View root = inflater.inflate(com.galvavik.android.ResourceIds2.galvavik_item_vip_previlige, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVipPreviligeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.galvavik.android.ResourceIds.iv_icon;
      // The lookup skips the root itself and searches only its descendants.
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_sub_title;
      LibxTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a root of
      // another type surfaces as ClassCastException.
      return new GalvavikItemVipPreviligeBinding((ConstraintLayout) rootView, ivIcon, tvSubTitle,
          tvTitle);
    }
    // If only tv_title is missing, the first two checks pass, id ends as tv_title, and that
    // resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
