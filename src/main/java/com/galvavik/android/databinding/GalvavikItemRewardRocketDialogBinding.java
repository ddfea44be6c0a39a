/*
 * Gives typed access to a reward item of the rocket dialog, with three required children: a Fresco
 * image, an inner ConstraintLayout under id root_view and a text view. bind looks them up in that
 * order and throws at the first missing one. getRoot returns the private outer rootView_, while
 * the public rootView is the inner child.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_reward_rocket_dialog. rootView_ is the outer root, and the public
 * rootView is the inner child with id root_view.
 */
public final class GalvavikItemRewardRocketDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LibxFrescoImageView ivReward;

  /**
   * The inner root_view child, not the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvName;

  private GalvavikItemRewardRocketDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LibxFrescoImageView ivReward, @NonNull ConstraintLayout rootView,
      @NonNull LibxTextView tvName) {
    this.rootView_ = rootView_;
    this.ivReward = ivReward;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikItemRewardRocketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRewardRocketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_reward_rocket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRewardRocketDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // If root_view and tv_name are both missing, the message names root_view, since iv_reward,
    // root_view and tv_name are checked in that order.
    missingId: {
      id = ResourceIds.iv_reward;
      LibxFrescoImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = ResourceIds.root_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The outer view is cast and stored as rootView_, and contentView as the public rootView; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new GalvavikItemRewardRocketDialogBinding((ConstraintLayout) rootView, ivReward,
          contentView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
