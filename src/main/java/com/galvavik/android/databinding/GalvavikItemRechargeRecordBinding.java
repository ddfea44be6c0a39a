/*
 * Gives typed access to the views of a recharge-record row. Both inflate overloads build the view
 * tree and pass it to bind, which looks up each required child once and throws if one is absent.
 * bind also accepts a view inflated elsewhere, and the fields never change after construction.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for the galvavik_item_recharge_record layout. Every field is found once in bind() and
 * holds the same view for the binding's lifetime.
 */
public final class GalvavikItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LibxTextView tvCoin;

  @NonNull
  public final LibxTextView tvDate;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemRechargeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoin, @NonNull LibxTextView tvCoin, @NonNull LibxTextView tvDate,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvCoin = tvCoin;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false leaves attaching to the
    // check below, so attachment happens only on request; a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRechargeRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view; if
    // tv_coin and tv_date are both absent, the message names tv_coin because it is checked first.
    missingId: {
      id = ResourceIds.iv_coin;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup, which also sends control to the throw.
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_coin;
      LibxTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_date;
      LibxTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after all four lookups succeed.
      return new GalvavikItemRechargeRecordBinding((ConstraintLayout) rootView, ivCoin, tvCoin,
          tvDate, tvTitle);
    }
    // getResourceName expands the failing id into the "package:id/name" text that ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
