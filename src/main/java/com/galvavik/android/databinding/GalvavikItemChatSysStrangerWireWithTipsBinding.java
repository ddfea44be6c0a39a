/*
 * Wraps the stranger-wire chat item that has a tips line in a typed holder. inflate creates the
 * layout, attaches it when asked, and passes the root to bind. bind checks three required
 * children, in order, stopping at the first missing one, and then casts the root to
 * ConstraintLayout. The field set matches the recv binding apart from the avatar field's name and
 * id.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_item_chat_sys_stranger_wire_with_tips. Its views match the recv binding
 * except the avatar, which is bound from id_user_avatar rather than id_user_avatar_iv.
 */
public final class GalvavikItemChatSysStrangerWireWithTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView idUserAvatar;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvSysStrangerWireTips;

  /**
   * Private, so instances come only from bind, once all three views are found.
   */
  private GalvavikItemChatSysStrangerWireWithTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView idUserAvatar, @NonNull LibxTextView tvContent,
      @NonNull LibxTextView tvSysStrangerWireTips) {
    this.rootView = rootView;
    this.idUserAvatar = idUserAvatar;
    this.tvContent = tvContent;
    this.tvSysStrangerWireTips = tvSysStrangerWireTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatSysStrangerWireWithTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatSysStrangerWireWithTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, while parent still shapes its layout
    // params.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_sys_stranger_wire_with_tips, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so a true attachToParent with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatSysStrangerWireWithTipsBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup returned null.
    int id;
    missingId: {
      // A layout that uses id_user_avatar_iv instead fails here, and the message names
      // id_user_avatar.
      id = ResourceIds.id_user_avatar;
      AvatarImageView idUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_sys_stranger_wire_tips;
      LibxTextView tvSysStrangerWireTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSysStrangerWireTips == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a non-ConstraintLayout root throws
      // ClassCastException.
      return new GalvavikItemChatSysStrangerWireWithTipsBinding((ConstraintLayout) rootView,
          idUserAvatar, tvContent, tvSysStrangerWireTips);
    }
    // Example: a missing tv_sys_stranger_wire_tips gives a message ending in
    // id/tv_sys_stranger_wire_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
