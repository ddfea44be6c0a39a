/*
 * Gives typed, non-null access to the seven child views of the galvavik_item_coin_recharge layout.
 * inflate builds the view tree from that layout, may add it to a parent, then hands the root to
 * bind; bind can also be called on a tree the caller has already inflated. bind finds each child
 * by id under the root and constructs the binding only when every lookup succeeds; otherwise it
 * throws, naming the first missing id.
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

import com.galvavik.android.LayoutResources;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Views of the galvavik_item_coin_recharge layout. Only bind constructs it, after every lookup
 * succeeded, so no field is ever null.
 */
public final class GalvavikItemCoinRechargeBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final ImageView ivBehind;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvPrice;

  @NonNull
  public final LibxTextView tvTag;

  @NonNull
  public final LibxImageView videoIcon;

  private GalvavikItemCoinRechargeBinding(@NonNull XFrameLayout rootView, @NonNull ImageView ivBehind,
      @NonNull ImageView ivCoin, @NonNull ImageView ivFront, @NonNull LibxTextView tvName,
      @NonNull LibxTextView tvPrice, @NonNull LibxTextView tvTag,
      @NonNull LibxImageView videoIcon) {
    this.rootView = rootView;
    this.ivBehind = ivBehind;
    this.ivCoin = ivCoin;
    this.ivFront = ivFront;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemCoinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemCoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params built for that
    // parent; attaching is left to addView below. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(LayoutResources.galvavik_item_coin_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemCoinRechargeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If iv_front is absent,
      // iv_behind and iv_coin are found, id keeps iv_front, and the last four are never searched.
      id = ResourceIds.iv_behind;
      ImageView ivBehind = ViewBindings.findChildViewById(rootView, id);
      if (ivBehind == null) {
        break missingId;
      }

      id = ResourceIds.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.iv_front;
      ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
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

      id = ResourceIds.tv_tag;
      LibxTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = ResourceIds.video_icon;
      LibxImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast requires the root itself to be an XFrameLayout; any other root type throws
      // ClassCastException here.
      return new GalvavikItemCoinRechargeBinding((XFrameLayout) rootView, ivBehind, ivCoin, ivFront,
          tvName, tvPrice, tvTag, videoIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
