/*
 * Inflates the galvavik_layout_profile_header layout, or accepts a root already inflated from it,
 * and exposes its required children as final fields. bind resolves the children one at a time in a
 * fixed order, recording each id before its lookup, so the first absent child is the one named in
 * the thrown NullPointerException. The root itself fills idUserinfoContainerLl, and the
 * layout_social child is wrapped in its own GalvavikLayoutSocialBinding rather than kept as a
 * View. Both inflate overloads end in bind, so every instance passes the same checks.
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

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.family.ui.widget.FamilyLabelView;
import com.galvavik.android.main.me.ui.widget.MainMePerfectInfoView;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.avatar.RingEffectPagView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.views.velberio.VelbeRioView;
import com.galvavik.android.widget.DistanceView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGImageView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class GalvavikLayoutProfileHeaderBinding implements ViewBinding {
  /**
   * This is the same object as idUserinfoContainerLl, because bind casts the one root for each.
   */
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final PAGImageView bgRing;

  @NonNull
  public final ImageView bgRingEmpty;

  @NonNull
  public final ConstraintLayout clCpRoot;

  @NonNull
  public final ConstraintLayout clRingValue;

  @NonNull
  public final DistanceView distanceView;

  @NonNull
  public final AvatarImageView idAvatar;

  @NonNull
  public final PAGImageView idAvatarShadow;

  @NonNull
  public final GenderView idItemGender;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  /**
   * Holds the root view itself, not a child, so it is the object getRoot() returns, and changes
   * through either reference affect the same layout.
   */
  @NonNull
  public final XConstraintLayout idUserinfoContainerLl;

  @NonNull
  public final AvatarImageView ivAvatarLovePartner;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final XImageView ivCopy;

  @NonNull
  public final LibxFrescoImageView ivCountry;

  @NonNull
  public final FamilyLabelView ivFamily;

  @NonNull
  public final ImageView ivGroupRole;

  @NonNull
  public final ImageView ivPayAgent;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final LibxFrescoImageView ivRing;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivUpdateBgTip;

  @NonNull
  public final ImageView ivUserFeatured;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final WealthImageView ivWealthLv;

  /**
   * labelLayout and llTags share the type FlexboxLayout, so swapping them among the constructor
   * arguments would be a mistake the compiler cannot catch.
   */
  @NonNull
  public final FlexboxLayout labelLayout;

  /**
   * Holds the binding built by GalvavikLayoutSocialBinding.bind from the layout_social child, not
   * the child View itself.
   */
  @NonNull
  public final GalvavikLayoutSocialBinding layoutSocial;

  @NonNull
  public final ConstraintLayout llChangeBackground;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LibxLinearLayout llCountry;

  @NonNull
  public final FlexboxLayout llTags;

  @NonNull
  public final MainMePerfectInfoView mainMePerfectInfoView;

  @NonNull
  public final LibxFrescoImageView newbieIcon;

  @NonNull
  public final RingEffectPagView ringEffectPagView;

  /**
   * Typed as plain View, as are viewOnline and viewProfileBackground, so bind checks only that a
   * child with this id exists and never checks its class.
   */
  @NonNull
  public final View ringTemp;

  /**
   * Read from the room_rank_active id, so search for that id, not this name, when tracing the view
   * in the layout.
   */
  @NonNull
  public final ConstraintLayout talriLixActive;

  /**
   * Read from room_rank_lottie_animation_view, and typed PAGImageView; the declared type decides
   * what bind casts the found child to.
   */
  @NonNull
  public final PAGImageView talriLixLottieAnimationView;

  @NonNull
  public final LibxTextView tvCountry;

  @NonNull
  public final LibxTextView tvRingTitle;

  @NonNull
  public final LibxTextView tvRingValue;

  @NonNull
  public final LibxTextView tvSign;

  @NonNull
  public final LibxTextView tvUpdateBgTip;

  @NonNull
  public final LibxTextView tvUserId;

  @NonNull
  public final View viewOnline;

  /**
   * Read from the view_pretty_id id, so the field name and the resource name differ.
   */
  @NonNull
  public final VelbeRioView viewVelbeRio;

  @NonNull
  public final View viewProfileBackground;

  /**
   * Parameters are positional and many share a type. Swapping two of the same type, such as two
   * LibxTextView arguments, would compile and bind views to the wrong fields, so the call in bind
   * must keep this order.
   */
  private GalvavikLayoutProfileHeaderBinding(@NonNull XConstraintLayout rootView,
      @NonNull PAGImageView bgRing, @NonNull ImageView bgRingEmpty,
      @NonNull ConstraintLayout clCpRoot, @NonNull ConstraintLayout clRingValue,
      @NonNull DistanceView distanceView, @NonNull AvatarImageView idAvatar,
      @NonNull PAGImageView idAvatarShadow, @NonNull GenderView idItemGender,
      @NonNull UserNameGradientTextView idUserNameTv,
      @NonNull XConstraintLayout idUserinfoContainerLl,
      @NonNull AvatarImageView ivAvatarLovePartner, @NonNull CharmImageView ivCharmLv,
      @NonNull XImageView ivCopy, @NonNull LibxFrescoImageView ivCountry,
      @NonNull FamilyLabelView ivFamily, @NonNull ImageView ivGroupRole,
      @NonNull ImageView ivPayAgent, @NonNull RichImageView ivRichLv,
      @NonNull LibxFrescoImageView ivRing, @NonNull ImageView ivSign,
      @NonNull ImageView ivUpdateBgTip, @NonNull ImageView ivUserFeatured, @NonNull XImageView ivV,
      @NonNull ImageView ivVipLevel, @NonNull WealthImageView ivWealthLv,
      @NonNull FlexboxLayout labelLayout, @NonNull GalvavikLayoutSocialBinding layoutSocial,
      @NonNull ConstraintLayout llChangeBackground, @NonNull LinearLayout llCopy,
      @NonNull LibxLinearLayout llCountry, @NonNull FlexboxLayout llTags,
      @NonNull MainMePerfectInfoView mainMePerfectInfoView,
      @NonNull LibxFrescoImageView newbieIcon, @NonNull RingEffectPagView ringEffectPagView,
      @NonNull View ringTemp, @NonNull ConstraintLayout talriLixActive,
      @NonNull PAGImageView talriLixLottieAnimationView, @NonNull LibxTextView tvCountry,
      @NonNull LibxTextView tvRingTitle, @NonNull LibxTextView tvRingValue,
      @NonNull LibxTextView tvSign, @NonNull LibxTextView tvUpdateBgTip,
      @NonNull LibxTextView tvUserId, @NonNull View viewOnline,
      @NonNull VelbeRioView viewVelbeRio, @NonNull View viewProfileBackground) {
    // Each final field is assigned here once, so the binding keeps these view references for as
    // long as it is held.
    this.rootView = rootView;
    this.bgRing = bgRing;
    this.bgRingEmpty = bgRingEmpty;
    this.clCpRoot = clCpRoot;
    this.clRingValue = clRingValue;
    this.distanceView = distanceView;
    this.idAvatar = idAvatar;
    this.idAvatarShadow = idAvatarShadow;
    this.idItemGender = idItemGender;
    this.idUserNameTv = idUserNameTv;
    this.idUserinfoContainerLl = idUserinfoContainerLl;
    this.ivAvatarLovePartner = ivAvatarLovePartner;
    this.ivCharmLv = ivCharmLv;
    this.ivCopy = ivCopy;
    this.ivCountry = ivCountry;
    this.ivFamily = ivFamily;
    this.ivGroupRole = ivGroupRole;
    this.ivPayAgent = ivPayAgent;
    this.ivRichLv = ivRichLv;
    this.ivRing = ivRing;
    this.ivSign = ivSign;
    this.ivUpdateBgTip = ivUpdateBgTip;
    this.ivUserFeatured = ivUserFeatured;
    this.ivV = ivV;
    this.ivVipLevel = ivVipLevel;
    this.ivWealthLv = ivWealthLv;
    this.labelLayout = labelLayout;
    this.layoutSocial = layoutSocial;
    this.llChangeBackground = llChangeBackground;
    this.llCopy = llCopy;
    this.llCountry = llCountry;
    this.llTags = llTags;
    this.mainMePerfectInfoView = mainMePerfectInfoView;
    this.newbieIcon = newbieIcon;
    this.ringEffectPagView = ringEffectPagView;
    this.ringTemp = ringTemp;
    this.talriLixActive = talriLixActive;
    this.talriLixLottieAnimationView = talriLixLottieAnimationView;
    this.tvCountry = tvCountry;
    this.tvRingTitle = tvRingTitle;
    this.tvRingValue = tvRingValue;
    this.tvSign = tvSign;
    this.tvUpdateBgTip = tvUpdateBgTip;
    this.tvUserId = tvUserId;
    this.viewOnline = viewOnline;
    this.viewVelbeRio = viewVelbeRio;
    this.viewProfileBackground = viewProfileBackground;
  }

  /**
   * Returns XConstraintLayout rather than View through a covariant override of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root comes back detached and without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  /**
   * The root ends up inside parent only when attachToParent is true; otherwise the caller must add
   * getRoot() itself.
   */
  @NonNull
  public static GalvavikLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so bind runs and can throw before the root
    // is added; a non-null parent still shapes the generated layout params.
    View root = inflater.inflate(LayoutIds.galvavik_layout_profile_header, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything, so a root from another layout fails at the first id it lacks, or at
   * the root cast if its class differs.
   */
  @NonNull
  public static GalvavikLayoutProfileHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Each lookup assigns id first, and a break leaves that value in place. For example, if
      // iv_copy is absent, id still holds ResourceIds.iv_copy at the break, the message names it,
      // and iv_country and every later id are never looked up.
      id = ResourceIds.bg_ring;
      // findChildViewById searches each direct child of the root and its descendants, never the
      // root itself. Its generic result is cast to PAGImageView on assignment, so a child of
      // another class under this id throws ClassCastException instead of breaking out.
      PAGImageView bgRing = ViewBindings.findChildViewById(rootView, id);
      if (bgRing == null) {
        break missingId;
      }

      id = ResourceIds.bg_ring_empty;
      ImageView bgRingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bgRingEmpty == null) {
        break missingId;
      }

      id = ResourceIds.cl_cp_root;
      ConstraintLayout clCpRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCpRoot == null) {
        break missingId;
      }

      id = ResourceIds.cl_ring_value;
      ConstraintLayout clRingValue = ViewBindings.findChildViewById(rootView, id);
      if (clRingValue == null) {
        break missingId;
      }

      id = ResourceIds.distance_view;
      DistanceView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_shadow;
      PAGImageView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root, which a child search cannot return,
      // so it is cast directly. A root that is not an XConstraintLayout throws ClassCastException
      // here, after the nine earlier lookups have succeeded.
      XConstraintLayout idUserinfoContainerLl = (XConstraintLayout) rootView;

      id = ResourceIds.iv_avatar_love_partner;
      AvatarImageView ivAvatarLovePartner = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLovePartner == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_lv;
      CharmImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_copy;
      XImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = ResourceIds.iv_country;
      LibxFrescoImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = ResourceIds.iv_family;
      FamilyLabelView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = ResourceIds.iv_group_role;
      ImageView ivGroupRole = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupRole == null) {
        break missingId;
      }

      id = ResourceIds.iv_pay_agent;
      ImageView ivPayAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAgent == null) {
        break missingId;
      }

      id = ResourceIds.iv_rich_lv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_ring;
      LibxFrescoImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = ResourceIds.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = ResourceIds.iv_update_bg_tip;
      ImageView ivUpdateBgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBgTip == null) {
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

      id = ResourceIds.iv_vip_level;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = ResourceIds.iv_wealth_lv;
      WealthImageView ivWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLv == null) {
        break missingId;
      }

      id = ResourceIds.label_layout;
      FlexboxLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = ResourceIds.layout_social;
      // Kept only as a local View because the nested binding is what gets stored; the null check
      // still runs first, so an absent layout_social is reported like any other id.
      View layoutSocial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocial == null) {
        break missingId;
      }
      // Hands the child to the nested binding's own checks with no try around the call, so a
      // failure inside that subtree propagates from here and the lookups after it never run.
      GalvavikLayoutSocialBinding binding_layoutSocial = GalvavikLayoutSocialBinding.bind(layoutSocial);

      id = ResourceIds.ll_change_background;
      ConstraintLayout llChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (llChangeBackground == null) {
        break missingId;
      }

      id = ResourceIds.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = ResourceIds.ll_country;
      LibxLinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = ResourceIds.ll_tags;
      FlexboxLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.main_me_perfect_info_view;
      MainMePerfectInfoView mainMePerfectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mainMePerfectInfoView == null) {
        break missingId;
      }

      id = ResourceIds.newbie_icon;
      LibxFrescoImageView newbieIcon = ViewBindings.findChildViewById(rootView, id);
      if (newbieIcon == null) {
        break missingId;
      }

      id = ResourceIds.ring_effect_pag_view;
      RingEffectPagView ringEffectPagView = ViewBindings.findChildViewById(rootView, id);
      if (ringEffectPagView == null) {
        break missingId;
      }

      id = ResourceIds.ring_temp;
      View ringTemp = ViewBindings.findChildViewById(rootView, id);
      if (ringTemp == null) {
        break missingId;
      }

      // The error message uses the resource name, so a failure here reads room_rank_active rather
      // than talriLixActive.
      id = ResourceIds.room_rank_active;
      ConstraintLayout talriLixActive = ViewBindings.findChildViewById(rootView, id);
      if (talriLixActive == null) {
        break missingId;
      }

      // A view of another class under this id throws ClassCastException on assignment rather than
      // reaching the missing-id message.
      id = ResourceIds.room_rank_lottie_animation_view;
      PAGImageView talriLixLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (talriLixLottieAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.tv_country;
      LibxTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = ResourceIds.tv_ring_title;
      LibxTextView tvRingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_ring_value;
      LibxTextView tvRingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRingValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_sign;
      LibxTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = ResourceIds.tv_update_bg_tip;
      LibxTextView tvUpdateBgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBgTip == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_id;
      LibxTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = ResourceIds.view_online;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // On failure the message names view_pretty_id, not viewVelbeRio.
      id = ResourceIds.view_pretty_id;
      VelbeRioView viewVelbeRio = ViewBindings.findChildViewById(rootView, id);
      if (viewVelbeRio == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means every lookup above returned
      // non-null.
      id = ResourceIds.view_profile_background;
      View viewProfileBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBackground == null) {
        break missingId;
      }

      // Casts the same root already cast for idUserinfoContainerLl, so rootView and that field are
      // one object; the arguments must stay in constructor order.
      return new GalvavikLayoutProfileHeaderBinding((XConstraintLayout) rootView, bgRing,
          bgRingEmpty, clCpRoot, clRingValue, distanceView, idAvatar, idAvatarShadow, idItemGender,
          idUserNameTv, idUserinfoContainerLl, ivAvatarLovePartner, ivCharmLv, ivCopy, ivCountry,
          ivFamily, ivGroupRole, ivPayAgent, ivRichLv, ivRing, ivSign, ivUpdateBgTip, ivUserFeatured,
          ivV, ivVipLevel, ivWealthLv, labelLayout, binding_layoutSocial, llChangeBackground, llCopy,
          llCountry, llTags, mainMePerfectInfoView, newbieIcon, ringEffectPagView, ringTemp,
          talriLixActive, talriLixLottieAnimationView, tvCountry, tvRingTitle, tvRingValue, tvSign,
          tvUpdateBgTip, tvUserId, viewOnline, viewVelbeRio, viewProfileBackground);
    }
    // Reached only through a break, with id left at the failing lookup. getResourceName returns
    // the full package:type/entry name, so an absent tv_sign is reported by that resource name,
    // not by the field name tvSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
