/*
 * Binds the galvavik_activity_bag layout to typed fields. These are a toolbar, a tab layout and
 * view pager, image views, several ConstraintLayout containers and an EffectAnimContainer. inflate
 * creates the view tree from the layout resource and passes its root to bind. bind looks up ten
 * child views by id, takes the root itself as bagRootLayout, and builds an object whose final
 * fields are all non-null. A missing child stops the lookups and ends in a NullPointerException,
 * naming that child's resource id.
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

public final class GalvavikActivityBagBinding implements ViewBinding {
  /**
   * Holds the same object as bagRootLayout, since bind passes the root for both constructor
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView bagIvStore;

  @NonNull
  public final ConstraintLayout bagIvStoreParent;

  /**
   * Not looked up by id; bind assigns the bound root view to it directly.
   */
  @NonNull
  public final ConstraintLayout bagRootLayout;

  @NonNull
  public final LibxTabLayout bagTabLayout;

  @NonNull
  public final LibxViewPager bagViewpager;

  @NonNull
  public final ConstraintLayout emptyView;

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

  private GalvavikActivityBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView bagIvStore, @NonNull ConstraintLayout bagIvStoreParent,
      @NonNull ConstraintLayout bagRootLayout, @NonNull LibxTabLayout bagTabLayout,
      @NonNull LibxViewPager bagViewpager, @NonNull ConstraintLayout emptyView,
      @NonNull EffectAnimContainer enterRoomRideEffectAnimView,
      @NonNull ConstraintLayout enterRoomRideParent, @NonNull LibxToolbar idFixedToolbar,
      @NonNull ConstraintLayout parentView, @NonNull LibxImageView redPoint) {
    this.rootView = rootView;
    this.bagIvStore = bagIvStore;
    this.bagIvStoreParent = bagIvStoreParent;
    this.bagRootLayout = bagRootLayout;
    this.bagTabLayout = bagTabLayout;
    this.bagViewpager = bagViewpager;
    this.emptyView = emptyView;
    this.enterRoomRideEffectAnimView = enterRoomRideEffectAnimView;
    this.enterRoomRideParent = enterRoomRideParent;
    this.idFixedToolbar = idFixedToolbar;
    this.parentView = parentView;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; with true the inflater
    // would return the parent and bind would bind the wrong view.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_bag, parent, false);
    // Adds the root by hand, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityBagBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so when a break leaves this block, id holds the first view
    // in field order that was not found.
    missingId: {
      id = ResourceIds.bag_iv_store;
      LibxImageView bagIvStore = ViewBindings.findChildViewById(rootView, id);
      if (bagIvStore == null) {
        break missingId;
      }

      id = ResourceIds.bag_iv_store_parent;
      ConstraintLayout bagIvStoreParent = ViewBindings.findChildViewById(rootView, id);
      if (bagIvStoreParent == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if later views are missing. It needs no null check because it is
      // the bound view itself.
      ConstraintLayout bagRootLayout = (ConstraintLayout) rootView;

      id = ResourceIds.bag_tab_layout;
      LibxTabLayout bagTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.bag_viewpager;
      LibxViewPager bagViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bagViewpager == null) {
        break missingId;
      }

      id = ResourceIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The animation container is required like the other views; a layout without it fails to
      // bind.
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

      // Last lookup. If every earlier view is found but this one is not, the error names
      // red_point.
      id = ResourceIds.red_point;
      LibxImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // bagRootLayout fills both the rootView and the bagRootLayout parameters, so getRoot() and
      // the bagRootLayout field return the same view.
      return new GalvavikActivityBagBinding(bagRootLayout, bagIvStore, bagIvStoreParent, bagRootLayout,
          bagTabLayout, bagViewpager, emptyView, enterRoomRideEffectAnimView,
          enterRoomRideParent, idFixedToolbar, parentView, redPoint);
    }
    // For example, if bag_tab_layout is absent, the lookups stop there and the message ends with
    // its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
