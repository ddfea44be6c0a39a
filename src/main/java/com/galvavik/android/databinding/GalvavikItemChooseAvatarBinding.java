/*
 * Binds four image views of the LayoutIds.chooseAvatar layout, whose root must be a
 * ConstraintLayout, to final fields. inflate builds the view tree and passes its root to bind.
 * bind looks up each view by its ResourceIds entry and either builds the binding or throws a
 * NullPointerException naming the first missing view. getRoot returns that root typed as
 * ConstraintLayout.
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

public final class GalvavikItemChooseAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarCheck;

  @NonNull
  public final ImageView ivAvatarHeader;

  @NonNull
  public final ImageView ivAvatarRing;

  /**
   * Private, so instances come only from bind after all four views are found.
   */
  private GalvavikItemChooseAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivAvatarCheck,
      @NonNull ImageView ivAvatarHeader, @NonNull ImageView ivAvatarRing) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarCheck = ivAvatarCheck;
    this.ivAvatarHeader = ivAvatarHeader;
    this.ivAvatarRing = ivAvatarRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only gives layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.chooseAvatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChooseAvatarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Four lookups run in order. For example, if ivAvatarHeader is null, id holds
    // ResourceIds.ivAvatarHeader at the break and ivAvatarRing is never searched.
    missingId: {
      id = ResourceIds.ivAvatar;
      // The assignment casts the found view to AvatarImageView, so a view of another type with
      // this id throws ClassCastException.
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatarCheck;
      ImageView ivAvatarCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCheck == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatarHeader;
      ImageView ivAvatarHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHeader == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatarRing;
      ImageView ivAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRing == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new GalvavikItemChooseAvatarBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarCheck, ivAvatarHeader, ivAvatarRing);
    }
    // Only a break reaches here, so id is the failed lookup, named in the message through
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
