/*
 * Binds a share list item, rooted in an XConstraintLayout, to ten required child views. The root
 * itself is exposed a second time as idUserInfoView. The inflate overloads inflate the layout and
 * end in bind, which can also take a view inflated elsewhere. bind checks the children one at a
 * time in declaration order and throws with the resource name of the first one that is absent.
 * Only when all of them are present does it build the instance through the private constructor.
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
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Each public field is final and set once. Because bind checks every lookup, holders can read the
 * fields without null checks.
 */
public final class GalvavikItemLantaRenShareListBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final XShapeImageView idItemAvatarIv;

  /**
   * Holds the same object as rootView, so anything set through this field acts on the whole item.
   */
  @NonNull
  public final XConstraintLayout idUserInfoView;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final XImageView ivRole;

  @NonNull
  public final WealthImageView ivWealthLv;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LibxTextView tvFamilyLabel;

  @NonNull
  public final XTextView tvOption;

  @NonNull
  public final UserNameGradientTextView tvTitle;

  /**
   * Receives the root twice, as rootView and idUserInfoView, because bind passes the same object
   * for both.
   */
  private GalvavikItemLantaRenShareListBinding(@NonNull XConstraintLayout rootView,
      @NonNull GenderView genderView, @NonNull XShapeImageView idItemAvatarIv,
      @NonNull XConstraintLayout idUserInfoView, @NonNull CharmImageView ivCharmLv,
      @NonNull RichImageView ivRichLv, @NonNull XImageView ivRole,
      @NonNull WealthImageView ivWealthLv, @NonNull LinearLayout llTags,
      @NonNull LibxTextView tvFamilyLabel, @NonNull XTextView tvOption,
      @NonNull UserNameGradientTextView tvTitle) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idUserInfoView = idUserInfoView;
    this.ivCharmLv = ivCharmLv;
    this.ivRichLv = ivRichLv;
    this.ivRole = ivRole;
    this.ivWealthLv = ivWealthLv;
    this.llTags = llTags;
    this.tvFamilyLabel = tvFamilyLabel;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLantaRenShareListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLantaRenShareListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root gets layout params from it, but attachToRoot is false so the
    // inflater returns the layout root and not the parent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(ResourceIds2.item_voice_room_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLantaRenShareListBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and jumps to the shared error below.
    int id;
    // Order decides the error message. If idItemAvatarIv and tvTitle are both missing, the message
    // names id_item_avatar_iv, because that check runs first.
    missingId: {
      GenderView genderView = ViewBindings.findChildViewById(rootView, ResourceIds.gender_view);
      if (genderView == null) {
        id = ResourceIds.gender_view;
        break missingId;
      }

      XShapeImageView idItemAvatarIv = ViewBindings.findChildViewById(rootView, ResourceIds.id_item_avatar_iv);
      if (idItemAvatarIv == null) {
        id = ResourceIds.id_item_avatar_iv;
        break missingId;
      }

      // The user info view is the root itself.
      XConstraintLayout idUserInfoView = (XConstraintLayout) rootView;

      // The root cast above runs before the remaining lookups. A root of another type therefore
      // fails with ClassCastException even when later children are also missing.
      CharmImageView ivCharmLv = ViewBindings.findChildViewById(rootView, ResourceIds.iv_charm_lv);
      if (ivCharmLv == null) {
        id = ResourceIds.iv_charm_lv;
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

      LibxTextView tvFamilyLabel = ViewBindings.findChildViewById(rootView, ResourceIds.tv_family_label);
      if (tvFamilyLabel == null) {
        id = ResourceIds.tv_family_label;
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

      // The same cast already succeeded for idUserInfoView, so this one cannot fail.
      return new GalvavikItemLantaRenShareListBinding((XConstraintLayout) rootView, genderView,
          idItemAvatarIv, idUserInfoView, ivCharmLv, ivRichLv, ivRole, ivWealthLv, llTags,
          tvFamilyLabel, tvOption, tvTitle);
    }
    // This line is reached only through a break, so id is always assigned before it is read.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
