/*
 * Binds a row layout with avatar, gender, level and role-tag views, a flexbox container, an
 * ImageView and two text views under a ConstraintLayout root. The inflate overloads build the tree
 * from ResourceIds2.chat_item_group_member_list and pass it to bind. bind looks up ten children
 * from ResourceIds in one fixed order, stops at the first that is absent, and calls the
 * constructor only after all ten are found. Framework, Flexbox, libx and app widget views are all
 * resolved the same way and stored as public final fields.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;
import com.galvavik.android.widget.UserSubTagView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ChatItemGroupMemberListBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind sets its type, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final AvatarImageView ivAvatar;

  /**
   * ivCharmLv and ivWealthLv share the LibxFrescoImageView type, so only their ids tell them apart
   * in bind.
   */
  @NonNull
  public final LibxFrescoImageView ivCharmLv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final LibxFrescoImageView ivWealthLv;

  @NonNull
  public final UserSubTagView roleTagView;

  @NonNull
  public final TextView tvActiveValue;

  @NonNull
  public final UserNameGradientTextView tvName;

  /**
   * Takes views that bind has already checked as non-null; being private, it gives no other path
   * to a binding with missing views.
   */
  private ChatItemGroupMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull GenderView genderView,
      @NonNull AvatarImageView ivAvatar, @NonNull LibxFrescoImageView ivCharmLv,
      @NonNull ImageView ivMore, @NonNull RichImageView ivRichLv,
      @NonNull LibxFrescoImageView ivWealthLv, @NonNull UserSubTagView roleTagView,
      @NonNull TextView tvActiveValue, @NonNull UserNameGradientTextView tvName) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.ivCharmLv = ivCharmLv;
    this.ivMore = ivMore;
    this.ivRichLv = ivRichLv;
    this.ivWealthLv = ivWealthLv;
    this.roleTagView = roleTagView;
    this.tvActiveValue = tvActiveValue;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root has no parent-derived layout params.
   */
  @NonNull
  public static ChatItemGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.chat_item_group_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGroupMemberListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // With ten lookups, the error can name any of ten ids. For example, with flexbox_layout
    // through iv_more found and iv_rich_lv absent, id equals ResourceIds.iv_rich_lv on exit and
    // the last four views are never searched.
    missingId: {
      id = ResourceIds.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = ResourceIds.gender_view;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_lv;
      LibxFrescoImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ResourceIds.iv_rich_lv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_wealth_lv;
      LibxFrescoImageView ivWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv == null) {
        break missingId;
      }

      id = ResourceIds.role_tag_view;
      UserSubTagView roleTagView = ViewBindings.findChildViewById(rootView, id);
      if (roleTagView == null) {
        break missingId;
      }

      id = ResourceIds.tv_active_value;
      TextView tvActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      UserNameGradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only once all ten children are found.
      return new ChatItemGroupMemberListBinding((ConstraintLayout) rootView, flexboxLayout,
          genderView, ivAvatar, ivCharmLv, ivMore, ivRichLv, ivWealthLv, roleTagView,
          tvActiveValue, tvName);
    }
    // The message is the fixed prefix followed by the package:type/entry name of the id left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
