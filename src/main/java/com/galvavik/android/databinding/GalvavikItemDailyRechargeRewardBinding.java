/*
 * Binds an inflated item view whose root is a ConstraintLayout and exposes one image view, three
 * text views and the root itself as typed fields. Both inflate overloads inflate the layout and
 * delegate to bind, which can also be called on an existing view.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemDailyRechargeRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  /**
   * Public alias of the root: bind passes the same ConstraintLayout as both root and rootView, so
   * callers reach it through this field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvObtained;

  private GalvavikItemDailyRechargeRewardBinding(@NonNull ConstraintLayout root,
      @NonNull LibxFrescoImageView ivIcon, @NonNull ConstraintLayout rootView,
      @NonNull LibxTextView tvContent, @NonNull LibxTextView tvName,
      @NonNull LibxTextView tvObtained) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvObtained = tvObtained;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalvavikItemDailyRechargeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemDailyRechargeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take parent's LayoutParams while
    // staying detached; parent must be non-null if attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(LayoutIds.galvavik_item_daily_recharge_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemDailyRechargeRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is obtained by a cast instead of an ID lookup, because findChildViewById only
      // searches descendants and would never return rootView itself; a root that is not a
      // ConstraintLayout throws ClassCastException here, but only after iv_icon was found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_obtained;
      LibxTextView tvObtained = ViewBindings.findChildViewById(rootView, id);
      if (tvObtained == null) {
        break missingId;
      }

      return new GalvavikItemDailyRechargeRewardBinding(root, ivIcon, root, tvContent, tvName,
          tvObtained);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
