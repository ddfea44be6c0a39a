/*
 * Collects the views of the bag goods dialog layout into one object so dialog code can reach each
 * by field. inflate creates the tree from ResourceIds2.galvavik_bag_goods_dialog and passes the
 * root to bind. bind runs one id lookup per field, in alphabetical order of the field names, and
 * only builds the object after every lookup succeeds. The fields are final and set once in the
 * private constructor, so a binding always reflects the root it was created from. Several ids here
 * are also bound by the viewholder bindings in this package, each against its own root.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.commercialization.ui.DialogApproachEnterRoomView;
import com.galvavik.android.commercialization.ui.StoreAndBagRoomChatBubbleView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.avatar.RingEffectPagView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Binds the galvavik_bag_goods_dialog layout, which carries 24 required views. All 24 are looked up
 * on every bind. Removing any one from the layout, even one kept hidden, makes bind throw.
 */
public final class GalvavikBagGoodsDialogBinding implements ViewBinding {
  /**
   * This is the view handed to bind, narrowed to ConstraintLayout. Each inflate call creates a
   * fresh tree, so bindings from two inflate calls never share views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionBtn and cancelBtn are both LibxTextView; only the ids used in bind tell them apart, not
   * their types.
   */
  @NonNull
  public final LibxTextView actionBtn;

  @NonNull
  public final DialogApproachEnterRoomView approachEnterRoomView;

  @NonNull
  public final AvatarImageView avatarImageView;

  @NonNull
  public final XShapeImageView backgroundImageView;

  /**
   * Only ImageView is required here, so any ImageView subclass under this id passes the lookup.
   */
  @NonNull
  public final ImageView backgroundImageViewShadow;

  @NonNull
  public final StoreAndBagRoomChatBubbleView bubbleView;

  @NonNull
  public final ConstraintLayout bubbleViewParent;

  @NonNull
  public final LibxTextView cancelBtn;

  /**
   * This ConstraintLayout has its own id and lookup, separate from the ivMiniCardEffect image
   * field below.
   */
  @NonNull
  public final ConstraintLayout clMiniCardEffect;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AvatarHeadgearView frameImageView;

  @NonNull
  public final LibxTextView goodsContent;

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
  public final LibxTextView leftTime;

  @NonNull
  public final LibxFrescoImageView privilegeToolsIcon;

  /**
   * It is an org.libpag PAGView, a different declared type from ringStartEffect, which is a
   * RingEffectPagView.
   */
  @NonNull
  public final PAGView privilegeToolsIconPag;

  @NonNull
  public final LibxFrescoImageView rideCoverImageView;

  @NonNull
  public final ConstraintLayout rideView;

  @NonNull
  public final LibxFrescoImageView ringImageView;

  @NonNull
  public final RingEffectPagView ringStartEffect;

