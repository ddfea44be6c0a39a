/*
 * Gives typed access to a reward item of the oasis dialog. bind finds four required children,
 * including an inner ConstraintLayout with id root_view, and throws at the first missing one. Two
 * similarly named fields exist: private rootView_ is the inflated outer view that getRoot returns,
 * while public rootView is the inner root_view child.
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
 * Binding for galvavik_item_reward_oasis_dialog. The outer root is held in rootView_, while the
 * public rootView is a child view with id root_view, not the root.
 */
public final class GalvavikItemRewardOasisDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LibxFrescoImageView ivReward;

  /**
   * Not the root: this is the descendant with id root_view; code that wants the outer view must
   * call getRoot instead.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvTag;

  private GalvavikItemRewardOasisDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LibxFrescoImageView ivReward, @NonNull ConstraintLayout rootView,
      @NonNull LibxTextView tvName, @NonNull LibxTextView tvTag) {
    this.rootView_ = rootView_;
    this.ivReward = ivReward;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, the outer view, so getRoot() and the public rootView field are different
    // views.
    return rootView_;
  }

  @NonNull
  public static GalvavikItemRewardOasisDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRewardOasisDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the addView below attaches on request and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_reward_oasis_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRewardOasisDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.iv_reward;
      LibxFrescoImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      // Held in contentView because Java forbids a local that reuses the parameter name rootView;
      // only descendants are searched, so the outer root is never matched here.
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

      id = ResourceIds.tv_tag;
      LibxTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The parameter rootView becomes rootView_ and contentView becomes the public rootView,
      // following the constructor's parameter order.
      return new GalvavikItemRewardOasisDialogBinding((ConstraintLayout) rootView, ivReward,
          contentView, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
