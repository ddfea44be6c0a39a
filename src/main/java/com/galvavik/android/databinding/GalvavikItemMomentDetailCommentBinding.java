/*
 * Binds a layout with a LibxConstraintLayout root and ten required children. These include an
 * avatar, expandable content text, gender view, two name texts, time text, two images and a reply
 * row with its text. Both inflate overloads pass the new tree to bind, which checks each child in
 * a fixed order and throws on the first one it cannot find. The root also serves as contentView,
 * so one object backs both that field and getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.ExpandTextView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

public final class GalvavikItemMomentDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final LibxConstraintLayout contentView;

  @NonNull
  public final AvatarImageView idItemAvatarIv;

  @NonNull
  public final ExpandTextView idItemContent;

  @NonNull
  public final GenderView idItemGender;

  /**
   * A separate view from tvName below: each has its own resource id and type, and bind resolves
   * both.
   */
  @NonNull
  public final UserNameGradientTextView idItemNameTv;

  @NonNull
  public final XTextView idItemPubTime;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final XImageView ivVipLevel;

  @NonNull
  public final XLinearLayout llReply;

  @NonNull
  public final XTextView tvName;

  @NonNull
  public final XTextView tvReply;

  private GalvavikItemMomentDetailCommentBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull LibxConstraintLayout contentView, @NonNull AvatarImageView idItemAvatarIv,
      @NonNull ExpandTextView idItemContent, @NonNull GenderView idItemGender,
      @NonNull UserNameGradientTextView idItemNameTv, @NonNull XTextView idItemPubTime,
      @NonNull XImageView ivV, @NonNull XImageView ivVipLevel, @NonNull XLinearLayout llReply,
      @NonNull XTextView tvName, @NonNull XTextView tvReply) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idItemContent = idItemContent;
    this.idItemGender = idItemGender;
    this.idItemNameTv = idItemNameTv;
    this.idItemPubTime = idItemPubTime;
    this.ivV = ivV;
    this.ivVipLevel = ivVipLevel;
    this.llReply = llReply;
    this.tvName = tvName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMomentDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which makes this a standalone inflate with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMomentDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the returned view is this layout's root. Attachment is done
    // by hand below when requested.
    View root = inflater.inflate(LayoutIds.galvavik_item_moment_detail_comment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMomentDetailCommentBinding bind(@NonNull View rootView) {
    // Updated before each search so it always names the lookup in progress when a break leaves the
    // block.
    int id;
    missingId: {
      // A root that is not a LibxConstraintLayout throws ClassCastException here, before any child
      // is searched.
      LibxConstraintLayout contentView = (LibxConstraintLayout) rootView;

      id = ResourceIds.id_item_avatar_iv;
      AvatarImageView idItemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_content;
      // Declared as ExpandTextView, so a view found with this id but of another class fails at
      // this assignment with ClassCastException.
      ExpandTextView idItemContent = ViewBindings.findChildViewById(rootView, id);
      if (idItemContent == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = ResourceIds.id_item_name_tv;
      UserNameGradientTextView idItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemNameTv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_pub_time;
      XTextView idItemPubTime = ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime == null) {
        break missingId;
      }

      id = ResourceIds.iv_v;
      XImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = ResourceIds.iv_vip_level;
      XImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = ResourceIds.ll_reply;
      // The reply row and its text are found independently, not by searching inside llReply, so
      // each only needs to be a descendant of the root.
      XLinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      XTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_reply;
      XTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so every field of the binding is
      // non-null.
      return new GalvavikItemMomentDetailCommentBinding((LibxConstraintLayout) rootView, contentView,
          idItemAvatarIv, idItemContent, idItemGender, idItemNameTv, idItemPubTime, ivV, ivVipLevel,
          llReply, tvName, tvReply);
    }
    // For example, if ll_reply and tv_reply are both missing, ll_reply is looked up first, the
    // break happens there, and the message names ll_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
