/*
 * Binds the ResourceIds2.galvavik_item_recharge_pack_coins layout, whose LibxConstraintLayout root
 * holds two inner LibxConstraintLayouts, five ImageViews and five LibxTextViews. inflate builds
 * the tree, optionally adds it to parent and calls bind. bind resolves the twelve children in a
 * fixed order, and any instance it returns holds every child plus the root exposed twice: once
 * through getRoot and once as the public rootView field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemRechargePackCoinsBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView_;

  @NonNull
  public final LibxConstraintLayout clLeft;

  @NonNull
  public final LibxConstraintLayout clRight;

  @NonNull
  public final ImageView ivCoin1;

  @NonNull
  public final ImageView ivCoin2;

  @NonNull
  public final ImageView ivCoins1;

  @NonNull
  public final ImageView ivCoins2;

  @NonNull
  public final ImageView ivCoinsUp;

  /**
   * Set to the same root view as rootView_, so callers can reach the root by this name as well as
   * through getRoot.
   */
  @NonNull
  public final LibxConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvCoins1;

  @NonNull
  public final LibxTextView tvCoins2;

  @NonNull
  public final LibxTextView tvDays;

  @NonNull
  public final LibxTextView tvPrice1;

  @NonNull
  public final LibxTextView tvPrice2;

  private GalvavikItemRechargePackCoinsBinding(@NonNull LibxConstraintLayout rootView_,
      @NonNull LibxConstraintLayout clLeft, @NonNull LibxConstraintLayout clRight,
      @NonNull ImageView ivCoin1, @NonNull ImageView ivCoin2, @NonNull ImageView ivCoins1,
      @NonNull ImageView ivCoins2, @NonNull ImageView ivCoinsUp,
      @NonNull LibxConstraintLayout rootView, @NonNull LibxTextView tvCoins1,
      @NonNull LibxTextView tvCoins2, @NonNull LibxTextView tvDays, @NonNull LibxTextView tvPrice1,
      @NonNull LibxTextView tvPrice2) {
    this.rootView_ = rootView_;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.ivCoins1 = ivCoins1;
    this.ivCoins2 = ivCoins2;
    this.ivCoinsUp = ivCoinsUp;
    this.rootView = rootView;
    this.tvCoins1 = tvCoins1;
    this.tvCoins2 = tvCoins2;
    this.tvDays = tvDays;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    // Returns rootView_, the view that bind received as its argument.
    return rootView_;
  }

  @NonNull
  public static GalvavikItemRechargePackCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRechargePackCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null even though attachment is deferred;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_item_recharge_pack_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRechargePackCoinsBinding bind(@NonNull View rootView) {
    // Leaving this block means the child view with the current id is missing.
    int id;
    // Lookups run from cl_left to tv_price2 and id is updated before each one. For example, if all
    // seven views up to iv_coins_up exist but tv_coins1 is missing, the break leaves id at
    // ResourceIds.tv_coins1 and the exception names it.
    missingId: {
      id = ResourceIds.cl_left;
      // cl_left and cl_right are cast to LibxConstraintLayout on assignment, so a plain
      // ConstraintLayout under either id throws ClassCastException.
      LibxConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = ResourceIds.cl_right;
      LibxConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = ResourceIds.iv_coin1;
      ImageView ivCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_coin2;
      ImageView ivCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_coins1;
      ImageView ivCoins1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_coins2;
      ImageView ivCoins2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_coins_up;
      ImageView ivCoinsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsUp == null) {
        break missingId;
      }

      // The root needs no lookup; it is only cast. Because the cast sits between the iv_coins_up
      // and tv_coins1 lookups, a root of the wrong class throws ClassCastException before any text
      // view is checked.
      LibxConstraintLayout rootView_ = (LibxConstraintLayout) rootView;

      id = ResourceIds.tv_coins1;
      LibxTextView tvCoins1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_coins2;
      LibxTextView tvCoins2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_days;
      LibxTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = ResourceIds.tv_price1;
      LibxTextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_price2;
      LibxTextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      // The first and ninth arguments are the same root object, once cast inline and once through
      // the local rootView_. They fill the private rootView_ and the public rootView field
      // respectively.
      return new GalvavikItemRechargePackCoinsBinding((LibxConstraintLayout) rootView, clLeft,
          clRight, ivCoin1, ivCoin2, ivCoins1, ivCoins2, ivCoinsUp, rootView_, tvCoins1, tvCoins2,
          tvDays, tvPrice1, tvPrice2);
    }
    // Reached only by a break, so id names the first child in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
