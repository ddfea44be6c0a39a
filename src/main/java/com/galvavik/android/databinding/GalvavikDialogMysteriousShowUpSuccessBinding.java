/*
 * Gives typed access to the six children of a success dialog layout that includes an avatar view,
 * a PAGView and a star animation image. The inflate overloads inflate the layout without attaching
 * it, optionally add it to parent, and then call bind. bind walks the children in field order,
 * stops at the first one it cannot find, and throws with that child's resource name. Only when all
 * six are found does it cast the root and build the binding.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

/**
 * Holds the views of the galvavik_dialog_mysterious_show_up_success layout, including a PAGView and
 * an AvatarImageView. All six children must be present for bind to succeed.
 */
public final class GalvavikDialogMysteriousShowUpSuccessBinding implements ViewBinding {
  /**
   * The same object given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final PAGView headView;

  @NonNull
  public final ImageView successStarAnim;

  @NonNull
  public final LibxTextView tvSuccess;

  @NonNull
  public final LibxTextView tvSuccesstips;

  /**
   * Only bind constructs instances, after confirming that each argument is non-null.
   */
  private GalvavikDialogMysteriousShowUpSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarView, @NonNull ImageView background,
      @NonNull PAGView headView, @NonNull ImageView successStarAnim,
      @NonNull LibxTextView tvSuccess, @NonNull LibxTextView tvSuccesstips) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.background = background;
    this.headView = headView;
    this.successStarAnim = successStarAnim;
    this.tvSuccess = tvSuccess;
    this.tvSuccesstips = tvSuccesstips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogMysteriousShowUpSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogMysteriousShowUpSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. Attaching is
    // handled separately just below.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_mysterious_show_up_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogMysteriousShowUpSuccessBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // Order is avatar_view, background, head_view, success_star_anim, tv_success,
      // tv_successtips. If head_view and tv_success are both absent, the message names head_view,
      // because id is overwritten only on the way to each lookup.
      id = ResourceIds.avatar_view;
      AvatarImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ResourceIds.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ResourceIds.head_view;
      // The generic lookup casts the found view to PAGView; a view with this id of another class
      // throws ClassCastException.
      PAGView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = ResourceIds.success_star_anim;
      ImageView successStarAnim = ViewBindings.findChildViewById(rootView, id);
      if (successStarAnim == null) {
        break missingId;
      }

      id = ResourceIds.tv_success;
      LibxTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = ResourceIds.tv_successtips;
      LibxTextView tvSuccesstips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccesstips == null) {
        break missingId;
      }

      // All children were found, but this cast still throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new GalvavikDialogMysteriousShowUpSuccessBinding((ConstraintLayout) rootView, avatarView,
          background, headView, successStarAnim, tvSuccess, tvSuccesstips);
    }
    // id holds the value from the failed lookup, and it is resolved to a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
