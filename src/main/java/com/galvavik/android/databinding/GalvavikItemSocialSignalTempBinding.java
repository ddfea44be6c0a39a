/*
 * Binds the social-signal item layout. inflate creates the tree and passes its root to bind, which
 * finds the avatar image, its shadow view and the gradient title by id. It then builds the binding
 * around the root, cast to LinearLayout. A missing id stops the lookups and throws with that id's
 * resource name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Typed references to the views of R.layout.galvavik_item_social_signal_temp. All fields are set by
 * bind and are never null.
 */
public final class GalvavikItemSocialSignalTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView idAvatar;

  /**
   * Typed as LibxView, so the lookup at id_avatar_shadow only requires a view assignable to that
   * type.
   */
  @NonNull
  public final LibxView idAvatarShadow;

  @NonNull
  public final GradientTextView idTitle;

  private GalvavikItemSocialSignalTempBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView idAvatar, @NonNull LibxView idAvatarShadow,
      @NonNull GradientTextView idTitle) {
    this.rootView = rootView;
    this.idAvatar = idAvatar;
    this.idAvatarShadow = idAvatarShadow;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSocialSignalTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSocialSignalTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned; the parent only supplies
    // layout params when present.
    View root = inflater.inflate(R.layout.galvavik_item_social_signal_temp, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSocialSignalTempBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run avatar, shadow, title, and the first one missing is the one reported. For
    // example, with both shadow and title absent, only id_avatar_shadow appears in the message.
    missingId: {
      id = R.id.id_avatar;
      LibxFrescoImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = R.id.id_avatar_shadow;
      LibxView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      id = R.id.id_title;
      GradientTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows up as ClassCastException only
      // after all three children are found.
      return new GalvavikItemSocialSignalTempBinding((LinearLayout) rootView, idAvatar,
          idAvatarShadow, idTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
