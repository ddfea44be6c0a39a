/*
 * Turns an inflated bag frame viewholder layout into an object whose fields are its four child
 * views. inflate builds the tree from ResourceIds2.galvavik_bag_frame_viewholder and hands it to
 * bind; bind can also be called on a root built elsewhere. bind checks the children in field order
 * and stops at the first absent one, so either every field is filled or no object is made.
 * Instances share no state; each holds the views of the single root it was bound to.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;

/**
 * Holds the views of the galvavik_bag_frame_viewholder layout. avatarImageView, frameImageView and
 * headParentLayout reuse ids also bound in GalvavikBagGoodsDialogBinding. Each lookup only searches
 * under its own root, so the shared ids do not collide.
 */
public final class GalvavikBagFrameViewholderBinding implements ViewBinding {
  /**
   * getRoot returns this, so a caller gets the ConstraintLayout type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarImageView;

  @NonNull
  public final AvatarHeadgearView frameImageView;

  @NonNull
  public final LibxImageView frameSelectedBgImageView;

  @NonNull
  public final ConstraintLayout headParentLayout;

  private GalvavikBagFrameViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarImageView, @NonNull AvatarHeadgearView frameImageView,
      @NonNull LibxImageView frameSelectedBgImageView,
      @NonNull ConstraintLayout headParentLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.frameImageView = frameImageView;
    this.frameSelectedBgImageView = frameSelectedBgImageView;
    this.headParentLayout = headParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static GalvavikBagFrameViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagFrameViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it still gets LayoutParams
    // generated by parent and its width and height attributes take effect when it is added below.
    View root = inflater.inflate(ResourceIds2.galvavik_bag_frame_viewholder, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagFrameViewholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Leaving this block by break bypasses the return, so control falls through to the throw with
    // id still set to the failed lookup.
    missingId: {
      id = ResourceIds.avatarImageView;
      // The lookup's type comes from the variable it is assigned to; a view under this id that is
      // not an AvatarImageView throws ClassCastException here rather than reaching the null check.
      AvatarImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = ResourceIds.frameImageView;
      AvatarHeadgearView frameImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameImageView == null) {
        break missingId;
      }

      id = ResourceIds.frameSelectedBgImageView;
      LibxImageView frameSelectedBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameSelectedBgImageView == null) {
        break missingId;
      }

      // headParentLayout is checked last. A root missing both frameSelectedBgImageView and
      // headParentLayout therefore reports frameSelectedBgImageView.
      id = ResourceIds.headParentLayout;
      ConstraintLayout headParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headParentLayout == null) {
        break missingId;
      }

      return new GalvavikBagFrameViewholderBinding((ConstraintLayout) rootView, avatarImageView,
          frameImageView, frameSelectedBgImageView, headParentLayout);
    }
    // id still holds the value from the failed lookup; if only frameSelectedBgImageView is absent,
    // the first two lookups pass and the message names that third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
