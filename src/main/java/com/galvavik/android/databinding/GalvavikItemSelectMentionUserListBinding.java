/*
 * Binds a mention-list user row: a checkbox image, a gender view, an avatar, three level badges, a
 * tag row, a role tag and a gradient name text. inflate creates the row and passes it to bind.
 * bind runs nine id lookups in field order and throws on the first missing view. The root is cast
 * to LibxConstraintLayout twice, once for idUserInfoView and once for getRoot. Every field is
 * final and is set once in the private constructor.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;
import com.galvavik.android.widget.UserSubTagView;

import libx.android.design.core.featuring.LibxConstraintLayout;

/**
 * Binding for galvavik_item_select_mention_user_list. The root is a LibxConstraintLayout and is
 * also exposed as idUserInfoView.
 */
public final class GalvavikItemSelectMentionUserListBinding implements ViewBinding {
  /**
   * Typed as LibxConstraintLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final XShapeImageView idItemAvatarIv;

  /**
   * Filled in bind from a cast of the root, not from a lookup, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final LibxConstraintLayout idUserInfoView;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final WealthImageView ivWealthLv;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final UserSubTagView roleTagView;

  @NonNull
  public final UserNameGradientTextView tvTitle;

  private GalvavikItemSelectMentionUserListBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull GenderView genderView,
      @NonNull XShapeImageView idItemAvatarIv, @NonNull LibxConstraintLayout idUserInfoView,
      @NonNull CharmImageView ivCharmLv, @NonNull RichImageView ivRichLv,
      @NonNull WealthImageView ivWealthLv, @NonNull LinearLayout llTags,
      @NonNull UserSubTagView roleTagView, @NonNull UserNameGradientTextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.genderView = genderView;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idUserInfoView = idUserInfoView;
    this.ivCharmLv = ivCharmLv;
    this.ivRichLv = ivRichLv;
    this.ivWealthLv = ivWealthLv;
    this.llTags = llTags;
    this.roleTagView = roleTagView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSelectMentionUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row has no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSelectMentionUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root and not the parent is returned and passed to bind.
    View root = inflater.inflate(ResourceIds2.galvavik_item_select_mention_user_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSelectMentionUserListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the nine lookups, so its value at a break names the first
    // absent view. For example, with checkbox and gender_view present but id_item_avatar_iv
    // absent, the exception reports id_item_avatar_iv.
    missingId: {
      id = ResourceIds.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ResourceIds.gender_view;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = ResourceIds.id_item_avatar_iv;
      XShapeImageView idItemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemAvatarIv == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id; a root of the wrong type throws
      // ClassCastException here, before the badge lookups run.
      LibxConstraintLayout idUserInfoView = (LibxConstraintLayout) rootView;

      id = ResourceIds.iv_charm_lv;
      // The badge, tag and title views use custom classes; a view with the right id but another
      // class throws ClassCastException at the assignment instead of breaking.
      CharmImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_rich_lv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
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

      id = ResourceIds.role_tag_view;
      UserSubTagView roleTagView = ViewBindings.findChildViewById(rootView, id);
      if (roleTagView == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      UserNameGradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object as idUserInfoView.
      return new GalvavikItemSelectMentionUserListBinding((LibxConstraintLayout) rootView, checkbox,
          genderView, idItemAvatarIv, idUserInfoView, ivCharmLv, ivRichLv, ivWealthLv, llTags,
          roleTagView, tvTitle);
    }
    // Reached only through a break; the resource name of the last assigned id becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
