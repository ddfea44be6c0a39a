/*
 * Wraps the sending-side shared-room chat card in a typed holder. inflate builds the layout,
 * attaches it when asked, and passes the root to bind. bind looks up seven required children in
 * order, and the first one missing ends the search with an exception. The root is kept privately
 * as a LibxLinearLayout and returned by getRoot. The inner ConstraintLayout from root_layout is
 * exposed as the public rootView, and tvErrorTips is the view this card has beyond the receiving
 * one.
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
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_item_chat_share_send. It has the same views as the receive binding plus
 * tv_error_tips, but the root must be a LibxLinearLayout. rootView_ is the root, and the public
 * rootView is the inner ConstraintLayout with id root_layout.
 */
public final class GalvavikItemChatShareSendBinding implements ViewBinding {
  /**
   * bind casts the root to LibxLinearLayout, so a layout whose root is only a plain LinearLayout
   * fails here even though the receive binding would accept it.
   */
  @NonNull
  private final LibxLinearLayout rootView_;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final XTextView tvErrorTips;

  @NonNull
  public final LibxTextView tvRoomId;

  @NonNull
  public final LibxTextView tvRoomTitle;

  /**
   * Private, so construction goes only through bind, after all seven views have been found.
   */
  private GalvavikItemChatShareSendBinding(@NonNull LibxLinearLayout rootView_,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull XShapeImageView ivBackground,
      @NonNull ImageView ivLiving, @NonNull ConstraintLayout rootView,
      @NonNull XTextView tvErrorTips, @NonNull LibxTextView tvRoomId,
      @NonNull LibxTextView tvRoomTitle) {
    this.rootView_ = rootView_;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivBackground = ivBackground;
    this.ivLiving = ivLiving;
    this.rootView = rootView;
    this.tvErrorTips = tvErrorTips;
    this.tvRoomId = tvRoomId;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikItemChatShareSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatShareSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, while parent still supplies the
    // root's layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_share_send, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatShareSendBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the first view not found.
    int id;
    missingId: {
      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      XShapeImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      // The result goes into rootLayout and later into the public rootView field, so the rootView
      // parameter is left unchanged.
      id = ResourceIds.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // This lookup is the one the receive binding lacks; a layout without tv_error_tips fails
      // here, after the first four views have been found.
      id = ResourceIds.tv_error_tips;
      XTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_room_id;
      LibxTextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = ResourceIds.tv_room_title;
      LibxTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor; tvErrorTips comes between rootLayout and
      // tvRoomId.
      return new GalvavikItemChatShareSendBinding((LibxLinearLayout) rootView, idUserAvatarIv,
          ivBackground, ivLiving, rootLayout, tvErrorTips, tvRoomId, tvRoomTitle);
    }
    // Example: with tv_room_title absent, all earlier lookups pass, and the message ends in
    // id/tv_room_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
