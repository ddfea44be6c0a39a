/*
 * Holds typed references to the root and four descendants of an inflated
 * galvavik_store_mini_card_effect_viewholder tree. inflate creates the tree and hands it to bind,
 * which finds the four ids in turn, casts the root to ConstraintLayout and builds the instance.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Typed handles onto the galvavik_store_mini_card_effect_viewholder layout. All four view fields
 * are non-null once bind returns.
 */
public final class GalvavikStoreMiniCardEffectViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final LibxFrescoImageView ivEffect;

  @NonNull
  public final LibxFrescoImageView ivEffectBackground;

  /**
   * Private, and reached only from bind after all four lookups return non-null views.
   */
  private GalvavikStoreMiniCardEffectViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull AvatarImageView ivAvatar,
      @NonNull LibxFrescoImageView ivEffect, @NonNull LibxFrescoImageView ivEffectBackground) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.ivAvatar = ivAvatar;
    this.ivEffect = ivEffect;
    this.ivEffectBackground = ivEffectBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikStoreMiniCardEffectViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only to get matching LayoutParams, and attaches by hand when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static GalvavikStoreMiniCardEffectViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_store_mini_card_effect_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreMiniCardEffectViewholderBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it holds the id that was not found. For
    // example, with iv_effect absent, background_image_view and iv_avatar succeed, the message
    // names iv_effect, and iv_effect_background is never searched.
    int id;
    missingId: {
      id = ResourceIds.background_image_view;
      // Plain ImageView type, so any ImageView subclass with this id passes the type check at
      // assignment.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_effect;
      LibxFrescoImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = ResourceIds.iv_effect_background;
      LibxFrescoImageView ivEffectBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectBackground == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all four
      // lookups have passed.
      return new GalvavikStoreMiniCardEffectViewholderBinding((ConstraintLayout) rootView,
          backgroundImageView, ivAvatar, ivEffect, ivEffectBackground);
    }
    // getResourceName expands the numeric id to its package:type/entry form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
