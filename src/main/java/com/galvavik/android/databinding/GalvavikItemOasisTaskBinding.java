/*
 * Wraps the task-row layout: inflate builds its view tree, and bind checks for six children by id,
 * in declaration order, before handing them with the ConstraintLayout root to the private
 * constructor. bind stops at the first absent child and raises an exception that names its id, so
 * a returned binding has every field set.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemOasisTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  /**
   * Shares its type with ivIcon, so only the distinct id tells the two image views apart during
   * bind.
   */
  @NonNull
  public final LibxFrescoImageView ivRewardIcon;

  @NonNull
  public final LibxTextView tvReward;

  @NonNull
  public final LibxTextView tvStatus;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemOasisTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDone,
      @NonNull LibxFrescoImageView ivIcon, @NonNull LibxFrescoImageView ivRewardIcon,
      @NonNull LibxTextView tvReward, @NonNull LibxTextView tvStatus,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.ivIcon = ivIcon;
    this.ivRewardIcon = ivRewardIcon;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemOasisTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root's layout_* attributes into LayoutParams,
    // and the row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemOasisTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, addView attaches afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_item_oasis_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemOasisTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = ResourceIds.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivRewardIcon;
      LibxFrescoImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvReward;
      LibxTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = ResourceIds.tvStatus;
      LibxTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if bind is given a root of
      // another class, even when all six children exist.
      return new GalvavikItemOasisTaskBinding((ConstraintLayout) rootView, ivDone, ivIcon,
          ivRewardIcon, tvReward, tvStatus, tvTitle);
    }
    // For example, if ivDone and ivIcon resolve but ivRewardIcon does not, id is
    // ResourceIds.ivRewardIcon here and the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
