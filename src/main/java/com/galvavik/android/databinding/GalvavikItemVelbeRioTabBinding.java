/*
 * Binds the layout ResourceIds2.galvavik_item_pretty_id_tab: a ConstraintLayout root holding a
 * LibxFrescoImageView, a plain ImageView and a LibxTextView. inflate builds the tree and passes it
 * to bind. bind finds ResourceIds.iv_background, ResourceIds.iv_background_default and
 * ResourceIds.tv_pretty_id in that order and stores them in public final fields. bind throws
 * NullPointerException naming the first id that is not found.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemVelbeRioTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundDefault;

  /**
   * Filled from the view with ResourceIds.tv_pretty_id, not from an id matching the field name.
   */
  @NonNull
  public final LibxTextView tvVelbeRio;

  private GalvavikItemVelbeRioTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivBackground, @NonNull ImageView ivBackgroundDefault,
      @NonNull LibxTextView tvVelbeRio) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivBackgroundDefault = ivBackgroundDefault;
    this.tvVelbeRio = tvVelbeRio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemVelbeRioTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVelbeRioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so layout params still come from parent.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_item_pretty_id_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVelbeRioTabBinding bind(@NonNull View rootView) {
    // Leaving this block means the child view with the current id is missing.
    int id;
    // id is set before each lookup, so a break leaves it at the failing one. For example, if
    // iv_background is found but iv_background_default is not, the message names
    // ResourceIds.iv_background_default.
    missingId: {
      id = ResourceIds.iv_background;
      // The found view is cast to LibxFrescoImageView on assignment, so a view of another class
      // under this id throws ClassCastException.
      LibxFrescoImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_background_default;
      ImageView ivBackgroundDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundDefault == null) {
        break missingId;
      }

      id = ResourceIds.tv_pretty_id;
      LibxTextView tvVelbeRio = ViewBindings.findChildViewById(rootView, id);
      if (tvVelbeRio == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new GalvavikItemVelbeRioTabBinding((ConstraintLayout) rootView, ivBackground,
          ivBackgroundDefault, tvVelbeRio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
