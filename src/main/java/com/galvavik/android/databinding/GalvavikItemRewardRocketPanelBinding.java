/*
 * Gives typed access to a reward item of the rocket panel: a plain ImageView, a Fresco reward
 * image, an inner ConstraintLayout with id root_view and a text view, all required. bind checks
 * them in that order and throws at the first missing one. The private rootView_ is the outer view
 * returned by getRoot; the public rootView is the inner child.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_reward_rocket_panel. rootView_ is the outer root, and the public
 * rootView is the inner child with id root_view. All four children are required.
 */
public final class GalvavikItemRewardRocketPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LibxFrescoImageView ivReward;

  /**
   * Inner descendant found under root_view; it differs from getRoot(), which returns rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvName;

  private GalvavikItemRewardRocketPanelBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView ivBackground, @NonNull LibxFrescoImageView ivReward,
      @NonNull ConstraintLayout rootView, @NonNull LibxTextView tvName) {
    this.rootView_ = rootView_;
    this.ivBackground = ivBackground;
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
  public static GalvavikItemRewardRocketPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRewardRocketPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_reward_rocket_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRewardRocketPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // With iv_background present and both iv_reward and tv_name absent, the break happens at
    // iv_reward, so the message names it and tv_name is never looked up.
    missingId: {
      id = ResourceIds.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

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

      // Argument order maps the outer view to rootView_ and contentView to the public rootView; a
      // root that is not a ConstraintLayout throws ClassCastException in this cast.
      return new GalvavikItemRewardRocketPanelBinding((ConstraintLayout) rootView, ivBackground,
          ivReward, contentView, tvName);
    }
    // Reached only through a break, so id names the failing lookup, ending in id/iv_reward for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
