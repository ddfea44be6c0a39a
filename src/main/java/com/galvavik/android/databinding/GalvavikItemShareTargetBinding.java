/*
 * Wraps a small share item made of a LinearLayout root, an icon and a label. inflate builds the
 * view and hands it to bind. bind requires both ivIcon and tv_label and otherwise throws an
 * exception with the missing id's name. The binding just keeps the three view references.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_item_share_target: a LinearLayout root holding an icon and a label, both
 * required.
 */
public final class GalvavikItemShareTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LibxTextView tvLabel;

  private GalvavikItemShareTargetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LibxTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemShareTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item is inflated detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemShareTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the layout root itself, which bind needs.
    View root = inflater.inflate(ResourceIds2.galvavik_item_share_target, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemShareTargetBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first, so if both views are missing the exception names ivIcon.
    missingId: {
      id = ResourceIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_label;
      LibxTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root's type is checked only by this cast; a root that is not a LinearLayout throws
      // ClassCastException.
      return new GalvavikItemShareTargetBinding((LinearLayout) rootView, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
