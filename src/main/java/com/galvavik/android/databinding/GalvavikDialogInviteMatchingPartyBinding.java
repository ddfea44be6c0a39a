/*
 * Wraps the inflated galvavik_dialog_invite_matching_party layout and exposes its card root and
 * eleven required child views as typed fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind finds each child through ResourceIds, stops at the first one
 * missing, and otherwise builds the object through the private constructor. It can also be used on
 * a view inflated elsewhere, and every field is set once and never changes.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGImageView;

/**
 * Holds the views of the galvavik_dialog_invite_matching_party layout, whose root is a CardView.
 * All fields are non-null once bind returns.
 */
public final class GalvavikDialogInviteMatchingPartyBinding implements ViewBinding
{
  /**
   * Returned by getRoot. bind passes the same cast root both here and to rootView.
   */
  @NonNull private final CardView rootView_;
  @NonNull public final AvatarImageView idAvatar;
  @NonNull public final PAGImageView idAvatarShadow;
  @NonNull public final LibxTextView idContent;
  @NonNull public final GenderView idItemGender;
  @NonNull public final ImageView ivClose;
  @NonNull public final LinearLayout llName;
  @NonNull public final LibxFrescoImageView newbieIcon;
  @NonNull public final ConstraintLayout roomActive;
  /**
   * Filled from ResourceIds.room_rank_lottie_animation_view, not from an id that matches the field
   * name, so renaming that id in the layout means changing the lookup in bind as well.
   */
  @NonNull public final PAGImageView talriLixLottieAnimationView;
  /**
   * Holds the root card itself, not a child, so it is the same view as rootView_.
   */
  @NonNull public final CardView rootView;
  @NonNull public final LibxTextView tvButtonGo;
  @NonNull public final LibxTextView tvContent;
  private GalvavikDialogInviteMatchingPartyBinding(@NonNull final CardView rootView_,
      @NonNull final AvatarImageView idAvatar, @NonNull final PAGImageView idAvatarShadow,
      @NonNull final LibxTextView idContent, @NonNull final GenderView idItemGender,
      @NonNull final ImageView ivClose, @NonNull final LinearLayout llName,
      @NonNull final LibxFrescoImageView newbieIcon, @NonNull final ConstraintLayout roomActive,
      @NonNull final PAGImageView talriLixLottieAnimationView, @NonNull final CardView rootView,
      @NonNull final LibxTextView tvButtonGo, @NonNull final LibxTextView tvContent) {
    this.rootView_ = rootView_;
    this.idAvatar = idAvatar;
    this.idAvatarShadow = idAvatarShadow;
    this.idContent = idContent;
    this.idItemGender = idItemGender;
    this.ivClose = ivClose;
    this.llName = llName;
    this.newbieIcon = newbieIcon;
    this.roomActive = roomActive;
    this.talriLixLottieAnimationView = talriLixLottieAnimationView;
    this.rootView = rootView;
    this.tvButtonGo = tvButtonGo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogInviteMatchingPartyBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent only supplies layout params here. With false, the returned view is the card root,
    // and attachment happens through addView below.
    final View root = inflater.inflate(LayoutIds.galvavik_dialog_invite_matching_party, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogInviteMatchingPartyBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Passes no parent, so no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogInviteMatchingPartyBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out here with id still set to that view's id. The return at the end
    // of the block is reached only when all eleven lookups succeed.
    missingId: {
      id = ResourceIds.id_avatar;
      final AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_shadow;
      final PAGImageView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      id = ResourceIds.id_content;
      final LibxTextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      final GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ll_name;
      final LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = ResourceIds.newbie_icon;
      final LibxFrescoImageView newbieIcon = ViewBindings.findChildViewById(rootView, id);
      if (newbieIcon == null) {
        break missingId;
      }

      id = ResourceIds.room_active;
      final ConstraintLayout roomActive = ViewBindings.findChildViewById(rootView, id);
      if (roomActive == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view under this id is not a PAGImageView, the
      // assignment throws ClassCastException rather than the missing-view error.
      id = ResourceIds.room_rank_lottie_animation_view;
      final PAGImageView talriLixLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (talriLixLottieAnimationView == null) {
        break missingId;
      }

      // The root is cast only after nine lookups have passed. A root that is not a CardView throws
      // ClassCastException instead.
      final CardView rootView_ = (CardView) rootView;

      id = ResourceIds.tv_button_go;
      final LibxTextView tvButtonGo = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonGo == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      final LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new GalvavikDialogInviteMatchingPartyBinding((CardView) rootView, idAvatar,
          idAvatarShadow, idContent, idItemGender, ivClose, llName, newbieIcon, roomActive,
          talriLixLottieAnimationView, rootView_, tvButtonGo, tvContent);
    }
    // For example, if tv_content is the only absent view, id is ResourceIds.tv_content at this
    // point, and its full resource name ends the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
