/*
 * Wraps the inflated galvavik_dialog_invite_matching_b layout so callers reach its root and
 * thirteen required child views through typed fields instead of repeated lookups. Either inflate
 * overload inflates the layout and hands the root to bind, which finds each child by its
 * ResourceIds entry and builds the object through the private constructor. bind can also be called
 * on its own for a view inflated elsewhere. Every field is set once in the constructor and never
 * changes afterwards.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Holds the views of the galvavik_dialog_invite_matching_b layout. Every field is non-null once
 * bind returns, so callers need no null checks on them.
 */
public final class GalvavikDialogInviteMatchingBBinding implements ViewBinding
{
  /**
   * Backs getRoot and is the same object as the public rootView field, because bind passes one
   * cast root for both.
   */
  @NonNull private final ConstraintLayout rootView_;
  @NonNull public final FrameLayout flButtonGo;
  @NonNull public final ImageView iconMatch;
  @NonNull public final AvatarImageView idAvatar;
  @NonNull public final PAGView idAvatarShadow;
  @NonNull public final LibxTextView idContent;
  @NonNull public final GenderView idItemGender;
  @NonNull public final ImageView ivClose;
  @NonNull public final FlexboxLayout labelLayout;
  @NonNull public final LinearLayout llName;
  @NonNull public final LibxFrescoImageView newbieIcon;
  /**
   * Holds the layout's root itself, not a child found by id, so it is the same view as rootView_.
   */
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final LibxTextView tvButtonGo;
  @NonNull public final LibxTextView tvMatchingContent;
  @NonNull public final LibxTextView tvTextTitle;
  private GalvavikDialogInviteMatchingBBinding(@NonNull final ConstraintLayout rootView_,
      @NonNull final FrameLayout flButtonGo, @NonNull final ImageView iconMatch,
      @NonNull final AvatarImageView idAvatar, @NonNull final PAGView idAvatarShadow,
      @NonNull final LibxTextView idContent, @NonNull final GenderView idItemGender,
      @NonNull final ImageView ivClose, @NonNull final FlexboxLayout labelLayout,
      @NonNull final LinearLayout llName, @NonNull final LibxFrescoImageView newbieIcon,
      @NonNull final ConstraintLayout rootView, @NonNull final LibxTextView tvButtonGo,
      @NonNull final LibxTextView tvMatchingContent, @NonNull final LibxTextView tvTextTitle) {
    this.rootView_ = rootView_;
    this.flButtonGo = flButtonGo;
    this.iconMatch = iconMatch;
    this.idAvatar = idAvatar;
    this.idAvatarShadow = idAvatarShadow;
    this.idContent = idContent;
    this.idItemGender = idItemGender;
    this.ivClose = ivClose;
    this.labelLayout = labelLayout;
    this.llName = llName;
    this.newbieIcon = newbieIcon;
    this.rootView = rootView;
    this.tvButtonGo = tvButtonGo;
    this.tvMatchingContent = tvMatchingContent;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogInviteMatchingBBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching the view. The returned view is therefore always the layout's own root rather than
    // the parent, and any attachment is left to addView below.
    final View root = inflater.inflate(LayoutIds.galvavik_dialog_invite_matching_b, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogInviteMatchingBBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogInviteMatchingBBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this block while id still holds the lookup that failed, skipping the
    // return and falling through to the throw. If all thirteen lookups succeed, the block returns
    // and the throw is never reached.
    missingId: {
      // For example, if fl_button_go and tv_text_title are both absent, id still holds
      // ResourceIds.fl_button_go when the block is left, so only that view is named.
      id = ResourceIds.fl_button_go;
      final FrameLayout flButtonGo = ViewBindings.findChildViewById(rootView, id);
      if (flButtonGo == null) {
        break missingId;
      }

      id = ResourceIds.icon_match;
      final ImageView iconMatch = ViewBindings.findChildViewById(rootView, id);
      if (iconMatch == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar;
      final AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_shadow;
      final PAGView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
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

      id = ResourceIds.label_layout;
      final FlexboxLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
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

      // The root is cast only after ten children have been found. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      final ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ResourceIds.tv_button_go;
      final LibxTextView tvButtonGo = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonGo == null) {
        break missingId;
      }

      id = ResourceIds.tv_matching_content;
      final LibxTextView tvMatchingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_text_title;
      final LibxTextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      // The cast root fills both rootView_ and rootView.
      return new GalvavikDialogInviteMatchingBBinding((ConstraintLayout) rootView, flButtonGo,
          iconMatch, idAvatar, idAvatarShadow, idContent, idItemGender, ivClose, labelLayout,
          llName, newbieIcon, rootView_, tvButtonGo, tvMatchingContent, tvTextTitle);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException if the root's resources do not know the id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
