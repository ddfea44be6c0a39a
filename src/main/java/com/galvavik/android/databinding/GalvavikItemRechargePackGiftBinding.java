/*
 * Binds the ResourceIds2.galvavik_item_recharge_pack_gift layout: a LibxConstraintLayout root with
 * an ImageView, an XShapeImageView and three LibxTextViews. inflate builds the tree and bind
 * resolves the five children in a fixed order. bind throws NullPointerException naming the first
 * id not found. As in the coins layout, the root is held twice, privately for getRoot and publicly
 * as rootView.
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
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemRechargePackGiftBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView_;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final XShapeImageView ivIcon;

  /**
   * The same root view as rootView_, exposed as a public field.
   */
  @NonNull
  public final LibxConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvDays;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvPrice;

  private GalvavikItemRechargePackGiftBinding(@NonNull LibxConstraintLayout rootView_,
      @NonNull ImageView ivCoins, @NonNull XShapeImageView ivIcon,
      @NonNull LibxConstraintLayout rootView, @NonNull LibxTextView tvDays,
      @NonNull LibxTextView tvName, @NonNull LibxTextView tvPrice) {
    this.rootView_ = rootView_;
    this.ivCoins = ivCoins;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvDays = tvDays;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikItemRechargePackGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRechargePackGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent gives the root no parent-derived layout params; attachToParent true requires
    // parent to be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_item_recharge_pack_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRechargePackGiftBinding bind(@NonNull View rootView) {
    // Leaving this block means the child view with the current id is missing.
    int id;
    // Each lookup first stores its id, so a break carries the failing id out of the block. For
    // example, with iv_coins and iv_icon found but tv_days absent, the message names
    // ResourceIds.tv_days and tv_name and tv_price are never searched.
    missingId: {
      id = ResourceIds.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      // Assigning to XShapeImageView casts the found view, so a plain ImageView under
      // ResourceIds.iv_icon throws ClassCastException instead of breaking out.
      XShapeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is only cast, not looked up. A root that is not a LibxConstraintLayout throws
      // ClassCastException here, after the two image lookups and before the text ones.
      LibxConstraintLayout rootView_ = (LibxConstraintLayout) rootView;

      id = ResourceIds.tv_days;
      LibxTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_price;
      LibxTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is passed twice, first cast inline and then as the local rootView_, to fill the
      // private and public root fields.
      return new GalvavikItemRechargePackGiftBinding((LibxConstraintLayout) rootView, ivCoins, ivIcon,
          rootView_, tvDays, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
