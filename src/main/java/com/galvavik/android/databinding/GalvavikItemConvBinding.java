/*
 * Gives typed, non-null access to eighteen child views of the galvavik_item_conv layout, whose
 * root is a LibxLinearLayout. inflate creates the tree from that layout, may add it to a parent,
 * and passes the root to bind; bind also works on a tree inflated elsewhere. bind searches under
 * the root for each child by id in a fixed order and constructs the binding only when all eighteen
 * are found. The first id not found is named in the thrown exception, and the root is cast only
 * after every lookup has succeeded.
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

import com.galvavik.android.LayoutResources;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;
import com.widget.ui.view.TipsCountView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGImageView;

/**
 * Views of the galvavik_item_conv layout, rooted at a LibxLinearLayout. Only bind constructs it,
 * after every lookup succeeded, so all eighteen child fields are non-null.
 */
public final class GalvavikItemConvBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XFrameLayout flAvatar;

  @NonNull
  public final PAGImageView idAvatarShadow;

  /**
   * Typed as the framework LinearLayout, so any LinearLayout subclass under this id passes the
   * lookup.
   */
  @NonNull
  public final LinearLayout idMsgDescContentView;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final XTextView idUserDescTv;

  @NonNull
  public final XTextView idUserDistanceTv;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  @NonNull
  public final ConstraintLayout ivAnim;

  @NonNull
  public final XFrescoImageView ivIntimacy;

  @NonNull
  public final LibxFrescoImageView ivNewbie;

  @NonNull
  public final XImageView ivNoDisturb;

  @NonNull
  public final ImageView ivUserFeatured;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final PAGImageView pageView;

  @NonNull
  public final LibxTextView tvFamilyLabel;

  @NonNull
  public final TipsCountView tvMsgCount;

  @NonNull
  public final LibxFrescoImageView videoAdEnterIcon;

  @NonNull
  public final View viewOnline;

  private GalvavikItemConvBinding(@NonNull LibxLinearLayout rootView,
      @NonNull XFrameLayout flAvatar, @NonNull PAGImageView idAvatarShadow,
      @NonNull LinearLayout idMsgDescContentView, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull XTextView idUserDescTv, @NonNull XTextView idUserDistanceTv,
      @NonNull UserNameGradientTextView idUserNameTv, @NonNull ConstraintLayout ivAnim,
      @NonNull XFrescoImageView ivIntimacy, @NonNull LibxFrescoImageView ivNewbie,
      @NonNull XImageView ivNoDisturb, @NonNull ImageView ivUserFeatured, @NonNull XImageView ivV,
      @NonNull PAGImageView pageView, @NonNull LibxTextView tvFamilyLabel,
      @NonNull TipsCountView tvMsgCount, @NonNull LibxFrescoImageView videoAdEnterIcon,
      @NonNull View viewOnline) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.idAvatarShadow = idAvatarShadow;
    this.idMsgDescContentView = idMsgDescContentView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.idUserDescTv = idUserDescTv;
    this.idUserDistanceTv = idUserDistanceTv;
    this.idUserNameTv = idUserNameTv;
    this.ivAnim = ivAnim;
    this.ivIntimacy = ivIntimacy;
    this.ivNewbie = ivNewbie;
    this.ivNoDisturb = ivNoDisturb;
    this.ivUserFeatured = ivUserFeatured;
    this.ivV = ivV;
    this.pageView = pageView;
    this.tvFamilyLabel = tvFamilyLabel;
    this.tvMsgCount = tvMsgCount;
    this.videoAdEnterIcon = videoAdEnterIcon;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemConvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the layout_
    // attributes on the layout's root element are dropped. The caller must supply params when it
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemConvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent; that root is what bind needs. The parent only supplies layout params and attaching
    // is done by addView. If attachToParent is true and the parent is null, addView throws.
    View root = inflater.inflate(LayoutResources.galvavik_item_conv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemConvBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first miss. If tv_family_label is absent, the
      // fourteen earlier lookups succeed, id holds tv_family_label, and the last three are never
      // searched.
      id = ResourceIds.fl_avatar;
      XFrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      // These ids are also used by other item bindings, but the search covers only this root's
      // descendants, so views of another inflated item never match.
      id = ResourceIds.id_avatar_shadow;
      PAGImageView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      id = ResourceIds.id_msg_desc_content_view;
      LinearLayout idMsgDescContentView = ViewBindings.findChildViewById(rootView, id);
      if (idMsgDescContentView == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_desc_tv;
      XTextView idUserDescTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserDescTv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_distance_tv;
      XTextView idUserDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserDistanceTv == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      // findChildViewById returns a generic type. If this id held a view of another class, the
      // unchecked cast would throw ClassCastException at this assignment rather than yield null.
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_anim;
      ConstraintLayout ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.iv_intimacy;
      XFrescoImageView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = ResourceIds.iv_newbie;
      LibxFrescoImageView ivNewbie = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbie == null) {
        break missingId;
      }

      id = ResourceIds.iv_no_disturb;
      XImageView ivNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDisturb == null) {
        break missingId;
      }

      id = ResourceIds.iv_user_featured;
      ImageView ivUserFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFeatured == null) {
        break missingId;
      }

      id = ResourceIds.iv_v;
      XImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = ResourceIds.page_view;
      PAGImageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = ResourceIds.tv_family_label;
      LibxTextView tvFamilyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_msg_count;
      TipsCountView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = ResourceIds.video_ad_enter_icon;
      LibxFrescoImageView videoAdEnterIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoAdEnterIcon == null) {
        break missingId;
      }

      id = ResourceIds.view_online;
      // Typed as plain View, so a view of any class under view_online is accepted.
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast needs a LibxLinearLayout root;
      // any other root type throws ClassCastException here, after the lookups rather than before
      // them.
      return new GalvavikItemConvBinding((LibxLinearLayout) rootView, flAvatar, idAvatarShadow,
          idMsgDescContentView, idUserAvatarIv, idUserDescTv, idUserDistanceTv, idUserNameTv,
          ivAnim, ivIntimacy, ivNewbie, ivNoDisturb, ivUserFeatured, ivV, pageView, tvFamilyLabel,
          tvMsgCount, videoAdEnterIcon, viewOnline);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message, for
    // example an id/tv_msg_count entry when that view was missing. The exception thrown is a
    // NullPointerException carrying that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
