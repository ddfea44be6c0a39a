/*
 * Binds the galvavik_item_vip_subscription_goods layout, whose top view is an XFrameLayout. Under
 * it are a ConstraintLayout with the id root_view, an image view and three text views. The inflate
 * overloads hand the inflated top view to bind. bind resolves the five children by id in order and
 * builds the binding, or throws a NullPointerException naming the first one missing.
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

import com.galvavik.android.views.XFrameLayout;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binds galvavik_item_vip_subscription_goods. getRoot returns the XFrameLayout root, not the
 * rootView field.
 */
public final class GalvavikItemVipSubscriptionGoodsBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootLayout;

  @NonNull
  public final ImageView ivCoins;

  /**
   * Filled by a descendant lookup in bind, so it is a different object from the rootLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvPrice;

  @NonNull
  public final LibxTextView tvPriceCoins;

  private GalvavikItemVipSubscriptionGoodsBinding(@NonNull XFrameLayout rootLayout,
      @NonNull ImageView ivCoins, @NonNull ConstraintLayout rootView, @NonNull LibxTextView tvName,
      @NonNull LibxTextView tvPrice, @NonNull LibxTextView tvPriceCoins) {
    this.rootLayout = rootLayout;
    this.ivCoins = ivCoins;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceCoins = tvPriceCoins;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalvavikItemVipSubscriptionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVipSubscriptionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the view passed to bind is this layout's XFrameLayout rather than the
    // parent.
    View root = inflater.inflate(com.galvavik.android.ResourceIds2.galvavik_item_vip_subscription_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVipSubscriptionGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.galvavik.android.ResourceIds.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.root_view;
      // Named rootView_ to avoid clashing with the rootView parameter. Because findChildViewById
      // searches below the root, root_view must sit under the frame, not on the frame itself.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_price;
      LibxTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tv_price_coins;
      LibxTextView tvPriceCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCoins == null) {
        break missingId;
      }

      // The frame cast happens last, so a root that is not an XFrameLayout throws
      // ClassCastException rather than the missing-view error.
      return new GalvavikItemVipSubscriptionGoodsBinding((XFrameLayout) rootView, ivCoins, rootView_,
          tvName, tvPrice, tvPriceCoins);
    }
    // If root_view is absent, id equals root_view at the break, and the three text views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
