/*
 * Gives typed access to the root and twelve descendants of an inflated
 * galvavik_store_price_recycleview_viewholder tree. The two inflate overloads create the tree and
 * pass it to bind. bind finds each id in declaration order, stops at the first miss, and only then
 * casts the root and calls the private constructor. An instance keeps no state beyond these final
 * references.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed handles onto the galvavik_store_price_recycleview_viewholder layout. Each view comes as a
 * plain and an "Other" variant, and bind requires both halves of every pair. Removing either
 * variant from the layout makes binding fail.
 */
public final class GalvavikStorePriceRecycleviewViewholderBinding implements ViewBinding {
  /**
   * Root view as passed to bind; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coinLayout;

  @NonNull
  public final LibxImageView coinLayoutIv;

  @NonNull
  public final LibxImageView coinLayoutIvOther;

  @NonNull
  public final ConstraintLayout coinLayoutOther;

  @NonNull
  public final LibxTextView coinNumber;

  @NonNull
  public final LibxTextView coinNumberOther;

  @NonNull
  public final LibxTextView goodsTime;

  @NonNull
  public final LibxTextView goodsTimeOther;

  @NonNull
  public final ConstraintLayout priceItemLayout;

  @NonNull
  public final ConstraintLayout priceItemLayoutOther;

  @NonNull
  public final LibxImageView selectedBgImageView;

  @NonNull
  public final LibxImageView selectedBgImageViewOther;

  /**
   * Private, so every instance comes from bind. It assigns the arguments to the fields with no
   * checks of its own.
   */
  private GalvavikStorePriceRecycleviewViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coinLayout, @NonNull LibxImageView coinLayoutIv,
      @NonNull LibxImageView coinLayoutIvOther, @NonNull ConstraintLayout coinLayoutOther,
      @NonNull LibxTextView coinNumber, @NonNull LibxTextView coinNumberOther,
      @NonNull LibxTextView goodsTime, @NonNull LibxTextView goodsTimeOther,
      @NonNull ConstraintLayout priceItemLayout, @NonNull ConstraintLayout priceItemLayoutOther,
      @NonNull LibxImageView selectedBgImageView, @NonNull LibxImageView selectedBgImageViewOther) {
    this.rootView = rootView;
    this.coinLayout = coinLayout;
    this.coinLayoutIv = coinLayoutIv;
    this.coinLayoutIvOther = coinLayoutIvOther;
    this.coinLayoutOther = coinLayoutOther;
    this.coinNumber = coinNumber;
    this.coinNumberOther = coinNumberOther;
    this.goodsTime = goodsTime;
    this.goodsTimeOther = goodsTimeOther;
    this.priceItemLayout = priceItemLayout;
    this.priceItemLayoutOther = priceItemLayoutOther;
    this.selectedBgImageView = selectedBgImageView;
    this.selectedBgImageViewOther = selectedBgImageViewOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is not attached and receives no LayoutParams from a
   * container.
   */
  @NonNull
  public static GalvavikStorePriceRecycleviewViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikStorePriceRecycleviewViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs. Attaching, if asked for, happens just below and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_store_price_recycleview_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static GalvavikStorePriceRecycleviewViewholderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the failed view. For instance, if
    // coin_number is absent, the four coin_layout lookups succeed, id becomes coin_number's value,
    // the break skips the remaining seven lookups, and the message names coin_number.
    int id;
    missingId: {
      id = ResourceIds.coin_layout;
      // findChildViewById searches rootView's descendants, not rootView itself. Its generic result
      // is cast to this local's type, so a view with the right id but the wrong class throws
      // ClassCastException instead of failing the null check.
      ConstraintLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = ResourceIds.coin_layout_iv;
      LibxImageView coinLayoutIv = ViewBindings.findChildViewById(rootView, id);
      if (coinLayoutIv == null) {
        break missingId;
      }

      // The halves of a pair are not looked up together: plain and Other ids interleave in the
      // order listed here, so the first missing id in that order is the one reported.
      id = ResourceIds.coin_layout_iv_other;
      LibxImageView coinLayoutIvOther = ViewBindings.findChildViewById(rootView, id);
      if (coinLayoutIvOther == null) {
        break missingId;
      }

      id = ResourceIds.coin_layout_other;
      ConstraintLayout coinLayoutOther = ViewBindings.findChildViewById(rootView, id);
      if (coinLayoutOther == null) {
        break missingId;
      }

      id = ResourceIds.coin_number;
      LibxTextView coinNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinNumber == null) {
        break missingId;
      }

      id = ResourceIds.coin_number_other;
      LibxTextView coinNumberOther = ViewBindings.findChildViewById(rootView, id);
      if (coinNumberOther == null) {
        break missingId;
      }

      id = ResourceIds.goods_time;
      LibxTextView goodsTime = ViewBindings.findChildViewById(rootView, id);
      if (goodsTime == null) {
        break missingId;
      }

      id = ResourceIds.goods_time_other;
      LibxTextView goodsTimeOther = ViewBindings.findChildViewById(rootView, id);
      if (goodsTimeOther == null) {
        break missingId;
      }

      id = ResourceIds.price_item_layout;
      ConstraintLayout priceItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceItemLayout == null) {
        break missingId;
      }

      id = ResourceIds.price_item_layout_other;
      ConstraintLayout priceItemLayoutOther = ViewBindings.findChildViewById(rootView, id);
      if (priceItemLayoutOther == null) {
        break missingId;
      }

      id = ResourceIds.selected_bg_image_view;
      LibxImageView selectedBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBgImageView == null) {
        break missingId;
      }

      id = ResourceIds.selected_bg_image_view_other;
      LibxImageView selectedBgImageViewOther = ViewBindings.findChildViewById(rootView, id);
      if (selectedBgImageViewOther == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child exists.
      return new GalvavikStorePriceRecycleviewViewholderBinding((ConstraintLayout) rootView,
          coinLayout, coinLayoutIv, coinLayoutIvOther, coinLayoutOther, coinNumber,
          coinNumberOther, goodsTime, goodsTimeOther, priceItemLayout, priceItemLayoutOther,
          selectedBgImageView, selectedBgImageViewOther);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
