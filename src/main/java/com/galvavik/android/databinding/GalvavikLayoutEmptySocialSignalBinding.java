/*
 * Binds a layout with a FrameLayout root holding an avatar image view and an edit text view.
 * Creating an instance needs a root view: inflate builds one from the layout resource and may
 * attach it to a parent, then passes it to bind. bind finds both children by id in a fixed order
 * and returns the binding only when both exist, otherwise it throws naming the first one missing.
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

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutEmptySocialSignalBinding implements ViewBinding {
  /**
   * Root view; getRoot exposes it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by bind and never reassigned; callers read it directly.
   */
  @NonNull
  public final AvatarImageView avatarImageView;

  @NonNull
  public final LibxTextView tvEdit;

  private GalvavikLayoutEmptySocialSignalBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarImageView avatarImageView, @NonNull LibxTextView tvEdit) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutEmptySocialSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root; the caller adds it to a container later, which then supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutEmptySocialSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root layout params from that
    // parent without adding it; adding is done below only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_layout_empty_social_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutEmptySocialSignalBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // avatar_image_view is tried first, so a layout missing both children reports
      // avatar_image_view.
      id = ResourceIds.avatar_image_view;
      AvatarImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = ResourceIds.tv_edit;
      LibxTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new GalvavikLayoutEmptySocialSignalBinding((FrameLayout) rootView, avatarImageView,
          tvEdit);
    }
    // id is the last id assigned before the break, that of the child just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
