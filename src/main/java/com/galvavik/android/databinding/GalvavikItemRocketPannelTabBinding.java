/*
 * Builds a typed handle on a tab layout with two images and two text views. inflate creates the
 * view and hands it to bind. bind checks iv_background, iv_battery, tv_coins and tv_count in that
 * order and throws on the first one that is absent. The root is not looked up; bind casts it
 * directly and passes the result to two constructor parameters. All fields are final, so an
 * instance does not change after construction.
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

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_item_rocket_pannel_tab. rootLayout and rootView hold the same root
 * ConstraintLayout, and getRoot() returns rootLayout.
 */
public final class GalvavikItemRocketPannelTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvCoins;

  @NonNull
  public final LibxTextView tvCount;

  private GalvavikItemRocketPannelTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBattery,
      @NonNull ConstraintLayout rootView_, @NonNull LibxTextView tvCoins,
      @NonNull LibxTextView tvCount) {
    // The first constructor parameter fills rootLayout, which getRoot returns, while rootView_
    // fills the public rootView field.
    this.rootLayout = rootView;
    this.ivBackground = ivBackground;
    this.ivBattery = ivBattery;
    this.rootView = rootView_;
    this.tvCoins = tvCoins;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalvavikItemRocketPannelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRocketPannelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root rather than the parent is returned and passed to
    // bind; the parent only contributes layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_item_rocket_pannel_tab, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRocketPannelTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one sets id first. For example, if iv_background is
    // found but iv_battery is not, the break leaves id as iv_battery and the exception names it.
    missingId: {
      id = ResourceIds.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      // This cast is not a lookup, so id keeps its last value; a root of another type throws
      // ClassCastException instead of reaching the missing-id message.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ResourceIds.tv_coins;
      LibxTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      LibxTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new GalvavikItemRocketPannelTabBinding((ConstraintLayout) rootView, ivBackground,
          ivBattery, rootView_, tvCoins, tvCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
