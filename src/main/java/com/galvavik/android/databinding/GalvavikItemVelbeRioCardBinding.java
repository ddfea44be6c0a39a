/*
 * Binds the layout galvavik_item_pretty_id_card to six required children under a ConstraintLayout
 * root. These are a Fresco-backed cover image, a status icon, two text views, a LibxImageView and
 * a plain background view. inflate creates the view tree and forwards it to bind. bind looks up
 * each child in declaration order and only then calls the private constructor, so a returned
 * instance never has a missing reference.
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemVelbeRioCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivCover;

  @NonNull
  public final ImageView ivStatus;

  /**
   * leftTime and name are both LibxTextView, so the compiler cannot catch them being swapped in
   * the constructor call. Their order in bind must match the parameter list.
   */
  @NonNull
  public final LibxTextView leftTime;

  @NonNull
  public final LibxTextView name;

  @NonNull
  public final LibxImageView timeIv;

  /**
   * Typed as plain View, so any view class under view_background is accepted.
   */
  @NonNull
  public final View viewBackground;

  private GalvavikItemVelbeRioCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivCover, @NonNull ImageView ivStatus,
      @NonNull LibxTextView leftTime, @NonNull LibxTextView name, @NonNull LibxImageView timeIv,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivStatus = ivStatus;
    this.leftTime = leftTime;
    this.name = name;
    this.timeIv = timeIv;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller is responsible for adding getRoot() to a container.
   */
  @NonNull
  public static GalvavikItemVelbeRioCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVelbeRioCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root, and attachToParent is honoured
    // separately below.
    View root = inflater.inflate(ResourceIds2.galvavik_item_pretty_id_card, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVelbeRioCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. If iv_status is missing, only iv_cover has been searched,
      // and left_time and the later ids are never checked.
      id = ResourceIds.iv_cover;
      LibxFrescoImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ResourceIds.left_time;
      LibxTextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = ResourceIds.name;
      LibxTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.time_iv;
      LibxImageView timeIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIv == null) {
        break missingId;
      }

      id = ResourceIds.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // All six lookups succeeded, and the root is cast to ConstraintLayout without a check.
      return new GalvavikItemVelbeRioCardBinding((ConstraintLayout) rootView, ivCover, ivStatus,
          leftTime, name, timeIv, viewBackground);
    }
    // Turns the failed int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
