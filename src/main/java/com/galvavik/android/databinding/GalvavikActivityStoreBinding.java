/*
 * Wraps the store screen layout, ResourceIds2.galvavik_activity_store, and exposes its root and
 * nine child views as typed final fields. Callers can inflate the layout through either inflate
 * overload, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child id in a fixed order and builds the instance only when all nine are found.
 * The first missing id stops the search and is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout, because bind casts it to that type.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.gift.effect.EffectAnimContainer;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityStoreBinding implements ViewBinding {
  /**
   * The view handed to bind. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectAnimContainer enterRoomRideEffectAnimView;

  @NonNull
  public final ConstraintLayout enterRoomRideParent;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final LibxImageView redPoint;

  @NonNull
  public final LibxImageView storeIvBag;

  @NonNull
  public final ConstraintLayout storeIvBagParent;

  @NonNull
  public final LibxTabLayout storeTabLayout;

  @NonNull
  public final LibxViewPager storeViewpager;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private GalvavikActivityStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectAnimContainer enterRoomRideEffectAnimView,
      @NonNull ConstraintLayout enterRoomRideParent, @NonNull LibxToolbar idFixedToolbar,
      @NonNull ConstraintLayout parentView, @NonNull LibxImageView redPoint,
      @NonNull LibxImageView storeIvBag, @NonNull ConstraintLayout storeIvBagParent,
      @NonNull LibxTabLayout storeTabLayout, @NonNull LibxViewPager storeViewpager) {
    this.rootView = rootView;
    this.enterRoomRideEffectAnimView = enterRoomRideEffectAnimView;
    this.enterRoomRideParent = enterRoomRideParent;
    this.idFixedToolbar = idFixedToolbar;
    this.parentView = parentView;
    this.redPoint = redPoint;
    this.storeIvBag = storeIvBag;
    this.storeIvBagParent = storeIvBagParent;
    this.storeTabLayout = storeTabLayout;
    this.storeViewpager = storeViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, not parent, and that
    // root is what bind needs. parent still supplies layout params, and the view is attached by
    // hand below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after any break id holds the one view that was
    // not found. Views are checked in the order listed: if both red_point and store_iv_bag are
    // absent, only red_point is reported and the later lookups never run.
    missingId: {
      id = ResourceIds.enter_room_ride_effect_anim_view;
      EffectAnimContainer enterRoomRideEffectAnimView = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomRideEffectAnimView == null) {
        break missingId;
      }

      id = ResourceIds.enter_room_ride_parent;
      ConstraintLayout enterRoomRideParent = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomRideParent == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.parent_view;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = ResourceIds.red_point;
      LibxImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = ResourceIds.store_iv_bag;
      LibxImageView storeIvBag = ViewBindings.findChildViewById(rootView, id);
      if (storeIvBag == null) {
        break missingId;
      }

      id = ResourceIds.store_iv_bag_parent;
      ConstraintLayout storeIvBagParent = ViewBindings.findChildViewById(rootView, id);
      if (storeIvBagParent == null) {
        break missingId;
      }

      id = ResourceIds.store_tab_layout;
      LibxTabLayout storeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.store_viewpager;
      LibxViewPager storeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (storeViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new GalvavikActivityStoreBinding((ConstraintLayout) rootView,
          enterRoomRideEffectAnimView, enterRoomRideParent, idFixedToolbar, parentView, redPoint,
          storeIvBag, storeIvBagParent, storeTabLayout, storeViewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
