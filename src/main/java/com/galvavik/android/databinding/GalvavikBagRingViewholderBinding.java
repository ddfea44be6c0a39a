/*
 * Gives typed access to a layout whose root is a ConstraintLayout with two required children.
 * Either inflate overload passes the new root to bind, which finds both children by ID and builds
 * the instance only if both exist.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikBagRingViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LibxFrescoImageView ringImageView;

  private GalvavikBagRingViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull LibxFrescoImageView ringImageView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.ringImageView = ringImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikBagRingViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagRingViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The add below is done separately so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(ResourceIds2.galvavikBagRingViewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagRingViewholderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ringImageView;
      LibxFrescoImageView ringImageView = ViewBindings.findChildViewById(rootView, id);
      if (ringImageView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. If the layout's root is not a
      // ConstraintLayout, this throws ClassCastException rather than the missing-view message.
      return new GalvavikBagRingViewholderBinding((ConstraintLayout) rootView, parentLayout,
          ringImageView);
    }
    // id still holds the last ID tried, which is the one that failed. For example, if parentLayout
    // is found but ringImageView is not, the message names ringImageView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
