/*
 * Holds the root of an inflated store layout together with two required child views, so callers
 * can use them without looking them up again. Both inflate overloads pass the new root to bind.
 * bind is the only caller of the private constructor, and it checks each child before building the
 * binding, so a returned instance never holds a null view.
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

import com.galvavik.android.commercialization.ui.ApproachEnterRoomView;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikStoreApproachViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ApproachEnterRoomView approachEnterRoomView;

  @NonNull
  public final LibxImageView approachSelectedBgImageView;

  /**
   * Private so that every instance comes through bind, after its null checks.
   */
  private GalvavikStoreApproachViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApproachEnterRoomView approachEnterRoomView,
      @NonNull LibxImageView approachSelectedBgImageView) {
    this.rootView = rootView;
    this.approachEnterRoomView = approachEnterRoomView;
    this.approachSelectedBgImageView = approachSelectedBgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikStoreApproachViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params suited to that container;
   * attaching happens separately below. If attachToParent is true and parent is null, addView
   * throws NullPointerException.
   */
  @NonNull
  public static GalvavikStoreApproachViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_store_approach_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreApproachViewholderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the view that was not
    // found and skips the lookups after it.
    missingId: {
      id = ResourceIds.approachEnterRoomView;
      ApproachEnterRoomView approachEnterRoomView = ViewBindings.findChildViewById(rootView, id);
      if (approachEnterRoomView == null) {
        break missingId;
      }

      id = ResourceIds.approachSelectedBgImageView;
      LibxImageView approachSelectedBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (approachSelectedBgImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new GalvavikStoreApproachViewholderBinding((ConstraintLayout) rootView,
          approachEnterRoomView, approachSelectedBgImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
