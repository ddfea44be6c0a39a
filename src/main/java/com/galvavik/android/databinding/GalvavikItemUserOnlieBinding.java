/*
 * Keeps typed references to the views of the galvavik_item_user_onlie layout, so callers need no
 * repeated lookups. Either inflate overload loads the layout and passes its root to bind. bind can
 * also wrap a view that was inflated elsewhere. It looks up nine children by id in a fixed order,
 * takes the root itself as one more field, and hands everything to the private constructor. The
 * first failed lookup stops the search and becomes a NullPointerException that names the resource.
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

import com.galvavik.android.views.XImageView;
import com.galvavik.android.widget.GenderView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binds the children of the galvavik_item_user_onlie layout, whose root is a ConstraintLayout. Once
 * bind returns, every public field is non-null.
 */
public final class GalvavikItemUserOnlieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final GenderView idItemGender;

  @NonNull
  public final LibxFrescoImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarRole;

  @NonNull
  public final LibxFrescoImageView ivCharmLv;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final LibxFrescoImageView ivVipLevel;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvOption;

  @NonNull
  public final LibxTextView tvUserName;

  private GalvavikItemUserOnlieBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull GenderView idItemGender, @NonNull LibxFrescoImageView ivAvatar,
      @NonNull ImageView ivAvatarRole, @NonNull LibxFrescoImageView ivCharmLv,
      @NonNull XImageView ivV, @NonNull LibxFrescoImageView ivVipLevel,
      @NonNull LinearLayout llTags, @NonNull ConstraintLayout rootView,
      @NonNull LibxTextView tvOption, @NonNull LibxTextView tvUserName) {
    this.rootLayout = rootLayout;
    this.idItemGender = idItemGender;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRole = ivAvatarRole;
    this.ivCharmLv = ivCharmLv;
    this.ivV = ivV;
    this.ivVipLevel = ivVipLevel;
    this.llTags = llTags;
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalvavikItemUserOnlieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemUserOnlieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent still lets the inflater build the root's
    // layout params.
    View root = inflater.inflate(com.galvavik.android.ResourceIds2.galvavik_item_user_onlie, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemUserOnlieBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.galvavik.android.ResourceIds.id_item_gender;
      // findChildViewById searches only the root's descendants, so each of these ids must sit
      // below the root, not on it.
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.iv_avatar;
      LibxFrescoImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.iv_avatar_role;
      ImageView ivAvatarRole = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRole == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.iv_charm_lv;
      LibxFrescoImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.iv_v;
      XImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.iv_vip_level;
      LibxFrescoImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The root itself becomes the rootView field. This cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout, before the last two lookups run.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = com.galvavik.android.ResourceIds.tv_option;
      LibxTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_user_name;
      LibxTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The same root object is passed twice, as
      // rootLayout and as rootView.
      return new GalvavikItemUserOnlieBinding((ConstraintLayout) rootView, idItemGender, ivAvatar,
          ivAvatarRole, ivCharmLv, ivV, ivVipLevel, llTags, rootView_, tvOption, tvUserName);
    }
    // id still holds the first id whose lookup failed. For example, if ivAvatar and llTags are
    // both absent, the break happens at iv_avatar and the message carries that resource's name,
    // while llTags is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
