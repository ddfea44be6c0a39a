/*
 * Binds the galvavik_item_voice_rocket_rank_head layout, which holds an avatar image, a default
 * avatar image and a headgear image. inflate builds the hierarchy and passes its root to bind.
 * bind resolves the three views in order and only then constructs the binding, whose fields are
 * set once.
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

/**
 * Binding for galvavik_item_voice_rocket_rank_head. All three image views are required, and the
 * root must be a ConstraintLayout.
 */
public final class GalvavikItemVoiceBrideDorHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarDefault;

  @NonNull
  public final ImageView ivHeadgear;

  private GalvavikItemVoiceBrideDorHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivAvatarDefault,
      @NonNull ImageView ivHeadgear) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDefault = ivAvatarDefault;
    this.ivHeadgear = ivHeadgear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemVoiceBrideDorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVoiceBrideDorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_voice_rocket_rank_head, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVoiceBrideDorHeadBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_avatar, iv_avatar_default, then iv_headgear. id is set before each one,
    // so a break leaves it naming the first absent view, for example iv_avatar_default when only
    // the avatar is present.
    missingId: {
      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_default;
      ImageView ivAvatarDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDefault == null) {
        break missingId;
      }

      id = ResourceIds.iv_headgear;
      ImageView ivHeadgear = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadgear == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed, so a missing view
      // is reported before a wrong root type.
      return new GalvavikItemVoiceBrideDorHeadBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarDefault, ivHeadgear);
    }
    // Reached only through a break; getResourceName turns the id into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
