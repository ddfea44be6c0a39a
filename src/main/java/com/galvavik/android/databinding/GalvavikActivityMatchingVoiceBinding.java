/*
 * Inflates the layout referenced by ResourceIds2.galvavikActivityMatchingVoice, or wraps one
 * already inflated, and resolves its required children into typed final fields. These children
 * include avatar and PAGView shadow pairs, gift and send controls, call buttons, recharge text and
 * a gift effect container. Control always passes through bind: the inflate overloads only produce
 * the root view and hand it on. bind checks the child IDs one after another in alphabetical order
 * of the field names, which is also the constructor's parameter order. It constructs the instance
 * only when every lookup succeeds, so no field is ever left null. The first absent ID aborts the
 * whole bind with a NullPointerException that names that resource.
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
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.gift.effect.EffectAnimContainer;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XGradiendView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class GalvavikActivityMatchingVoiceBinding implements ViewBinding {
  /**
   * Root of the bound layout, reachable only through getRoot; bind casts the root view to
   * ConstraintLayout, so a layout with a different root class cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCallPrice;

  @NonNull
  public final ConstraintLayout clCoinsNotEnough;

  @NonNull
  public final XConstraintLayout clGift;

  /**
   * 礼物动画播放容器
   */
  @NonNull
  public final EffectAnimContainer effectAnimView;

  @NonNull
  public final AvatarImageView idAvatarEnd;

  /**
   * The two PAGView shadow fields pair with idAvatarStart and idAvatarEnd, but each of the four is
   * looked up on its own, so any one of them missing aborts bind.
   */
  @NonNull
  public final PAGView idAvatarShadowEnd;

  @NonNull
  public final PAGView idAvatarShadowStart;

  @NonNull
  public final AvatarImageView idAvatarStart;

  /**
   * Declared as plain View, so the lookup for this ID accepts any view class and can fail only
   * when the view is absent, never through a type mismatch.
   */
  @NonNull
  public final View idNewRed;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final XFrescoImageView ivGift;

  @NonNull
  public final XImageView ivGiftIcon;

  @NonNull
  public final XImageView ivHangUp;

  @NonNull
  public final ImageView ivImageType;

  @NonNull
  public final XImageView ivMic;

  @NonNull
  public final XImageView ivReport;

  @NonNull
  public final XImageView ivTrumpet;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final LinearLayout llAvatars;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final XLinearLayout llGiftSend;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final GradientTextView tvCount;

  @NonNull
  public final XTextView tvGift;

  @NonNull
  public final LibxTextView tvMatchingEnd;

  @NonNull
  public final LibxTextView tvMatchingStart;

  @NonNull
  public final GradientTextView tvMatchingTime;

  @NonNull
  public final GradientTextView tvPrice;

  @NonNull
  public final LibxTextView tvPriceStar;

  @NonNull
  public final LibxTextView tvRecharge;

  @NonNull
  public final LibxTextView tvRechargeContent;

  @NonNull
  public final XGradiendView tvSend;

  /**
   * Private so that only bind can construct an instance, after it has found every argument; the
   * arguments come in the same order as the lookups, and a new required view has to be added to
   * the field list, this signature, bind's checks and the final constructor call together.
   */
  private GalvavikActivityMatchingVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCallPrice, @NonNull ConstraintLayout clCoinsNotEnough,
      @NonNull XConstraintLayout clGift, @NonNull EffectAnimContainer effectAnimView,
      @NonNull AvatarImageView idAvatarEnd, @NonNull PAGView idAvatarShadowEnd,
      @NonNull PAGView idAvatarShadowStart, @NonNull AvatarImageView idAvatarStart,
      @NonNull View idNewRed, @NonNull XImageView ivClose, @NonNull XFrescoImageView ivGift,
      @NonNull XImageView ivGiftIcon, @NonNull XImageView ivHangUp, @NonNull ImageView ivImageType,
      @NonNull XImageView ivMic, @NonNull XImageView ivReport, @NonNull XImageView ivTrumpet,
      @NonNull FlexboxLayout labelLayout, @NonNull LinearLayout llAvatars,
      @NonNull LinearLayout llButtons, @NonNull XLinearLayout llGiftSend,
      @NonNull ConstraintLayout llTop, @NonNull GradientTextView tvCount, @NonNull XTextView tvGift,
      @NonNull LibxTextView tvMatchingEnd, @NonNull LibxTextView tvMatchingStart,
      @NonNull GradientTextView tvMatchingTime, @NonNull GradientTextView tvPrice,
      @NonNull LibxTextView tvPriceStar, @NonNull LibxTextView tvRecharge,
      @NonNull LibxTextView tvRechargeContent, @NonNull XGradiendView tvSend) {
    this.rootView = rootView;
    this.clCallPrice = clCallPrice;
    this.clCoinsNotEnough = clCoinsNotEnough;
    this.clGift = clGift;
    this.effectAnimView = effectAnimView;
    this.idAvatarEnd = idAvatarEnd;
    this.idAvatarShadowEnd = idAvatarShadowEnd;
    this.idAvatarShadowStart = idAvatarShadowStart;
    this.idAvatarStart = idAvatarStart;
    this.idNewRed = idNewRed;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivGiftIcon = ivGiftIcon;
    this.ivHangUp = ivHangUp;
    this.ivImageType = ivImageType;
    this.ivMic = ivMic;
    this.ivReport = ivReport;
    this.ivTrumpet = ivTrumpet;
    this.labelLayout = labelLayout;
    this.llAvatars = llAvatars;
    this.llButtons = llButtons;
    this.llGiftSend = llGiftSend;
    this.llTop = llTop;
    this.tvCount = tvCount;
    this.tvGift = tvGift;
    this.tvMatchingEnd = tvMatchingEnd;
    this.tvMatchingStart = tvMatchingStart;
    this.tvMatchingTime = tvMatchingTime;
    this.tvPrice = tvPrice;
    this.tvPriceStar = tvPriceStar;
    this.tvRecharge = tvRecharge;
    this.tvRechargeContent = tvRechargeContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityMatchingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // detached; the caller decides where it goes, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityMatchingVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the inflater
    // returns the inflated root itself; attaching, if asked for, happens through the explicit
    // addView below.
    View root = inflater.inflate(ResourceIds2.galvavikActivityMatchingVoice, parent, false);
    // With attachToParent true, parent must be non-null even though it is marked nullable; a null
    // parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityMatchingVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the lookup, so a break leaves id naming exactly the
    // first missing view; views checked after that point are never looked up.
    missingId: {
      id = ResourceIds.clCallPrice;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // ID but an unexpected class throws a ClassCastException here instead of taking the
      // missing-view path.
      LinearLayout clCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (clCallPrice == null) {
        break missingId;
      }

      id = ResourceIds.clCoinsNotEnough;
      ConstraintLayout clCoinsNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (clCoinsNotEnough == null) {
        break missingId;
      }

      id = ResourceIds.clGift;
      XConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = ResourceIds.effectAnimView;
      // The gift effect container is the fourth check, so a layout without it reports this ID even
      // when views checked later are also missing.
      EffectAnimContainer effectAnimView = ViewBindings.findChildViewById(rootView, id);
      if (effectAnimView == null) {
        break missingId;
      }

      id = ResourceIds.idAvatarEnd;
      AvatarImageView idAvatarEnd = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarEnd == null) {
        break missingId;
      }

      id = ResourceIds.idAvatarShadowEnd;
      PAGView idAvatarShadowEnd = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadowEnd == null) {
        break missingId;
      }

      id = ResourceIds.idAvatarShadowStart;
      PAGView idAvatarShadowStart = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarShadowStart == null) {
        break missingId;
      }

      id = ResourceIds.idAvatarStart;
      AvatarImageView idAvatarStart = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarStart == null) {
        break missingId;
      }

      id = ResourceIds.idNewRed;
      View idNewRed = ViewBindings.findChildViewById(rootView, id);
      if (idNewRed == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivGift;
      XFrescoImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ResourceIds.ivGiftIcon;
      XImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivHangUp;
      XImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = ResourceIds.ivImageType;
      ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      id = ResourceIds.ivMic;
      XImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = ResourceIds.ivReport;
      XImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = ResourceIds.ivTrumpet;
      XImageView ivTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpet == null) {
        break missingId;
      }

      id = ResourceIds.labelLayout;
      // FlexboxLayout comes from the flexbox library rather than the app's own view package; its
      // lookup follows the same rule as the others.
      FlexboxLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = ResourceIds.llAvatars;
      LinearLayout llAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAvatars == null) {
        break missingId;
      }

      id = ResourceIds.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = ResourceIds.llGiftSend;
      XLinearLayout llGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (llGiftSend == null) {
        break missingId;
      }

      id = ResourceIds.llTop;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = ResourceIds.tvCount;
      GradientTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ResourceIds.tvGift;
      XTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingEnd;
      LibxTextView tvMatchingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingEnd == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingStart;
      LibxTextView tvMatchingStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingStart == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingTime;
      GradientTextView tvMatchingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingTime == null) {
        break missingId;
      }

      id = ResourceIds.tvPrice;
      GradientTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvPriceStar;
      LibxTextView tvPriceStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStar == null) {
        break missingId;
      }

      id = ResourceIds.tvRecharge;
      LibxTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = ResourceIds.tvRechargeContent;
      LibxTextView tvRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeContent == null) {
        break missingId;
      }

      id = ResourceIds.tvSend;
      // Last check in the sequence; getting past it means that every required view under the root
      // has been found with its declared type.
      XGradiendView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; the cast of rootView throws a
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new GalvavikActivityMatchingVoiceBinding((ConstraintLayout) rootView, clCallPrice,
          clCoinsNotEnough, clGift, effectAnimView, idAvatarEnd, idAvatarShadowEnd,
          idAvatarShadowStart, idAvatarStart, idNewRed, ivClose, ivGift, ivGiftIcon, ivHangUp,
          ivImageType, ivMic, ivReport, ivTrumpet, labelLayout, llAvatars, llButtons, llGiftSend,
          llTop, tvCount, tvGift, tvMatchingEnd, tvMatchingStart, tvMatchingTime, tvPrice,
          tvPriceStar, tvRecharge, tvRechargeContent, tvSend);
    }
    // Worked case: if every view through ivMic is found but ivReport is not, id equals
    // ResourceIds.ivReport here and the message ends with that ID's full resource name in
    // package:type/entry form, even if ivTrumpet or later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
