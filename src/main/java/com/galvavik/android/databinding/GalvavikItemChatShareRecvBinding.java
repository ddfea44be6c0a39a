/*
 * Wraps the receiving-side shared-room chat card in a typed holder. inflate builds the layout and
 * passes its root to bind. bind checks six required children in a fixed order and stops at the
 * first one that is missing. The outer LinearLayout is kept privately and returned by getRoot,
 * while the public rootView field holds an inner ConstraintLayout. Callers that want the outermost
 * view must therefore use getRoot, not rootView.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_item_chat_share_recv. The layout root is the LinearLayout held in rootView_.
 * The public field named rootView is the inner ConstraintLayout found by root_layout, not the
 * root.
 */
public final class GalvavikItemChatShareRecvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvRoomId;

  @NonNull
  public final LibxTextView tvRoomTitle;

  /**
   * Private, so instances exist only once bind has found all six children.
   */
  private GalvavikItemChatShareRecvBinding(@NonNull LinearLayout rootView_,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull XShapeImageView ivBackground,
      @NonNull ImageView ivLiving, @NonNull ConstraintLayout rootView,
      @NonNull LibxTextView tvRoomId, @NonNull LibxTextView tvRoomTitle) {
    this.rootView_ = rootView_;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivBackground = ivBackground;
    this.ivLiving = ivLiving;
    this.rootView = rootView;
    this.tvRoomId = tvRoomId;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikItemChatShareRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatShareRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but attachToRoot false produces layout params from parent, and
    // the call still returns the inflated root itself.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_share_recv, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatShareRecvBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the code after the block knows which view was
    // missing.
    int id;
    missingId: {
      id = ResourceIds.id_user_avatar_iv;
      // The result is cast on assignment, so a view with this id but a different type throws
      // ClassCastException instead of breaking out.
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

      // The local is named rootLayout to avoid the rootView parameter; it becomes the public
      // rootView field, not the root.
      id = ResourceIds.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      // The root is cast only after all six lookups succeed, and a root that is not a LinearLayout
      // throws ClassCastException here.
      return new GalvavikItemChatShareRecvBinding((LinearLayout) rootView, idUserAvatarIv,
          ivBackground, ivLiving, rootLayout, tvRoomId, tvRoomTitle);
    }
    // Example: if the avatar and background are found but iv_living is not, id still holds
    // iv_living and the message ends in id/iv_living.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
