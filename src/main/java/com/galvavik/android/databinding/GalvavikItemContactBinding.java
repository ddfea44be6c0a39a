/*
 * Gives typed, non-null access to the galvavik_item_contact layout through thirteen public view
 * fields. Twelve of them are children found by id, and one is the root itself. inflate creates the
 * tree from that layout, may add it to a parent, and passes the root to bind; bind may also be
 * used on a tree that is already inflated. bind looks each child up under the root and takes
 * idUserInfoView from the root directly. It constructs the binding only after all lookups succeed;
 * otherwise it throws, naming the first id not found.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutResources;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import org.libpag.PAGImageView;

/**
 * Views of the galvavik_item_contact layout. Only bind constructs it, after every lookup succeeded,
 * so all fields are non-null.
 */
public final class GalvavikItemContactBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final PAGImageView idAvatarShadow;

  @NonNull
  public final AvatarImageView idItemAvatarIv;

  @NonNull
  public final GenderView idItemGender;

  /**
   * Not a separate child: bind sets it to the root view, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final XConstraintLayout idUserInfoView;

  @NonNull
  public final ConstraintLayout ivAnim;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final WealthImageView ivWealthLv;

  @NonNull
  public final View line;

  @NonNull
  public final PAGImageView pageView;

  @NonNull
  public final XTextView tvOption;

  @NonNull
  public final UserNameGradientTextView tvTitle;

  @NonNull
  public final View viewOnline;

  private GalvavikItemContactBinding(@NonNull XConstraintLayout rootView,
      @NonNull PAGImageView idAvatarShadow, @NonNull AvatarImageView idItemAvatarIv,
      @NonNull GenderView idItemGender, @NonNull XConstraintLayout idUserInfoView,
      @NonNull ConstraintLayout ivAnim, @NonNull CharmImageView ivCharmLv,
      @NonNull RichImageView ivRichLv, @NonNull WealthImageView ivWealthLv, @NonNull View line,
      @NonNull PAGImageView pageView, @NonNull XTextView tvOption,
      @NonNull UserNameGradientTextView tvTitle, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.idAvatarShadow = idAvatarShadow;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idItemGender = idItemGender;
    this.idUserInfoView = idUserInfoView;
    this.ivAnim = ivAnim;
    this.ivCharmLv = ivCharmLv;
    this.ivRichLv = ivRichLv;
    this.ivWealthLv = ivWealthLv;
    this.line = line;
    this.pageView = pageView;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attachToRoot is false
    // and attaching happens through addView. If attachToParent is true and the parent is null,
    // addView throws.
    View root = inflater.inflate(LayoutResources.galvavik_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemContactBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. Later ids are never searched, so one
      // call reports only one missing view even if several are absent.
      id = ResourceIds.id_avatar_shadow;
      PAGImageView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      id = ResourceIds.id_item_avatar_iv;
      AvatarImageView idItemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so a lookup by id would not
      // find the root; the root is cast and used directly instead. This cast runs after the first
      // three lookups. With a wrong root type, those three still run, and a ClassCastException is
      // thrown here instead of a missing-view error for any later child.
      XConstraintLayout idUserInfoView = (XConstraintLayout) rootView;

      id = ResourceIds.iv_anim;
      ConstraintLayout ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_lv;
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

      // line and viewOnline are typed as plain View, so a view of any class under these ids is
      // accepted.
      id = ResourceIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ResourceIds.page_view;
      PAGImageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = ResourceIds.tv_option;
      XTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      UserNameGradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.view_online;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; rootView and idUserInfoView are passed
      // as the same object.
      return new GalvavikItemContactBinding((XConstraintLayout) rootView, idAvatarShadow, idItemAvatarIv, idItemGender, idUserInfoView, ivAnim, ivCharmLv, ivRichLv, ivWealthLv, line, pageView, tvOption, tvTitle, viewOnline);
    }
    // getResourceName expands the numeric id into its package:type/entry name, for example an
    // id/tv_title entry when tv_title was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
