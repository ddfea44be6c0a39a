/*
 * Binds the FrameLayout-rooted galvavik_header_social_piker_2 view tree to 18 typed child fields,
 * among them an AvatarImageView, a GenderView, two LottieAnimationViews, a FlexboxLayout and a
 * CardView. The inflate() overloads build the view tree and hand it to bind(), which checks each
 * child in a fixed order and calls the private constructor only once all of them are present. A
 * missing child yields a NullPointerException that names its ID, and a root of any other type
 * yields a ClassCastException.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.R;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Typed handles to the 18 child views of galvavik_header_social_piker_2. Every field is non-null,
 * because bind() returns an instance only if all 18 lookups succeed. Removing any of these IDs
 * from the layout makes bind() throw.
 */
public final class GalvavikHeaderSocialPiker2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView flSign;

  @NonNull
  public final AvatarImageView idAvatar;

  @NonNull
  public final LottieAnimationView idAvatarShadow;

  @NonNull
  public final GenderView idItemGender;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  @NonNull
  public final LibxFrescoImageView ivConstellation;

  @NonNull
  public final LibxFrescoImageView ivCountry;

  @NonNull
  public final ImageView ivRabbit;

  @NonNull
  public final ImageView ivVipCard;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Filled from the view with the ID room_rank_active, which does not match this field's name, so
   * the layout must keep that ID.
   */
  @NonNull
  public final ConstraintLayout talriLixActive;

  /**
   * Filled from room_rank_lottie_animation_view, so the field name and the ID differ here as well.
   */
  @NonNull
  public final LottieAnimationView talriLixLottieAnimationView;

  @NonNull
  public final LibxTextView tvConstellation;

  @NonNull
  public final LibxTextView tvCountry;

  @NonNull
  public final LibxTextView tvSign;

  /**
   * Typed as a plain View, so any view type carrying the ID view_online satisfies the lookup.
   */
  @NonNull
  public final View viewOnline;

  /**
   * Takes the 18 children after the root, in the same order in which bind() looks them up.
   */
  private GalvavikHeaderSocialPiker2Binding(@NonNull FrameLayout rootView,
      @NonNull CardView flSign, @NonNull AvatarImageView idAvatar,
      @NonNull LottieAnimationView idAvatarShadow, @NonNull GenderView idItemGender,
      @NonNull UserNameGradientTextView idUserNameTv, @NonNull LibxFrescoImageView ivConstellation,
      @NonNull LibxFrescoImageView ivCountry, @NonNull ImageView ivRabbit,
      @NonNull ImageView ivVipCard, @NonNull FlexboxLayout labelLayout, @NonNull LinearLayout llName,
      @NonNull LinearLayout llTags, @NonNull ConstraintLayout talriLixActive,
      @NonNull LottieAnimationView talriLixLottieAnimationView,
      @NonNull LibxTextView tvConstellation, @NonNull LibxTextView tvCountry,
      @NonNull LibxTextView tvSign, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.flSign = flSign;
    this.idAvatar = idAvatar;
    this.idAvatarShadow = idAvatarShadow;
    this.idItemGender = idItemGender;
    this.idUserNameTv = idUserNameTv;
    this.ivConstellation = ivConstellation;
    this.ivCountry = ivCountry;
    this.ivRabbit = ivRabbit;
    this.ivVipCard = ivVipCard;
    this.labelLayout = labelLayout;
    this.llName = llName;
    this.llTags = llTags;
    this.talriLixActive = talriLixActive;
    this.talriLixLottieAnimationView = talriLixLottieAnimationView;
    this.tvConstellation = tvConstellation;
    this.tvCountry = tvCountry;
    this.tvSign = tvSign;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikHeaderSocialPiker2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHeaderSocialPiker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galvavik_header_social_piker_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHeaderSocialPiker2Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // id is overwritten before every lookup, and a null result breaks out with that ID still
      // set, so no lookup runs after the first failure. If tv_country were absent, for instance,
      // the 15 lookups before it would succeed and the message would name tv_country.
      id = R.id.fl_sign;
      CardView flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.id_avatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = R.id.id_avatar_shadow;
      LottieAnimationView idAvatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadow == null) {
        break missingId;
      }

      id = R.id.id_item_gender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = R.id.id_user_name_tv;
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = R.id.iv_constellation;
      LibxFrescoImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.id.iv_country;
      LibxFrescoImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_rabbit;
      ImageView ivRabbit = ViewBindings.findChildViewById(rootView, id);
      if (ivRabbit == null) {
        break missingId;
      }

      id = R.id.iv_vip_card;
      ImageView ivVipCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCard == null) {
        break missingId;
      }

      id = R.id.label_layout;
      FlexboxLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The ID looked up here is room_rank_active, so an absent view is reported under that name
      // rather than the field's.
      id = R.id.room_rank_active;
      ConstraintLayout talriLixActive = ViewBindings.findChildViewById(rootView, id);
      if (talriLixActive == null) {
        break missingId;
      }

      id = R.id.room_rank_lottie_animation_view;
      LottieAnimationView talriLixLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (talriLixLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      LibxTextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_country;
      LibxTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      LibxTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view_online;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // The root is cast only after all 18 lookups pass, so a missing child is reported before a
      // wrong root type would be.
      return new GalvavikHeaderSocialPiker2Binding((FrameLayout) rootView, flSign, idAvatar,
          idAvatarShadow, idItemGender, idUserNameTv, ivConstellation, ivCountry, ivRabbit,
          ivVipCard, labelLayout, llName, llTags, talriLixActive, talriLixLottieAnimationView,
          tvConstellation, tvCountry, tvSign, viewOnline);
    }
    // Only a break reaches this line; getResourceName expands id into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
