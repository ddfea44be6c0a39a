/*
 * Gives typed access to the fourteen child views of one dialog layout, so callers need no id
 * lookups of their own. Callers get an instance from either inflate overload, which inflates the
 * layout and passes the new root to bind, or from bind directly with a view that is already
 * inflated. bind resolves the children in a fixed order, casts the root to LinearLayout and hands
 * everything to the private constructor. If any child is absent it throws instead of returning a
 * partly filled object. The instance holds nothing but these view references.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.LightingView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the views of the galvavik_dialog_match_no_times layout. Every public field is non-null,
 * because bind builds an instance only after all fourteen children have been found.
 */
public final class GalvavikDialogMatchNoTimesBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout; getRoot returns it and it is never
   * reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTextView btnVip;

  @NonNull
  public final ConstraintLayout clVipTips;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final LightingView lightView;

  @NonNull
  public final LightingView lightViewVip;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxTextView tvDes;

  @NonNull
  public final LibxTextView tvIncrease;

  @NonNull
  public final LibxTextView tvPrice;

  @NonNull
  public final LibxTextView tvPurchase;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleVip;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private GalvavikDialogMatchNoTimesBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTextView btnVip, @NonNull ConstraintLayout clVipTips, @NonNull ImageView ivCoins,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIconVip, @NonNull LightingView lightView,
      @NonNull LightingView lightViewVip, @NonNull ImageView lineTop, @NonNull LibxTextView tvDes,
      @NonNull LibxTextView tvIncrease, @NonNull LibxTextView tvPrice,
      @NonNull LibxTextView tvPurchase, @NonNull LibxTextView tvTitle,
      @NonNull LibxTextView tvTitleVip) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.clVipTips = clVipTips;
    this.ivCoins = ivCoins;
    this.ivIcon = ivIcon;
    this.ivIconVip = ivIconVip;
    this.lightView = lightView;
    this.lightViewVip = lightViewVip;
    this.lineTop = lineTop;
    this.tvDes = tvDes;
    this.tvIncrease = tvIncrease;
    this.tvPrice = tvPrice;
    this.tvPurchase = tvPurchase;
    this.tvTitle = tvTitle;
    this.tvTitleVip = tvTitleVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogMatchNoTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, and the
    // returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogMatchNoTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root rather than
    // the parent. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_match_no_times, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogMatchNoTimesBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // The label wraps every lookup. A break skips the constructor call and falls through to the
    // error path below, while a full pass returns from inside the block.
    missingId: {
      id = ResourceIds.btn_vip;
      // findChildViewById is generic, so the declared local type drives an unchecked cast; a view
      // with this id but of another class would throw ClassCastException here.
      LibxTextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that it still holds the failing id after a break.
      // For example, if btn_vip is found but cl_vip_tips is not, the message names cl_vip_tips.
      id = ResourceIds.cl_vip_tips;
      ConstraintLayout clVipTips = ViewBindings.findChildViewById(rootView, id);
      if (clVipTips == null) {
        break missingId;
      }

      id = ResourceIds.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_vip;
      ImageView ivIconVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVip == null) {
        break missingId;
      }

      id = ResourceIds.light_view;
      LightingView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = ResourceIds.light_view_vip;
      LightingView lightViewVip = ViewBindings.findChildViewById(rootView, id);
      if (lightViewVip == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      LibxTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_increase;
      LibxTextView tvIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = ResourceIds.tv_price;
      LibxTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tv_purchase;
      LibxTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_vip;
      LibxTextView tvTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVip == null) {
        break missingId;
      }

      // All children were found, but a root that is not a LinearLayout still fails at this cast
      // with ClassCastException.
      return new GalvavikDialogMatchNoTimesBinding((LinearLayout) rootView, btnVip, clVipTips,
          ivCoins, ivIcon, ivIconVip, lightView, lightViewVip, lineTop, tvDes, tvIncrease, tvPrice,
          tvPurchase, tvTitle, tvTitleVip);
    }
    // Turns the integer id left over from the failed lookup into its full package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception that nothing here catches, so it reaches whoever called inflate or
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
