/*
 * Binds the bag mini card effect viewholder layout to five typed fields. inflate creates the tree
 * from ResourceIds2.galvavik_bag_mini_card_effect_viewholder, optionally adds it to a parent, and
 * passes the root to bind. bind looks each child up by id and constructs the object only after all
 * have been found. Instances cannot change after construction and keep references to the views of
 * exactly one root.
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
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binds the galvavik_bag_mini_card_effect_viewholder layout. All five child views are required, and
 * bind returns a binding only when each is found under the given root.
 */
public final class GalvavikBagMiniCardEffectViewholderBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the incoming root to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * It is a LibxImageView, the same type the bubble, frame and privilege tools bindings use for
   * their selected-background views.
   */
  @NonNull
  public final LibxImageView approachSelectedBgImageView;

  /**
   * Declared as plain ImageView, so bind accepts any ImageView subclass under this id.
   */
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final AvatarImageView ivAvatar;

  /**
   * ivEffect and ivEffectBackground share a type, so only their order in the constructor call
   * decides which field gets which view.
   */
  @NonNull
  public final LibxFrescoImageView ivEffect;

  @NonNull
  public final LibxFrescoImageView ivEffectBackground;

  private GalvavikBagMiniCardEffectViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView approachSelectedBgImageView,
      @NonNull ImageView backgroundImageView, @NonNull AvatarImageView ivAvatar,
      @NonNull LibxFrescoImageView ivEffect, @NonNull LibxFrescoImageView ivEffectBackground) {
    this.rootView = rootView;
    this.approachSelectedBgImageView = approachSelectedBgImageView;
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

  /**
   * Leaves the root unattached and without parent LayoutParams.
   */
  @NonNull
  public static GalvavikBagMiniCardEffectViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagMiniCardEffectViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies LayoutParams generated by parent to
    // the root before the optional addView.
    View root = inflater.inflate(ResourceIds2.galvavik_bag_mini_card_effect_viewholder, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a ConstraintLayout holding all five
   * ids below it.
   */
  @NonNull
  public static GalvavikBagMiniCardEffectViewholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this block before the return, so the throw below reports whichever id was
    // assigned last.
    missingId: {
      id = ResourceIds.approachSelectedBgImageView;
      LibxImageView approachSelectedBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (approachSelectedBgImageView == null) {
        break missingId;
      }

      // Looked up second, so if approachSelectedBgImageView is also absent, the block has already
      // stopped and that earlier id is reported instead.
      id = ResourceIds.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivEffect;
      LibxFrescoImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = ResourceIds.ivEffectBackground;
      LibxFrescoImageView ivEffectBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectBackground == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with ivEffect before ivEffectBackground.
      return new GalvavikBagMiniCardEffectViewholderBinding((ConstraintLayout) rootView,
          approachSelectedBgImageView, backgroundImageView, ivAvatar, ivEffect, ivEffectBackground);
    }
    // id is the failed lookup; getResourceName turns it into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
