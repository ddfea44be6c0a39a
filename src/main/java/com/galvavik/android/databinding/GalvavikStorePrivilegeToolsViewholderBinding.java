/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its one required child,
 * backgroundImageView, as a typed field. Both inflate overloads end in bind, and bind can also be
 * called on a root that was inflated elsewhere. bind looks the child up by id and throws
 * NullPointerException naming the resource when it is absent, so a constructed binding never holds
 * a null view.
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

public final class GalvavikStorePrivilegeToolsViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView backgroundImageView;

  private GalvavikStorePrivilegeToolsViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView backgroundImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikStorePrivilegeToolsViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikStorePrivilegeToolsViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind needs. A non-null parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(ResourceIds2.galvavikStorePrivilegeToolsViewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStorePrivilegeToolsViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.backgroundImageView;
      XShapeImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after the child lookup has already succeeded.
      return new GalvavikStorePrivilegeToolsViewholderBinding((ConstraintLayout) rootView,
          backgroundImageView);
    }
    // id still holds the id whose lookup failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
