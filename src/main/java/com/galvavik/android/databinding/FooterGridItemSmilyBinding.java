/*
 * Binds the footer_grid_item_smily layout, whose root is a TouchScaleFrameLayout, to a typed field
 * for its single icon image. inflate builds the tree and passes it to bind. bind checks only
 * smily_grid_icon and throws if it is absent, so an instance from either path holds a non-null
 * icon.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.TouchScaleFrameLayout;
import com.galvavik.android.views.XFrescoImageView;

public final class FooterGridItemSmilyBinding implements ViewBinding {
  @NonNull
  private final TouchScaleFrameLayout rootView;

  @NonNull
  public final XFrescoImageView smilyGridIcon;

  private FooterGridItemSmilyBinding(@NonNull TouchScaleFrameLayout rootView,
      @NonNull XFrescoImageView smilyGridIcon) {
    this.rootView = rootView;
    this.smilyGridIcon = smilyGridIcon;
  }

  @Override
  @NonNull
  public TouchScaleFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterGridItemSmilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterGridItemSmilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters, but the view is attached only by the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.footer_grid_item_smily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterGridItemSmilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.smily_grid_icon;
      XFrescoImageView smilyGridIcon = ViewBindings.findChildViewById(rootView, id);
      if (smilyGridIcon == null) {
        break missingId;
      }

      // The root is cast to TouchScaleFrameLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new FooterGridItemSmilyBinding((TouchScaleFrameLayout) rootView, smilyGridIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
