/*
 * Gives typed access to the views of the galvavik_view_back_pre_voice_room layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout from ResourceIds2 and pass its root
 * to bind. bind looks up each child by its ResourceIds id in a fixed order and builds the binding
 * through the private constructor. The first child it cannot find stops bind with a
 * NullPointerException naming that resource, so no binding is ever built with a view missing.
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
import com.galvavik.android.views.ProgressTrackBar;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed handles to the views of galvavik_view_back_pre_voice_room. Every field is non-null once
 * bind returns, so callers need no null checks.
 */
public final class GalvavikViewBackPreLantaRenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressTrackBar progressBar;

  /**
   * Declared as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View progressBarShadow;

  @NonNull
  public final LibxTextView tvTips;

  private GalvavikViewBackPreLantaRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ProgressTrackBar progressBar, @NonNull View progressBarShadow,
      @NonNull LibxTextView tvTips) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.progressBarShadow = progressBarShadow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewBackPreLantaRenBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = ResourceIds.iv_avatar;
      // findChildViewById takes its return type from this variable, so a child with this id but of
      // another class throws ClassCastException here instead of the missing-view error.
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressTrackBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progressBarShadow;
      View progressBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (progressBarShadow == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout; a root of any other class throws
      // ClassCastException here.
      return new GalvavikViewBackPreLantaRenBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          progressBar, progressBarShadow, tvTips);
    }
    // Reached only by a break. If iv_back and tv_tips were both absent, iv_avatar is found,
    // iv_back fails first, and the message names iv_back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikViewBackPreLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewBackPreLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams for the root, and the
    // value returned is the layout's own root rather than the parent.
    View root = inflater.inflate(ResourceIds2.galvavik_view_back_pre_voice_room, parent, false);
    // Attaching by hand keeps bind working on that root; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
