/*
 * Builds a typed holder for the views of one inflated layout. inflate loads
 * LayoutIds.galvavik_view_home_loading, attaches it if asked, and hands the root to bind. bind
 * looks up ivAvatar and then ivAvatarShadow and wraps them with the root. Callers either inflate
 * through this class or call bind on a root they already have, and the result keeps no state
 * beyond these references.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;

import org.libpag.PAGView;

/**
 * Holds the views of galvavik_view_home_loading. Once bind returns, every field is non-null.
 */
public final class GalvavikViewHomeLoadingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as FrameLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final PAGView ivAvatarShadow;

  private GalvavikViewHomeLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull PAGView ivAvatarShadow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarShadow = ivAvatarShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the inflater builds the root's layout params from
    // it without adding the view. The addView below is where attachment happens, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.galvavik_view_home_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewHomeLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_shadow;
      PAGView ivAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarShadow == null) {
        break missingId;
      }

      return new GalvavikViewHomeLoadingBinding((FrameLayout) rootView, ivAvatar, ivAvatarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
