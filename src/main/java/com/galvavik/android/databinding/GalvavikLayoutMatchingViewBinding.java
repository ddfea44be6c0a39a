/*
 * Gives typed access to six views in a layout whose root is a SmallWindowDragLayoutContainer: a
 * ConstraintLayout, an avatar image, a PAGView, an image view, a FrameLayout and a text view.
 * Either inflate overload ends in bind, which looks up each child in a fixed order and stops at
 * the first absent one with an exception naming its ID. The root and the child with ID root_view
 * are different views held in different fields, so changes here must keep rootView_ and rootView
 * apart.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.social.widget.SmallWindowDragLayoutContainer;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class GalvavikLayoutMatchingViewBinding implements ViewBinding {
  @NonNull
  private final SmallWindowDragLayoutContainer rootView_;

  @NonNull
  public final ConstraintLayout clCallingRoot;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final PAGView ivAvatarShadow;

  @NonNull
  public final LibxImageView ivBreath;

  /**
   * A child found under ResourceIds.root_view, not the layout root; getRoot returns rootView_
   * instead.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxTextView tvStatus;

  private GalvavikLayoutMatchingViewBinding(@NonNull SmallWindowDragLayoutContainer rootView_,
      @NonNull ConstraintLayout clCallingRoot, @NonNull AvatarImageView ivAvatar,
      @NonNull PAGView ivAvatarShadow, @NonNull LibxImageView ivBreath,
      @NonNull FrameLayout rootView, @NonNull LibxTextView tvStatus) {
    this.rootView_ = rootView_;
    this.clCallingRoot = clCallingRoot;
    this.ivAvatar = ivAvatar;
    this.ivAvatarShadow = ivAvatarShadow;
    this.ivBreath = ivBreath;
    this.rootView = rootView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public SmallWindowDragLayoutContainer getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikLayoutMatchingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutMatchingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_layout_matching_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutMatchingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.cl_calling_root;
      ConstraintLayout clCallingRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCallingRoot == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_shadow;
      PAGView ivAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarShadow == null) {
        break missingId;
      }

      id = ResourceIds.iv_breath;
      LibxImageView ivBreath = ViewBindings.findChildViewById(rootView, id);
      if (ivBreath == null) {
        break missingId;
      }

      // Inside bind the names swap: the parameter rootView is the layout root, and this local
      // rootView_ is the child, which the constructor stores in its public rootView field.
      id = ResourceIds.root_view;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = ResourceIds.tv_status;
      LibxTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, where the root comes first
      // and the root_view child fifth; swapping the two would compile only if the types allowed
      // it, and here they do not.
      return new GalvavikLayoutMatchingViewBinding((SmallWindowDragLayoutContainer) rootView,
          clCallingRoot, ivAvatar, ivAvatarShadow, ivBreath, rootView_, tvStatus);
    }
    // Reached only by a break above, when id holds the ID of the first lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
