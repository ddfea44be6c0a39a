/*
 * Binds a layout of two background images, a close image, a reward image and four text views under
 * a ConstraintLayout root. inflate builds the tree and calls bind, which resolves the eight views
 * by ID in a fixed order. The first lookup that returns null ends the search and throws with that
 * view's resource name. The root is cast only after every child is found, and the finished binding
 * holds each view in a final public field.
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

public final class GalvavikDialogRewardTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LibxFrescoImageView ivReward;

  @NonNull
  public final LibxTextView tvButton;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvRewardCoin;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogRewardTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBackgroundTop,
      @NonNull ImageView ivClose, @NonNull LibxFrescoImageView ivReward,
      @NonNull LibxTextView tvButton, @NonNull LibxTextView tvContent,
      @NonNull LibxTextView tvRewardCoin, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivBackgroundTop = ivBackgroundTop;
    this.ivClose = ivClose;
    this.ivReward = ivReward;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvRewardCoin = tvRewardCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRewardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRewardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation; a true value with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_reward_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRewardTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both ivClose and tvTitle are absent, id stops at iv_close,
    // and only that view is reported.
    missingId: {
      id = ResourceIds.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_background_top;
      ImageView ivBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTop == null) {
        break missingId;
      }

      // The recommend dialog binding also uses iv_close. Each binding searches only below its own
      // root, so the shared ID does not clash.
      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_reward;
      LibxFrescoImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = ResourceIds.tv_button;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_reward_coin;
      LibxTextView tvRewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new GalvavikDialogRewardTaskBinding((ConstraintLayout) rootView, ivBackground,
          ivBackgroundTop, ivClose, ivReward, tvButton, tvContent, tvRewardCoin, tvTitle);
    }
    // Reached only through a break. Resolving the name gives a readable message in place of a bare
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
