/*
 * Wraps a store layout whose only required child is one image view, keeping it and the root in
 * final fields. Either inflate overload creates the root and passes it to bind, which returns the
 * binding or throws if the child is absent.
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
import com.galvavik.android.views.XShapeImageView;

public final class GalvavikStoreBackgroundViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView backgroundImageView;

  private GalvavikStoreBackgroundViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView backgroundImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is not attached and gets no layout params from a container; the caller
   * can add it somewhere later.
   */
  @NonNull
  public static GalvavikStoreBackgroundViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikStoreBackgroundViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, because attaching through the inflater would make it return the parent
    // instead of the inflated root that bind needs.
    View root = inflater.inflate(ResourceIds2.galvavik_store_background_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreBackgroundViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.backgroundImageView;
      XShapeImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      return new GalvavikStoreBackgroundViewholderBinding((ConstraintLayout) rootView,
          backgroundImageView);
    }
    // Turns the numeric id into its resource name for the message; this runs only after a break
    // out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
