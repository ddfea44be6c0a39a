/*
 * Binds the chat top item layout: a ConstraintLayout root with eight required descendants,
 * including avatar frames, two PAG animation views, a user-name text view and a friends image.
 * inflate produces a detached tree, adds it to parent when asked, and then delegates to bind. bind
 * resolves the eight views one at a time in a fixed order, storing each ID in id before its
 * lookup, so the first missing view is the one reported. A returned binding never holds a null
 * field, and its final fields stay tied to the tree it was bound to.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import org.libpag.PAGImageView;

public final class GalvavikLayoutChatTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XFrameLayout flAvatar;

  @NonNull
  public final FrameLayout flHead;

  /**
   * Has the same type as pagLiving but is found under its own ID, id_avatar_shadow, so the two
   * fields refer to separate views.
   */
  @NonNull
  public final PAGImageView idAvatarShadow;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  /**
   * Declared as a ConstraintLayout. The view carrying iv_anim must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivAnim;

  @NonNull
  public final ImageView ivFriends;

  @NonNull
  public final PAGImageView pagLiving;

  private GalvavikLayoutChatTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XFrameLayout flAvatar, @NonNull FrameLayout flHead,
      @NonNull PAGImageView idAvatarShadow, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull UserNameGradientTextView idUserNameTv, @NonNull ConstraintLayout ivAnim,
      @NonNull ImageView ivFriends, @NonNull PAGImageView pagLiving) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.flHead = flHead;
    this.idAvatarShadow = idAvatarShadow;
    this.idUserAvatarIv = idUserAvatarIv;
    this.idUserNameTv = idUserNameTv;
    this.ivAnim = ivAnim;
    this.ivFriends = ivFriends;
    this.pagLiving = pagLiving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutChatTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutChatTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The root is added to parent below only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_chat_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutChatTopItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. For example, if fl_avatar, fl_head and id_avatar_shadow
    // resolve but id_user_avatar_iv does not, the break fires with id holding id_user_avatar_iv,
    // and the remaining four lookups never run.
    missingId: {
      id = ResourceIds.fl_avatar;
      XFrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ResourceIds.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_shadow;
      PAGImageView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_anim;
      ConstraintLayout ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.iv_friends;
      ImageView ivFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivFriends == null) {
        break missingId;
      }

      id = ResourceIds.pag_living;
      PAGImageView pagLiving = ViewBindings.findChildViewById(rootView, id);
      if (pagLiving == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is not looked up; it is cast to
      // ConstraintLayout directly.
      return new GalvavikLayoutChatTopItemBinding((ConstraintLayout) rootView, flAvatar, flHead,
          idAvatarShadow, idUserAvatarIv, idUserNameTv, ivAnim, ivFriends, pagLiving);
    }
    // Only a break reaches this point. The message carries the resource name of the ID that
    // failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
