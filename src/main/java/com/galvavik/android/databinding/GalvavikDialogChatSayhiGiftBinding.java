/*
 * Wraps the layout ResourceIds2.galvavikDialogChatSayhiGift in typed references: a
 * ConstraintLayout root and fifteen child views. These are two ConstraintLayout groups, two
 * XLibxTextViews, three ImageViews, two LibxFrescoImageViews, a LinearLayout, four LibxTextViews
 * and a GradientTextView. inflate builds the tree, optionally adds it to a parent, and calls bind.
 * bind resolves the ids in field order and builds the binding only when all fifteen are found;
 * otherwise it throws, naming the first missing one.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XLibxTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikDialogChatSayhiGiftBinding implements ViewBinding {
  /**
   * A ConstraintLayout, like clGift1 and clGift2. getRoot returns it with that type, so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGift1;

  @NonNull
  public final ConstraintLayout clGift2;

  @NonNull
  public final XLibxTextView idButtonCancel;

  @NonNull
  public final XLibxTextView idButtonConfirm;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCoins1;

  @NonNull
  public final ImageView ivCoins2;

  @NonNull
  public final LibxFrescoImageView ivImg1;

  @NonNull
  public final LibxFrescoImageView ivImg2;

  @NonNull
  public final LinearLayout llVipGuide;

  @NonNull
  public final LibxTextView tvPrice1;

  @NonNull
  public final LibxTextView tvPrice2;

  @NonNull
  public final LibxTextView tvTips;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final GradientTextView tvVipGuide;

  /**
   * Takes all fifteen children in the same order in which bind finds them. Several parameters
   * share a type, ImageView three times and LibxTextView four times, so the argument order must
   * match the assignments below; a swap would still compile.
   */
  private GalvavikDialogChatSayhiGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGift1, @NonNull ConstraintLayout clGift2,
      @NonNull XLibxTextView idButtonCancel, @NonNull XLibxTextView idButtonConfirm,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCoins1, @NonNull ImageView ivCoins2,
      @NonNull LibxFrescoImageView ivImg1, @NonNull LibxFrescoImageView ivImg2,
      @NonNull LinearLayout llVipGuide, @NonNull LibxTextView tvPrice1,
      @NonNull LibxTextView tvPrice2, @NonNull LibxTextView tvTips, @NonNull LibxTextView tvTitle,
      @NonNull GradientTextView tvVipGuide) {
    this.rootView = rootView;
    this.clGift1 = clGift1;
    this.clGift2 = clGift2;
    this.idButtonCancel = idButtonCancel;
    this.idButtonConfirm = idButtonConfirm;
    this.ivArrow = ivArrow;
    this.ivCoins1 = ivCoins1;
    this.ivCoins2 = ivCoins2;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.llVipGuide = llVipGuide;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvVipGuide = tvVipGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogChatSayhiGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogChatSayhiGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent when one is given. With attachToParent true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(ResourceIds2.galvavikDialogChatSayhiGift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogChatSayhiGiftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.clGift1;
      ConstraintLayout clGift1 = ViewBindings.findChildViewById(rootView, id);
      if (clGift1 == null) {
        break missingId;
      }

      id = ResourceIds.clGift2;
      ConstraintLayout clGift2 = ViewBindings.findChildViewById(rootView, id);
      if (clGift2 == null) {
        break missingId;
      }

      id = ResourceIds.idButtonCancel;
      XLibxTextView idButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCancel == null) {
        break missingId;
      }

      id = ResourceIds.idButtonConfirm;
      XLibxTextView idButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idButtonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.ivCoins1;
      ImageView ivCoins1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins1 == null) {
        break missingId;
      }

      id = ResourceIds.ivCoins2;
      ImageView ivCoins2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins2 == null) {
        break missingId;
      }

      // The declared type decides the cast, here and for ivImg2, so the layout must use
      // LibxFrescoImageView or a subclass at both ids.
      id = ResourceIds.ivImg1;
      LibxFrescoImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = ResourceIds.ivImg2;
      LibxFrescoImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = ResourceIds.llVipGuide;
      LinearLayout llVipGuide = ViewBindings.findChildViewById(rootView, id);
      if (llVipGuide == null) {
        break missingId;
      }

      id = ResourceIds.tvPrice1;
      LibxTextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = ResourceIds.tvPrice2;
      LibxTextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = ResourceIds.tvTips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvVipGuide;
      GradientTextView tvVipGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGuide == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is made last, after every child is found, so a root of the
      // wrong type fails with ClassCastException only when all fifteen ids resolve.
      return new GalvavikDialogChatSayhiGiftBinding((ConstraintLayout) rootView, clGift1, clGift2,
          idButtonCancel, idButtonConfirm, ivArrow, ivCoins1, ivCoins2, ivImg1, ivImg2, llVipGuide,
          tvPrice1, tvPrice2, tvTips, tvTitle, tvVipGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
