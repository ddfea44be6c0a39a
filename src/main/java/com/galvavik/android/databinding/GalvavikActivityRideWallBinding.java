/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes four required descendant
 * views as final fields. Either inflate overload inflates the layout and delegates to bind; bind
 * can also be used on a root inflated elsewhere. bind looks the views up one at a time in a fixed
 * order and stops at the first absent one, throwing with its resource name. An instance therefore
 * exists only when all four views were found.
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

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.gift.effect.EffectAnimContainer;

import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityRideWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectAnimContainer enterRoomRideEffectAnimView;

  /**
   * Held separately from rootView. It is found by id below the root, so it is a descendant rather
   * than the root itself, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout enterRoomRideParent;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxSwipeRefreshLayout mRecyclerView;

  private GalvavikActivityRideWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectAnimContainer enterRoomRideEffectAnimView,
      @NonNull ConstraintLayout enterRoomRideParent, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxSwipeRefreshLayout mRecyclerView) {
    this.rootView = rootView;
    this.enterRoomRideEffectAnimView = enterRoomRideEffectAnimView;
    this.enterRoomRideParent = enterRoomRideParent;
    this.idFixedToolbar = idFixedToolbar;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityRideWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityRideWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned View is the layout root itself rather
    // than the parent, which is what bind has to search and cast.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_ride_wall, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityRideWallBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing,
      // because the first absent one ends the block.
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

      id = ResourceIds.m_recycler_view;
      LibxSwipeRefreshLayout mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout root to be a ConstraintLayout.
      return new GalvavikActivityRideWallBinding((ConstraintLayout) rootView,
          enterRoomRideEffectAnimView, enterRoomRideParent, idFixedToolbar, mRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
