/*
 * Binds a room user item, rooted in an XConstraintLayout, to eleven required child views, and
 * exposes the root again as idUserInfoView. Callers either inflate the layout through the inflate
 * overloads or pass an inflated view straight to bind. bind resolves each child in declaration
 * order; the first absent id ends the search and is reported by name in a NullPointerException.
 * When every lookup succeeds, the private constructor stores all the references in final fields.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.widget.RoomMemberLevelLabelView;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Instances exist only through bind, so every public field refers to a view that was found in the
 * bound tree.
 */
public final class GalvavikItemLantaRenUserBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XShapeImageView idItemAvatarIv;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final XConstraintLayout idUserInfoView;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final RoomMemberLevelLabelView ivMemberLevel;

  @NonNull
  public final LibxFrescoImageView ivMysterious;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final XImageView ivRole;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final WealthImageView ivWealthLv;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final XTextView tvOption;

  @NonNull
  public final UserNameGradientTextView tvTitle;

  /**
   * Thirteen arguments, one per field. The order of the arguments must match the call in bind,
   * because several of them share a type, such as the XImageView pair ivRole and ivV.
   */
  private GalvavikItemLantaRenUserBinding(@NonNull XConstraintLayout rootView,
      @NonNull XShapeImageView idItemAvatarIv, @NonNull XConstraintLayout idUserInfoView,
      @NonNull CharmImageView ivCharmLv, @NonNull RoomMemberLevelLabelView ivMemberLevel,
      @NonNull LibxFrescoImageView ivMysterious, @NonNull RichImageView ivRichLv,
      @NonNull XImageView ivRole, @NonNull XImageView ivV, @NonNull WealthImageView ivWealthLv,
      @NonNull LinearLayout llTags, @NonNull XTextView tvOption,
      @NonNull UserNameGradientTextView tvTitle) {
    this.rootView = rootView;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idUserInfoView = idUserInfoView;
    this.ivCharmLv = ivCharmLv;
    this.ivMemberLevel = ivMemberLevel;
    this.ivMysterious = ivMysterious;
    this.ivRichLv = ivRichLv;
    this.ivRole = ivRole;
    this.ivV = ivV;
    this.ivWealthLv = ivWealthLv;
    this.llTags = llTags;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLantaRenUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout params for the root. The params then come
    // from whatever container the view is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLantaRenUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root itself, which
    // bind needs.
    View root = inflater.inflate(ResourceIds2.item_voice_room_user, parent, false);
    if (attachToParent) {
      // The inflater has already given the root layout params from parent, so addView keeps those
      // params and appends the root as the last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLantaRenUserBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and jumps to the shared error below.
    int id;
    // Lookups follow field order. With ivMemberLevel and llTags both absent, the error names
    // iv_member_level, because that check comes earlier.
    missingId: {
      XShapeImageView idItemAvatarIv = ViewBindings.findChildViewById(rootView, ResourceIds.id_item_avatar_iv);
      if (idItemAvatarIv == null) {
        id = ResourceIds.id_item_avatar_iv;
        break missingId;
      }

      // The user info view is the root itself.
      XConstraintLayout idUserInfoView = (XConstraintLayout) rootView;

      // The root cast above runs before this and every later lookup. A non-XConstraintLayout root
      // therefore throws ClassCastException rather than the missing-view error.
      CharmImageView ivCharmLv = ViewBindings.findChildViewById(rootView, ResourceIds.iv_charm_lv);
      if (ivCharmLv == null) {
        id = ResourceIds.iv_charm_lv;
        break missingId;
      }

      // The found view is cast to the declared type at this assignment. A child that has this id
      // but another type throws ClassCastException here, not the missing-view error.
      RoomMemberLevelLabelView ivMemberLevel = ViewBindings.findChildViewById(rootView, ResourceIds.iv_member_level);
      if (ivMemberLevel == null) {
        id = ResourceIds.iv_member_level;
        break missingId;
      }

      LibxFrescoImageView ivMysterious = ViewBindings.findChildViewById(rootView, ResourceIds.iv_mysterious);
      if (ivMysterious == null) {
        id = ResourceIds.iv_mysterious;
        break missingId;
      }

      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, ResourceIds.iv_rich_lv);
      if (ivRichLv == null) {
        id = ResourceIds.iv_rich_lv;
        break missingId;
      }

      XImageView ivRole = ViewBindings.findChildViewById(rootView, ResourceIds.iv_role);
      if (ivRole == null) {
        id = ResourceIds.iv_role;
        break missingId;
      }

      // ivV shares the XImageView type with ivRole, so only the id tells the two apart.
      XImageView ivV = ViewBindings.findChildViewById(rootView, ResourceIds.iv_v);
      if (ivV == null) {
        id = ResourceIds.iv_v;
        break missingId;
      }

      WealthImageView ivWealthLv = ViewBindings.findChildViewById(rootView, ResourceIds.iv_wealth_lv);
      if (ivWealthLv == null) {
        id = ResourceIds.iv_wealth_lv;
        break missingId;
      }

      LinearLayout llTags = ViewBindings.findChildViewById(rootView, ResourceIds.ll_tags);
      if (llTags == null) {
        id = ResourceIds.ll_tags;
        break missingId;
      }

      XTextView tvOption = ViewBindings.findChildViewById(rootView, ResourceIds.tv_option);
      if (tvOption == null) {
        id = ResourceIds.tv_option;
        break missingId;
      }

      UserNameGradientTextView tvTitle = ViewBindings.findChildViewById(rootView, ResourceIds.tv_title);
      if (tvTitle == null) {
        id = ResourceIds.tv_title;
        break missingId;
      }

      return new GalvavikItemLantaRenUserBinding((XConstraintLayout) rootView, idItemAvatarIv,
          idUserInfoView, ivCharmLv, ivMemberLevel, ivMysterious, ivRichLv, ivRole, ivV,
          ivWealthLv, llTags, tvOption, tvTitle);
    }
    // Reached only by a break, which always sets id first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example package:id/tv_title when the title
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
