/*
 * Binds galvavik_view_pay_reward_list_item: inflate creates the layout, and bind returns an
 * instance holding the ConstraintLayout root, a LibxFrescoImageView in ivReward and a LibxTextView
 * in tvRewardName. bind can also be called on a root inflated elsewhere, since it only searches
 * that root's descendants by id and casts the root.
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
 * Binding for galvavik_view_pay_reward_list_item. ivReward and tvRewardName must both exist below
 * the root.
 */
public final class GalvavikViewPayRewardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivReward;

  @NonNull
  public final LibxTextView tvRewardName;

  private GalvavikViewPayRewardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivReward, @NonNull LibxTextView tvRewardName) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvRewardName = tvRewardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewPayRewardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only pairing that works without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewPayRewardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching regardless of the flag, so the returned value is the layout's
    // root and not the parent, and bind searches from it.
    View root = inflater.inflate(LayoutIds.galvavik_view_pay_reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewPayRewardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_reward;
      LibxFrescoImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_name;
      LibxTextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The cast to ConstraintLayout fails with
      // ClassCastException if the root is another class.
      return new GalvavikViewPayRewardListItemBinding((ConstraintLayout) rootView, ivReward,
          tvRewardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
