/*
 * Binds the bottom pay-channel row: a ConstraintLayout root with an arrow, an icon and a name
 * label. Both inflate overloads end in bind, which resolves the three children in order. It
 * returns the binding only if all exist, otherwise throwing with the first missing id's name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemPayChannelBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * XShapeImageView is required under this id; a view of an unrelated class there makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final XShapeImageView ivIcon;

  @NonNull
  public final LibxTextView tvName;

  private GalvavikItemPayChannelBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull XShapeImageView ivIcon, @NonNull LibxTextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemPayChannelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPayChannelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root LayoutParams come from parent when one is given, but attaching is left to addView,
    // which runs only for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_item_pay_channel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemPayChannelBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break always leaves the id of the failed one in
    // scope for the message.
    missingId: {
      id = ResourceIds.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      XShapeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvName;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GalvavikItemPayChannelBottomBinding((ConstraintLayout) rootView, ivArrow, ivIcon,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
