/*
 * Binds LayoutIds.galvavik_bag_background_viewholder to two required image views, an
 * XShapeImageView and a LibxImageView, plus its ConstraintLayout root. Both inflate overloads end
 * in bind. bind checks the two IDs in order and throws a NullPointerException carrying the
 * resource name of the first one absent.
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
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikBagBackgroundViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ResourceIds.background_image_view; because it is declared as XShapeImageView, the
   * view under that ID must be of that class.
   */
  @NonNull
  public final XShapeImageView backgroundImageView;

  @NonNull
  public final LibxImageView backgroundSelectedBgImageView;

  private GalvavikBagBackgroundViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView backgroundImageView,
      @NonNull LibxImageView backgroundSelectedBgImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.backgroundSelectedBgImageView = backgroundSelectedBgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikBagBackgroundViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView.
   */
  @NonNull
  public static GalvavikBagBackgroundViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_bag_background_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagBackgroundViewholderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Order matters only for the message: if both IDs are missing, id is
    // ResourceIds.background_image_view when the block is left, and the second lookup never runs.
    missingId: {
      id = ResourceIds.background_image_view;
      XShapeImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = ResourceIds.background_selected_bg_image_view;
      LibxImageView backgroundSelectedBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelectedBgImageView == null) {
        break missingId;
      }

      return new GalvavikBagBackgroundViewholderBinding((ConstraintLayout) rootView,
          backgroundImageView, backgroundSelectedBgImageView);
    }
    // id is definitely assigned here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