  /**
   * The parameters are positional and many share a type: six ConstraintLayout counting rootView,
   * five LibxTextView and five LibxFrescoImageView. A swap in the call from bind would still
   * compile yet put views in the wrong fields, so the order must match the field list.
   */
  private GalvavikBagGoodsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView actionBtn,
      @NonNull DialogApproachEnterRoomView approachEnterRoomView,
      @NonNull AvatarImageView avatarImageView,
      @NonNull XShapeImageView backgroundImageView,
      @NonNull ImageView backgroundImageViewShadow,
      @NonNull StoreAndBagRoomChatBubbleView bubbleView,
      @NonNull ConstraintLayout bubbleViewParent,
      @NonNull LibxTextView cancelBtn,
      @NonNull ConstraintLayout clMiniCardEffect,
      @NonNull ConstraintLayout container,
      @NonNull AvatarHeadgearView frameImageView,
      @NonNull LibxTextView goodsContent,
      @NonNull LibxTextView goodsName,
      @NonNull ConstraintLayout headParentLayout,
      @NonNull AvatarImageView ivMiniCardAvatar,
      @NonNull LibxFrescoImageView ivMiniCardBackground,
      @NonNull LibxFrescoImageView ivMiniCardEffect,
      @NonNull LibxTextView leftTime,
      @NonNull LibxFrescoImageView privilegeToolsIcon,
      @NonNull PAGView privilegeToolsIconPag,
      @NonNull LibxFrescoImageView rideCoverImageView,
      @NonNull ConstraintLayout rideView,
      @NonNull LibxFrescoImageView ringImageView,
      @NonNull RingEffectPagView ringStartEffect) {
    // Nothing is checked here because bind has already rejected every null; these lines only store
    // references.
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.approachEnterRoomView = approachEnterRoomView;
    this.avatarImageView = avatarImageView;
    this.backgroundImageView = backgroundImageView;
    this.backgroundImageViewShadow = backgroundImageViewShadow;
    this.bubbleView = bubbleView;
    this.bubbleViewParent = bubbleViewParent;
    this.cancelBtn = cancelBtn;
    this.clMiniCardEffect = clMiniCardEffect;
    this.container = container;
    this.frameImageView = frameImageView;
    this.goodsContent = goodsContent;
    this.goodsName = goodsName;
    this.headParentLayout = headParentLayout;
    this.ivMiniCardAvatar = ivMiniCardAvatar;
    this.ivMiniCardBackground = ivMiniCardBackground;
    this.ivMiniCardEffect = ivMiniCardEffect;
    this.leftTime = leftTime;
    this.privilegeToolsIcon = privilegeToolsIcon;
    this.privilegeToolsIconPag = privilegeToolsIconPag;
    this.rideCoverImageView = rideCoverImageView;
    this.rideView = rideView;
    this.ringImageView = ringImageView;
    this.ringStartEffect = ringStartEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent LayoutParams, the same as passing null and false to the
   * overload below.
   */
  @NonNull
  public static GalvavikBagGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply LayoutParams for the root while
    // the attach decision stays with the next lines.
    View root = inflater.inflate(ResourceIds2.galvavik_bag_goods_dialog, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so a null parent with attachToParent true cannot work.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a ConstraintLayout and every id below
   * exists under it. Nothing is cached, so each call searches again.
   */
  @NonNull
  public static GalvavikBagGoodsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any break from this labeled block skips the constructor call and lands on the throw, with id
    // naming the view that was not found.
    missingId: {
      // Lookups run in alphabetical order of field names. With both goodsName and leftTime absent,
      // the block stops at goodsName, reports that id, and never searches for leftTime.
      id = ResourceIds.actionBtn;
      LibxTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      // Each lookup walks the subtree under rootView's children again, so the work bind does grows
      // with both the tree size and the number of fields.
      id = ResourceIds.approachEnterRoomView;
      DialogApproachEnterRoomView approachEnterRoomView = ViewBindings.findChildViewById(rootView, id);
      if (approachEnterRoomView == null) {
        break missingId;
      }

      // avatarImageView and ivMiniCardAvatar are both AvatarImageView but have separate ids, so
      // each needs its own lookup and both must be present.
      id = ResourceIds.avatarImageView;
      AvatarImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = ResourceIds.backgroundImageView;
      // Typed as XShapeImageView here, while the same id is a plain ImageView in
      // GalvavikBagMiniCardEffectViewholderBinding. Each field's type must match the view in its
      // own layout, or the inferred cast throws ClassCastException.
      XShapeImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = ResourceIds.backgroundImageViewShadow;
      ImageView backgroundImageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageViewShadow == null) {
        break missingId;
      }

      // bubbleView and bubbleViewParent share ids with GalvavikBagBubbleViewholderBinding. Lookups
      // only search under this root, so the other layout does not interfere.
      id = ResourceIds.bubbleView;
      StoreAndBagRoomChatBubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ResourceIds.bubbleViewParent;
      ConstraintLayout bubbleViewParent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleViewParent == null) {
        break missingId;
      }

      id = ResourceIds.cancelBtn;
      LibxTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ResourceIds.clMiniCardEffect;
      ConstraintLayout clMiniCardEffect = ViewBindings.findChildViewById(rootView, id);
      if (clMiniCardEffect == null) {
        break missingId;
      }

      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This is typed AvatarHeadgearView, and the frame viewholder binding gives the same id the
      // same type, so the two layouts agree on it.
      id = ResourceIds.frameImageView;
      AvatarHeadgearView frameImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameImageView == null) {
        break missingId;
      }

      id = ResourceIds.goodsContent;
      LibxTextView goodsContent = ViewBindings.findChildViewById(rootView, id);
      if (goodsContent == null) {
        break missingId;
      }

      id = ResourceIds.goodsName;
      LibxTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      // This ConstraintLayout type matches the frame viewholder binding's use of the same id.
      id = ResourceIds.headParentLayout;
      ConstraintLayout headParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headParentLayout == null) {
        break missingId;
      }

      // The mini card views here use their own ids, not the ivAvatar, ivEffect and
      // ivEffectBackground ids of GalvavikBagMiniCardEffectViewholderBinding, although the types
      // match.
      id = ResourceIds.ivMiniCardAvatar;
      AvatarImageView ivMiniCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCardAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivMiniCardBackground;
      LibxFrescoImageView ivMiniCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCardBackground == null) {
        break missingId;
      }

      id = ResourceIds.ivMiniCardEffect;
      LibxFrescoImageView ivMiniCardEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCardEffect == null) {
        break missingId;
      }

      id = ResourceIds.leftTime;
      LibxTextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = ResourceIds.privilegeToolsIcon;
      LibxFrescoImageView privilegeToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegeToolsIcon == null) {
        break missingId;
      }

      // Looked up separately from privilegeToolsIcon, so a layout keeping only one of the pair
      // fails here or at the lookup before.
      id = ResourceIds.privilegeToolsIconPag;
      PAGView privilegeToolsIconPag = ViewBindings.findChildViewById(rootView, id);
      if (privilegeToolsIconPag == null) {
        break missingId;
      }

      id = ResourceIds.rideCoverImageView;
      LibxFrescoImageView rideCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (rideCoverImageView == null) {
        break missingId;
      }

      id = ResourceIds.rideView;
      ConstraintLayout rideView = ViewBindings.findChildViewById(rootView, id);
      if (rideView == null) {
        break missingId;
      }

      id = ResourceIds.ringImageView;
      LibxFrescoImageView ringImageView = ViewBindings.findChildViewById(rootView, id);
      if (ringImageView == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every field was found and the return below
      // runs.
      id = ResourceIds.ringStartEffect;
      RingEffectPagView ringStartEffect = ViewBindings.findChildViewById(rootView, id);
      if (ringStartEffect == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list exactly, which matters because
      // many neighbouring arguments share a type.
      return new GalvavikBagGoodsDialogBinding((ConstraintLayout) rootView, actionBtn,
          approachEnterRoomView, avatarImageView, backgroundImageView, backgroundImageViewShadow,
          bubbleView, bubbleViewParent, cancelBtn, clMiniCardEffect, container, frameImageView,
          goodsContent, goodsName, headParentLayout, ivMiniCardAvatar, ivMiniCardBackground,
          ivMiniCardEffect, leftTime, privilegeToolsIcon, privilegeToolsIconPag, rideCoverImageView,
          rideView, ringImageView, ringStartEffect);
    }
    // Reached only through a break; id names the first absent view in the alphabetical order
    // above, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
