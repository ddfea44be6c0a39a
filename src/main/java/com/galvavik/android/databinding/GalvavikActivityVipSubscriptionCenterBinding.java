/*
 * Gives typed access to the views of the layout
 * LayoutIds.galvavik_activity_vip_subscription_center. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds five required children by ID and stores them, with
 * the root, in the final fields of a new instance. The instance holds no other state, and getRoot
 * returns the ConstraintLayout that bind received. A missing child makes bind throw instead of
 * returning a partial binding.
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
import com.widget.ui.view.GradientTextView;

import libx.android.design.recyclerview.LibxFixturesRecyclerView;
import libx.android.design.toolbar.LibxToolbar;

import org.libpag.PAGView;

public final class GalvavikActivityVipSubscriptionCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final PAGView pagAnimationView;

  @NonNull
  public final LibxFixturesRecyclerView rcVipPrevilige;

  @NonNull
  public final GradientTextView tvUpVip;

  @NonNull
  public final GradientTextView tvUpVipCoins;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private GalvavikActivityVipSubscriptionCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull PAGView pagAnimationView,
      @NonNull LibxFixturesRecyclerView rcVipPrevilige, @NonNull GradientTextView tvUpVip,
      @NonNull GradientTextView tvUpVipCoins) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.pagAnimationView = pagAnimationView;
    this.rcVipPrevilige = rcVipPrevilige;
    this.tvUpVip = tvUpVip;
    this.tvUpVipCoins = tvUpVipCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityVipSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityVipSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params from it, but attachment is left
    // false here and done below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_activity_vip_subscription_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityVipSubscriptionCenterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // On a miss, id still holds the ID that failed, so the error names the first missing view in
    // this order; for example, with the toolbar present but the PAG view absent, id is
    // ResourceIds.pag_animation_view when the block is left.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.pag_animation_view;
      PAGView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.rc_vip_previlige;
      LibxFixturesRecyclerView rcVipPrevilige = ViewBindings.findChildViewById(rootView, id);
      if (rcVipPrevilige == null) {
        break missingId;
      }

      id = ResourceIds.tv_up_vip;
      GradientTextView tvUpVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVip == null) {
        break missingId;
      }

      id = ResourceIds.tv_up_vip_coins;
      GradientTextView tvUpVipCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVipCoins == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new GalvavikActivityVipSubscriptionCenterBinding((ConstraintLayout) rootView,
          idFixedToolbar, pagAnimationView, rcVipPrevilige, tvUpVip, tvUpVipCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
