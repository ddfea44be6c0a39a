/*
 * Binds the ring viewholder layout, with a ConstraintLayout root and two required children:
 * parentLayout and ringImageView. inflate creates the layout without attaching it, optionally adds
 * it to the parent, and passes the root to bind. bind looks up both children in order and throws
 * NullPointerException naming the first missing id, so a returned binding has no null fields.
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

public final class GalvavikStoreRingViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LibxFrescoImageView ringImageView;

  private GalvavikStoreRingViewholderBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikStoreRingViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikStoreRingViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(ResourceIds2.galvavikStoreRingViewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreRingViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parentLayout is a child found by id and is a separate field from rootView, which getRoot
      // returns.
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

      // The root is cast to ConstraintLayout only after both children are found; a different root
      // type throws ClassCastException instead of the missing-view message.
      return new GalvavikStoreRingViewholderBinding((ConstraintLayout) rootView, parentLayout,
          ringImageView);
    }
    // id holds whichever lookup failed last: if parentLayout is found but ringImageView is not,
    // the name reported is that of ResourceIds.ringImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
