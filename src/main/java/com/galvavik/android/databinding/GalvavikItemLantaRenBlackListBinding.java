/*
 * Inflates or wraps the galvavik_item_voice_room_black_list layout and resolves its child views by
 * resource id into final fields. inflate builds the hierarchy and hands the root to bind. bind
 * looks up the children in a fixed order and calls the private constructor only after every lookup
 * has succeeded. A missing child ends bind with a NullPointerException naming that view's
 * resource, and getRoot returns the root view that bind received.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.room.widget.RoomMemberLevelLabelView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_item_voice_room_black_list. It has a ConstraintLayout root and nine
 * looked-up children, and every one is required.
 */
public final class GalvavikItemLantaRenBlackListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView idItemAvatarIv;

  /**
   * Same object as rootView, because bind passes the cast root for both, so anything set on it
   * applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout idUserInfoView;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final RoomMemberLevelLabelView ivMemberLv;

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
  public final LibxTextView tvOption;

  @NonNull
  public final UserNameGradientTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private GalvavikItemLantaRenBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView idItemAvatarIv, @NonNull ConstraintLayout idUserInfoView,
      @NonNull CharmImageView ivCharmLv, @NonNull RoomMemberLevelLabelView ivMemberLv,
      @NonNull RichImageView ivRichLv, @NonNull XImageView ivRole, @NonNull XImageView ivV,
      @NonNull WealthImageView ivWealthLv, @NonNull LinearLayout llTags,
      @NonNull LibxTextView tvOption, @NonNull UserNameGradientTextView tvTitle) {
    this.rootView = rootView;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idUserInfoView = idUserInfoView;
    this.ivCharmLv = ivCharmLv;
    this.ivMemberLv = ivMemberLv;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLantaRenBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLantaRenBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params, and
    // attaching is done below, so root stays the inflated layout rather than the parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_voice_room_black_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLantaRenBlackListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id just searched for,
    // and the code after the block reports it. Lookups run in order and the first missing one is
    // named: if the avatar is found but iv_charm_lv is not, the message names iv_charm_lv.
    missingId: {
      id = ResourceIds.id_item_avatar_iv;
      XShapeImageView idItemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemAvatarIv == null) {
        break missingId;
      }

      // The user info container is the root layout itself
      ConstraintLayout idUserInfoView = (ConstraintLayout) rootView;

      // By now the root has been cast for idUserInfoView, so a root of another type throws
      // ClassCastException once the avatar lookup has passed.
      id = ResourceIds.iv_charm_lv;
      CharmImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_member_lv;
      RoomMemberLevelLabelView ivMemberLv = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_rich_lv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_role;
      XImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = ResourceIds.iv_v;
      XImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = ResourceIds.iv_wealth_lv;
      WealthImageView ivWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv == null) {
        break missingId;
      }

      id = ResourceIds.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.tv_option;
      LibxTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      UserNameGradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikItemLantaRenBlackListBinding((ConstraintLayout) rootView, idItemAvatarIv,
          idUserInfoView, ivCharmLv, ivMemberLv, ivRichLv, ivRole, ivV, ivWealthLv, llTags,
          tvOption, tvTitle);
    }
    // Only reached through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
