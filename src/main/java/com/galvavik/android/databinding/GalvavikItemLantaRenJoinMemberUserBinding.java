/*
 * Inflates or wraps the galvavik_item_voice_room_join_member_user layout, rooted in an
 * XConstraintLayout, and exposes its child views as final fields. The inflate overloads create the
 * hierarchy and pass its root to bind. bind finds each child by id in a fixed order and builds the
 * binding only when all of them exist. Otherwise it throws a NullPointerException carrying the
 * missing view's resource name, and no binding is created.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.room.widget.RoomMemberLevelLabelView;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

/**
 * Binding for galvavik_item_voice_room_join_member_user. It has an XConstraintLayout root and nine
 * looked-up children, all required.
 */
public final class GalvavikItemLantaRenJoinMemberUserBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to XConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XShapeImageView idItemAvatarIv;

  /**
   * Points at the very same view as rootView, since bind stores the cast root in both fields.
   */
  @NonNull
  public final XConstraintLayout idUserInfoView;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final RoomMemberLevelLabelView ivMemberLv;

  @NonNull
  public final ImageView ivOption;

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
  public final UserNameGradientTextView tvTitle;

  /**
   * Called only from bind, once every child lookup has returned a view.
   */
  private GalvavikItemLantaRenJoinMemberUserBinding(@NonNull XConstraintLayout rootView,
      @NonNull XShapeImageView idItemAvatarIv, @NonNull XConstraintLayout idUserInfoView,
      @NonNull CharmImageView ivCharmLv, @NonNull RoomMemberLevelLabelView ivMemberLv,
      @NonNull ImageView ivOption, @NonNull RichImageView ivRichLv, @NonNull XImageView ivRole,
      @NonNull XImageView ivV, @NonNull WealthImageView ivWealthLv, @NonNull LinearLayout llTags,
      @NonNull UserNameGradientTextView tvTitle) {
    this.rootView = rootView;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idUserInfoView = idUserInfoView;
    this.ivCharmLv = ivCharmLv;
    this.ivMemberLv = ivMemberLv;
    this.ivOption = ivOption;
    this.ivRichLv = ivRichLv;
    this.ivRole = ivRole;
    this.ivV = ivV;
    this.ivWealthLv = ivWealthLv;
    this.llTags = llTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLantaRenJoinMemberUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLantaRenJoinMemberUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the new root, not the parent; a supplied parent
    // still determines the generated layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_voice_room_join_member_user, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLantaRenJoinMemberUserBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to that view's id, so breaking out leaves the failing id in
    // place for the message below. The order decides which view is reported: with the avatar and
    // iv_charm_lv found but iv_member_lv missing, the error names iv_member_lv.
    missingId: {
      id = ResourceIds.id_item_avatar_iv;
      XShapeImageView idItemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemAvatarIv == null) {
        break missingId;
      }

      // The user info container is the root layout itself
      XConstraintLayout idUserInfoView = (XConstraintLayout) rootView;

      // The root was cast for idUserInfoView just above, so a root that is not an
      // XConstraintLayout fails with ClassCastException before this lookup runs.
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

      id = ResourceIds.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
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

      id = ResourceIds.tv_title;
      UserNameGradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikItemLantaRenJoinMemberUserBinding((XConstraintLayout) rootView,
          idItemAvatarIv, idUserInfoView, ivCharmLv, ivMemberLv, ivOption, ivRichLv, ivRole, ivV,
          ivWealthLv, llTags, tvTitle);
    }
    // Reached only after a break; getResourceName maps the numeric id to its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
