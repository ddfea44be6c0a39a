/*
 * Binds the galvavik_item_chat_push_card5 layout to two typed final fields: a RelativeLayout root
 * with a LibxTextView and an avatar. inflate builds the tree and calls bind. bind returns a
 * binding only when both children exist, and throws with the missing id otherwise.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemChatPushCard5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibxTextView chattingContentTv;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  private GalvavikItemChatPushCard5Binding(@NonNull RelativeLayout rootView,
      @NonNull LibxTextView chattingContentTv, @NonNull AvatarImageView idUserAvatarIv) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.idUserAvatarIv = idUserAvatarIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPushCard5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true requires a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static GalvavikItemChatPushCard5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_push_card5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPushCard5Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // chatting_content_tv is checked first, so when both children are missing it is the one named
    // in the error.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      // The view under chatting_content_tv is read as a LibxTextView here. A view of another class
      // under that id throws ClassCastException on this assignment.
      LibxTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      return new GalvavikItemChatPushCard5Binding((RelativeLayout) rootView, chattingContentTv,
          idUserAvatarIv);
    }
    // getResourceName yields the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
