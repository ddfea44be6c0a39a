/*
 * Wraps one inflated galvavik_store_goods_dialog view tree in an object that holds a typed
 * reference to the root and to each of 29 named descendants. Callers either let inflate create the
 * tree from LayoutIds.galvavik_store_goods_dialog or hand an existing tree to bind, and both
 * routes end in bind. bind looks up each id in a fixed order, casts the root to ConstraintLayout
 * and passes everything to the private constructor. The fields are final and set only there, so a
 * binding never changes which views it refers to after creation.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.commercialization.ui.DialogApproachEnterRoomView;
import com.galvavik.android.commercialization.ui.StoreAndBagRoomChatBubbleView;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.avatar.RingEffectPagView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Typed handles onto the views of the galvavik_store_goods_dialog layout. bind sets every field
 * once, and none is null afterwards, so callers can use them without checks. If a view is dropped
 * from the layout, bind throws rather than leaving a field empty.
 */
public final class GalvavikStoreGoodsDialogBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and exposed only through getRoot. bind casts it
   * rather than wrapping it, so this is the tree's own top node.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView actionBtn;

  @NonNull
  public final DialogApproachEnterRoomView approachEnterRoomView;

  @NonNull
  public final AvatarImageView avatarImageView;

  @NonNull
  public final XShapeImageView backgroundImageView;

  @NonNull
  public final ImageView backgroundImageViewShadow;

  @NonNull
  public final ConstraintLayout balanceCenterContentView;

  @NonNull
  public final GradientTextView balanceFirstChargeView;

  @NonNull
  public final LibxImageView balanceGotoIv;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final GradientTextView balanceNumberView;

  @NonNull
  public final GradientTextView balanceRechargeView;

  @NonNull
  public final StoreAndBagRoomChatBubbleView bubbleView;

  @NonNull
  public final ConstraintLayout bubbleViewParent;

  @NonNull
  public final ConstraintLayout clMiniCardEffect;

  @NonNull
  public final LibxImageView coinIv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AvatarHeadgearView frameImageView;

  @NonNull
  public final LibxTextView goodsName;

  @NonNull
  public final ConstraintLayout headParentLayout;

  @NonNull
  public final AvatarImageView ivMiniCardAvatar;

  @NonNull
  public final LibxFrescoImageView ivMiniCardBackground;

  @NonNull
  public final LibxFrescoImageView ivMiniCardEffect;

  @NonNull
  public final LibxImageView lineTop;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final LibxTextView projectDesc;

  @NonNull
  public final LibxFrescoImageView rideCoverImageView;

  @NonNull
  public final ConstraintLayout rideView;

  @NonNull
  public final LibxFrescoImageView ringImageView;

  @NonNull
  public final RingEffectPagView ringStartEffect;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * does no null checks itself, because bind reaches this call only after every lookup has
   * returned a view.
   */
  private GalvavikStoreGoodsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView actionBtn, @NonNull DialogApproachEnterRoomView approachEnterRoomView,
      @NonNull AvatarImageView avatarImageView, @NonNull XShapeImageView backgroundImageView,
      @NonNull ImageView backgroundImageViewShadow,
      @NonNull ConstraintLayout balanceCenterContentView,
      @NonNull GradientTextView balanceFirstChargeView, @NonNull LibxImageView balanceGotoIv,
      @NonNull ConstraintLayout balanceLayout, @NonNull GradientTextView balanceNumberView,
      @NonNull GradientTextView balanceRechargeView, @NonNull StoreAndBagRoomChatBubbleView bubbleView,
      @NonNull ConstraintLayout bubbleViewParent, @NonNull ConstraintLayout clMiniCardEffect,
      @NonNull LibxImageView coinIv, @NonNull ConstraintLayout container,
      @NonNull AvatarHeadgearView frameImageView, @NonNull LibxTextView goodsName,
      @NonNull ConstraintLayout headParentLayout, @NonNull AvatarImageView ivMiniCardAvatar,
      @NonNull LibxFrescoImageView ivMiniCardBackground,
      @NonNull LibxFrescoImageView ivMiniCardEffect, @NonNull LibxImageView lineTop,
      @NonNull RecyclerView priceRecyclerView, @NonNull LibxTextView projectDesc,
      @NonNull LibxFrescoImageView rideCoverImageView, @NonNull ConstraintLayout rideView,
      @NonNull LibxFrescoImageView ringImageView, @NonNull RingEffectPagView ringStartEffect) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.approachEnterRoomView = approachEnterRoomView;
    this.avatarImageView = avatarImageView;
    this.backgroundImageView = backgroundImageView;
    this.backgroundImageViewShadow = backgroundImageViewShadow;
    this.balanceCenterContentView = balanceCenterContentView;
    this.balanceFirstChargeView = balanceFirstChargeView;
    this.balanceGotoIv = balanceGotoIv;
    this.balanceLayout = balanceLayout;
    this.balanceNumberView = balanceNumberView;
    this.balanceRechargeView = balanceRechargeView;
    this.bubbleView = bubbleView;
    this.bubbleViewParent = bubbleViewParent;
    this.clMiniCardEffect = clMiniCardEffect;
    this.coinIv = coinIv;
    this.container = container;
    this.frameImageView = frameImageView;
    this.goodsName = goodsName;
    this.headParentLayout = headParentLayout;
    this.ivMiniCardAvatar = ivMiniCardAvatar;
    this.ivMiniCardBackground = ivMiniCardBackground;
    this.ivMiniCardEffect = ivMiniCardEffect;
    this.lineTop = lineTop;
    this.priceRecyclerView = priceRecyclerView;
    this.projectDesc = projectDesc;
    this.rideCoverImageView = rideCoverImageView;
    this.rideView = rideView;
    this.ringImageView = ringImageView;
    this.ringStartEffect = ringStartEffect;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere and gets no LayoutParams
   * generated from a container.
   */
  @NonNull
  public static GalvavikStoreGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that the root's layout_ attributes become LayoutParams suited to
   * that parent, but attaches by hand afterwards. A true attachToParent needs a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static GalvavikStoreGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root as its starting point.
    View root = inflater.inflate(LayoutIds.galvavik_store_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with root already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an already-inflated tree. The lookups run in declaration order and stop
   * at the first miss; only when all 29 succeed is the root cast and the constructor called.
   */
  @NonNull
  public static GalvavikStoreGoodsDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search so that, after a
    // break, it names exactly the view that was not found.
    int id;
    // Labeled block used as a single exit for every failed lookup: break missingId jumps past the
    // return to the error code below, so the normal path never reaches that code.
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // already fails and action_btn is the id reported.
      id = ResourceIds.action_btn;
      // findChildViewById searches the root's children and their descendants, never rootView
      // itself. Its generic result is cast to this local's type, so a view that has the id but is
      // not a LibxTextView fails with ClassCastException instead of reaching the null check.
      LibxTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = ResourceIds.approach_enter_room_view;
      DialogApproachEnterRoomView approachEnterRoomView = ViewBindings.findChildViewById(rootView, id);
      if (approachEnterRoomView == null) {
        break missingId;
      }

      id = ResourceIds.avatar_image_view;
      AvatarImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = ResourceIds.background_image_view;
      XShapeImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = ResourceIds.background_image_view_shadow;
      // Typed as the platform ImageView, so any ImageView subclass carrying this id is accepted,
      // unlike the Libx-typed fields around it.
      ImageView backgroundImageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageViewShadow == null) {
        break missingId;
      }

      id = ResourceIds.balance_center_content_view;
      ConstraintLayout balanceCenterContentView = ViewBindings.findChildViewById(rootView, id);
      if (balanceCenterContentView == null) {
        break missingId;
      }

      id = ResourceIds.balance_first_charge_view;
      GradientTextView balanceFirstChargeView = ViewBindings.findChildViewById(rootView, id);
      if (balanceFirstChargeView == null) {
        break missingId;
      }

      id = ResourceIds.balance_goto_iv;
      LibxImageView balanceGotoIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceGotoIv == null) {
        break missingId;
      }

      id = ResourceIds.balance_layout;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = ResourceIds.balance_number_view;
      GradientTextView balanceNumberView = ViewBindings.findChildViewById(rootView, id);
      if (balanceNumberView == null) {
        break missingId;
      }

      id = ResourceIds.balance_recharge_view;
      GradientTextView balanceRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (balanceRechargeView == null) {
        break missingId;
      }

      id = ResourceIds.bubble_view;
      StoreAndBagRoomChatBubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ResourceIds.bubble_view_parent;
      ConstraintLayout bubbleViewParent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleViewParent == null) {
        break missingId;
      }

      id = ResourceIds.cl_mini_card_effect;
      ConstraintLayout clMiniCardEffect = ViewBindings.findChildViewById(rootView, id);
      if (clMiniCardEffect == null) {
        break missingId;
      }

      id = ResourceIds.coin_iv;
      LibxImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      // Looked up like any other child, so this is a different object from rootView even though
      // both are ConstraintLayouts.
      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.frame_image_view;
      AvatarHeadgearView frameImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameImageView == null) {
        break missingId;
      }

      id = ResourceIds.goods_name;
      LibxTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = ResourceIds.head_parent_layout;
      ConstraintLayout headParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headParentLayout == null) {
        break missingId;
      }

      id = ResourceIds.iv_mini_card_avatar;
      AvatarImageView ivMiniCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCardAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_mini_card_background;
      LibxFrescoImageView ivMiniCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCardBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_mini_card_effect;
      LibxFrescoImageView ivMiniCardEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCardEffect == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      LibxImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.price_recycler_view;
      // bind attaches no adapter or layout manager here; it only finds the view.
      RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.project_desc;
      LibxTextView projectDesc = ViewBindings.findChildViewById(rootView, id);
      if (projectDesc == null) {
        break missingId;
      }

      id = ResourceIds.ride_cover_image_view;
      LibxFrescoImageView rideCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (rideCoverImageView == null) {
        break missingId;
      }

      id = ResourceIds.ride_view;
      ConstraintLayout rideView = ViewBindings.findChildViewById(rootView, id);
      if (rideView == null) {
        break missingId;
      }

      id = ResourceIds.ring_image_view;
      LibxFrescoImageView ringImageView = ViewBindings.findChildViewById(rootView, id);
      if (ringImageView == null) {
        break missingId;
      }

      id = ResourceIds.ring_start_effect;
      // Last lookup: getting past this check means all 29 views were found.
      RingEffectPagView ringStartEffect = ViewBindings.findChildViewById(rootView, id);
      if (ringStartEffect == null) {
        break missingId;
      }

      // The root is cast only now, so a root of another type surfaces as a ClassCastException
      // rather than the missing-view error, and only once every child has been found.
      return new GalvavikStoreGoodsDialogBinding((ConstraintLayout) rootView, actionBtn,
          approachEnterRoomView, avatarImageView, backgroundImageView, backgroundImageViewShadow,
          balanceCenterContentView, balanceFirstChargeView, balanceGotoIv, balanceLayout,
          balanceNumberView, balanceRechargeView, bubbleView, bubbleViewParent, clMiniCardEffect,
          coinIv, container, frameImageView, goodsName, headParentLayout, ivMiniCardAvatar,
          ivMiniCardBackground, ivMiniCardEffect, lineTop, priceRecyclerView, projectDesc,
          rideCoverImageView, rideView, ringImageView, ringStartEffect);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException. For example, if goods_name is absent, the seventeen
    // lookups before it succeed, id holds goods_name's value, and the message names it, while the
    // later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
